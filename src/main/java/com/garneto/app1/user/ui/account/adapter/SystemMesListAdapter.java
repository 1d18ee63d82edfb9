/*
 * Lists the messages of one kind. Each row picks a head icon from the message type and shows the
 * content. A time label appears only at the start of a run of messages with the same differ text,
 * so consecutive items with equal text form one group under a single label.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MesTypeListBeen;

import java.util.List;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {


    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(R.layout.item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        // Types 9, 10 and 11 share one icon. Types 1, 12 and any unlisted type, such as 7 or 8,
        // use the default icon.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            case 2:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_praise);
                break;
            case 3:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_3);
                break;
            case 4:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_comment);
                break;
            case 5:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_5);
                break;
            case 6:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_user);
                break;
            case 9:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 10:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 11:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_type_9);
                break;
            case 12:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
            default:
                helper.setImageResource(R.id.iv_head_image, R.drawable.ic_message_default);
                break;
        }

        // Position 0 is tested first, so mData.get(position - 1) never reads index -1. An empty
        // text always shows the label. For example, texts "Today", "Today", "Yesterday" show
        // labels at positions 0 and 2 and hide the one at 1.
        if (position == 0 || TextUtils.isEmpty(item.getDifferText()) ||
                !item.getDifferText().equals(mData.get(position - 1).getDifferText())) {
            TextView tvMsgTime = helper.getView(R.id.tvMsgTime);
            tvMsgTime.setText(item.getDifferText());
            ViewUtils.setViewVisibility(tvMsgTime, View.VISIBLE);
        } else {
            // The label is hidden explicitly because a recycled row may still show one from an
            // earlier bind.
            ViewUtils.setViewVisibility((TextView) helper.getView(R.id.tvMsgTime), View.GONE);
        }

        helper.setText(R.id.tvMsgContent, item.getContent());
    }

}
