/*
 * LinearLayout that inflates layout y_3 into itself. Every constructor chains to the
 * three-argument one, so inflation happens once per instance.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class AttentionView extends LinearLayout {

    private OnClickListener listener;

    public AttentionView(Context context) {
        this(context, null);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    private void initLayout() {
        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.y_3, this);
    }

    private void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
    }
}
