package com.caldavo.lexvonta.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// Files: read, save, delete and size texts.
public class FileUtils {

    public interface SaveCallback {
        void onSaved(String path);
    }

    public static String readFile(File file) {
        if (file == null || !file.isFile()) return "";
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readText(String path) {
        return readFile(new File(path));
    }

    public static void saveFile(String text, String dirPath, String fileName, SaveCallback callback) {
        String path = null;
        File dir = new File(dirPath);
        if (text != null && (dir.isDirectory() || dir.mkdirs())) {
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
                path = file.getPath();
            } catch (IOException e) {
                path = null;
            }
        }
        if (callback != null) callback.onSaved(path);
    }

    public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        return path != null && deleteRecursive(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean deleteDirectory(String path) {
        return delete(path);
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursive(child);
        }
        return file.delete();
    }

    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    public static String formatSize(Context context, long size) {
        return formatFileSize(context, size);
    }
}
