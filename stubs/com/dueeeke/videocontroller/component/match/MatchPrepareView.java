package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.PrepareView;

/**
 * Stand-in for the DKPlayer fork's preparing screen of a match's live player (see {@link PrepareView}).
 */
public class MatchPrepareView extends PrepareView {

    public MatchPrepareView(Context context) {
        this(context, null);
    }

    public MatchPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
