/*
 * Binds each TheHornItem to a row that shows a review status label, the item's content and its
 * creation time. convert maps the numeric type to a coloured label and rewrites the timestamp with
 * slashes.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.itemdata.TheHornItem;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.main.R;

import java.util.Date;
import java.util.List;

public class TheHornAdapter extends BaseQuickAdapter<TheHornItem, BaseViewHolder> {


    public TheHornAdapter(@Nullable List<TheHornItem> data) {
        super(R.layout.f_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheHornItem item, int position) {
        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        TextView tv_horn_type = helper.getView(R.id.tv_horn_type);
        TextView tv_horn_title = helper.getView(R.id.tv_horn_title);
        TextView tv_horn_date = helper.getView(R.id.tv_horn_date);

        // Type 1 shows "通过" and type 2 shows "拒绝"; any other parsed value shows "审核中", each with
        // its own colour.
        int type = StringParser.toInt(item.getType());
        switch (type) {
            case 1:
                tv_horn_type.setText("通过");
                tv_horn_type.setTextColor(ContextCompat.getColor(AppUtils.getContext(),R.color.color_77c48f));
                break;
            case 2:
                tv_horn_type.setText("拒绝");
                tv_horn_type.setTextColor(ContextCompat.getColor(AppUtils.getContext(),R.color.color_e43232));
                break;
            default:
                tv_horn_type.setText("审核中");
                tv_horn_type.setTextColor(ContextCompat.getColor(AppUtils.getContext(),R.color.color_FEAE2B));
        }

        tv_horn_title.setText(item.getContent());

        // The created date is parsed as yyyy-MM-dd HH:mm:ss and shown as yyyy/MM/dd HH:mm:ss. If
        // parsing yields null or formatting yields an empty string, the raw string is shown
        // unchanged.
        String time = item.getCreatedDate();
        Date date = TimeUtil.parseDate("yyyy-MM-dd HH:mm:ss", time);
        if (date != null) {
            String timeStr = TimeUtil.formatDate(date, "yyyy/MM/dd HH:mm:ss");
            if(!TextUtils.isEmpty(timeStr)){
                time = timeStr;
            }
        }
        tv_horn_date.setText(time);
    }
}
