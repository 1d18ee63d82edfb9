package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating window's content for a match player: the same view and buttons as the live one.
 */
public class VideoFloatViewMatch extends VideoFloatView {

    public VideoFloatViewMatch(Context context) {
        super(context);
    }

    public VideoFloatViewMatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
