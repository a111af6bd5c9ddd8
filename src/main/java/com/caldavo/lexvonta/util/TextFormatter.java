package com.caldavo.lexvonta.util;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

// Format patterns, and the web links found in a text.
public class TextFormatter extends FormatUtils {

    public static String formatDuration(String pattern, double seconds) {
        return format(pattern, seconds);
    }

    public static ArrayList<String> extractUrls(String text) {
        ArrayList<String> urls = new ArrayList<>();
        if (text == null) return urls;
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}
