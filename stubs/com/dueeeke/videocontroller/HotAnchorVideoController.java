package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the DKPlayer fork's controller of the hot anchors list player: a
 * {@link StandardVideoController}.
 */
public class HotAnchorVideoController extends StandardVideoController {

    public HotAnchorVideoController(Context context) {
        this(context, null);
    }

    public HotAnchorVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
