package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.garneto.app1.baselib.widget.wheel.WheelDialogs;

import jsc.kit.wheel.base.IWheel;

/**
 * A bottom dialog with one wheel of items; its buttons report the item on the wheel.
 */
public class ColumnWheelDialog<D extends IWheel> extends WheelDialogs {

    /**
     * Told which item was on the wheel when a button was pressed. Implement either method; the
     * result is not used by the dialog.
     */
    public interface OnClickCallBack<D> {
        default boolean onClick(View view, D data) {
            return false;
        }

        default boolean callBack(View view, D data) {
            return onClick(view, data);
        }
    }

    private final NumberPicker wheel;
    private D[] items;

    public ColumnWheelDialog(Context context) {
        super(context);
        wheel = addWheel(new String[0]);
    }

    public void setItems(D[] items) {
        this.items = items;
        String[] texts = new String[items == null ? 0 : items.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items[i].getShowText();
        }
        setTexts(wheel, texts);
    }

    /**
     * How many rows of the wheel show at once.
     */
    public void setVisibleItemCount(int count) {
        float rowHeight = 40 * getContext().getResources().getDisplayMetrics().density;
        setWheelHeight((int) (count * rowHeight));
    }

    private D selected() {
        int index = wheel.getValue();
        return items == null || index >= items.length ? null : items[index];
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<D> callBack) {
        setButton(cancelView, text, v -> callBack.callBack(v, selected()));
    }

    public void setOKButton(CharSequence text, OnClickCallBack<D> callBack) {
        setButton(okView, text, v -> callBack.callBack(v, selected()));
    }

    public void setConfirmButton(CharSequence text, OnClickCallBack<D> callBack) {
        setOKButton(text, callBack);
    }
}
