/*
 * A header block that shows a titled four-column grid of team statistics and can collapse it to a
 * leading run of items. setData records the total count and, unless the type is CS, the index of
 * the first item whose isSelect is false. The adapter's getDefItemCount returns the full or the
 * collapsed count depending on expanded. Clicking the expand text flips expanded, refreshes the
 * grid and swaps the arrow icon. For CS the toggle is hidden and the collapsed count equals the
 * full count.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.data.MatchEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout implements View.OnClickListener{
    private TextView titleView,expandView;
    private RecyclerView recyclerView;
    private CompetetionTeamDataGridAdapter gridAdapter;

    /**
     * itemCount, expanded and collapsedCount are shared by setData, the inner adapter's
     * getDefItemCount and onClick.
     */
    private int itemCount;
    /**
     * Starts collapsed. setData never resets it, so an expanded grid stays expanded when new data
     * arrives.
     */
    private boolean expanded = false;
    private int  collapsedCount;

    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initRecyclerView() {
        // Four columns per row.
        recyclerView.setLayoutManager (new GridLayoutManager(getContext(),4));
        gridAdapter =  new CompetetionTeamDataGridAdapter();

        recyclerView.setAdapter(gridAdapter);
    }

    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.a_3,this,true);
        recyclerView = findViewById(R.id.rcy_view);
        titleView = findViewById(R.id.tv_title);
        expandView = findViewById(R.id.tv_expand);
        expandView.setOnClickListener(this);
        titleView.setText("战队数据");
        initRecyclerView();
    }

    /**
     * collapsedCount becomes the index of the first item whose isSelect is false. If every item is
     * selected, or the type is CS, it is itemCount.
     */
    public void setData(List<CompetetionDataBean.DataItem> data,int type) {
        itemCount = data.size();
        collapsedCount = itemCount;
        // The toggle is only ever hidden here; setData never makes it visible again.
        if(type== MatchEnum.CS.code){
            expandView.setVisibility(GONE);
        }

        // The type check sits in the loop condition, so for CS the body never runs and
        // collapsedCount stays at itemCount. Example: isSelect flags [true, true, false, true]
        // give collapsedCount 2, so two items show until expanded.
        for (int i = 0; type != MatchEnum.CS.code && i < data.size(); i++) {
            if (!data.get(i).isSelect) {
                collapsedCount = i;
                break;
            }
        }
        // The counts are updated before the new data is handed over, because the adapter reads
        // them to size the grid.
        gridAdapter.setNewData(data);
    }

    /**
     * A non-static inner class, so it can read the enclosing layout's expanded and count fields.
     */
    public class CompetetionTeamDataGridAdapter extends BaseQuickAdapter<CompetetionDataBean.DataItem,BaseViewHolder> {

        public CompetetionTeamDataGridAdapter() {
            super(R.layout.i_x);
        }
        @Override
        protected int getDefItemCount() {
            // Before setData runs, both counts are 0, so the grid shows nothing.
            return expanded ? itemCount : collapsedCount;
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, CompetetionDataBean.DataItem item, int position) {
            //选中状态
            item.isSelect = true;
            holder.getView(R.id.ll_layout).setSelected(item.isSelect);
            holder.setText(R.id.tv_rate,item.firstValue);
            holder.setText(R.id.tv_name,item.secondValue);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_expand) {
            expanded = !expanded;
            // A full refresh is needed because the item count itself changes between collapsed and
            // expanded.
            gridAdapter.notifyDataSetChanged();
            // e_20 is shown on the end side while expanded, e_2l while collapsed.
            expandView.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded? R.drawable.e_20 : R.drawable.e_2l, 0);
        }
    }
}
