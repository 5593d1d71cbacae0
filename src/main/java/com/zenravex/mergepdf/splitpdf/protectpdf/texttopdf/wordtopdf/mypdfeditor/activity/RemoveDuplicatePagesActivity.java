/*
 * Reads one picked PDF and copies its pages in order into a new output file. A page whose raw
 * content bytes equal those of a page already kept is skipped, and the skips are counted for the
 * toast.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.net.Uri;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Saves a copy of a picked PDF without each page whose content repeats an earlier page's. */
public class RemoveDuplicatePagesActivity extends PdfToolActivity {

    public RemoveDuplicatePagesActivity() {
        super("application/pdf", false);
    }

    @Override
    protected String process(List<Uri> uris) throws IOException {
        PdfReader reader = read(uris.get(0));
        Set<String> seen = new HashSet<>();
        File out = output("no_duplicates");
        PdfCopy copy = copyTo(out);
        int removed = 0;
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            // ISO-8859-1 maps each byte to one char, so equal strings mean equal content bytes.
            // For pages one, two, one, the third add returns false and is dropped. Only the
            // content stream is compared, not the page's resources.
            if (seen.add(new String(reader.getPageContent(page), StandardCharsets.ISO_8859_1))) {
                copy.addPage(copy.getImportedPage(reader, page));
            } else {
                removed++;
            }
        }
        copy.close();
        return "Saved " + out.getPath() + ", removed " + removed + " duplicate pages";
    }
}
