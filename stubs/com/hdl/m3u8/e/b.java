// Stand-in for the m3u8 downloader library (com.hdl.m3u8, not served): its utils class, a list of strings kept in SharedPreferences.
package com.hdl.m3u8.e;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final String PREFS = "m3u8_lists";

    public static List<String> c(Context context, String key) {
        List<String> list = new ArrayList<>();
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        if (json != null) {
            try {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

    public static void f(Context context, String key, List<String> list) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, new JSONArray(list).toString()).apply();
    }
}
