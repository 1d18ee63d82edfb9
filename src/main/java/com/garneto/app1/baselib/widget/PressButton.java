/*
 * Button that shows its state through alpha: 1.0 when enabled, 0.5 when disabled, and 0.8 while an
 * enabled button is pressed. The constructors and setEnabled set the enabled alpha. onTouchEvent
 * sets the pressed alpha on down and restores 1.0 on up or cancel.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按下时显示半透明的按下效果，不可用时显示半透明
 */
public class PressButton extends AppCompatButton {
    public PressButton(Context context) {
        super(context);
        setEnableAlpha();
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableAlpha();
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnableAlpha();
    }


    private void setEnableAlpha() {
        if (isEnabled()) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button keeps alpha 0.5; its touches pass through unchanged.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // getAction() is unmasked, so a second finger's actions match neither branch.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            setAlpha(0.8f);
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            setAlpha(1.0f);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Called after super, so isEnabled() already returns the new state.
        setEnableAlpha();
    }
}
