/*
 * Holds the broadcast action and extra key for notification clicks; the action is the app package
 * name followed by a decoded suffix.
 */
package com.caldavo.lexvonta.ui.notifications;

import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringResolver;

public class NotificationBroadcastKeys {

    public static final String ACTION_CLICK = StorageUtils.packageName + StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_CLICK_TYPE = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final int EXTRA_VALUE_CLICK = 1;

}
