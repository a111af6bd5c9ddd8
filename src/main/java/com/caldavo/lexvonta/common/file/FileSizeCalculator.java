package com.caldavo.lexvonta.common.file;

import java.io.File;

public class FileSizeCalculator {

    // bytes of a file, or of all files under a folder
    public static long calculateSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        return getFolderSize(file);
    }

    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }
}
