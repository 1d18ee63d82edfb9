package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.ErrorView;

/**
 * Stand-in for the DKPlayer fork's error screen of a news video (see {@link ErrorView}).
 */
public class NewsErrorView extends ErrorView {

    public NewsErrorView(Context context) {
        this(context, null);
    }

    public NewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
