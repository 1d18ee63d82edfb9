/*
 * Binds each LiveSearchPopular entry's content into a single search-term row. LiveSearchHotAdapter
 * reuses this layout and binding and only restyles the text.
 */
package com.garneto.app1.main.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveSearchHistoryAdapter extends BaseQuickAdapter<LiveSearchPopular, BaseViewHolder> {


    public LiveSearchHistoryAdapter(List<LiveSearchPopular> data) {
        super(R.layout.z_6, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        helper.setText(R.id.tvSearch, item.getContent());
    }
}
