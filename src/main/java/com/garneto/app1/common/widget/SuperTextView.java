/*
 * Builds a horizontal settings row: a label that takes the spare width, a value text after it, and
 * a switch at the end that starts hidden. The setters and getters act on these children directly.
 * The row keeps no state of its own beyond them.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: a label on the left, a value on the right, and optionally a switch at the end.
 */
public class SuperTextView extends LinearLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;
    private final SwitchCompat switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp of padding on the left and right; the vertical padding stays 0.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        leftTextView = new TextView(context);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the label take all the spare width, which pushes the value
        // and the switch to the end.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightTextView = new TextView(context);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightTextView.setTextColor(Color.parseColor("#999999"));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new SwitchCompat(context);
        // The switch stays hidden until setSwitchEnabled(true).
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLeftString(String text) {
        leftTextView.setText(text);
    }

    public void setRightString(String text) {
        rightTextView.setText(text);
    }

    /**
     * Sets the same right-hand text as setRightString.
     */
    public void setValueText(String text) {
        setRightString(text);
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Shows the switch at the end of the row.
     */
    public void setSwitchEnabled(boolean enabled) {
        // Changes only the switch's visibility, not its enabled state. A hidden switch keeps its
        // checked state.
        switchView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setSwitchIsChecked(boolean checked) {
        // CompoundButton calls the checked-change listener when setChecked changes the state, so
        // setting it from code also triggers the listener.
        switchView.setChecked(checked);
    }

    public boolean getSwitchIsChecked() {
        return switchView.isChecked();
    }

    /**
     * The listener goes to the switch only; taps elsewhere on the row do not toggle it.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
