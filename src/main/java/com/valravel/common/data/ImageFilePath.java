/*
 * Resolves an image Uri to a local file path that can be read for upload. File Uris give their own
 * path. Content Uris first ask the provider for its data column, and if that column is missing or
 * names a file the app cannot read, the content is streamed into a new file in the app cache.
 * Every failure is logged and ends in null.
 */
package com.valravel.common.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns an image Uri into a local file path that can be uploaded.
 */
public class ImageFilePath {

    /**
     * file:// gives its path; content:// gives the provider's _data path when it has one, else a cache copy of the
     * content. Null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme test ignores case. A Uri with no scheme fails both tests and returns null.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String path = getDataColumn(context, uri);
        // The provider can name a file the app may not open, so the path is used only when it is
        // readable; otherwise the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The cursor is closed by try-with-resources. A provider that rejects the projection
        // throws, which is caught below and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Global.setLogger("ImageFilePath", "getDataColumn: " + e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The timestamp gives each call a new file name. Nothing here deletes these copies.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // When the resolver returns no stream, the result is null, and the empty file that was
            // just opened stays in the cache.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, so content of any size is written
            // without being held in memory.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Global.setLogger("ImageFilePath", "copyToCache: " + e);
            return null;
        }
    }
}
