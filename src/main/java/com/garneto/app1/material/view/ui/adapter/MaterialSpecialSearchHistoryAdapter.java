/*
 * Lists special search history entries, writing each entry's nickname into tvSearch.
 */
package com.garneto.app1.material.view.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialSpecialSearch;

import java.util.List;

public class MaterialSpecialSearchHistoryAdapter extends BaseQuickAdapter<MaterialSpecialSearch, BaseViewHolder> {

    /**
     * A custom layout passed here has to contain tvSearch, because convert writes into it.
     */
    public MaterialSpecialSearchHistoryAdapter(int layoutResId, List<MaterialSpecialSearch> data) {
        super(layoutResId, data);
    }

    public MaterialSpecialSearchHistoryAdapter(List<MaterialSpecialSearch> data) {
        super(R.layout.item_material_special_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialSpecialSearch item, int i) {
        helper.setText(R.id.tvSearch, item.getNickname());
    }
}
