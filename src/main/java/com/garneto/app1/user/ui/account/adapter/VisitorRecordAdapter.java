/*
 * Lists visitor records. Each row shows a masked phone number, the creation time string cut before
 * its last colon, and the commission divided by 100 with a plus prefix.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.VisitorRecord;

import java.util.List;

public class VisitorRecordAdapter extends BaseQuickAdapter<VisitorRecord.RecordsBean, BaseViewHolder> {
    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(R.layout.item_visitor_record, data);
    }


    /**
     * Masks characters 4 to 7 when the number has at least 8 characters, so "12345678901" becomes
     * "123****8901". Shorter numbers come back unchanged, and null or empty gives "".
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            String lastTittle = null;
            if (mobile.length() >= 8) {
                lastTittle = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                return lastTittle;
            } else {
                return mobile;
            }
        }
        return "";
    }


    @Override
    protected void convert(BaseViewHolder helper, VisitorRecord.RecordsBean item, int position) {
        // A null row is left unbound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_phone, getStarMobile(item.getMobile()));
        // Cuts at the last colon, so "10:20:30" shows as "10:20". A null or empty string is passed
        // through as it is.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCreateTsStr()) ? item.getCreateTsStr() : item.getCreateTsStr().substring(0, item.getCreateTsStr().lastIndexOf(":")));
        helper.setText(R.id.tv_score, "+ " + item.getCommiss() / 100);
    }
}
