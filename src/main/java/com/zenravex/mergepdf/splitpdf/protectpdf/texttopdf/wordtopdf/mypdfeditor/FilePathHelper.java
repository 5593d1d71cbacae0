package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

public class FilePathHelper {

    /**
     * The path on shared storage behind a document picked from the primary volume, whose ID reads
     * "primary:relative/path"; null for any other Uri.
     */
    public String getFilePathFromURI(Uri uri, Activity activity) {
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        return null;
    }
}
