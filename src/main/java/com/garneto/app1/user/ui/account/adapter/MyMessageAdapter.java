/*
 * Lists reply or like messages, showing the sender line, the user's own reply, the original title
 * and a formatted time; both tap areas forward to the item-child click listener. The type passed
 * in decides whether another sender's line reads as a like (type 0) or a reply. userId marks rows
 * sent by the current user.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MessageInfo;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {

    private int type;
    private String userId;

    public MyMessageAdapter(@Nullable List<MessageInfo.MessageBean> data, int type, String userId) {
        super(R.layout.k_5n, data);
        this.type = type;
        this.userId = userId;
    }

    /**
     * Builds nickname + hint + reply text and tints the four characters after the hint's leading
     * space; for nickname "abc" the span runs from 4 to 8, covering "赞了我 " or "回复我:". The tint is
     * 0x74829B, or 0x66FFFFFF under the default skin. Integer.toHexString turns these into
     * "74829b" (opaque RGB) or "66ffffff" (ARGB with alpha 0x66) for Color.parseColor.
     */
    public SpannableString getTextSpanable(String nickName, final boolean isDianZan, String replyMe) {
        int color = 0x74829B;
        if (SkinUpdateManager.getInstance().isDefaultSkinActive())
            color = 0x66FFFFFF;
        String hint;
        if (isDianZan)
            hint = " 赞了我  ";
        else
            hint = " 回复我: ";
        SpannableString spannableInfo = new SpannableString(nickName + hint + replyMe);
        spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#" + Integer.toHexString(color))),
                nickName.length() + 1, nickName.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableInfo;

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item, int position) {

        helper.setText(R.id.tv_msg_reply, item.getMeReply());
        // The reply view is hidden when the item has no reply of its own.
        helper.setGone(R.id.tv_msg_reply, TextUtils.isEmpty(item.getMeReply()));
        helper.setText(R.id.tv_origion_msg, item.getTitle());

        helper.setText(R.id.tv_msg_time1, com.garneto.app1.base.utils.TimeUtils.formatTime(TimeUtils.Companion.parseTime(item.getCreateTime())));
        // The current user's own messages get plain text, with no hint and no tint.
        if (item.getUserId().equals(userId))
            helper.setText(R.id.tv_msg_title, item.getNickName() + " " + item.getReplyMe());
        else
            helper.setText(R.id.tv_msg_title, getTextSpanable(item.getNickName(), type == 0 ? true : false, type == 0 ? "" : item.getReplyMe()));


        helper.getView(R.id.clt_middle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tap areas need an item-child click listener to be set first; the position
                // passed is the one captured at bind time.
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
        helper.getView(R.id.view_item_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
    }
}
