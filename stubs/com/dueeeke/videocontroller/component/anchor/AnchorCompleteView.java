package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.CompleteView;

/**
 * Stand-in for the DKPlayer fork's end screen of an anchor's live player (see {@link CompleteView}).
 */
public class AnchorCompleteView extends CompleteView {

    public AnchorCompleteView(Context context) {
        this(context, null);
    }

    public AnchorCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
