package com.garneto.app1.information.ui.home.widget.bfrich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RichTextEditor extends ScrollView {

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
