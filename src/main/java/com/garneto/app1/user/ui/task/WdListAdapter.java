/*
 * Binds each withdrawal record to a row showing its signed amount, its creation time, a fixed
 * description and a status word whose colour follows the status code.
 */
package com.garneto.app1.user.ui.task;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WdrawalListBean;

import java.util.List;

public class WdListAdapter extends BaseQuickAdapter<WdrawalListBean.WdItemBean,BaseViewHolder>{


    public WdListAdapter(@Nullable List<WdrawalListBean.WdItemBean> data) {
        super(R.layout.k_h5, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdrawalListBean.WdItemBean item, int position) {
        String jf = StringUtils.formatAmount(item.getActualAmount());
        // Prefixes a plus sign to the formatted amount unless the result is exactly "+"; for
        // example, a formatted "12.50" is shown as "+12.50".
        if (!jf.equals("+")) {
            jf = "+" + jf;
        }
        helper.setText(R.id.tv_item_record_reward, jf);
        helper.setText(R.id.tv_item_record_time, item.getCreateTime());
        helper.setText(R.id.tv_item_record_content, "球钻"+StringChartEncrypt.tx);
        // Status "1" shows green with the success text, "0" shows amber with the processing text,
        // and any other value shows grey with the failure text.
        helper.setTextColor(R.id.tv_item_record_reward, item.getStatus().equals("1") ? Color.parseColor("#00CF79") : (item.getStatus().equals("0") ? Color.parseColor("#CB9A66") : Color.parseColor("#A5A5A5")));
        helper.setText(R.id.tv_item_status, item.getStatus().equals("1") ? "成功" : (item.getStatus().equals("0") ? "交易处理中" : "失败"));
    }
}
