// Stand-in for the m3u8 downloader library (com.hdl.m3u8, not served): fetches the .m3u8 list, downloads its segments and joins them into the saved file.
package com.hdl.m3u8;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class b {
    private final String taskId;
    private String savePath;
    private String tempPath;
    private volatile boolean running;
    private volatile boolean stopped;

    public b(String taskId) {
        this.taskId = taskId;
    }

    // the file the joined segments are saved to
    public void A(String path) {
        savePath = path;
    }

    // where the segments wait until they are joined
    public void z(String path) {
        tempPath = path;
    }

    public boolean v() {
        return running;
    }

    public void D() {
        stopped = true;
        running = false;
    }

    public void m(Context context, final String url, final com.hdl.m3u8.d.d listener) {
        stopped = false;
        running = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                try {
                    download(url, listener);
                    running = false;
                    if (!stopped) {
                        listener.onSuccess();
                    }
                } catch (Throwable e) {
                    running = false;
                    if (!stopped) {
                        listener.onError(e);
                    }
                }
            }
        }, "m3u8-" + taskId);
        thread.start();
    }

    private void download(String url, com.hdl.m3u8.d.d listener) throws IOException {
        List<String> segments = readSegments(url);
        File dir = new File((tempPath != null ? tempPath : savePath) + ".ts");
        dir.mkdirs();
        long loaded = 0;
        for (int i = 0; i < segments.size() && !stopped; i++) {
            File part = new File(dir, i + ".ts");
            if (!part.exists()) {
                File tmp = new File(dir, i + ".part");
                loaded += copy(segments.get(i), tmp, listener);
                if (stopped) {
                    return; // a stopped segment stays partial and is fetched again on resume
                }
                if (!tmp.renameTo(part)) {
                    throw new IOException("cannot keep segment " + i);
                }
            } else {
                loaded += part.length();
            }
            listener.a(loaded, i + 1, segments.size());
        }
        if (stopped) {
            return;
        }
        File out = new File(savePath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            for (int i = 0; i < segments.size(); i++) {
                File part = new File(dir, i + ".ts");
                java.nio.file.Files.copy(part.toPath(), os);
                part.delete();
            }
        }
        dir.delete();
    }

    // the segment urls of the list; a master list is followed to its first stream
    private List<String> readSegments(String url) throws IOException {
        List<String> lines = new ArrayList<>();
        HttpURLConnection conn = open(url);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line.trim());
            }
        } finally {
            conn.disconnect();
        }
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw new IOException("not an m3u8 list: " + url);
        }
        List<String> segments = new ArrayList<>();
        boolean stream = false;
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                stream = true;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                String abs = new URL(new URL(url), line).toString();
                if (stream) {
                    return readSegments(abs);
                }
                segments.add(abs);
            }
        }
        return segments;
    }

    private long copy(String url, File to, com.hdl.m3u8.d.d listener) throws IOException {
        HttpURLConnection conn = open(url);
        long total = 0;
        try (InputStream in = conn.getInputStream(); OutputStream os = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (stopped) {
                    break;
                }
                os.write(buf, 0, n);
                total += n;
                listener.b(n);
            }
        } finally {
            conn.disconnect();
        }
        return total;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            conn.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return conn;
    }
}
