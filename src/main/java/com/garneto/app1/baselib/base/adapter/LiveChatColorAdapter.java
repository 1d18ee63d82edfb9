/*
 * List adapter for chat text colour choices, where each row is a coloured circle with a label plus
 * a second dot that appears when the choice is selected. The isVip flag picks the labelling rule:
 * VIP rows show the item's nobility name, and other rows map the item's group key to one of three
 * string resources. setVip changes the flag only for rows bound after the call, because it
 * triggers no refresh itself.
 */
package com.garneto.app1.baselib.base.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.widget.CircleTextView;

import java.util.List;

public class LiveChatColorAdapter extends BaseQuickAdapter<ChatTxtColor.ColorList, BaseViewHolder> {
    /**
     * Chooses which labelling rule convert applies; defaults to false.
     */
    private boolean isVip = false;

    public LiveChatColorAdapter(@Nullable List<ChatTxtColor.ColorList> data) {
        super(R.layout.item_live_chat_color, data);
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatTxtColor.ColorList item, int position) {
        // Fallback label for VIP rows whose nobility name is null or empty.
        String vipName = mContext.getString(R.string.chat_color_default);
        if(isVip) {
            String name = item.getNobility();
            if (TextUtils.isEmpty(name)) {
                name = vipName;
            }
            helper.setText(R.id.tv_chat_txt_color, name);
        } else {
            int key = item.getGroupKey();
            String txt;
            // Group keys 2 and 3 have their own labels; any other key, including 0 or a negative
            // value, falls back to the default string.
            if (key == 2) {
                txt = mContext.getString(R.string.chat_color_group_two);
            } else if (key == 3) {
                txt = mContext.getString(R.string.chat_color_group_three);
            } else {
                txt = mContext.getString(R.string.chat_color_default);
            }
            helper.setText(R.id.tv_chat_txt_color, txt);
        }

        CircleTextView textView = helper.getView(R.id.tv_chat_txt_color);
        // Both circles take the item's colour value, so the label and the selection dot always
        // share one colour.
        textView.setCircleBackGroundColor(item.getValue());
        textView.setWidthRadius(true);

        CircleTextView txtSelect = helper.getView(R.id.tv_chat_txt_select);
        txtSelect.setCircleBackGroundColor(item.getValue());
        // The radius is density × 2.5 + 0.5 pixels, for example 8.0 at density 3.0. It is read
        // from the system display metrics rather than from this adapter's context.
        txtSelect.setRadius(Resources.getSystem().getDisplayMetrics().density * 2.5f + 0.5f);
        // INVISIBLE keeps the dot's space, so selected and unselected rows keep the same layout.
        if(item.isClick()) {
            txtSelect.setVisibility(View.VISIBLE);
        } else {
            txtSelect.setVisibility(View.INVISIBLE);
        }
    }
}
