package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.net.Uri;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Joins several picked PDFs into one, in the order picked. */
public class MergePdfActivity extends PdfToolActivity {

    public MergePdfActivity() {
        super("application/pdf", true);
    }

    @Override
    protected String process(List<Uri> uris) throws IOException {
        // Every input is read before the output is made, so a bad one leaves nothing written.
        List<PdfReader> readers = new ArrayList<>();
        for (Uri uri : uris) {
            readers.add(read(uri));
        }
        File out = output("merged");
        PdfCopy copy = copyTo(out);
        for (PdfReader reader : readers) {
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                copy.addPage(copy.getImportedPage(reader, page));
            }
        }
        copy.close();
        return "Saved " + out.getPath();
    }
}
