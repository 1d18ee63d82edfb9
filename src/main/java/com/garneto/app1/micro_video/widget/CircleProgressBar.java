package com.garneto.app1.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
