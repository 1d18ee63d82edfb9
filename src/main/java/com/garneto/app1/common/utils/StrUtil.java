package com.garneto.app1.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Text with one coloured range.
 */
public class StrUtil {

    /**
     * text with characters start (inclusive) to end (exclusive) in the colour resource colorRes;
     * the range is clipped to the text.
     */
    public static SpannableString getColoredText(Context context, String text, int colorRes, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int s = Math.max(0, Math.min(start, span.length()));
        int e = Math.max(s, Math.min(end, span.length()));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString highlightText(Context context, String text, int colorRes, int start, int end) {
        return getColoredText(context, text, colorRes, start, end);
    }
}
