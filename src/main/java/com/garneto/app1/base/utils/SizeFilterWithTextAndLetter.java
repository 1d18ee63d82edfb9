/*
 * Input filter that caps length at textLimit once characters in U+4E00–U+9FA5 are detected, and at
 * letterLimit otherwise. hasChinese latches to true when found, and limit then stays textLimit.
 * While letterLimit applies, insertions containing such characters are refused. Insertions longer
 * than the remaining room are trimmed without splitting a surrogate pair.
 */
package com.garneto.app1.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SizeFilterWithTextAndLetter implements InputFilter {
    private int limit;
    private boolean hasChinese;
    Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]+");
    private int letterLimit;
    private int textLimit;
    Matcher matcher;

    public SizeFilterWithTextAndLetter(final int letterLimit, final int textLimit) {
        this.letterLimit = letterLimit;
        this.textLimit = textLimit;
    }

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // Detection reruns only while nothing has been found and the field is no longer than
        // textLimit.
        if (!hasChinese && dest.length() <= textLimit) {
            if (dest.length() >= textLimit) {
                matcher = chinesePattern.matcher(dest.toString());
            } else {
                // Source is placed before dest and cut to textLimit chars, e.g. textLimit 4,
                // source "xy", dest "中" gives "xy中", which matches and sets limit to textLimit.
                String lastText = source.toString() + dest.toString();
                String judgedText = lastText.length() >= textLimit ? lastText.substring(0, textLimit) : lastText;
                matcher = chinesePattern.matcher(judgedText);
            }
            hasChinese = matcher.find();
            limit = hasChinese ? textLimit : letterLimit;
        }
        if (limit == letterLimit) {
            matcher = chinesePattern.matcher(source);
            if (matcher.find()) {
                return "";
            }
        }
        // e.g. limit 4, dest "abc", nothing replaced: sourceLen is 1, so inserting "de" is trimmed
        // to "d".
        int destLen = dest.length() - (dend - dstart);
        int sourceLen = limit - destLen;
        if (sourceLen <= 0) {
            return "";
        }
        if (sourceLen >= end - start) {
            return null;
        }
        int temp = start + sourceLen;
        // Do not cut a surrogate pair in half
        if (Character.isHighSurrogate(source.charAt(temp - 1))) {
            if (--temp == start) {
                return "";
            }
        }
        return source.subSequence(start, temp);
    }
}
