package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.caldavo.lexvonta.base.App;

/**
 *
 * <p class="note">该工具类封装了{@link SharedPreferences}操作</p>
 */
public class PrefsHelper {

    /**
     * 获取布尔值偏好设置。
     *
     * @param c 未使用，始终读取应用的默认偏好。
     * @param k 偏好的键。
     * @param d 默认值，以布尔型形式。
     * @return boolean 偏好的布尔值，如果未找到或不是布尔值则是默认值。
     */
    public static boolean getBoolean(Context c, String k, boolean d) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        Object v = preferences.getAll().get(k);
        return v instanceof Boolean ? (Boolean) v : d;
    }


    /**
     * 获取浮点型偏好设置。
     * 如果偏好设置不存在，将返回默认值。
     *
     * @param c 未使用，始终读取应用的默认偏好。
     * @param k 偏好的键。
     * @param d 默认值，如果偏好不存在则返回该值。
     * @return float 偏好的浮点值，如果未找到则是默认值。
     */
    public static float getFloat(Context c, String k, float d) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(
                        App.getContext());
        Object v = preferences.getAll().get(k);
        return v instanceof Float ? (Float) v : d;
    }

    /**
     * 从默认SharedPreferences中获取整数值。
     *
     * @param c 上下文。
     * @param k 偏好设置的键。
     * @param d 默认值。
     * @return 整数值。
     */
    public static int getInt(Context c, String k, int d) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        Object v = preferences.getAll().get(k);
        return v instanceof Integer ? (Integer) v : d;
    }


    /**
     * 从默认SharedPreferences中获取长整数值。
     *
     * @param c 上下文。
     * @param k 偏好设置的键。
     * @param d 默认值。
     * @return 长整数值。
     */
    public static long getLong(Context c, String k, long d) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        Object v = preferences.getAll().get(k);
        return v instanceof Long ? (Long) v : d;
    }

    /**
     * Retrieves a String value from the default shared preferences.
     *
     * @param c The context (unused; the application context is used).
     * @param k The key associated with the desired preference.
     * @param d The default value to return if the preference does not exist.
     * @return The value of the preference if it is a string, otherwise the default value.
     *
     */
    public static String getString(Context c, String k, String d) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        Object v = preferences.getAll().get(k);
        return v instanceof String ? (String) v : d;
    }

    /**
     * Checks if the default shared preferences contain a specific key.
     * @param context The context (unused; the application context is used).
     * @param key The key to check in the shared preferences.
     * @return 如果存在键则为 True，否则为 false。
     */

    public static boolean contains(Context context, String key) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return preferences.contains(key);
    }

    /**
     * 将布尔值偏好设置保存到默认的共享偏好设置中。
     *
     * @param c     上下文。
     * @param k     偏好的键。
     * @param value 要存储的布尔值。
     */
    public static void putBoolean(Context c, String k, boolean value) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        preferences.edit().putBoolean(k, value).apply();

    }

    /**
     * 将浮点值存储到默认的SharedPreferences中。
     *
     * @param c     上下文。
     * @param k     首选项的键。
     * @param value 要存储的浮点值。
     */
    public static void putFloat(Context c, String k, float value) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        preferences.edit().putFloat(k, value).apply();

    }

    /**
     * 设置一个整型值到默认的共享偏好设置中。
     * @param c 上下文。
     * @param k 存储在共享偏好设置中的键。
     * @param value 要存储的整型值
     */
    public static void putInt(Context c, String k, int value) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        preferences.edit().putInt(k, value).apply();

    }

    /**
     * 向默认的共享偏好设置中添加一个长整型值。
     *
     * @param c 上下文。
     * @param k 存储在共享偏好设置中的键。
     * @param value 要存储的长整型值。
     */
    public static void putLong(Context c, String k, long value) {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        preferences.edit().putLong(k, value).apply();
    }

    /**
     * 将一个字符串值添加到默认的共享偏好设置中。
     *
     * @param c 上下文。
     * @param k 存储在共享偏好设置中的键。
     * @param value 要存储的字符串值。
     */
    public static void putString(Context c, String k, String value) {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(k, value);
        editor.apply();
    }



    /**
     * 清除指定偏好设置文件中的所有首选项。
     *
     * @param c     应用上下文。
     * @param prefs 要清除的共享偏好设置文件的实例。
     */
    public static void clearPreferences(Context c, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static String getString2(Context c, String k, String d) {
        return getString(c, k, d);
    }

    public static String getPrefString(Context c, String k, String d) {
        return getString(c, k, d);
    }

    public static void putString2(Context c, String k, String value) {
        putString(c, k, value);
    }

    public static boolean getBoolean2(Context c, String k, boolean d) {
        return getBoolean(c, k, d);
    }

    public static void putBoolean2(Context c, String k, boolean value) {
        putBoolean(c, k, value);
    }
}
