/*
 * Shows withdrawal accounts, one card per WdAccount, choosing an Alipay-style layout or a
 * bank-card layout by bankType. Each bind first hides every type-specific view, then shows only
 * those of the chosen type, because a recycled holder may still show the other type's views. The
 * holder name is masked in both branches. Taps on the unbind button are passed to the adapter's
 * child-click listener.
 */
package com.garneto.app1.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WdAccount;
import com.garneto.app1.user.utils.BankConfigUtils;

import java.util.ArrayList;

public class WdAccountListAdapter extends BaseQuickAdapter<WdAccount, BaseViewHolder> {
    public WdAccountListAdapter() {
        // Starts with an empty list; rows appear only after data is given to the adapter.
        super(R.layout.k_54, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, WdAccount item, int position) {
        ViewGroup layoutBg = helper.getView(R.id.layout_bg);
        ImageView ivLogo = helper.getView(R.id.iv_logo);

        ViewGroup layoutBankName = helper.getView(R.id.layout_bank_name);
        TextView tvBankName = helper.getView(R.id.tv_bank_name);
        TextView tvBankAccountName = helper.getView(R.id.tv_bank_account_name);
        TextView tvBankAccountNum = helper.getView(R.id.tv_bank_account_num);
        // The DIN typeface is applied on every bind, even for Alipay rows where this view stays
        // hidden.
        tvBankAccountNum.setTypeface(TextSpanHelper.loadDinTypeface());

        TextView tvAliPayAccountNum = helper.getView(R.id.tv_ali_pay_account_num);
        TextView tvAliPayAccountName = helper.getView(R.id.tv_ali_pay_account_name);

        // Registers tv_un_band so its taps reach the item child click listener set on this
        // adapter.
        helper.addOnClickListener(R.id.tv_un_band);


        // Reset to GONE before branching, since a recycled holder may have been bound to the other
        // account type.
        layoutBankName.setVisibility(View.GONE);
        tvBankAccountNum.setVisibility(View.GONE);
        tvAliPayAccountNum.setVisibility(View.GONE);
        tvAliPayAccountName.setVisibility(View.GONE);

        //bankType 1.支付宝  其他为银行卡
        String bankType = item.getBankType();
        String accountName = StringUtils.maskName(item.getName());
        // Writing "1".equals(bankType) avoids a null check; a null or any other bankType falls to
        // the bank-card branch.
        if ("1".equals(bankType)) {
            tvAliPayAccountNum.setVisibility(View.VISIBLE);
            tvAliPayAccountName.setVisibility(View.VISIBLE);

            String accountNumber = item.getAccount();
            // Each label string from resources is prefixed to its value: the account through
            // maskCardNumber, the name already masked above.
            tvAliPayAccountNum.setText(AppUtils.getString2(R.string.k_nw) + StringUtils.maskCardNumber(accountNumber));
            tvAliPayAccountName.setText(AppUtils.getString2(R.string.k_nm) + accountName);

            layoutBg.setBackgroundResource(R.drawable.k_vo);
            ivLogo.setImageResource(R.drawable.k_0i);
        } else {
            layoutBankName.setVisibility(View.VISIBLE);
            tvBankAccountNum.setVisibility(View.VISIBLE);
            tvBankName.setText(item.getBankName());
            tvBankAccountName.setText(accountName);

            // The bank number is masked with StringUtils.formatMasked, unlike the Alipay branch,
            // which uses maskCardNumber.
            tvBankAccountNum.setText(StringUtils.formatMasked(item.getAccount(), true, 4, 4, 4));
            // Background and logo are both looked up by bank name in BankConfigUtils, so the
            // card's look depends on the exact bankName string.
            layoutBg.setBackgroundResource(BankConfigUtils.getBankBackground(item.getBankName()));
            ivLogo.setImageResource(BankConfigUtils.getBankLogo(item.getBankName()));
        }
    }
}
