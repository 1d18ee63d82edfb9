package com.garneto.app1.common.widget.picker.listener;

import androidx.annotation.Nullable;

/**
 * The options chosen in an OptionPickerView's (up to three) columns.
 */
public interface OnOptionSelectedListener<T> {

    void onOptionsSelected(int opt1Index, @Nullable T opt1Value, int opt2Index, @Nullable T opt2Value,
                           int opt3Index, @Nullable T opt3Value);
}
