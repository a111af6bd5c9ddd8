// Stand-in for the video proxy cache library (com.media.cache, not served): the cache settings made by f.f_2.
package com.media.cache;

import java.io.File;

public class d {
    public File cacheDir;
    public boolean useOkHttp;
    public int connectTimeout;
    public int readTimeout;
    public int expireTime;
    public int concurrentCount;
    public boolean ignoreCert;
}
