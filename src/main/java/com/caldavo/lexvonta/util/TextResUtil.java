package com.caldavo.lexvonta.util;

// The hidden-string decoder and server string table under the name that another version of the code uses.
public class TextResUtil extends StringDecoder {

    public static String transformKey(String key) {
        return decodeKey(key);
    }
}
