/*
 * Adds no behaviour to AppCompatTextView: both constructors only pass through, and the attribute
 * one is the one layout inflation uses, so the view measures and draws text like its parent.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the live room's vertical text.
 */
public class TextViewVertical extends AppCompatTextView {

    public TextViewVertical(@NonNull Context context) {
        super(context);
    }

    public TextViewVertical(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
