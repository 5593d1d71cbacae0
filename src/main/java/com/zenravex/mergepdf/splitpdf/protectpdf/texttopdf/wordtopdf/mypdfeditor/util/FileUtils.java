package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File helpers for documents the user picks. */
public class FileUtils {
    private final Activity mContext;

    public FileUtils(Activity context) {
        mContext = context;
    }

    /** Copies the document behind uri into a new file in the cache folder, so it can be read as a file. */
    public static File from(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("picked", null, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
