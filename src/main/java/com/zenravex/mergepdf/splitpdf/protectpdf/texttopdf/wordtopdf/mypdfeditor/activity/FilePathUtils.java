package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePathUtils {

    /**
     * The file path behind uri: its own path for a file Uri, else the data column its provider
     * reports, or null when the provider has none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (IllegalArgumentException e) {
            // The provider has no data column.
        }
        return null;
    }
}
