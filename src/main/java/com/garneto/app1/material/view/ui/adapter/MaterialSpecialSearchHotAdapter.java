/*
 * Binds hot-search entries into the history adapter's row handling, supplying its own row layout.
 * Each bind sets the nickname text, the skin-aware text color and the background.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;

import java.util.List;

public class MaterialSpecialSearchHotAdapter extends MaterialSpecialSearchHistoryAdapter {

    public MaterialSpecialSearchHotAdapter(List<MaterialSpecialSearch> data) {
        // The layout id goes to the history adapter's constructor, so rows use this layout instead
        // of the parent's.
        super(R.layout.k_en, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int position) {
        // The nickname goes through SubStringUtil.subString with a limit of 4 before it is
        // displayed.
        helper.setText(R.id.tvSearch, SubStringUtil.subString(item.getNickname(), 4));
        TextView tvSearch = helper.getView(R.id.tvSearch);
        // The color is looked up through the skin support resources on every bind, not fixed once.
        helper.setTextColor(R.id.tvSearch, SkinCompatResources.getColor(mContext, R.color.skin_B6BFCE_66FFFFFF));
        helper.setBackgroundRes(R.id.tvSearch, R.drawable.h_f);
    }
}
