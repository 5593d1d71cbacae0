package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/** Knows where the tools keep the PDFs they write. */
public class DirectoryUtils {
    private final Activity mContext;

    public DirectoryUtils(Activity context) {
        mContext = context;
    }

    /** The app's documents folder on external storage, made by the system when missing. */
    public File getOrCreatePdfDirectory() {
        return mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }
}
