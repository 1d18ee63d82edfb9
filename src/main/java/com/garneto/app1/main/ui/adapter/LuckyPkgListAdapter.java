/*
 * Lists lucky-packet entries as rows showing a shortened nickname, an amount and a duration.
 * format shortens the nickname, convert scales the amount, and LuckyPkgVM.formatTime formats the
 * duration.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LuckyPkg;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LuckyPkgVM;

import java.util.List;

public class LuckyPkgListAdapter extends BaseQuickAdapter<LuckyPkg, BaseViewHolder> {

    public LuckyPkgListAdapter(@Nullable List<LuckyPkg> data) {
        super(R.layout.y_x, data);
    }

    /**
     * Null or empty text becomes an empty string. Text longer than four characters goes through
     * SubStringUtil.subString with a limit of 4 and gets "..." appended; shorter text passes
     * through unchanged.
     */
    private String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() > 4) {
            text = SubStringUtil.subString(text, 4) + "...";
        }
        return text;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyPkg item, int position) {
        // The amount is divided by 100 and cast to long, which drops the fraction: "250" gives 2.5
        // and shows as 2 followed by the unit label.
        helper.setText(R.id.item_lucky_item_name, format(item.getNickname()))
                .setText(R.id.item_lucky_item_money, (long)(StringParser.toDouble(item.getAmount())/100.0) + "球钻")
                .setText(R.id.item_lucky_item_time, LuckyPkgVM.formatTime(item.getDuration()));
    }
}
