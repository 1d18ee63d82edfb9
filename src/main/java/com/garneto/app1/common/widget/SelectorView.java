package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter toggle (e.g. "same home/away"): a tap flips its selected state and tells the
 * listeners. setSelected from code does not tell them.
 */
public class SelectorView extends AppCompatTextView {

    public interface OnSelectedListener {
        void onSelected(boolean selected);
    }

    private final List<OnSelectedListener> listeners = new ArrayList<>();

    public SelectorView(Context context) {
        this(context, null);
    }

    public SelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setSelected(!isSelected());
            for (OnSelectedListener l : listeners) {
                l.onSelected(isSelected());
            }
        });
    }

    public void addSelectedListener(OnSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
