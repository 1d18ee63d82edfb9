package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The follow button of profile pages and follow lists; behaves as FollowLayout.
 */
public class FollowLayout1 extends FollowLayout {

    public FollowLayout1(Context context) {
        super(context);
    }

    public FollowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
