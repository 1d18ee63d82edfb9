package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.TitleView;

/**
 * Stand-in for the DKPlayer fork's title bar of a video playing in a news list (see
 * {@link TitleView}).
 */
public class NewsListTitleView extends TitleView {

    public NewsListTitleView(Context context) {
        this(context, null);
    }

    public NewsListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
