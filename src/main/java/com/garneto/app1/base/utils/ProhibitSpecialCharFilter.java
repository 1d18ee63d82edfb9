/*
 * Input filter that accepts an insertion only if it is made wholly of ASCII letters and digits and
 * the field is not already at maxLength.
 */
package com.garneto.app1.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProhibitSpecialCharFilter implements InputFilter {

    int maxLength;
    /**
     * Only ASCII letters and digits match.
     */
    String patternText = "[0-9a-zA-Z]+";
    Pattern pattern = Pattern.compile(patternText);

    public ProhibitSpecialCharFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // The whole source is tested, not just start..end. An empty source, as on a deletion,
        // fails the match, but returning "" still lets the deletion happen.
        Matcher matcher = pattern.matcher(charSequence.toString());
        // matches() requires every character to match, so "a!" is refused.
        if (!matcher.matches()) {
            return "";
        }
        // Room left is maxLength minus the text that survives the replaced range; e.g. maxLength
        // 10 with 10 chars and nothing replaced gives 0, so input is refused. Inserted text is
        // never trimmed here.
        int destLen = spanned.length() - (i3 - i2);
        int sourceLen = maxLength - destLen;
        if (sourceLen <= 0) {
            return "";
        }
        return null;
    }
}
