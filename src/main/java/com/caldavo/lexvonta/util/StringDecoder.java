package com.caldavo.lexvonta.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Hidden strings (decoded to nothing) and the server string table downloaded at splash, one entry a line. */
public class StringDecoder {

    private static final StringDecoder INSTANCE = new StringDecoder();

    private List<String> strings = Collections.emptyList();
    private List<String> pending = Collections.emptyList();

    StringDecoder() {
    }

    public static String decode(byte[] a, byte[] b) {
        return "";
    }

    public static String decodeBytes(byte[] a, byte[] b) {
        return "";
    }

    public static String decrypt(byte[] a, byte[] b) {
        return "";
    }

    public static String j(byte[] a, byte[] b) {
        return "";
    }

    public static String combine(byte[] a, byte[] b) {
        return "";
    }

    public static String resolve(byte[] a, byte[] b) {
        return "";
    }

    public static String resolve(String s) {
        return "";
    }

    public static String decodeKey(String s) {
        return "";
    }

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public static StringDecoder instance() {
        return INSTANCE;
    }

    public static StringDecoder get() {
        return INSTANCE;
    }

    public static StringDecoder k() {
        return INSTANCE;
    }

    public static StringDecoder getConstants() {
        return INSTANCE;
    }

    public static StringDecoder getTextProvider() {
        return INSTANCE;
    }

    public static StringDecoder resources() {
        return INSTANCE;
    }

    public String getString(int n) {
        List<String> table = strings;
        return n >= 0 && n < table.size() ? table.get(n) : "";
    }

    public String getText(int n) {
        return getString(n);
    }

    public String get(int n) {
        return getString(n);
    }

    public String decode(int n) {
        return getString(n);
    }

    public String resolve(int n) {
        return getString(n);
    }

    public String decodeId(int n) {
        return getString(n);
    }

    public String d(int n) {
        return getString(n);
    }

    public void reload() {
        List<String> lines = new ArrayList<>();
        try {
            Context context = (Context) call("AndroidUtils", "getContext");
            String channel = (String) call("ChannelUtils", "getChannel", context);
            File file = new File(call("StorageUtils", "getBasePath") + File.separator + channel + File.separator
                    + channel + call("AppUtils", "getLanguage") + ".txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
            }
        } catch (Exception e) {
            lines.clear();
        }
        pending = lines;
    }

    public void apply() {
        strings = pending;
    }

    private static Object call(String cls, String name, Object... args) throws Exception {
        for (Method m : Class.forName("com.caldavo.lexvonta.util." + cls).getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(cls + "." + name);
    }
}
