package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

/** Hands a picked PDF to an editing app of the user's choice, with leave to read and write it. */
public class SelectPdfActivity extends PdfToolActivity {

    public SelectPdfActivity() {
        super("application/pdf", false);
    }

    @Override
    protected String process(List<Uri> uris) throws IOException {
        read(uris.get(0)).close();
        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(uris.get(0), "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(edit, "Edit PDF with"));
        return null;
    }
}
