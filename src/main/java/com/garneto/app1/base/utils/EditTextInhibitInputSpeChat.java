package com.garneto.app1.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops special characters: only letters (any script, Chinese included),
 * digits and underscores get through.
 */
public class EditTextInhibitInputSpeChat implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
