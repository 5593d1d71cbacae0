/*
 * Reads one picked PDF and writes each page to a file of its own, using a fresh copy per page. It
 * then reports the page count and the output folder.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.net.Uri;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.DirectoryUtils;

import java.io.IOException;
import java.util.List;

/** Saves each page of a picked PDF as a PDF of its own. */
public class SplitPdfActivity extends PdfToolActivity {

    public SplitPdfActivity() {
        super("application/pdf", false);
    }

    @Override
    protected String process(List<Uri> uris) throws IOException {
        PdfReader reader = read(uris.get(0));
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // Each name carries the page number and the time. A three-page input gives files
            // starting split_page1, split_page2 and split_page3.
            PdfCopy copy = copyTo(output("split_page" + page));
            copy.addPage(copy.getImportedPage(reader, page));
            copy.close();
        }
        return "Saved " + reader.getNumberOfPages() + " pages in " + new DirectoryUtils(this).getOrCreatePdfDirectory();
    }
}
