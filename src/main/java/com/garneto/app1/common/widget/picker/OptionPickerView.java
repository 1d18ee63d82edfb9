/*
 * Wraps one wheel that fills the row's width and passes its styling and selection calls straight
 * through. A selection is reported only when the wheel settles after a touch or fling; setData and
 * setOpt1SelectedPosition move the selection without calling the listener.
 */
package com.garneto.app1.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garneto.app1.common.widget.picker.listener.OnOptionSelectedListener;
import com.garneto.app1.common.widget.picker.wheel.WheelView;

import java.util.List;

/**
 * A one-column option picker (a WheelView) with the option listener of the multi-column form;
 * the second and third options are reported as -1 and null. The styling calls go to the wheel.
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv1;
    private OnOptionSelectedListener<T> listener;
    private boolean resetSelectedPosition;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        optionsWv1 = new WheelView<>(context);
        // Zero width with weight 1 makes the wheel take all the horizontal space left in the row.
        addView(optionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        optionsWv1.setOnItemSelectedListener((wheel, data, position) -> {
            if (listener != null) {
                // Reads the listener field at each settle, so a listener set after construction
                // still takes effect.
                listener.onOptionsSelected(position, data, -1, null, -1, null);
            }
        });
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    /**
     * New data; with setResetSelectedPosition(true) the selection goes back to the first option.
     */
    public void setData(List<T> data) {
        optionsWv1.setData(data);
        // Without the reset, the wheel keeps its old index clamped into the new list; e.g. index 7
        // with a new five-item list becomes 4.
        if (resetSelectedPosition) {
            optionsWv1.setSelectedItemPosition(0);
        }
    }

    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public int getOpt1SelectedPosition() {
        return optionsWv1.getSelectedItemPosition();
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedItemPosition(position);
    }

    public void setOnOptionsSelectedListener(OnOptionSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    /**
     * Like the other text-size setters here, this changes the wheel's one text size, which is used
     * for both normal and selected items.
     */
    public void setNormalItemTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setSelectedItemTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setNormalTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setSelectedTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv1.setAutoFitTextSize(autoFit);
    }

    public void setNormalItemTextColorRes(int colorRes) {
        optionsWv1.setNormalItemTextColorRes(colorRes);
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        optionsWv1.setSelectedItemTextColorRes(colorRes);
    }

    /**
     * When isDp is true the spacing is read as dp, otherwise as pixels; it is added to each row's
     * text height.
     */
    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv1.setLineSpacing(spacing, isDp);
    }

    /**
     * The wheel rounds an even count up to the next odd one, so the selected row can sit in the
     * middle.
     */
    public void setVisibleItems(int count) {
        optionsWv1.setVisibleItems(count);
    }

    public void setShowDivider(boolean show) {
        optionsWv1.setShowDivider(show);
    }

    public void setDividerColorRes(int colorRes) {
        optionsWv1.setDividerColorRes(colorRes);
    }

    /**
     * Pixels: this calls the wheel's one-argument form, which applies no dp conversion.
     */
    public void setDividerHeight(float height) {
        optionsWv1.setDividerHeight(height);
    }
}
