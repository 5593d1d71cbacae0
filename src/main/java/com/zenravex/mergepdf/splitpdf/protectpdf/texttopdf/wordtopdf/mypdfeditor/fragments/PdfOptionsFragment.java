/*
 * Shows the home grid of PDF tools and opens the activity for the tapped tool once storage
 * permissions are granted. onClick checks write permission, then read permission. When both are
 * held it starts TextToPdfActivity, SelectPdfActivity, MergePdfActivity, SplitPdfActivity or
 * RemoveDuplicatePagesActivity; otherwise it requests what is missing and returns, so the user
 * must tap again after granting. onAttach stores the host activity and builds the file and
 * directory helpers from it. The shared file field is set from a picked PDF by two result paths:
 * the activityResultLaunch callback, fed by callChoosePdfFile, and onActivityResult, keyed by
 * SELECT_FILE.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.FilePathHelper;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.R;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.FilePathUtils;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.MainActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.MergePdfActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.RemoveDuplicatePagesActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.SelectPdfActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.SplitPdfActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.TextToPdfActivity;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.DirectoryUtils;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.FileUtils;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.PermissionsUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The fragment is its own click listener for the five tool tiles.
 */
public class PdfOptionsFragment extends Fragment implements View.OnClickListener {

    View view;
    LinearLayout textToPdf, editPdf, mergePdf, splitPdf,removePdfDuplPages;
    /**
     * Holds the PDF chosen through either result path. It stays null until a pick completes.
     */
    File file;

    /**
     * Request code that onActivityResult compares against.
     */
    private static final int SELECT_FILE = 101;
    private Activity mActivity;

    private FileUtils mFileUtils;
    private DirectoryUtils mDirectoryUtils;

    /**
     * Registered in a field initializer, which runs at construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    ActivityResultLauncher<Intent> activityResultLaunch = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is handled, so a cancelled picker leaves file unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri uri = result.getData().getData();
                        InputStream inputpath = null;
                        try {
                            inputpath = getContext().getContentResolver().openInputStream(uri);
                            // This holds the stream's toString text, not a path, and is
                            // overwritten once FilePathUtils resolves the URI.
                            file = new File(String.valueOf(inputpath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        FilePathHelper filePathHelper=new FilePathHelper();
                        // Two resolvers read the same URI. The toast shows the FilePathHelper
                        // result, but only the FilePathUtils result is stored in file.
                        String sdCardFilePath=filePathHelper.getFilePathFromURI(uri,mActivity);

                        Toast.makeText(mActivity, "file :"+sdCardFilePath, Toast.LENGTH_SHORT).show();
                        // Resolves the content URI to a filesystem path. If this returns null, the
                        // File constructor below throws NullPointerException.
                        String path=FilePathUtils.getPath(mActivity,uri);


                        file=new File(path);
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pdf_options, container, false);
        initViews();
        // Listeners are attached after initViews so that every tile field is already set.
        textToPdf.setOnClickListener(this);
        editPdf.setOnClickListener(this);
        mergePdf.setOnClickListener(this);
        splitPdf.setOnClickListener(this);
        removePdfDuplPages.setOnClickListener(this);
        return view;
    }

    private void initViews() {
        textToPdf = view.findViewById(R.id.text_to_pdf);
        editPdf = view.findViewById(R.id.edit_pdf);
        mergePdf = view.findViewById(R.id.merge_pdf);
        splitPdf = view.findViewById(R.id.split_pdf);
        removePdfDuplPages=view.findViewById(R.id.remove_duplicate_page);
    }

    @Override
    public void onClick(View view) {
        //check for permission.
        if (!MainActivity.checkWriteStoragePermission(getContext())) {
            // Write permission is missing: request read first if it is also missing, then request
            // write, and stop. The tap is not replayed after the user answers.
            if (!MainActivity.checkPermissionForReadExternalStorage(getContext())) {
                try {
                    MainActivity.requestPermissionForReadExternalStorage(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MainActivity.requestWriteStoragePermission(getContext(), getActivity());
            return;
        } else {
            // Write is granted but read is missing: request read and return. If the request call
            // throws, the exception is printed and execution falls through to open the tool
            // anyway.
            if (!MainActivity.checkPermissionForReadExternalStorage(getContext())) {
                try {
                    MainActivity.requestPermissionForReadExternalStorage(getContext());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both permissions are held. Each of the five tile ids starts one activity, and any
            // other id does nothing.
            switch (view.getId()) {
                case R.id.text_to_pdf:
                    getContext().startActivity(new Intent(getActivity(), TextToPdfActivity.class));
                    break;
                case R.id.edit_pdf:
                    getContext().startActivity(new Intent(getActivity(), SelectPdfActivity.class));
                    break;
                case R.id.merge_pdf:
                    getContext().startActivity(new Intent(getActivity(), MergePdfActivity.class));
                    break;
                case R.id.split_pdf:
                    getContext().startActivity(new Intent(getActivity(), SplitPdfActivity.class));
                    break;
                case R.id.remove_duplicate_page:
                    getContext().startActivity(new Intent(getActivity(), RemoveDuplicatePagesActivity.class));
                    break;
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach receives a plain Context, so it is cast only when it really is an Activity;
        // otherwise getActivity supplies the host.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            mActivity = getActivity();
        }
        // The helpers are built here so they exist before any result callback runs. Both are given
        // the host activity.
        mFileUtils = new FileUtils(mActivity);
        mDirectoryUtils = new DirectoryUtils(mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For SELECT_FILE results that carry data, FileUtils.from turns the returned URI into a
        // File stored in the shared field.
        if (requestCode == SELECT_FILE) {
            if (data != null) {
                try {
                    this.file = FileUtils.from(mActivity, data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Toast.makeText(mActivity, "file :" + file.getPath(), Toast.LENGTH_SHORT).show();
            }
        }
        // Shown for every result that reaches this method, whatever the request code or result.
        Toast.makeText(mActivity, "on", Toast.LENGTH_SHORT).show();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the system document picker limited to openable PDF documents. The picked URI arrives
     * in the activityResultLaunch callback.
     */
    private void callChoosePdfFile() {
        Intent asset = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf");
        activityResultLaunch.launch(asset);
    }

    private void getRuntimePermissions() {
        // Asks PermissionsUtils to request the write permissions from this fragment, with request
        // code 4.
        PermissionsUtils.getInstance().requestRuntimePermissions(this, PermissionsUtils.WRITE_PERMISSIONS, 4);
    }
}
