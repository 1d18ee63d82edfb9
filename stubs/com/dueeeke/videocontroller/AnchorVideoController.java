package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the DKPlayer fork's controller of an anchor's live room: a
 * {@link StandardVideoController}.
 */
public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(Context context) {
        this(context, null);
    }

    public AnchorVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
