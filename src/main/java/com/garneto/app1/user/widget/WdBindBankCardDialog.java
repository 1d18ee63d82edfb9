/*
 * Builds its content in code: a cancel text on top and a list of bank names below it, in a white
 * column, shown without a title and pinned to the bottom at full width. The list's adapter is
 * backed by the banks field, so setBankList refills that list in place and notifies the adapter
 * rather than replacing it. Both the cancel tap and a bank tap dismiss the dialog before calling
 * the listener, which may be null.
 */
package com.garneto.app1.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the banks a card may be bound to. Tapping one reports it and closes the
 * sheet; the cancel button reports onCancel.
 */
public class WdBindBankCardDialog extends Dialog {

    /**
     * Wraps banks directly, so banks must be changed in place and each change followed by
     * notifyDataSetChanged.
     */
    private final ArrayAdapter<String> adapter;
    private final List<String> banks = new ArrayList<>();
    private onSelectListener listener;

    public WdBindBankCardDialog(Context context) {
        super(context);
        // 16 dp in pixels, for example 48 at density 3; the cancel text gets half of it as
        // vertical padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, banks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                // position indexes banks, the same list the adapter shows.
                listener.onSelect(banks.get(position));
            }
        });
        root.addView(cancel);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must come before setContentView, because window features have to be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the white content column shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setBankList(List<String> bankList) {
        // Null clears the list, which leaves the sheet empty.
        banks.clear();
        if (bankList != null) {
            banks.addAll(bankList);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public interface onSelectListener {
        void onSelect(String selected);

        void onCancel();
    }
}
