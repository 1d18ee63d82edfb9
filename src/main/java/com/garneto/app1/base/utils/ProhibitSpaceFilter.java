/*
 * Input filter that refuses an insertion that is empty, one space or three spaces, and otherwise
 * accepts it unchanged.
 */
package com.garneto.app1.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ProhibitSpaceFilter implements InputFilter {

    int maxLength = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        String inputtingStr = charSequence == null ? "" : charSequence.toString();
        // Only these exact strings are refused; two spaces or "a b" pass, and returning "" cancels
        // the insertion.
        if (TextUtils.isEmpty(inputtingStr)
                || inputtingStr.equals(" ")
                || inputtingStr.equals("   ")) {
            return "";
        }
        // With maxLength left at Integer.MAX_VALUE, sourceLen stays positive for real text, so
        // null (keep input as typed) is returned.
        int destLen = spanned.length() - (i3 - i2);
        int sourceLen = maxLength - destLen;
        if (sourceLen <= 0) {
            return "";
        }
        return null;
    }
}
