/*
 * Static final strings, each produced once during class initialization by passing two byte arrays
 * to StringResolver.resolve.
 */
package com.caldavo.lexvonta.data.bean;

import com.caldavo.lexvonta.util.StringResolver;

public class EventActions {

    //跳转到搜索界面
    public static final String SWITCH_TO_SEARCH = StringResolver.resolve(new byte[]{}, new byte[]{});
    //刷新本地/下载页面
    public static final String REFRESH_MYLOCAL = StringResolver.resolve(new byte[]{}, new byte[]{});
    public static final String HOME_RED_POINT = StringResolver.resolve(new byte[]{}, new byte[]{});
    //扫码界面重新请求
    public static final String REFRESH_SCAN = StringResolver.resolve(new byte[]{}, new byte[]{});

    /**
     * Resolved with the other constants when the class initializes, so an exception thrown by
     * resolve surfaces on first use of the class.
     */
    public static final String TIME_SLEEP_TIME_START=StringResolver.resolve(new byte[]{}
            , new byte[]{});
}
