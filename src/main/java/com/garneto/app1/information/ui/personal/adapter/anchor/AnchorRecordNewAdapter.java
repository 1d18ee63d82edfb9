/*
 * Shows a list of date groups, each with its date text above a horizontal nested list of records
 * that a sub adapter fills. For each group, convert first sets the guide line's top margin (only
 * the first group gets it) and the row's bottom padding (only the last group gets it), then hands
 * off to setView. setView creates the nested list's layout manager, sub adapter and click relay
 * the first time a holder is bound, and reuses them when the holder is recycled. Taps on records
 * in any group are passed on to this adapter's item-child click listener, so one listener on the
 * outer adapter handles every nested record.
 */
package com.garneto.app1.information.ui.personal.adapter.anchor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.AnchorRecordGroup;
import com.garneto.app1.information.R;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {

    /**
     * Kept for building the layout managers and sub adapters in setView.
     */
    private Context context;
    //日期及下面列表上间距
    private int topMargin;
    //最后一条底部间距
    private int bottomPadding;

    /**
     * Both sizes are read once, in pixels; getDimension returns a float, and the cast truncates
     * it.
     */
    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.item_anchor_record_group, data);
        this.context = context;
        topMargin = (int) context.getResources().getDimension(R.dimen.dp_20);
        bottomPadding = (int) context.getResources().getDimension(R.dimen.dp_8);
    }

    private void setView(BaseViewHolder helper, AnchorRecordGroup anchorRecordGroup, int position) {
        // A null group returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if (anchorRecordGroup == null) {
            return;
        }

        helper.setText(R.id.tv_date, anchorRecordGroup.getDate());

        //recycler
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // These null checks make setup run only on a holder's first bind; on reuse the existing
        // manager and sub adapter stay, and only their data changes.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        AnchorRecordSubAdapter subAdapter;
        if (recyclerView.getAdapter() == null) {
            subAdapter = new AnchorRecordSubAdapter(context, new ArrayList<>());
            recyclerView.setAdapter(subAdapter);
        } else {
            // The cast requires that nothing else puts a different adapter type on this nested
            // view.
            subAdapter = (AnchorRecordSubAdapter) recyclerView.getAdapter();
        }

        // The check means one relay listener is created per sub adapter, not one per rebind.
        if (subAdapter.getOnItemClickListener() == null) {
            subAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The arguments are the sub adapter, the tapped view and the index inside that
                    // group, not the group's position, so the receiver must read the record from
                    // the adapter it is given.
                    if(getOnItemChildClickListener() != null){
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                    }
                }
            });
        }

        // The group's records replace the old list, and the nested list is then redrawn with them.
        subAdapter.setNewData(anchorRecordGroup.getList());
        subAdapter.notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorRecordGroup item, int position) {
        //引导线上间距
        View iv_line = holder.getView(R.id.iv_line);
        if(iv_line != null){
            // The cast requires iv_line's parent to be a FrameLayout.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) iv_line.getLayoutParams();
            // With three groups, group 0 gets the dp_20 margin and groups 1 and 2 get 0; the value
            // must be reset each time because holders are recycled.
            if(position == 0){
                lp.topMargin = topMargin;
            }else {
                lp.topMargin = 0;
            }
            iv_line.setLayoutParams(lp);
        }

        //设置最后一项item有底部间距
        if(getItemCount() > 0 && position == (getItemCount() - 1)) {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop()
                    , holder.itemView.getPaddingRight(), bottomPadding);
        }else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), holder.itemView.getPaddingTop()
                    , holder.itemView.getPaddingRight(), 0);
        }

        // Content is bound after the spacing is set.
        setView(holder, item, position);
    }
}
