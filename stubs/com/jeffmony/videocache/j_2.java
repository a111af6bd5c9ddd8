// Stand-in for JeffMony VideoCache (com.jeffmony.videocache, not served): the proxy cache manager; P(url, headers, extra) starts filling the cache of a video ahead of play, z(url) stops it.
package com.jeffmony.videocache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class j_2 {
    private static final j_2 INSTANCE = new j_2();
    // how much of a video is fetched ahead
    private static final long PREFETCH_BYTES = 2L * 1024 * 1024;
    private final Map<String, Thread> tasks = new ConcurrentHashMap<>();

    public static j_2 l() {
        return INSTANCE;
    }

    public void P(final String url, Map<String, String> headers, Map<String, Object> extra) {
        if (url == null || url.isEmpty() || tasks.containsKey(url)) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fill(url, headers);
                } catch (Exception ignored) {
                } finally {
                    tasks.remove(url);
                }
            }
        }, "videocache");
        tasks.put(url, thread);
        thread.start();
    }

    public void z(String url) {
        Thread thread = url == null ? null : tasks.remove(url);
        if (thread != null) {
            thread.interrupt();
        }
    }

    public static File cacheFile(String url) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "videocache");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()) + ".cache");
    }

    private void fill(String url, Map<String, String> headers) throws Exception {
        File file = cacheFile(url);
        if (file.length() >= PREFETCH_BYTES) {
            return;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            long total = 0;
            int n;
            while (total < PREFETCH_BYTES && !Thread.currentThread().isInterrupted() && (n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
                total += n;
            }
        } finally {
            conn.disconnect();
        }
    }
}
