package com.caldavo.lexvonta.util;

/** Preference keys of the subscription page, each its own name. */
public class SpKeys {
    public static final String LAST_SUB_ACCOUNT = "LAST_SUB_ACCOUNT";
    public static final String SHOW_CODE_GIFT = "SHOW_CODE_GIFT";
    public static final String SHOW_DOUBLE_BILL_TIP = "SHOW_DOUBLE_BILL_TIP";
    public static final String feedbackUrlKey = "feedbackUrlKey";
}
