/*
 * Colours the whole text with one colour span. It then finds each address-like run with a regular
 * expression and puts a clickable span over it, drawn in the address colour without underline,
 * that passes the matched text to the listener.
 */
package com.garneto.app1.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with its web addresses made clickable.
 */
public class SpannableUtil {

    private static final Pattern URL = Pattern.compile(
            "((https?://)|(www\\.))?[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)*\\.[a-zA-Z]{2,}(:\\d+)?(/[\\w\\-./?%&=#:+~]*)?");

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }

    /**
     * The text in textColor, each address in urlColor; tapping an address hands it to listener.
     */
    public static SpannableString createUrlSpannable(String text, int textColor, int urlColor, OnUrlClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            // Empty or null text gives an empty span with no clickable parts.
            return new SpannableString("");
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Matcher m = URL.matcher(text);
        while (m.find()) {
            // Captured per match, so each span reports its own address.
            final String url = m.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onUrlClick(url);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(urlColor);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Taps reach onClick only when the TextView uses a movement method such as
        // LinkMovementMethod.
        return span;
    }
}
