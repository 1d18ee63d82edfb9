package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.GestureView;

/**
 * Stand-in for the DKPlayer fork's swipe layer of a news video (see {@link GestureView}).
 */
public class NewsGestureView extends GestureView {

    public NewsGestureView(Context context) {
        this(context, null);
    }

    public NewsGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
