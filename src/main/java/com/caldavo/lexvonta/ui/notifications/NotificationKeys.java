/*
 * Collects shared notification constants: integer content types and open codes, channel ids made
 * of the package name plus a StringDecoder.decode result, and extra keys produced by
 * StringDecoder.decode. NotificationHelper puts CODE_OPEN_ACTIVITY under KEY_OPEN_TYPE in its tap
 * intents.
 */
package com.caldavo.lexvonta.ui.notifications;

import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringDecoder;

public class NotificationKeys {
    public static final int TYPE_BASE = 100;
    public static final int TYPE_TEXT     = 1;
    public static final int TYPE_IMAGE    = 2;
    public static final int TYPE_VIDEO    = 3;
    public static final int TYPE_LINK     = 4;
    public static final int TYPE_PLAYBACK = 6;

    /**
     * The codes are distinct but not in declaration order (SETTINGS is 1008, SEARCH is 1005), so
     * compare them by constant, not by position.
     */
    public static final int CODE_OPEN_DETAIL = 1001;
    public static final int CODE_OPEN_LIST = 1002;
    public static final int CODE_OPEN_PLAYER = 1003;
    public static final int CODE_OPEN_HOME = 1004;
    public static final int CODE_OPEN_SETTINGS = 1008;
    public static final int CODE_OPEN_SEARCH = 1005;
    public static final int CODE_OPEN_PUSH = 1006;
    public static final int CODE_OPEN_ACTIVITY = 1007;


    /**
     * All three ids share the package-name prefix and differ only as far as their decoded suffixes
     * differ.
     */
    public static final String CHANNEL_ID_PRIMARY = StorageUtils.packageName+StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CHANNEL_ID_SECONDARY = StorageUtils.packageName+StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CHANNEL_ID_TERTIARY = StorageUtils.packageName+StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Each key is computed once, when the class initialises, from its pair of arrays.
     */
    public static final String EXTRA_KEY_D = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_E = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_F = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_G = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_H = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_I = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_J = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String EXTRA_KEY_K = StringDecoder.decode(new byte[]{},new byte[]{});
}
