package com.caldavo.lexvonta.util;

/** Another name of {@link SpUtil}. */
public class SharedPrefsHelper extends SpUtil {
}
