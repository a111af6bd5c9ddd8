package com.caldavo.lexvonta.util;

/** Preference keys and event names, each its own name. */
public class PrefKeys {
    public static final String CLOSE_IPTV_PLAYER = "CLOSE_IPTV_PLAYER";
    public static final String DOWNLOAD_TIP_SHOWN = "DOWNLOAD_TIP_SHOWN";
    public static final String FEEDBACK_REPLIED = "FEEDBACK_REPLIED";
    public static final String GUIDE_CARD_SHOW_DATE = "GUIDE_CARD_SHOW_DATE";
    public static final String GUIDE_FIRST_LAUNCH = "GUIDE_FIRST_LAUNCH";
    public static final String INSTALL_DONE = "INSTALL_DONE";
    public static final String INSTALL_LINK = "INSTALL_LINK";
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String MINE_DATA_CHANGED = "MINE_DATA_CHANGED";
    public static final String PUSH_GUIDE_SHOW_TIME = "PUSH_GUIDE_SHOW_TIME";
    public static final String RED_POINT = "RED_POINT";
    public static final String REFRESH_TO_TOP = "REFRESH_TO_TOP";
    public static final String RESUB_DIALOG_SHOW_TIME = "RESUB_DIALOG_SHOW_TIME";
    public static final String SHOW_LOGIN_DIALOG = "SHOW_LOGIN_DIALOG";
    public static final String channel = "channel";
    public static final String imei = "imei";
    public static final String primaryHost = "primaryHost";
    public static final String relatedWordsKey = "relatedWordsKey";
    public static final String secondaryHost = "secondaryHost";
    public static final String userId = "userId";
}
