package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Stand-in for the DKPlayer fork's controller of a floating (picture-in-picture) live player: a
 * {@link BaseVideoController} holding the float window's own component.
 */
public class LivePIPController extends BaseVideoController {

    public LivePIPController(Context context) {
        this(context, null);
    }

    public LivePIPController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
