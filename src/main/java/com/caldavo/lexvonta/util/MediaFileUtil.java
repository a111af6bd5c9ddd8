package com.caldavo.lexvonta.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;

import java.io.File;

public class MediaFileUtil {

    public interface ResultCallback {
        void onResult(String result);
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void deletePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    // the title of a song from its link: the file name without its extension
    public static String getSongTitle(String link) {
        if (TextUtils.isEmpty(link)) {
            return "";
        }
        String name = Uri.parse(link).getLastPathSegment();
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    // Runs the signing function of the script that the server sent with the given arguments and hands back its
    // result; without a script the result is empty.
    public static void runScriptFunction(final Context context, final String script, final Object[] args, final ResultCallback callback) {
        if (TextUtils.isEmpty(script)) {
            callback.onResult("");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(context);
                webView.getSettings().setJavaScriptEnabled(true);
                String call = StringResolver.decode(new byte[]{}, new byte[]{}) + "(" + arguments(args) + ")";
                webView.evaluateJavascript(script + "\n" + call, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (value == null || "null".equals(value)) {
                            value = "";
                        } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() - 1);
                        }
                        callback.onResult(value);
                    }
                });
            }
        });
    }

    private static String arguments(Object[] args) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        String text = array.toString();
        return text.substring(1, text.length() - 1);
    }
}
