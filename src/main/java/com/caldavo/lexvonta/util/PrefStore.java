package com.caldavo.lexvonta.util;

/** Another name of {@link SpUtil}. */
public class PrefStore extends SpUtil {
}
