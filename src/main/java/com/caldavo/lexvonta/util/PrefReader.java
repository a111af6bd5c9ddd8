package com.caldavo.lexvonta.util;

/** Another name of {@link SpUtil}. */
public class PrefReader extends SpUtil {
}
