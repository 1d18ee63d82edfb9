package com.garneto.app1.common.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A star (follow) button with a checked state; becoming checked plays a short pop. The checked
 * state shows as the selected state, so a selector drawable picks the picture.
 */
public class ShineButton extends AppCompatImageView {

    private boolean checked;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * anim plays the pop when the button turns checked.
     */
    public void setChecked(boolean checked, boolean anim) {
        boolean becameChecked = checked && !this.checked;
        this.checked = checked;
        setSelected(checked);
        if (anim && becameChecked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
    }
}
