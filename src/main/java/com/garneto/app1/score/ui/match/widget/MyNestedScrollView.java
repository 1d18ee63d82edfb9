package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * The scroll container of the data library's standings and bracket pages.
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
