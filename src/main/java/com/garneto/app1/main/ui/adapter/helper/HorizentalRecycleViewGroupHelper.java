/*
 * Turns a RecyclerView into a horizontal list backed by a BaseQuickAdapter, with subclasses
 * supplying the item layout, an optional header and the binding for each item. The first helper
 * built on a RecyclerView installs the layout manager, the adapter and the header. A later helper
 * on the same RecyclerView reuses that adapter and only swaps in the new data. Each bound item
 * first gets equal left and right margins from setItemMargins and is then passed to convertItem.
 */
package com.garneto.app1.main.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.common.utils.DisplayUtil;

import java.util.List;

public abstract class HorizentalRecycleViewGroupHelper<T> {

    protected RecyclerView recyclerView;
    protected Context context;
    protected AnchorGroupAdapter groupAdapter;
    protected OnAnchorItemClickListener<T> itemClickListener;

    public HorizentalRecycleViewGroupHelper(RecyclerView rcvAnchorGroup, List<T> data, OnAnchorItemClickListener<T> listener) {
        this.recyclerView = rcvAnchorGroup;
        this.context = rcvAnchorGroup.getContext();
        this.itemClickListener = listener;

        // Only a RecyclerView without an adapter is set up; otherwise the existing adapter is
        // reused and must be an AnchorGroupAdapter, or the cast throws a ClassCastException.
        if (null == rcvAnchorGroup.getAdapter()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvAnchorGroup.setLayoutManager(layoutManager);
            groupAdapter = new AnchorGroupAdapter(getItemLayoutId(), data);
            // A header id of 0 means no header. bindHeaderView runs on the inflated view before it
            // is added to the adapter.
            if (getHeaderLayoutId() != 0) {
                View headerView = LayoutInflater.from(context).inflate(getHeaderLayoutId(), rcvAnchorGroup, false);
                bindHeaderView(headerView);
                if (null != headerView) {
                    groupAdapter.addHeaderView(headerView);
                }
            }
            rcvAnchorGroup.setAdapter(groupAdapter);
        } else {
            groupAdapter = (AnchorGroupAdapter) rcvAnchorGroup.getAdapter();
            groupAdapter.setNewData(data);
        }


    }

    /**
     * 设置首尾
     */
    public void setItemMargins(BaseViewHolder helper, T item, int position) {

        // Splits (screen width − 24dp) into five slots and takes away 54dp. For example, with a
        // 1080px screen and density 3: (1080 − 72) / 5 = 201.6, and 201.6 − 162 = 39.6, so each
        // side gets (int) 19.8 = 19px.
        float margins = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dpToPxAlias(24.0F)) * 1.0f / 5 - DensityUtil.dp2px(54.0F);
        int margin = (int) (margins / 2);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.rightMargin = margin;
        params.leftMargin = margin;
        helper.itemView.setLayoutParams(params);
    }

    public abstract int getHeaderLayoutId();

    public abstract void bindHeaderView(View view);

    public abstract int getItemLayoutId();

    public abstract void convertItem(BaseViewHolder helper, T item, int position);

    public class AnchorGroupAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public AnchorGroupAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            // Margins are set before convertItem, so a subclass can still change the item's layout
            // params afterwards.
            setItemMargins(helper, item, position);
            convertItem(helper, item, position);
        }
    }

}
