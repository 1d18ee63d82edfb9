package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the DKPlayer fork's follow button of the anchor title bar: a row that tells its
 * listener each time its selected state is set.
 */
public class SelectLinearLayout extends LinearLayout {

    public interface onSeclectedListener {
        void onSelected(boolean isSelected);
    }

    private onSeclectedListener listener;

    public SelectLinearLayout(Context context) {
        this(context, null);
    }

    public SelectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(onSeclectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (listener != null) {
            listener.onSelected(selected);
        }
    }
}
