/*
 * Built with a text, the part to colour and a colour resource. fillColor must run before
 * getResult, which returns null until then.
 */
package com.evrarel.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of a substring inside a text.
 */
public class StringFormatUtil {

    private final Context context;
    private final String wholeStr;
    private final String highlightStr;
    private final int colorRes;
    private SpannableStringBuilder spBuilder;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorRes) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorRes = colorRes;
    }

    public StringFormatUtil fillColor() {
        spBuilder = new SpannableStringBuilder(wholeStr);
        // Only the first match is coloured, and no match leaves the text plain; e.g. "Total 12 of
        // 12" with "12" colours indices 6 to 8.
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, colorRes));
            spBuilder.setSpan(span, start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Returns this so calls chain: new StringFormatUtil(...).fillColor().getResult().
        return this;
    }

    public SpannableStringBuilder getResult() {
        return spBuilder;
    }
}
