package com.ig.legacy.utils.core;

import java.io.File;
import java.io.IOException;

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

    /**
     * Writes the bytes to the file, replacing what it held.
     */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        java.nio.file.Files.write(file.toPath(), bytes);
    }
}
