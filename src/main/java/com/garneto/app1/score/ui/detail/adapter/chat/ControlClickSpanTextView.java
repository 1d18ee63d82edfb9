package com.garneto.app1.score.ui.detail.adapter.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chat text whose clickable spans stay silent after a long press: the finger lifting at the end
 * of a long press does not also click the span under it.
 */
public class ControlClickSpanTextView extends AppCompatTextView {

    private boolean longPressed;

    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performLongClick() {
        longPressed = super.performLongClick();
        return longPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
        } else if (longPressed && event.getAction() == MotionEvent.ACTION_UP) {
            longPressed = false;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
