/*
 * A FrameLayout whose constructors only call the FrameLayout constructors, so nothing is inflated
 * when it is created. init inflates layout k_3n into this view with attachToRoot true, adding the
 * layout's views as children on each inflate call.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class IndexHistoryTotalView extends FrameLayout {

    public IndexHistoryTotalView(@NonNull Context context) {
        super(context);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.k_3n, this, true);
        LayoutInflater.from(getContext()).inflate(R.layout.k_3n, this, true);
    }
}
