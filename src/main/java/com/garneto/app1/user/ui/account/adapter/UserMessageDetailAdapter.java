/*
 * Inflates one detail row per string in the list. Convert binds nothing, so each row shows only
 * the layout's static content and the strings only set how many rows appear.
 */
package com.garneto.app1.user.ui.account.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.user.R;

import java.util.List;

public class UserMessageDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserMessageDetailAdapter(@Nullable List<String> data) {
        super(R.layout.item_user_message_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
    }

}
