/*
 * Builds a full-width bottom list in onCreate from the title and items set beforehand. The title,
 * if any, becomes a first grey row with no click handler. Item rows are counted from 0 after it,
 * so the listener gets the index into items whether or not there is a title. A tap dismisses the
 * sheet before the listener runs.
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
 * Bottom sheet listing the definitions of a stream; a tap reports the row's position and closes
 * the sheet.
 */
public class VideoTwitchDialog extends Dialog {
    private String titleText;
    private List<String> items = new ArrayList<>();
    /**
     * -1 marks nothing. Compared with item positions, not row indices.
     */
    private int selectedPosition = -1;
    private OnItemOnclickListener itemOnclickListener;

    public VideoTwitchDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setItems(List<String> items) {
        // null becomes an empty list, so addAll in onCreate always has a list. The list is kept as
        // given, so changes made to it before onCreate are shown.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setItemOnclickListener(OnItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        List<String> rows = new ArrayList<>();
        if (titleText != null) {
            rows.add(titleText);
        }
        // 1 with a title, 0 without. A title plus three items gives rows 0..3 with positions -1,
        // 0, 1, 2.
        int offset = rows.size();
        rows.addAll(items);
        for (int i = 0; i < rows.size(); i++) {
            int position = i - offset;
            TextView row = new TextView(getContext());
            row.setText(rows.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            // Negative position means the title row, which is grey. The selected item is red and
            // the others dark grey.
            row.setTextColor(position < 0 ? Color.GRAY : position == selectedPosition ? 0xFFE53935 : Color.DKGRAY);
            if (position >= 0) {
                row.setSelected(position == selectedPosition);
                row.setOnClickListener(v -> {
                    dismiss();
                    if (itemOnclickListener != null) {
                        itemOnclickListener.onItemClick(position);
                    }
                });
            }
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        // A tap outside the sheet closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    public interface OnItemOnclickListener {
        void onItemClick(int position);
    }
}
