package com.zenravex.mergepdf.splitpdf.protectpdf.texttopdf.wordtopdf.mypdfeditor.util;

import android.app.Activity;

/** Feedback helper of the extras screen, bound to the activity that shows it. */
public class FeedbackUtils {
    private final Activity mContext;

    public FeedbackUtils(Activity context) {
        mContext = context;
    }
}
