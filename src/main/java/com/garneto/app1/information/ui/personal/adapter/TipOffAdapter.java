/*
 * Builds each row in code rather than from a layout: a full-width TextView with 12dp padding on
 * every side, whose text is the reason's text.
 */
package com.garneto.app1.information.ui.personal.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * One row per report (or block) reason, showing its text.
 */
public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TipOffAdapter(@Nullable List<ReportAuthorReason> data) {
        // A layout id of 0 is enough because onCreateDefViewHolder is overridden and never
        // inflates a layout.
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Converts 12dp to pixels. At density 3.0 this gives 36px, and the cast truncates any
        // fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(textView);
    }

    /**
     * The cast holds because each itemView is the TextView created in onCreateDefViewHolder.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int position) {
        ((TextView) helper.itemView).setText(item.getReason());
    }
}
