/*
 * Static file helpers: resolving a Uri to a filesystem path through the media store, extracting a
 * name's extension, and closing streams while ignoring errors.
 */
package com.fenremex.broker.rong.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件名、扩展名与 Uri 对应的文件路径
 */
public class FileUtils {

    /**
     * file:// 取其路径；content:// 查询媒体库的 _data 列；都得不到时返回 uri 自身的路径
     */
    public static String getPath(Context context, Uri uri) {
        // Only content Uris are queried; every other scheme, file included, falls through to
        // uri.getPath().
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // Providers that expose no _data column, or a null value in it, fall through
                    // to the path fallback instead of returning null.
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                ZPLog.getInstance().error("FileUtils", "getPath: " + e.getMessage());
            } finally {
                // Closed in finally so the cursor is released on every path, including the early
                // return.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }

    /**
     * 最后一个 "." 之后的部分，如 "plan.pdf" 得 "pdf"；没有 "." 得 ""
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        // Uses the last dot, so "a.tar.gz" gives "gz" and "notes." gives an empty string.
        int dot = fileName.lastIndexOf('.');
        return dot == -1 ? "" : fileName.substring(dot + 1);
    }

    /** 文件名（含扩展名） */
    public static String getFileName(File file) {
        return file.getName();
    }

    /**
     * Closes the stream if there is one; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
