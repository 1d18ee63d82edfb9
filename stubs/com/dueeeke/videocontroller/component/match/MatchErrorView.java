package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.ErrorView;

/**
 * Stand-in for the DKPlayer fork's error screen of a match's live player (see {@link ErrorView}).
 */
public class MatchErrorView extends ErrorView {

    public MatchErrorView(Context context) {
        this(context, null);
    }

    public MatchErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
