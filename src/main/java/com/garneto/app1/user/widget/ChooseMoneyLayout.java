package com.garneto.app1.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of preset amounts of which one is chosen. Each item is given as "value,label": the label
 * is shown and the value reported when the item is tapped.
 */
public class ChooseMoneyLayout extends LinearLayout {

    private String[] values = new String[0];
    private int selected = -1;
    private onChoseMoneyListener<String> listener;

    public ChooseMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMoneyData(String[] items) {
        removeAllViews();
        values = new String[items.length];
        selected = -1;
        for (int i = 0; i < items.length; i++) {
            String[] parts = items[i].split(",", 2);
            values[i] = parts[0];
            TextView item = new TextView(getContext());
            item.setText(parts.length > 1 ? parts[1] : parts[0]);
            item.setGravity(Gravity.CENTER);
            final int position = i;
            item.setOnClickListener(v -> {
                setDefaultPositon(position);
                if (listener != null) {
                    listener.onChoseMoney(position, true, values[position]);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Marks the item at position as chosen without reporting it.
     */
    public void setDefaultPositon(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
        }
    }

    public void setOnChoseMoneyListener(onChoseMoneyListener<String> listener) {
        this.listener = listener;
    }

    public interface onChoseMoneyListener<T> {
        void onChoseMoney(int position, boolean isSelect, T data);
    }
}
