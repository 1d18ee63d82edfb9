/*
 * Shows popular search terms with the same layout and text binding as LiveSearchHistoryAdapter,
 * then overrides the text color and background of each row.
 */
package com.garneto.app1.main.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveSearchHotAdapter extends LiveSearchHistoryAdapter {

    public LiveSearchHotAdapter(List<LiveSearchPopular> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchPopular item, int position) {
        // The parent sets the text first. The color is looked up through SkinCompatResources, so
        // it follows the active skin.
        super.convert(helper, item, position);
        TextView tvSearch = helper.getView(R.id.tvSearch);
        helper.setTextColor(R.id.tvSearch, SkinCompatResources.getColor(mContext, R.color.color_4F6080));
        helper.setBackgroundRes(R.id.tvSearch, R.drawable.h_f);
    }
}
