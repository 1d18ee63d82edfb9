/*
 * Draws a pill-shaped switch and keeps one boolean of state. The click listener set in the
 * constructor flips that state, which redraws through setChecked, and only then calls the
 * OnClickCheckedListener, so the listener can read the new value with isChecked.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A drawn on/off switch; a tap flips it and then tells the OnClickCheckedListener.
 */
public class SwitchView extends View {

    public interface OnClickCheckedListener {
        void onClick();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnClickCheckedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view installs its own click listener here, so a later setOnClickListener call on
        // this view replaces the toggle.
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#4185FF") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob sits 2 px inside the track: a 40 px high view gives radius 18, centred 20 px
        // from the left or right end.
        float r = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
