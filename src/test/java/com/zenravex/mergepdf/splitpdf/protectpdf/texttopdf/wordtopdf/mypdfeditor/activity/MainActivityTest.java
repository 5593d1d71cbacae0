/*
 * Robolectric tests of the home screen. Both fragments' views exist after launch. A tool tile
 * without storage permissions starts only a permission request, and write is asked for before
 * read. With both granted, each of the five tiles starts its own tool activity.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric records a permission request as a started activity with this action, so it shows
     * up in getNextStartedActivity.
     */
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithTheHomeGridAndTheExtrasScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.remove_duplicate_page));
        assertNotNull(activity.findViewById(R.id.nav_faq));
    }

    @Test
    public void tileWithoutPermissionsAsksAndOpensNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.merge_pdf).performClick();
        // The first started intent is the request. The null after it shows the tool itself was
        // never started.
        assertEquals(PERMISSION_REQUEST, shadow.getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void tileWithWriteButNotReadAsksForReadAndOpensNothing() {
        // Only write is granted before launch, so the tile's check gets past write and stops at
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.merge_pdf).performClick();
        assertEquals(PERMISSION_REQUEST, shadow.getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void eachTileOpensItsToolWithThePermissions() {
        // Both are granted before setup, so every click passes the checks and starts a tool.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // tiles and tools line up by index. getNextStartedActivity removes the intent it returns,
        // so each click's intent is read before the next click.
        int[] tiles = {R.id.text_to_pdf, R.id.edit_pdf, R.id.merge_pdf, R.id.split_pdf, R.id.remove_duplicate_page};
        Class<?>[] tools = {TextToPdfActivity.class, SelectPdfActivity.class, MergePdfActivity.class,
                SplitPdfActivity.class, RemoveDuplicatePagesActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());
        }
    }
}
