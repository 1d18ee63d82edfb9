package com.garneto.app1.information.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A quoted text shown collapsed: at most the set number of lines within the given width, cut
 * with an ellipsis.
 */
public class ExpandTextView extends AppCompatTextView {

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width, in px, the collapsed text is laid out in. */
    public void initWidth(int width) {
        setMaxWidth(width);
    }

    /** The text shown while collapsed. */
    public void setCloseText(String text) {
        setEllipsize(TextUtils.TruncateAt.END);
        setText(text);
    }
}
