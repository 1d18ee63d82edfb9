/*
 * Shows search results as one text row per MatchSearch, using its getTintName value. The adapter
 * starts with an empty list and is filled later.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchSearch;
import com.garneto.app1.score.R;

import java.util.ArrayList;

public class MatchSearchResultAdapter extends BaseQuickAdapter<MatchSearch, BaseViewHolder> {

    public MatchSearchResultAdapter() {
        super(R.layout.k_6b, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchSearch item, int position) {
        helper.setText(R.id.tv_name,item.getTintName());
    }
}
