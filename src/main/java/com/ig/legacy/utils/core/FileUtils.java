package com.ig.legacy.utils.core;

import java.io.File;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Size of the file in bytes, 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        return file.length();
    }
}
