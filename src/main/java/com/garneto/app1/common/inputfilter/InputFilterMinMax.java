package com.garneto.app1.common.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Existing text with the new input placed at dstart..dend, as it would result. Returning
            // "" rejects the input; null accepts it.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
            if (isInRange(min, max, input)) return null;
        } catch (NumberFormatException nfe) {}
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
