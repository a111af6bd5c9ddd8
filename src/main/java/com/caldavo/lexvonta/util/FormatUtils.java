package com.caldavo.lexvonta.util;

import java.util.IllegalFormatException;
import java.util.Locale;

// Fills format patterns; a pattern that does not fit its arguments is answered as it stands.
public class FormatUtils {

    public static String format(String pattern, Object... args) {
        return formatWithLocale(Locale.getDefault(), pattern, args);
    }

    public static String format(int patternResId, Object... args) {
        return format(UiUtils.getAppContext().getString(patternResId), args);
    }

    public static String formatWithLocale(Locale locale, String pattern, Object... args) {
        if (pattern == null) return "";
        try {
            return String.format(locale, pattern, args);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
