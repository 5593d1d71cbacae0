/*
 * Copies the picked text file into the cache, decodes it as UTF-8, and writes the whole text as
 * one paragraph into a new PDF in the output folder. It returns the saved path for the toast.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import android.net.Uri;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Turns a picked plain text file into a PDF holding its text. */
public class TextToPdfActivity extends PdfToolActivity {

    public TextToPdfActivity() {
        super("text/plain", false);
    }

    @Override
    protected String process(List<Uri> uris) throws IOException {
        // The copy is read as bytes and decoded as UTF-8, so a file in another encoding may come
        // out with wrong characters.
        String text = new String(Files.readAllBytes(FileUtils.from(this, uris.get(0)).toPath()), StandardCharsets.UTF_8);
        File out = output("text");
        Document document = new Document();
        // The writer must be bound to the document before open, and close finishes the PDF and
        // writes it to out.
        PdfWriter.getInstance(document, new FileOutputStream(out));
        document.open();
        document.add(new Paragraph(text));
        document.close();
        return "Saved " + out.getPath();
    }
}
