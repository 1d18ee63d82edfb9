package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videocontroller.component.anchor.AnchorBackView;
import com.dueeeke.videocontroller.component.anchor.AnchorCompleteView;
import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.match.MatchErrorView;
import com.dueeeke.videocontroller.component.match.MatchGestureView;
import com.dueeeke.videocontroller.component.match.MatchPrepareView;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Stand-in for the DKPlayer fork's ready-made component sets.
 */
public class ComponentBuilder {

    /**
     * The components of an anchor's live player: back, preparing, error, live controls, title,
     * end screen and gestures.
     */
    public static IControlComponent[] anchorComponent(Context context) {
        return new IControlComponent[]{
                new AnchorBackView(context), new MatchPrepareView(context), new MatchErrorView(context),
                new AnchorLiveControlView(context), new AnchorTitleView(context), new AnchorCompleteView(context),
                new MatchGestureView(context)
        };
    }
}
