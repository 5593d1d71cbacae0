package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util;

import android.Manifest;

import androidx.fragment.app.Fragment;

/**
 * Asks for runtime permissions on behalf of a fragment, whose onRequestPermissionsResult gets the
 * answer with the request code given here.
 */
public class PermissionsUtils {
    public static final String[] WRITE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static final PermissionsUtils sInstance = new PermissionsUtils();

    public static PermissionsUtils getInstance() {
        return sInstance;
    }

    public void requestRuntimePermissions(Fragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }
}
