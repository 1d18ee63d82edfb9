/*
 * Builds, in code, a vertical column for an activity: a padded bar with a back arrow that finishes
 * the activity and a title, then the placeholder, then a SmartRefreshLayout wrapping a
 * RecyclerView that fills the rest. The parts are public so the screen can fill the list, show
 * states and set refresh handlers; nothing here attaches root, so the activity still has to set it
 * as its content.
 */
package com.garneto.app1.information.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The parts the news screens built in code share: a column with a title bar (back and title),
 * and a pull-to-refresh list with its page-state placeholder.
 */
public final class SimplePage {
    public final LinearLayout root;
    public final TextView title;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PlaceholderView placeholder;

    public SimplePage(Activity activity, CharSequence titleText) {
        Context context = activity;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, e.g. 24 px at density 2; used for the bar's padding and the gap after
        // the arrow.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setPadding(0, 0, padding, 0);
        back.setOnClickListener(v -> activity.finish());
        bar.addView(back);
        title = new TextView(context);
        title.setText(titleText);
        bar.addView(title);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeholder = new PlaceholderView(context);
        root.addView(placeholder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the list take all height left under the bar and the
        // placeholder.
        root.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
}
