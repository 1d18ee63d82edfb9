package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Stand-in for the DKPlayer fork's controller of the short-video feed player: a
 * {@link BaseVideoController} with the feed's components.
 */
public class MicroVideoController extends BaseVideoController {

    public MicroVideoController(Context context) {
        this(context, null);
    }

    public MicroVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
