/*
 * Binds each message to a plain row of title, relative time text and content. It sets no click
 * handlers and no per-type styling, so any tap handling is left to the code that owns the adapter.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MesTypeListBeen;

import java.util.List;

public class UserMessageAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    private Context context;

    public UserMessageAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(R.layout.item_user_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        helper.setText(R.id.tvMsgTitle, item.getTitle());
        helper.setText(R.id.tvMsgTime, item.getDifferText());
        helper.setText(R.id.tvMsgContent, item.getContent());
    }


}
