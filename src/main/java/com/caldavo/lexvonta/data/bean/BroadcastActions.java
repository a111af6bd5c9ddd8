/*
 * Holds the action strings used to tag app broadcasts. StringDecoder.decode produces each one
 * once, when the class is first loaded, and they stay fixed after that.
 */
package com.caldavo.lexvonta.data.bean;

import com.caldavo.lexvonta.util.StringDecoder;

public class BroadcastActions {
    public static final String SWITCH_TO_SEARCH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REFRESH_MYLOCAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HOME_RED_POINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REFRESH_SCAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TIME_SLEEP_TIME_START = StringDecoder.decode(new byte[]{}, new byte[]{});
}
