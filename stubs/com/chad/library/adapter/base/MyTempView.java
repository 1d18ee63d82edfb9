/*
 * Stand-in for the product fork's MyTempView (BaseRecyclerViewAdapterHelper 2.x): the empty,
 * zero-height placeholder row of the "2" adapters; their convert leaves it unbound.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MyTempView extends View {

    public MyTempView(Context context) {
        this(context, null);
    }

    public MyTempView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }
}
