/*
 * Holds three NumberPicker wheels from the WheelDialogs base, each backed by an item array kept
 * beside it; the getShowText strings of each array fill its wheel. Either button reads the current
 * index of every wheel and passes the matching items to the same callback, with null for a wheel
 * whose array is missing or shorter than its index.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.garneto.app1.baselib.widget.wheel.WheelDialogs;

import jsc.kit.wheel.base.IWheel;

/**
 * A bottom dialog with three wheels side by side; its buttons report the item on each wheel.
 */
public class ThreeColumnWheelDialog<D1 extends IWheel, D2 extends IWheel, D3 extends IWheel> extends WheelDialogs {

    public interface OnClickCallBack<D1, D2, D3> {
        boolean onClick(View view, D1 first, D2 second, D3 third);
    }

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private D1[] items1;
    private D2[] items2;
    private D3[] items3;

    public ThreeColumnWheelDialog(Context context) {
        super(context);
        wheel1 = addWheel(new String[0]);
        wheel2 = addWheel(new String[0]);
        wheel3 = addWheel(new String[0]);
    }

    /**
     * A null array gives an empty wheel; every item must be non-null, since getShowText is called
     * on each.
     */
    private static String[] texts(IWheel[] items) {
        String[] texts = new String[items == null ? 0 : items.length];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items[i].getShowText();
        }
        return texts;
    }

    /**
     * Fills the three wheels; the first one starts at firstPosition.
     */
    public void setItems(D1[] first, D2[] second, D3[] third, int firstPosition) {
        items1 = first;
        items2 = second;
        items3 = third;
        setTexts(wheel1, texts(first));
        setTexts(wheel2, texts(second));
        setTexts(wheel3, texts(third));
        // Only the first wheel is moved; the other two keep the index they have after setTexts.
        wheel1.setValue(firstPosition);
    }

    /**
     * All three indexes are set directly and at once.
     */
    public void setSelectedPositions(int first, int second, int third, boolean smooth) {
        wheel1.setValue(first);
        wheel2.setValue(second);
        wheel3.setValue(third);
    }

    /**
     * Example: with 3 items and the wheel at 3 this gives null rather than throwing.
     */
    private static <T> T at(T[] items, NumberPicker wheel) {
        int index = wheel.getValue();
        return items == null || index >= items.length ? null : items[index];
    }

    private void report(View view, OnClickCallBack<D1, D2, D3> callBack) {
        // The callback's boolean result is discarded; the dialog does nothing further with it.
        callBack.onClick(view, at(items1, wheel1), at(items2, wheel2), at(items3, wheel3));
    }

    public void setNegativeButton(CharSequence text, OnClickCallBack<D1, D2, D3> callBack) {
        // Both buttons report the same three items; only the pressed view differs.
        setButton(cancelView, text, v -> report(v, callBack));
    }

    public void setPositiveButton(CharSequence text, OnClickCallBack<D1, D2, D3> callBack) {
        setButton(okView, text, v -> report(v, callBack));
    }
}
