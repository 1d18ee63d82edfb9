/*
 * Shows a list of strings in a full-width dialog anchored to the bottom of the screen, with a
 * separate cancel text. onCreate inflates the layout, adjusts the window and then calls initViews,
 * which builds the adapter and wires the clicks. When a row is tapped, the adapter highlights it
 * for 200 ms, restores its color and then passes the click to onItemClick. onItemClick hands the
 * row's text and position to the DialogInterface listener, and the dialog stays open. Cancel
 * notifies the listener and then dismisses. The listener and the cancel color may be set before or
 * after showing, because both are read when they are used.
 */
package com.garneto.app1.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialog extends Dialog {
    /**
     * Kept for the layout manager and for resolving color resources.
     */
    private Context context;
    private List<String> items = new ArrayList<>();
    private MyAdapter adapter;
    private TextView cancelTextView;
    /**
     * Zero means no color has been chosen, because valid resource ids are nonzero. The value is
     * remembered so that a color set before onCreate is applied once the views exist.
     */
    private int cancelTextColorResId;

    private DialogInterface<String> listener;

    /**
     * @param context 上下文
     * @param data    数据
     */
    public RecyclerViewDialog(@NonNull Context context, List<String> data) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.items = data;
    }

    /**
     * 初始化
     */
    private void initViews() {
        RecyclerView rv_item = findViewById(R.id.rv_share_item_info);
        cancelTextView = findViewById(R.id.tv_cancel_info_share);
        if (cancelTextColorResId != 0) setCancelTextColor(cancelTextColorResId);
        rv_item.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here, so bindListeners must run after this line.
        rv_item.setAdapter(adapter = new MyAdapter(items));
        bindListeners();
    }

    /**
     * 注册监听器
     */
    private void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        cancelTextView.setOnClickListener(this::onCancelClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onItemClick((String) adapter.getItem(position), position);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    public void setListener(DialogInterface<String> listener) {
        this.listener = listener;
    }

    // 设置取消的字体颜色
    public void setCancelTextColor(@ColorRes int colorResId) {
        cancelTextColorResId = colorResId;
        // Before onCreate the view is null, so the id is only stored and initViews applies it
        // later.
        if (cancelTextView != null)
            try {
                // An id that doesn't resolve throws. The exception is swallowed and the current
                // color stays.
                cancelTextView.setTextColor(ContextCompat.getColor(context, colorResId));
            } catch (Exception e) {
                // 忽略
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_l);
        Window window = getWindow();
        // 设置dialog相关参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // A transparent window background means only the inflated layout draws a background.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        // Runs last because it looks up views in the layout set above.
        initViews();
    }

    static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        MyAdapter(@Nullable List<String> data) {
            super(R.layout.a_m, data);
        }

        // 内部使用 恢复字体颜色并通知点击
        private void restoreAndNotifyClick(TextView textView, OnItemClickListener l, View v, int position) {
            textView.setTextColor(textView.getResources().getColor(R.color.skin_505B71_CCFFFFFF));
            l.onItemClick(this, v, position);
        }

        private void delayItemClick(TextView textView, int position, View v) {
            // The listener is read at click time, so one set after binding still gets the click.
            // With no listener, the row is not highlighted at all.
            OnItemClickListener l = this.getOnItemClickListener();
            if (l != null) {
                textView.setTextColor(textView.getResources().getColor(R.color.color_theme_text_color));
                // The delay keeps the highlight visible. After 200 ms the color is restored and
                // the click is passed on, so the listener fires 200 ms after the tap.
                textView.postDelayed(() -> restoreAndNotifyClick(textView, l, v, position), 200);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            TextView textView = helper.getView(R.id.tv_reason);
            textView.setText(item);
            // 设置点击效果
            textView.setOnClickListener(v -> delayItemClick(textView, position, v));
        }
    }
}
