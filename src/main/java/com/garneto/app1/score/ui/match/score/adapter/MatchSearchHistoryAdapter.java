/*
 * Shows search history as plain text rows, one HotSearch name per row. It starts with an empty
 * ArrayList, so entries arrive later through the base adapter's data methods.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.score.R;

import java.util.ArrayList;

public class MatchSearchHistoryAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    public MatchSearchHistoryAdapter() {
        super(R.layout.k_63, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        helper.setText(R.id.tvSearch, item.getName());
    }
}
