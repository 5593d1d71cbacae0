/*
 * Sets up the home screen and offers static storage-permission helpers that other code calls with
 * a context. On first creation it puts the tool options fragment and the extras fragment into
 * their two containers. The check methods only report whether a permission is granted now. The
 * request methods ask the system, which answers the given activity's onRequestPermissionsResult
 * with code 1 for read or 2 for write.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.R;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.fragments.ExtrasFragment;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.fragments.PdfOptionsFragment;

/**
 * The start: the home grid of tools above the extras screen, plus the storage permission checks
 * the grid makes before it opens a tool.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Request codes that tell the read and write answers apart in onRequestPermissionsResult; the
     * two must differ.
     */
    private static final int READ_STORAGE_REQUEST = 1;
    private static final int WRITE_STORAGE_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a restart the fragment manager restores both fragments itself, so adding them
        // again would give two of each.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pdf_options_container, new PdfOptionsFragment())
                    .add(R.id.extras_container, new ExtrasFragment())
                    .commit();
        }
    }

    /**
     * Only reports the current grant and asks for nothing; false both when the user refused and
     * when no one has asked yet.
     */
    public static boolean checkWriteStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissionForReadExternalStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The context must be an Activity; any other throws, which the caller catches. */
    public static void requestPermissionForReadExternalStorage(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_REQUEST);
    }

    /**
     * The answer goes to the activity passed here, with code 2.
     */
    public static void requestWriteStoragePermission(Context context, Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
    }
}
