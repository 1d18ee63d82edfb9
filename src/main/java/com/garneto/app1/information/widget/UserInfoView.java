package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UserInfoView extends LinearLayout {

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
