package com.caldavo.lexvonta.util;

/** Another name of {@link SpUtil}. */
public class PrefsUtil extends SpUtil {
}
