/*
 * Binds recharge records into rows showing the business name, order id, a readable submit time,
 * pay type, a signed amount, and a status text and colour. The status comes from BallTkStatus,
 * looked up by the parsed status code, and drives both the amount colour and the state text. Times
 * pass through getDateFriendlyStr and millisToDate in the device's default time zone and locale.
 * The copy view forwards taps to the adapter's item-child click listener along with the row
 * position.
 */
package com.garneto.app1.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.BallTkStatus;
import com.garneto.app1.user.data.WallRechargeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<WallRechargeData.RecordsBean, BaseViewHolder> {

    public RechargeListAdapter(@Nullable List<WallRechargeData.RecordsBean> data) {
        super(R.layout.k_51, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WallRechargeData.RecordsBean item, int position) {
        helper.setText(R.id.tv_title, item.getBusinessName());
        helper.setText(R.id.tv_order_num, item.getPayOrderId());//订单号
        // The numeric createTime is turned into a string here and parsed back to a long in
        // millisToDate.
        helper.setText(R.id.tv_charge_time, getDateFriendlyStr("" + item.getCreateTime()));//提交充值时间
        helper.setText(R.id.tv_pay_type, item.getPayType());//充值类型

        TextView tv_order_amount = helper.getView(R.id.tv_order_amount);
        // An empty amount shows blank. An amount without "-" gets a "+" prefix, so "50" shows
        // "+50" while "-50" is shown as given.
        if (TextUtils.isEmpty(item.getAmount())) {
            tv_order_amount.setText("");
        } else {
            if (!item.getAmount().contains("-"))
                tv_order_amount.setText("+" + item.getAmount());
            else {
                tv_order_amount.setText(item.getAmount());
            }
        }
        TextView tv_charge_state = helper.getView(R.id.tv_charge_state);
        // The status string is parsed to an int and mapped once, so colour and text always come
        // from the same status.
        BallTkStatus statusT = BallTkStatus.getStatus(StringParser.toInt(item.getStatus()));
        tv_order_amount.setTextColor(statusT.getColor());
        tv_charge_state.setText(statusT.getText());

        // A new listener is set on every bind, replacing the one from the row's earlier item. It
        // captures this bind's position and calls the host's item-child listener directly, so that
        // listener needs to be set before a copy tap.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(RechargeListAdapter.this, v, position);
            }
        });
    }

    private String getDateFriendlyStr(String t) {
        // Days are compared as yyyyMMdd integers. A match with today gives the k_ei prefix plus
        // HH:mm, a match with the date 24 hours ago gives the k_ny prefix plus HH:mm, and anything
        // else gives the full yyyy-MM-dd HH:mm.
        int d = StringParser.toInt(millisToDate(t, "yyyyMMdd"));
        int today = StringParser.toInt(millisToDate("" + System.currentTimeMillis(), "yyyyMMdd"));
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int before it is subtracted from the
        // long current time.
        int yes = StringParser.toInt(millisToDate("" + (System.currentTimeMillis() - 24 * 60 * 60 * 1000), "yyyyMMdd"));
        String s;
        if (d == today) {
            s = AppUtils.getString2(R.string.k_ei) + millisToDate(t, "HH:mm");
        } else if (d == yes) {
            s = AppUtils.getString2(R.string.k_ny) + millisToDate(t, "HH:mm");
        } else {
            s = millisToDate(t, "yyyy-MM-dd HH:mm");
        }
        return s;
    }

    /**
     * 将毫秒数转换成指定格式的日期
     */
    private String millisToDate(String mill, String rule) {
        try {
            // Non-numeric text makes Long.valueOf throw; the catch returns an empty string. A new
            // SimpleDateFormat is built on each call with the default locale and time zone.
            Date date = new Date(Long.valueOf(mill));
            SimpleDateFormat format = new SimpleDateFormat(rule);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
