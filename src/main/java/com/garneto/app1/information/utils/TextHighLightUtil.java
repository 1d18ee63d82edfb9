/*
 * Colours every literal occurrence of each keyword in a text with one foreground colour and
 * returns the result as a SpannableString.
 */
package com.garneto.app1.information.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 字符串高亮显示
 * */
public class TextHighLightUtil {
    /**
     * Keywords are matched in order, and each match gets its own span. If an exception occurs, the
     * spans applied so far are kept and the partly coloured text is still returned.
     */
    public static SpannableString highlightKeywords(int forgroundColor, String text, String[] keywords) {
        SpannableString spannableString = new SpannableString(text);
        try {
            for (int i = 0; i < keywords.length; i++) {
                // Pattern.quote makes regex characters in a keyword match literally, so "a.b"
                // matches only the text "a.b".
                Pattern pattern = Pattern.compile(Pattern.quote(keywords[i]));
                Matcher matcher = pattern.matcher(spannableString);
                // find walks left to right over non-overlapping matches. For example, "aa" in
                // "aaa" colours only the first two characters.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(forgroundColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spannableString;
    }

}
