package com.garneto.app1.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoveAnimationView extends RelativeLayout {

    public LoveAnimationView(Context context) {
        this(context, null);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
