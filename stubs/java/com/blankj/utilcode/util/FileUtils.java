// Stand-in for blankj utilcode's com.blankj.utilcode.util.FileUtils: checks local files.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Length in bytes, or -1 when the path is not an existing file. */
    public static long getFileLength(String filePath) {
        if (filePath == null) return -1;
        File file = new File(filePath);
        return file.isFile() ? file.length() : -1;
    }

    /** The file's name without its directory, or "" for null. */
    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }
}
