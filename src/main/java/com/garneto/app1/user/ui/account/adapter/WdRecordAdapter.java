/*
 * Binds remittance record beans to rows of one list layout. Each row shows a fixed label, the
 * account with its middle masked by getStarAccount, the creation time cut at its last colon, the
 * amount divided by 100 with a leading minus, and a status label. The status text and its color
 * are picked by the same index from two parallel arrays.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.RemittanceRecord;

import java.util.List;

public class WdRecordAdapter extends BaseQuickAdapter<RemittanceRecord.RecordsBean, BaseViewHolder> {
    public WdRecordAdapter(@Nullable List<RemittanceRecord.RecordsBean> data) {
        super(R.layout.k_56, data);
    }

    /**
     * Parallel to statusColor: index i here pairs with index i there, so a new status needs an
     * entry in both arrays.
     */
    private String[] status = new String[]{"待审核", "已受理", "已完成"};
    private String[] statusColor = new String[]{"#CB9A66", "#333333", "#89db89"};

    @Override
    protected void convert(BaseViewHolder helper, RemittanceRecord.RecordsBean item, int position) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_wd, StringChartEncrypt.tx+"到");
        helper.setText(R.id.tv_wd_account, getStarAccount(item.getAccount()));
        // A non-empty time loses everything from its last colon on, so "10:30:15" shows as
        // "10:30". Empty or null values are passed through unchanged.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : item.getCreateTime().substring(0, item.getCreateTime().lastIndexOf(":")));
        // The stored amount is divided by 100 before display. How 12345 prints (-123 or -123.45)
        // depends on the type getMoney returns.
        helper.setText(R.id.tv_money, "-" + item.getMoney() / 100);
        // A status outside 0..2 throws on the array index. The catch then clears the status text,
        // so a recycled row does not keep the previous record's status.
        try {
            helper.setText(R.id.tv_status, status[item.getStatus()]);
            helper.setTextColor(R.id.tv_status, Color.parseColor(statusColor[item.getStatus()]));
        } catch (Exception e) {
            helper.setText(R.id.tv_status, "");
        }
    }

    // Masks every character except the first and the last one.
    public static String getStarAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        // Accounts of one or two characters come back unmasked. For example "abcd" becomes "a**d",
        // while "ab" stays "ab".
        if (account.length() >= 3) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < account.length(); i++) {
                if (i == 0) {
                    sb.append(account.substring(0, 1));
                } else {
                    if (i == account.length() - 1) {
                        sb.append(account.substring(account.length() - 1, account.length()));
                    } else {
                        sb.append("*");
                    }
                }
            }
            account = sb.toString();
        }
        return account;
    }
}
