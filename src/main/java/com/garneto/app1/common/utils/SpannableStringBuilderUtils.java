/*
 * Joins two strings into one SpannableStringBuilder and colours only the second, resolving the
 * colour resource through the application context.
 */
package com.garneto.app1.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * Builds text of several differently coloured parts.
 */
public class SpannableStringBuilderUtils {

    /**
     * first followed by second, second in the colour resource colorRes.
     */
    public static SpannableStringBuilder joinWithColor(String first, String second, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first == null ? "" : first);
        // Recorded before the append so the span starts exactly at the second part. An empty
        // second part gives a zero-length span, and EXCLUSIVE_EXCLUSIVE keeps text appended later
        // uncoloured.
        int start = builder.length();
        builder.append(second == null ? "" : second);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), colorRes)),
                start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
