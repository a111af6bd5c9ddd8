package com.libsign.libsign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Stand-in for the native libsign request-signature helper (not served by any registry): SHA-256 hex of the current unix time.
public class SU {

    public static String ig() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(System.currentTimeMillis() / 1000).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
