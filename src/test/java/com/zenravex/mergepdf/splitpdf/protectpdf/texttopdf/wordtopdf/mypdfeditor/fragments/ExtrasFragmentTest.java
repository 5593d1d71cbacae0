/*
 * Robolectric tests of the extras screen shown in the main activity. The FAQ and about panels show
 * one at a time and close again, and each FAQ question toggles only its own answer. The share,
 * rate, email and web rows start the expected intents. The web rows start nothing until some
 * activity handles https links.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.R;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExtrasFragmentTest {
    /**
     * The store page prefix. The tests add the running package name, so the expected links follow
     * whatever id the build uses.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private MainActivity activity;
    private ShadowActivity shadow;

    /**
     * Each test gets a fresh activity, plus its shadow, which records started intents.
     */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadow = shadowOf(activity);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void faqAndAboutPanelsOpenExclusivelyAndClose() {
        tap(R.id.nav_faq);
        assertEquals(View.VISIBLE, visibility(R.id.layout_faq));
        // Opening about while FAQ is open must hide FAQ.
        tap(R.id.nav_about);
        assertEquals(View.VISIBLE, visibility(R.id.layout_about_us));
        assertEquals(View.GONE, visibility(R.id.layout_faq));
        // A second tap on the open panel's row closes it.
        tap(R.id.nav_about);
        assertEquals(View.GONE, visibility(R.id.layout_about_us));
    }

    @Test
    public void questionTogglesOnlyItsOwnAnswer() {
        tap(R.id.nav_faq);
        tap(R.id.q3);
        assertEquals(View.VISIBLE, visibility(R.id.q3_ans));
        // q2_ans staying GONE shows the tap opened no other answer.
        assertEquals(View.GONE, visibility(R.id.q2_ans));
        tap(R.id.q3);
        assertEquals(View.GONE, visibility(R.id.q3_ans));
    }

    @Test
    public void shareSendsChooserWithStoreLinkAndClosesPanels() {
        // FAQ is opened first so the test can see share close it.
        tap(R.id.nav_faq);
        tap(R.id.nav_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + activity.getPackageName()));
        assertEquals(View.GONE, visibility(R.id.layout_faq));
    }

    @Test
    public void rateOpensStorePageOfRunningPackage() {
        tap(R.id.nav_rateus);
        assertEquals(Uri.parse(STORE + activity.getPackageName()), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void emailRowsSendToTheirOwnAddress() {
        tap(R.id.au_developer);
        // Each email row starts a chooser. The address is the scheme-specific part of the wrapped
        // intent's data.
        Intent developer = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("developer@pdfeditor.example", developer.getData().getSchemeSpecificPart());
        tap(R.id.au_sendemail);
        Intent support = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@pdfeditor.example", support.getData().getSchemeSpecificPart());
        // The help row uses the same address as the send-email row.
        tap(R.id.nav_help);
        Intent help = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@pdfeditor.example", help.getData().getSchemeSpecificPart());
    }

    @Test
    public void websiteAndPolicyOpenOnlyWhenABrowserResolves() {
        tap(R.id.au_visitwebsite);
        tap(R.id.privacy_policy);
        // No activity handles the links yet, so both taps start nothing; the null shows neither
        // was launched.
        assertNull(shadow.getNextStartedActivity());

        // Registers an activity with a VIEW filter for https in the default category, so https
        // links now resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        tap(R.id.au_visitwebsite);
        // Each tap now starts an intent whose data is that row's page.
        assertEquals(Uri.parse("https://www.pdfeditor.example/"), shadow.getNextStartedActivity().getData());
        tap(R.id.privacy_policy);
        assertEquals(Uri.parse("https://docs.pdfeditor.example/privacy/pdfeditor.html"), shadow.getNextStartedActivity().getData());
    }
}
