/*
 * Shows hot search entries as text tags. Each name is shortened through SubStringUtil, and the
 * first three positions are marked selected. Background and text colour are read from the current
 * skin on every bind.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.score.R;

import java.util.ArrayList;

public class MatchSearchHotAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

    public MatchSearchHotAdapter() {
        super(R.layout.k_6s, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item, int position) {
        // The item layout's root view is itself the TextView, so it is cast directly.
        TextView textView = (TextView) helper.itemView;

        // The name goes through SubStringUtil with a limit of 6.
        textView.setText(SubStringUtil.subString(item.getName(), 6));
        // Positions 0 to 2 are selected, so a selector-based style can set the top three apart.
        textView.setSelected(position < 3);
        textView.setBackground(SkinCompatResources.getDrawable(mContext,R.drawable.h_f));
        textView.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_B6BFCE_66FFFFFF));
    }
}
