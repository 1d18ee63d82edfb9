/*
 * Renders selectable top-up amount tiles. Each row shows the item's money twice, plain and with a
 * yuan sign. The three text colors and the tile background switch on the item's isSelect flag,
 * with colors fetched through SkinCompatResources.
 */
package com.garneto.app1.user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WalletMoneyList;

import java.util.List;

public class WalletMoneyTabAdapter extends BaseQuickAdapter<WalletMoneyList, BaseViewHolder> {

    public WalletMoneyTabAdapter(@Nullable List<WalletMoneyList> data) {
        super(R.layout.k_lx, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WalletMoneyList item, int position) {
        // For money "100", tv_money_num shows "100" and tv_money_num1 shows "￥100"; selected rows
        // use color_67B6FF on all three texts, unselected rows use the skin colors.
        helper.setText(R.id.tv_money_num, item.getMoney())
                .setText(R.id.tv_money_num1, "￥" +item.getMoney())
                .setTextColor(R.id.tv_money_num, item.isSelect() ? SkinCompatResources.getColor(mContext,R.color.color_67B6FF)  : SkinCompatResources.getColor(mContext,R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.tv_money_unit, item.isSelect() ?  SkinCompatResources.getColor(mContext,R.color.color_67B6FF)  : SkinCompatResources.getColor(mContext,R.color.skin_2C2A29_E5FFFFFF))
                .setTextColor(R.id.tv_money_num1, item.isSelect() ? SkinCompatResources.getColor(mContext,R.color.color_67B6FF) : SkinCompatResources.getColor(mContext,R.color.skin_9BA7BD_66FFFFFF));

        // Only the unselected background is fetched through the skin resources; the selected one
        // comes from AppUtils.getDrawable.
        helper.getView(R.id.rl_pay_layout).setBackgroundDrawable(item.isSelect() ? AppUtils.getDrawable(R.drawable.k_2s) : SkinCompatResources.getInstance().getDrawable(R.drawable.k_2b));
    }
}
