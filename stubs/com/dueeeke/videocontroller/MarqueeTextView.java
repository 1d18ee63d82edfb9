package com.dueeeke.videocontroller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the DKPlayer fork's one-line text that scrolls when it does not fit: it scrolls
 * while it counts as focused, which setNeedFocus decides.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean needFocus;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setNeedFocus(boolean needFocus) {
        this.needFocus = needFocus;
    }

    @Override
    public boolean isFocused() {
        return needFocus || super.isFocused();
    }
}
