/*
 * Binds Gift items in a grid: the icon URL that GiftCompatUrl picks from the animation and image
 * URLs, a shortened name, a cost label and a selected or plain background.
 */
package com.garneto.app1.main.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.Gift;
import com.garneto.app1.baselib.utils.GiftCompatUrl;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;

import java.util.List;

public class BtResultGiftRcvAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    public BtResultGiftRcvAdapter(@Nullable List<Gift> data) {
        super(R.layout.f_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Gift item, int position) {
        ImgLoadUtil.loadImageNoTransition(mContext, GiftCompatUrl.selectGiftUrl(item.getAnimationUrl(), item.getImgUrl()), helper.getView(R.id.iv_item_bt_gift_icon));
        // 名称超过 4 个字时截断
        String name = item.getName();
        // A 6-character name such as "ABCDEF" becomes "ABCD...", and names of 4 characters or
        // fewer stay unchanged.
        if (name.length() > 4) {
            name = name.substring(0,4) + "...";
        }
        helper.setText(R.id.tv_item_bt_gift_name, name);
        // Type 1 shows the integral amount with 球票. Every other type shows the formatted price
        // with 球钻.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_item_bt_gift_cost, item.getIntegral() + "球票");
        } else {
            helper.setText(R.id.tv_item_bt_gift_cost, StringUtils.formatNumber(item.getPrice()) + "球钻");
        }

        LinearLayout ll = helper.getView(R.id.ll_item_bt_gift_container);
        // Both branches set the background, so a recycled cell does not keep the highlight of
        // another gift.
        if (item.isSelectState()) {
            ll.setBackgroundResource(R.drawable.b_s);
        } else {
            ll.setBackgroundColor(0xFFFFFDFA);
        }
    }
}
