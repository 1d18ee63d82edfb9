/*
 * A LinearLayout that inflates one fixed layout into itself and has no behaviour of its own.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class AnchorInfoHeader extends LinearLayout {

    /**
     * The shorter constructors chain to the three-argument one, so inflation happens once per
     * instance.
     */
    public AnchorInfoHeader(Context context) {
        this(context, null);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.y_n, this);
    }
}
