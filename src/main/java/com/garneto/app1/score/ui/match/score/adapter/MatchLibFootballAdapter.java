package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Carrier of a data-library info page: the page's content is its header view, so the adapter
 * holds no rows of its own.
 */
public class MatchLibFootballAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MatchLibFootballAdapter(Context context) {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item, int position) {
    }
}
