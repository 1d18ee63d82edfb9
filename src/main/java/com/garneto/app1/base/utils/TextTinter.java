/*
 * Static helpers that wrap a whole string in one span: a CenteredImageSpan, a ForegroundColorSpan
 * or an AbsoluteSizeSpan. Empty or null content yields an empty SpannableString, never null.
 * colorSpan, colorize and tint all delegate to createColoredText(String, int), and imageSpan
 * delegates to createImageText.
 */
package com.garneto.app1.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.dueeeke.videoplayer.videoview.CenteredImageSpan;

public class TextTinter {
    public static SpannableString createImageText(String content, Drawable drawable) {
        // An empty string gives the image no range to attach to, and a null drawable gives it
        // nothing to draw, so both return empty text.
        if (TextUtils.isEmpty(content) || drawable == null) {
            return new SpannableString("");
        }
        SpannableString msp = new SpannableString(content);

        // The span covers 0..length; INCLUSIVE_EXCLUSIVE extends it over text later inserted at
        // the start but not at the end.
        msp.setSpan(new CenteredImageSpan(drawable),
                0,
                msp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    public static SpannableString createColoredTextFromResource(Context context, String content, int colorRes) {
        // Resolves the color resource to an ARGB int through the context's resources, then
        // delegates.
        return createColoredText(content, context.getResources().getColor(colorRes));
    }

    public static SpannableString createColoredText(String content, int color) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString msp = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        msp.setSpan(colorSpan,
                0,
                msp.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * The String overload is chosen for String arguments. This one takes any CharSequence, and the
     * SpannableString copy keeps spans already on a Spanned input, with the color added over them.
     */
    public static SpannableString createColoredText(CharSequence content, int color) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString msp = new SpannableString(content);
        msp.setSpan(new ForegroundColorSpan(color), 0, msp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * AbsoluteSizeSpan(int) reads size as pixels. EXCLUSIVE_EXCLUSIVE keeps text later inserted at
     * either edge outside the span.
     */
    public static SpannableString createSizedText(String content, int size) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString msp = new SpannableString(content);
        msp.setSpan(new AbsoluteSizeSpan(size),
                0,
                msp.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * Alias for createColoredText(String, int).
     */
    public static SpannableString colorSpan(String content, int color) {
        return createColoredText(content, color);
    }

    public static SpannableString colorize(String content, int color) {
        return createColoredText(content, color);
    }

    public static SpannableString tint(String content, int color) {
        return createColoredText(content, color);
    }

    public static SpannableString imageSpan(String content, Drawable drawable) {
        return createImageText(content, drawable);
    }
}
