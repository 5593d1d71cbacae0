/*
 * Robolectric tests that run each tool from start to finish. Inputs are written into a temporary
 * folder as file Uris, the tool is launched, and its picker request is answered as the system
 * would. The test then checks the PDFs left in the tool's documents folder and its latest toast.
 * Page text is read back with a text extractor, so the checks are on content rather than on bytes.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A PDF with a page for each text. */
    private Uri pdf(String... pages) throws IOException {
        File file = folder.newFile();
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (String page : pages) {
            // The tests rely on n texts giving n pages; for example, three texts must give a
            // three-page split.
            document.newPage();
            document.add(new Paragraph(page));
        }
        document.close();
        return Uri.fromFile(file);
    }

    private Uri text(String text) throws IOException {
        File file = folder.newFile();
        // getBytes uses the default charset while the tool decodes UTF-8. The ASCII texts used
        // here come out the same either way.
        Files.write(file.toPath(), text.getBytes());
        return Uri.fromFile(file);
    }

    /** Opens the tool and answers its picker as the system would, with the result code and data. */
    private Activity run(Class<? extends Activity> tool, int resultCode, Intent data) {
        Activity activity = Robolectric.setupActivity(tool);
        // Peeking leaves the request in place. Its action proves the tool asked for input as soon
        // as it started.
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // receiveResult runs onActivityResult, which calls process and then finish, so the tool
        // must be finishing afterwards.
        shadowOf(activity).receiveResult(pick, resultCode, data);
        assertTrue(activity.isFinishing());
        return activity;
    }

    private Activity run(Class<? extends Activity> tool, Uri picked) {
        // A single pick arrives in getData with no ClipData, which is the one-document path of
        // onActivityResult.
        return run(tool, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private File[] outputs(Activity activity) {
        // listFiles gives no set order, so sorting keeps out[0] and the page files in name order.
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        Arrays.sort(files);
        return files;
    }

    private static String pageText(File file, int page) throws IOException {
        return new PdfTextExtractor(new PdfReader(file.getPath())).getTextFromPage(page).trim();
    }

    @Test
    public void textToPdfWritesTheText() throws IOException {
        File[] out = outputs(run(TextToPdfActivity.class, text("Hello from a text file")));
        assertEquals(1, out.length);
        assertEquals("Hello from a text file", pageText(out[0], 1));
        assertEquals("Saved " + out[0].getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mergeJoinsAllPagesInPickedOrder() throws IOException {
        // newRawUri makes the first item and addItem the second, so the tool gets two Uris in
        // picked order. Page 3 must be the only page of the second PDF.
        ClipData clip = ClipData.newRawUri(null, pdf("one", "two"));
        clip.addItem(new ClipData.Item(pdf("three")));
        Intent data = new Intent();
        data.setClipData(clip);
        File[] out = outputs(run(MergePdfActivity.class, Activity.RESULT_OK, data));
        assertEquals(1, out.length);
        assertEquals(3, new PdfReader(out[0].getPath()).getNumberOfPages());
        assertEquals("three", pageText(out[0], 3));
    }

    @Test
    public void splitWritesOnePdfPerPage() throws IOException {
        File[] out = outputs(run(SplitPdfActivity.class, pdf("one", "two", "three")));
        assertEquals(3, out.length);
        for (File file : out) {
            assertEquals(1, new PdfReader(file.getPath()).getNumberOfPages());
        }
    }

    @Test
    public void removeDuplicatePagesDropsRepeatsOfEarlierPages() throws IOException {
        // Pages 3 and 5 repeat pages 1 and 2, which leaves one, two, three. So three becomes page
        // 3 and two pages are removed.
        File[] out = outputs(run(RemoveDuplicatePagesActivity.class, pdf("one", "two", "one", "three", "two")));
        assertEquals(1, out.length);
        assertEquals(3, new PdfReader(out[0].getPath()).getNumberOfPages());
        assertEquals("three", pageText(out[0], 3));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("removed 2 duplicate pages"));
    }

    @Test
    public void editHandsThePickedPdfToAnEditor() throws IOException {
        Uri picked = pdf("one");
        Activity activity = run(SelectPdfActivity.class, picked);
        // The started intent is the chooser, and the edit intent travels inside it as
        // EXTRA_INTENT.
        Intent edit = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(picked, edit.getData());
        assertEquals("application/pdf", edit.getType());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Masking with grants checks that both flags are set, whatever other flags the intent has.
        assertEquals(grants, edit.getFlags() & grants);
    }

    @Test
    public void unreadableInputShowsErrorAndWritesNothing() throws IOException {
        // The PDF comes first and the text file second, so the failure happens on the second read.
        // Merge reads every input before it makes the output, so no file appears.
        ClipData clip = ClipData.newRawUri(null, pdf("one"));
        clip.addItem(new ClipData.Item(text("not a pdf")));
        Intent data = new Intent();
        data.setClipData(clip);
        Activity activity = run(MergePdfActivity.class, Activity.RESULT_OK, data);
        assertEquals("The picked file can't be read", ShadowToast.getTextOfLatestToast());
        assertEquals(0, outputs(activity).length);
    }

    @Test
    public void cancelledPickClosesTheToolAndWritesNothing() {
        // A cancel passes null data. onActivityResult never touches the data unless the result is
        // OK, yet the tool still finishes.
        assertEquals(0, outputs(run(SplitPdfActivity.class, Activity.RESULT_CANCELED, null)).length);
    }
}
