/*
 * Holds static notification defaults: a channel id made of the package name followed by a
 * StringDecoder.decode result, a default type of 1, and a key from StringDecoder.decode.
 */
package com.caldavo.lexvonta.ui.notifications;

import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringDecoder;

public class NotificationDefaults {
    public static final String DEFAULT_CHANNEL_ID = StorageUtils.packageName + StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int DEFAULT_TYPE = 1;
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
}
