package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that takes the place of a picture while it loads.
 */
public class BlankView extends View {

    public BlankView(Context context) {
        super(context);
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
