/*
 * Builds the Extras screen: an FAQ panel and an about-us panel that open and close, five question
 * rows that each show or hide their own answer, and links that hand off to outside apps through
 * intents. onCreateView inflates the layout, initViews looks up every view, and only then are
 * listeners attached, because each lookup must finish before setOnClickListener runs on it. A
 * single onClick switches on the tapped view's id. Each toggle flips between GONE and VISIBLE, and
 * opening either panel hides the other. Email, web and share actions go through sendEmail,
 * openWebPage and shareApplication.
 */
package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.R;
import com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util.FeedbackUtils;

/**
 * The fragment is its own click listener, so every tap on this screen reaches onClick.
 */
public class ExtrasFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout. initViews reads every lookup from it, so it must be assigned
     * before initViews runs.
     */
    View view;
    TextView faq_,aboutUs_,share_,help_,rateUs_;
    LinearLayout layout_f,layout_a,layout_s,layout_r,layout_h;
    LinearLayout layoutFaq;
    LinearLayout layoutAboutUs;
    TextView q1,q2,q3,q4,q5;
    TextView ans1,ans2,ans3,ans4,ans5;
    TextView tvDeveloper,tvSendEmail,tvRateUs,tvVisitWeb;
    TextView textViewPrivacyPolicy;
    private FeedbackUtils mFeedbackUtils;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view= inflater.inflate(R.layout.fragment_extras, container, false);
        mFeedbackUtils = new FeedbackUtils(getActivity());
        // Must come before the listener calls below. Until it runs, every view field is null and
        // setOnClickListener would throw NullPointerException.
        initViews();
        faq_.setOnClickListener(this);
        aboutUs_.setOnClickListener(this);
        help_.setOnClickListener(this);
        rateUs_.setOnClickListener(this);
        share_.setOnClickListener(this);
        // The two panel containers also use this listener, but no onClick case matches their ids,
        // so tapping a panel body does nothing.
        layoutFaq.setOnClickListener(this);
        layoutAboutUs.setOnClickListener(this);
        q1.setOnClickListener(this);
        q2.setOnClickListener(this);
        q3.setOnClickListener(this);
        q4.setOnClickListener(this);
        q5.setOnClickListener(this);

        tvDeveloper.setOnClickListener(this);
        tvSendEmail.setOnClickListener(this);
        tvRateUs.setOnClickListener(this);
        tvVisitWeb.setOnClickListener(this);
        textViewPrivacyPolicy.setOnClickListener(this);


        return view;
    }
    /**
     * Resolves each field by id from the inflated root. An id missing from fragment_extras leaves
     * its field null, because findViewById returns null when nothing matches.
     */
    private void initViews() {

        faq_=view.findViewById(R.id.nav_faq);
        aboutUs_=view.findViewById(R.id.nav_about);
        share_=view.findViewById(R.id.nav_share);
        help_=view.findViewById(R.id.nav_help);
        rateUs_=view.findViewById(R.id.nav_rateus);
        layoutFaq=view.findViewById(R.id.layout_faq);

        layout_f=view.findViewById(R.id.layout_f);
        layout_r=view.findViewById(R.id.layout_r);
        layout_s=view.findViewById(R.id.layout_s);
        layout_h=view.findViewById(R.id.layout_h);
        layout_a=view.findViewById(R.id.layout_a);
        layoutAboutUs=view.findViewById(R.id.layout_about_us);
        q1=view.findViewById(R.id.q1);
        q2=view.findViewById(R.id.q2);
        q3=view.findViewById(R.id.q3);
        q4=view.findViewById(R.id.q4);
        q5=view.findViewById(R.id.q5);
        ans1=view.findViewById(R.id.q1_ans);
        ans2=view.findViewById(R.id.q2_ans);
        ans3=view.findViewById(R.id.q3_ans);
        ans4=view.findViewById(R.id.q4_ans);
        ans5=view.findViewById(R.id.q5_ans);

        tvDeveloper=view.findViewById(R.id.au_developer);
        tvSendEmail=view.findViewById(R.id.au_sendemail);
        tvRateUs=view.findViewById(R.id.au_rateus);
        tvVisitWeb=view.findViewById(R.id.au_visitwebsite);
        textViewPrivacyPolicy=view.findViewById(R.id.privacy_policy);

    }

    @Override
    public void onClick(View view) {
        // Resource ids can be switch case labels only because they are compile-time constants in
        // this module.
        switch (view.getId()) {

            case R.id.nav_faq:
                // The FAQ header toggles its panel: from GONE it shows the FAQ and hides about-us,
                // otherwise it hides the FAQ. A panel that starts INVISIBLE counts as not GONE, so
                // the first tap sets it to GONE rather than showing it.
                if(layoutFaq.getVisibility()==View.GONE){
                    layoutFaq.setVisibility(View.VISIBLE);
                    layoutAboutUs.setVisibility(View.GONE);
                } else {
                    layoutFaq.setVisibility(View.GONE);
                }
                break;
            case R.id.nav_about:
                if(layoutAboutUs.getVisibility()==View.GONE) {
                    layoutAboutUs.setVisibility(View.VISIBLE);
                    layoutFaq.setVisibility(View.GONE);
                }
                else{
                    layoutAboutUs.setVisibility(View.GONE);
                }
                break;
            case R.id.nav_share:
                // Share and rate both close the two panels after starting the action, so the
                // screen is collapsed when the user comes back to it.
                shareApplication();
                layoutAboutUs.setVisibility(View.GONE);
                layoutFaq.setVisibility(View.GONE);
                break;
            case R.id.nav_rateus:
                try {
                    // Builds the store page link from the running package name, so it follows the
                    // build's application id. Any exception from the launch, such as no app
                    // handling the link, is caught and dropped.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getApplicationContext().getPackageName())));
                } catch (Exception e) {
                }
                layoutAboutUs.setVisibility(View.GONE);
                layoutFaq.setVisibility(View.GONE);
                break;
            case R.id.q1:
                // Each question row toggles only its own answer. The other answers keep their
                // state, so several can be open at once.
                if(ans1.getVisibility()==View.GONE){
                    ans1.setVisibility(View.VISIBLE);
                }
                else{
                    ans1.setVisibility(View.GONE);
                }
                break;
            case R.id.q2:
                if(ans2.getVisibility()==View.GONE){
                    ans2.setVisibility(View.VISIBLE);
                }
                else{
                    ans2.setVisibility(View.GONE);
                }
                break;
            case R.id.q3:
                if(ans3.getVisibility()==View.GONE){
                    ans3.setVisibility(View.VISIBLE);
                }
                else{
                    ans3.setVisibility(View.GONE);
                }
                break;
            case R.id.q4:
                if(ans4.getVisibility()==View.GONE){
                    ans4.setVisibility(View.VISIBLE);
                }
                else{
                    ans4.setVisibility(View.GONE);
                }
                break;
            case R.id.q5:
                if(ans5.getVisibility()==View.GONE){
                    ans5.setVisibility(View.VISIBLE);
                }
                else{
                    ans5.setVisibility(View.GONE);
                }
                break;
            case R.id.au_developer:
                // The developer row and the help and send-email rows all use sendEmail but pass
                // different recipients. nav_help has no body of its own and falls through to the
                // au_sendemail case.
                sendEmail("developer@pdfeditor.example");
                break;
            case R.id.nav_help:
            case R.id.au_sendemail:
                sendEmail("support@pdfeditor.example");
                break;
            case R.id.au_rateus:
                try {
                    // Opens the same store link as nav_rateus, but this case leaves the panels as
                    // they are.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getApplicationContext().getPackageName())));
                } catch (Exception e) {
                }
                break;
            case R.id.au_visitwebsite:
                try {
                    // openWebPage returns without launching when resolveActivity finds no handler,
                    // and in that case no toast appears. The toast shows only if startActivity
                    // itself throws ActivityNotFoundException.
                    openWebPage("https://www.pdfeditor.example/");
                }
                catch (ActivityNotFoundException e){
                    Toast.makeText(getContext(),"No browser app installed!",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.privacy_policy:
                try {
                    openWebPage("https://docs.pdfeditor.example/privacy/pdfeditor.html");
                }
                catch (ActivityNotFoundException e){
                    Toast.makeText(getContext(),"No browser app installed!",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
    /**
     * Starts a VIEW intent for the URL only if the package manager resolves an activity to handle
     * it. Otherwise it returns without doing anything.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
    /**
     * A SENDTO intent with a mailto URI matches only email clients. The subject and body are
     * filled in, and the chooser makes the user pick a client each time.
     */
    public void sendEmail(String mailID) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mailID, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Screen Recorder Email");
        intent.putExtra(Intent.EXTRA_TEXT, "For Screen Recorder help");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));

    }
    /**
     * Shares plain text through a chooser. The store link in the message uses a fixed package id,
     * not getPackageName as the rate actions do. Any exception is caught and ignored.
     */
    public void shareApplication() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Screen Recorder");
            String shareMessage = "\nHi! I just checked this app in playstore. Try it out :It's an superb Pdf Editing app \n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_chooser)));
        } catch (Exception e) {
        }
    }
}
