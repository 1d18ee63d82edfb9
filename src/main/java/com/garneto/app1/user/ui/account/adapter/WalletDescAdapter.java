/*
 * Binds each wealth entry to a row showing its title and hint text. The item's resource id is set
 * as the hint view's background, not as its image source.
 */
package com.garneto.app1.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserWealthItem;

import java.util.List;

public class WalletDescAdapter extends BaseQuickAdapter<UserWealthItem, BaseViewHolder> {
    public WalletDescAdapter(@Nullable List<UserWealthItem> data) {
        super(R.layout.item_wallet_desc,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWealthItem item, int position) {
        helper.setText(R.id.tv_title_wealth,item.getTitle());
        helper.setText(R.id.tv_hint_wealth,item.getHintTxt());
        helper.setBackgroundRes(R.id.iv_hint_wealth,item.getResId());
    }
}
