/*
 * Builds a dialog holding one RecyclerView backed by a TipOffAdapter, full-width at the bottom of
 * the screen. setItems replaces the rows, and a tap on a row reaches the listener from
 * setOnItemClickListener with that row's item and position.
 */
package com.garneto.app1.information.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.information.ui.personal.adapter.TipOffAdapter;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog listing ReportAuthorReason rows (their reason text); the base of the report
 * and comment-action dialogs.
 */
abstract class ReasonListDialog extends Dialog {
    private final TipOffAdapter adapter = new TipOffAdapter(new ArrayList<>());
    private DialogInterface<ReportAuthorReason> listener;

    ReasonListDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        LinearLayout root = new LinearLayout(context);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The listener field is read at tap time, so it may be set before or after the items, and
        // a tap with none set does nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(adapter.getItem(position), position);
            }
        });
    }

    public void setOnItemClickListener(DialogInterface<ReportAuthorReason> listener) {
        this.listener = listener;
    }

    public void setItems(List<ReportAuthorReason> items) {
        // Null becomes an empty list; the adapter gets its own copy, so later edits to the
        // caller's list do not show until setItems is called again.
        adapter.setNewData(new ArrayList<>(items == null ? new ArrayList<>() : items));
    }
}
