/*
 * A View with no drawing or state of its own; the two constructors let code build it or a layout
 * inflate it.
 */
package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The check mark of a list row.
 */
public class CheckView extends View {

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
