package com.garneto.app1.common.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private int min, max;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Existing text with the new input appended at the end, whatever dstart is. Returning
            // "" rejects the input; null accepts it.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(min, max, input)) return null;
        } catch (NumberFormatException nfe) {}
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
