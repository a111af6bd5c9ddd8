package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default SharedPreferences (as PrefsHelper); a value of another type under a key answers the default. */
public class SpUtil {

    public static class SPUtil extends SpUtil {
    }

    private static SharedPreferences prefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    public static Object get(Context c, String k, Object d) {
        Object v = prefs(c).getAll().get(k);
        return v != null && (d == null || d.getClass().isInstance(v)) ? v : d;
    }

    public static Object getValue(Context c, String k, Object d) {
        return get(c, k, d);
    }

    public static String getString(Context c, String k, String d) {
        Object v = prefs(c).getAll().get(k);
        return v instanceof String ? (String) v : d;
    }

    public static boolean getBoolean(Context c, String k, boolean d) {
        return (Boolean) get(c, k, d);
    }

    public static int getInt(Context c, String k, int d) {
        return (Integer) get(c, k, d);
    }

    public static long getLong(Context c, String k, long d) {
        return (Long) get(c, k, d);
    }

    public static void put(Context c, String k, Object v) {
        SharedPreferences.Editor editor = prefs(c).edit();
        if (v instanceof Boolean) {
            editor.putBoolean(k, (Boolean) v);
        } else if (v instanceof Integer) {
            editor.putInt(k, (Integer) v);
        } else if (v instanceof Long) {
            editor.putLong(k, (Long) v);
        } else if (v instanceof Float) {
            editor.putFloat(k, (Float) v);
        } else if (v == null) {
            editor.remove(k);
        } else {
            editor.putString(k, v.toString());
        }
        editor.apply();
    }

    public static void putString(Context c, String k, String v) {
        put(c, k, v);
    }

    public static void putBoolean(Context c, String k, boolean v) {
        put(c, k, v);
    }

    public static void putInt(Context c, String k, int v) {
        put(c, k, v);
    }

    public static void putLong(Context c, String k, long v) {
        put(c, k, v);
    }
}
