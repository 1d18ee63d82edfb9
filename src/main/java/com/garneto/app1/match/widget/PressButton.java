/*
 * Gives visual feedback through alpha: 0.5 while disabled, 0.8 while a finger is down on an
 * enabled button, and 1 otherwise. Touch handling itself is always passed to `AppCompatButton`.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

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

    /**
     * Applied from every constructor, so a button inflated as disabled starts at 0.5.
     */
    private void setEnableAlpha(){
        if (isEnabled()){
            setAlpha(1f);
        }else {
            setAlpha(0.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button skips the press dimming, so its 0.5 alpha stays during touches.
        if (!isEnabled()){
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.8f);
                break;
            // Both CANCEL and UP restore full alpha, so a press that slides off the button does
            // not stay dimmed.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setAlpha(1f);
                break;
        }
        // Calling super in every case keeps clicks and pressed states working; only the alpha is
        // changed here.
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Super runs first so that `setEnableAlpha` reads the new enabled state.
        super.setEnabled(enabled);
        setEnableAlpha();
    }
}
