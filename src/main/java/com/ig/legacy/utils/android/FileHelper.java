package com.ig.legacy.utils.android;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * File names, paths and temporary files for documents the user picks or photographs.
 */
public class FileHelper {

    @Inject
    public FileHelper() {
    }

    /**
     * The display name of a picked document, or the last path segment when the provider has none.
     */
    public String getFileName(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        String segment = uri.getLastPathSegment();
        return segment == null ? "" : segment;
    }

    /**
     * The file system path of a file uri.
     */
    public String getFilePath(Activity activity, Uri uri) {
        String path = uri.getPath();
        return path == null ? "" : path;
    }

    public File createTemporaryFile(Activity activity, String prefix, String extension) throws IOException {
        return File.createTempFile(prefix, extension, activity.getCacheDir());
    }

    public Uri createAttachment(File file, String name) {
        return Uri.fromFile(file);
    }
}
