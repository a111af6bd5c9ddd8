// Stand-in for the video proxy cache library (com.media.cache, not served): the cache manager, holding the settings it was started with.
package com.media.cache;

import android.content.Context;

import java.io.File;

public class f {
    private static final f INSTANCE = new f();
    private d config;

    public static f l() {
        return INSTANCE;
    }

    public void m(d config) {
        this.config = config;
        if (config.cacheDir != null) {
            config.cacheDir.mkdirs();
        }
    }

    public d getConfig() {
        return config;
    }

    // Builder of the settings: d(dir), l(useOkHttp), k(connect, read, expire), f(concurrent), i(ignoreCert), b() builds.
    public static class f_2 {
        private final d config = new d();

        public f_2(Context context) {
            config.cacheDir = new File(context.getCacheDir(), "media_cache");
        }

        public f_2 d(File dir) {
            config.cacheDir = dir;
            return this;
        }

        public f_2 l(boolean useOkHttp) {
            config.useOkHttp = useOkHttp;
            return this;
        }

        public f_2 k(int connectTimeout, int readTimeout, int expireTime) {
            config.connectTimeout = connectTimeout;
            config.readTimeout = readTimeout;
            config.expireTime = expireTime;
            return this;
        }

        public f_2 f(int concurrentCount) {
            config.concurrentCount = concurrentCount;
            return this;
        }

        public f_2 i(boolean ignoreCert) {
            config.ignoreCert = ignoreCert;
            return this;
        }

        public d b() {
            return config;
        }
    }
}
