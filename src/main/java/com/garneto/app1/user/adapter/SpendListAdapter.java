/*
 * Binds each wallet spend record to one row of a BaseQuickAdapter list. The per-row convert
 * callback loads the type icon and sets the type name and time. It then maps the status string
 * through BallTkStatus to a price color and a state label, and marks amounts with a sign. convert
 * writes a default status back into the item, so the bound data list itself is changed as rows are
 * shown.
 */
package com.garneto.app1.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.BallTkStatus;
import com.garneto.app1.user.data.WallSpendData;

import java.util.List;

public class SpendListAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {

    public SpendListAdapter(@Nullable List<WallSpendData.WallSpendListData> data) {
        super(R.layout.k_v0, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WallSpendData.WallSpendListData item, int position) {
        ImageView ivTk = helper.getView(R.id.ivTk);
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvState = helper.getView(R.id.tvState);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getFlowTypeImg(), ivTk, R.drawable.n_me);
        // A flow type name of "915" is shown as a fixed label joined with the text from
        // StringChartEncrypt.getJCai(); any other name is shown as stored.
        tvTypeName.setText(item.getFlowTypeName().equals("915") ? "赛事"+StringChartEncrypt.getJCai() : item.getFlowTypeName());
        tvTime.setText(item.getCreateTime());
        // 状态为空时按 "2" 处理
        if(TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null"))
            item.setStatus("2");
        // By this point an empty status, or the literal text "null", has been replaced on the item
        // by "2", so later binds of the same item skip that branch. StringParser turns the string
        // into the int that BallTkStatus maps to the price color and state text.
        BallTkStatus status = BallTkStatus.getStatus(StringParser.parseInt(item.getStatus()));
        tvPrice.setTextColor(status.getColor());
        tvState.setText(status.getText());
        if (TextUtils.isEmpty(item.getAmount())) {
            tvPrice.setText("");
        } else {
            // An amount without a minus sign gains a plus, so "12.50" shows as "+12.50"; "-3.00"
            // shows unchanged; an empty or null amount clears the text.
            if(!item.getAmount().contains("-")) {
                tvPrice.setText("+"+item.getAmount());
            }else
                tvPrice.setText(item.getAmount());
        }
    }
}
