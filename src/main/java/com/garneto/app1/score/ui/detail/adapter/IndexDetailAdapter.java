/*
 * Binds index detail rows whose text comes from a replaceable IndexDetailStrategy, which receives
 * both the current row and the row after it. changeIndex is applied to each item before the
 * strategy reads it. setStrategy swaps the rendering, and while no strategy is set convert draws
 * nothing.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.match.score.adapter.IndexDetailStrategy;

import java.util.ArrayList;

/**
 * 指数详情adapter
 */
public class IndexDetailAdapter extends BaseQuickAdapter<MatchIndex, BaseViewHolder> {

    private IndexDetailStrategy strategy;
    boolean isShow = false;

    public IndexDetailAdapter(IndexDetailStrategy strategy) {
        super(R.layout.k_62, new ArrayList<>());
        this.strategy = strategy;
    }

    /**
     * Returns the following row. For the last row it returns a new empty MatchIndex, so the
     * strategy never receives null.
     */
    private MatchIndex getNext(int position) {
        MatchIndex next = null;
        if (position < getItemCount() - 1) {
            next = getItem(position + 1);
        }
        return next == null ? new MatchIndex() : next;
    }

    public void setStrategy(IndexDetailStrategy strategy) {
        isShow = false;
        this.strategy = strategy;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchIndex item, int pos) {
        if (strategy == null) {
            return;
        }
        MatchIndexUtil.changeIndex(item);
        MultTextView tv_index = helper.getView(R.id.mult_tv);
        TextView tv_score = helper.getView(R.id.tv_score);
        tv_index.setTexts(strategy.getValue(item, getNext(pos)));
        if (item.isShowIcon()) {
            tv_score.setVisibility(View.VISIBLE);
        } else {
            tv_score.setVisibility(View.GONE);
        }
    }


}
