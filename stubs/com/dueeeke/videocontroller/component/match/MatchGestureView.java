package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.GestureView;

/**
 * Stand-in for the DKPlayer fork's swipe layer of a match's live player (see {@link GestureView}).
 */
public class MatchGestureView extends GestureView {

    public MatchGestureView(Context context) {
        this(context, null);
    }

    public MatchGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
