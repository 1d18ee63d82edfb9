/*
 * Binds one record cell in a group's horizontal list: open time, title, thumbnail with
 * placeholder, browse and danmu counts, and duration. Raw string fields become display text
 * through two private helpers and the shared parsers and formatters.
 */
package com.garneto.app1.information.ui.personal.adapter.anchor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.AnchorRecordBean;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.information.R;

import java.util.List;

public class AnchorRecordSubAdapter extends BaseQuickAdapter<AnchorRecordBean, BaseViewHolder> {

    /**
     * Used by the image loader in convert.
     */
    private Context context;

    public AnchorRecordSubAdapter(Context context, List<AnchorRecordBean> data) {
        super(R.layout.item_anchor_record, data);
        this.context = context;
    }

    /**
     * Reads the string as milliseconds and pads each part to two digits; hours are not capped.
     * Example: "3725000" gives 1 hour, leaving 125000, which gives 2 minutes and 5 seconds, so the
     * result is "01:02:05".
     */
    private String getDuration(String timeStr){
        long time = StringParser.parseLong(timeStr);
        long hours = time/(60*60*1000);
        long minuteAll = time - hours*(60*60*1000);
        long minutes = minuteAll/(60*1000);
        long second = (minuteAll - minutes*(60*1000))/1000;
        StringBuilder sb = new StringBuilder();
        sb.append(hours<10?"0"+hours:hours+"").append(":")
                .append(minutes<10?"0"+minutes:minutes+"").append(":")
                .append(second<10?"0"+second:second+"");
        return sb.toString();
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and keeps only hour and minute, so a time part of 14:30:05
     * shows "14:30". Empty input, a parse result of 0 or empty formatted text all give "00:00".
     */
    private String getOpenTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "00:00";
        }

        long _date = DateUtil.parseTime(time, "yyyy-MM-dd HH:mm:ss");
        if (_date == 0) {
            return "00:00";
        }
        String date = DateUtil.formatTime(_date, "HH:mm");
        if (TextUtils.isEmpty(date)) {
            return "00:00";
        } else {
            return date;
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorRecordBean item, int position) {
        // A null record leaves the cell's views as they were.
        if(item == null){
            return;
        }
        holder.setText(R.id.tv_time, getOpenTime(item.getOpenDate()));
        holder.setText(R.id.tv_title, item.getLiveTitle());

        ImageView iv_thumb = holder.getView(R.id.iv_thumb);
        ImgLoadUtil.loadImageWithPlaceholder(context, item.getRecordImg(), iv_thumb, R.mipmap.ic_record_placeholder);
        // The counts arrive as strings and are parsed to int before being shortened for display.
        holder.setText(R.id.tv_browser, NumberFormat.formatCount(StringParser.parseInt(item.getBrowseNum())));
        holder.setText(R.id.tv_danmu, NumberFormat.formatCount(StringParser.parseInt(item.getBarrageCount())));
        holder.setText(R.id.tv_duration, getDuration(item.getTotalTime()));
    }
}
