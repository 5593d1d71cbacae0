package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.DirectoryUtils;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The five tools' flow: the system picker asks for the input on opening; process gets the picked
 * documents and its message is toasted, or an error when they can't be read. Then the tool closes.
 */
public abstract class PdfToolActivity extends Activity {
    private static final int PICK_INPUT = 1;

    private final String mInputType;
    private final boolean mMultiple;

    protected PdfToolActivity(String inputType, boolean multiple) {
        mInputType = inputType;
        mMultiple = multiple;
    }

    /** The tool's work on the picked documents, in the order picked; null means no toast. */
    protected abstract String process(List<Uri> uris) throws IOException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mInputType).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMultiple);
            startActivityForResult(pick, PICK_INPUT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_INPUT && resultCode == RESULT_OK) {
            // One pick comes in getData(), several in getClipData().
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip == null) {
                uris.add(data.getData());
            } else {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
            try {
                String message = process(uris);
                if (message != null) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
            } catch (IOException | DocumentException e) {
                Toast.makeText(this, "The picked file can't be read", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    /** Reads a picked document as a PDF. */
    protected PdfReader read(Uri uri) throws IOException {
        return new PdfReader(FileUtils.from(this, uri).getPath());
    }

    /** A new file in the PDF folder, named after the tool and the time. */
    protected File output(String name) {
        return new File(new DirectoryUtils(this).getOrCreatePdfDirectory(), name + "_" + System.currentTimeMillis() + ".pdf");
    }

    /** A PDF at out that takes pages of other PDFs; close it when done. */
    protected static PdfCopy copyTo(File out) throws IOException {
        Document document = new Document();
        PdfCopy copy = new PdfCopy(document, new FileOutputStream(out));
        document.open();
        return copy;
    }
}
