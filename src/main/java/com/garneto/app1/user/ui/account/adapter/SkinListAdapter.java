/*
 * Binds each skin entry to a row that shows its name. The status icon and the name both switch to
 * their selected state when hasExtraFlag is true.
 */
package com.garneto.app1.user.ui.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.skin.SkinInfo;
import com.garneto.app1.user.R;

public class SkinListAdapter extends BaseQuickAdapter<SkinInfo, BaseViewHolder> {

    public SkinListAdapter() {
        super(R.layout.item_skin_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkinInfo item, int position) {
        helper.setText(R.id.tvSkinName, item.skinName);
        helper.getView(R.id.ivSkinStatus).setSelected(item.hasExtraFlag);
        helper.getView(R.id.tvSkinName).setSelected(item.hasExtraFlag);
    }

}
