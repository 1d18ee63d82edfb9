/*
 * Collects a title, item rows and an optional cancel row through setters, then builds a full-width
 * bottom sheet from them in onCreate. Setters called after that first creation change nothing on
 * screen. Items live in two parallel lists, texts and listeners, kept at the same length.
 * setFirstItem and setSecondItem write fixed slots, padding with nulls, while the add...Line
 * methods append. Null slots are skipped when drawing, and selectedIndex marks the row with that
 * list index.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing a play line: a title, one row per line (the selected one marked) and
 * a cancel row. Each row runs its listener; the listener closes the sheet.
 */
public class VideoDialog extends Dialog {
    private static final int SELECTED_COLOR = 0xFFE53935;
    private final List<String> texts = new ArrayList<>();
    private final List<onOnclickListener> listeners = new ArrayList<>();
    private String title;
    private String cancelText;
    private onOnclickListener cancelListener;
    /**
     * -1 selects nothing. The index counts null slots too, because it is compared with list
     * indices.
     */
    private int selectedIndex = -1;

    public VideoDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        setDialogTitle(message);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private void putItem(int index, String text, onOnclickListener listener) {
        // Grows both lists together. From empty, putItem(1, ...) adds two null slots and then
        // fills index 1; index 0 stays null and is not drawn unless setFirstItem fills it.
        while (texts.size() <= index) {
            texts.add(null);
            listeners.add(null);
        }
        texts.set(index, text);
        listeners.set(index, listener);
    }

    public void setFirstItem(String text, onOnclickListener listener) {
        putItem(0, text, listener);
    }

    public void setSecondItem(String text, onOnclickListener listener) {
        putItem(1, text, listener);
    }

    /**
     * Appends after every existing slot. After setSecondItem, the next add...Line lands at index
     * 2.
     */
    private void addItem(String text, onOnclickListener listener) {
        texts.add(text);
        listeners.add(listener);
    }

    public void addStandardLine(String text, onOnclickListener listener) {
        addItem(text, listener);
    }

    public void addChineseHdLine(String text, onOnclickListener listener) {
        addItem(text, listener);
    }

    public void addEnglishHdLine(String text, onOnclickListener listener) {
        addItem(text, listener);
    }

    public void setCancelItem(String text, onOnclickListener listener) {
        // Kept apart from the item lists, so this row comes after all items and selectedIndex
        // cannot mark it.
        this.cancelText = text;
        this.cancelListener = listener;
    }

    public void addCancel(String text, onOnclickListener listener) {
        setCancelItem(text, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (title != null) {
            root.addView(row(title, Color.GRAY));
        }
        for (int i = 0; i < texts.size(); i++) {
            // Skips slots left empty by putItem's padding.
            if (texts.get(i) == null) {
                continue;
            }
            TextView item = row(texts.get(i), i == selectedIndex ? SELECTED_COLOR : Color.DKGRAY);
            item.setSelected(i == selectedIndex);
            // Each row keeps its own listener. With a null listener a tap does nothing and the
            // sheet stays open.
            onOnclickListener listener = listeners.get(i);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
            root.addView(item);
        }
        if (cancelText != null) {
            TextView cancel = row(cancelText, Color.DKGRAY);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick();
                } else {
                    dismiss();
                }
            });
            root.addView(cancel);
        }
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the window to the bottom at full width. These attributes are set after
            // setContentView, and skipped if there is no window.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private TextView row(String text, int color) {
        // 14dp in pixels: density 2 gives 28.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface onOnclickListener {
        void onClick();
    }
}
