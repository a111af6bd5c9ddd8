// Stand-in for the video proxy cache library (com.media.cache, not served): its utils class; l(name) sets the name the cache files carry.
package com.media.cache.l;

public class d {
    private static String cacheName = "";

    public static void l(String name) {
        cacheName = name == null ? "" : name;
    }

    public static String getCacheName() {
        return cacheName;
    }
}
