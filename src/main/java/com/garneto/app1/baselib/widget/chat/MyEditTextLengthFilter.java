package com.garneto.app1.baselib.widget.chat;

import android.text.InputFilter;
import android.text.Spanned;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;

/**
 * Length limit of the horn input. Input past the limit is cut and told once with a toast; the
 * toast shows again only after the text has come back under the limit. setOverLimit(true) marks
 * the text as already over (and told).
 */
public class MyEditTextLengthFilter extends InputFilter.LengthFilter {

    private final int max;
    private boolean overLimit;

    public MyEditTextLengthFilter(int max) {
        super(max);
        this.max = max;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        int newLength = dest.length() - (dend - dstart) + (end - start);
        if (newLength <= max) {
            overLimit = false;
        } else if (!overLimit) {
            overLimit = true;
            ToastUtils.showToast(AppUtils.getString2(R.string.horn_content_too_long));
        }
        return result;
    }
}
