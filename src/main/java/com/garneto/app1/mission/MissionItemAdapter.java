/*
 * Backs the mission task table. Each row shows the reward, a done or to-do badge, and the title
 * with a completed/total counter, and a tap on any row goes to a single OnGoToListener. Rows come
 * from a private list that only updateData replaces, and each replacement is followed by
 * notifyDataSetChanged.
 */
package com.garneto.app1.mission;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.widget.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class MissionItemAdapter extends BaseTableAdapter {

    public interface OnGoToListener {
        void onGoTo(MissionAdapterUseDataBean data);
    }

    private OnGoToListener goToListener;

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void addGoToListener(OnGoToListener listener) {
        this.goToListener = listener;
    }

    private List<MissionAdapterUseDataBean> items = new ArrayList<>();

    @Override
    public MissionAdapterUseDataBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mission, viewGroup, false);
        }
        MissionAdapterUseDataBean data = items.get(i);
        TextView tvSpend = view.findViewById(R.id.tv_mission_spend);
        // Amounts for reward types "1" and "3" are divided by 100, so "150" shows as 1.5 before
        // trimming; other types show the amount string as given. The suffix comes from
        // getRewardTypeName, and the rewardTypeId must be non-null.
        tvSpend.setText("+" + DefaultV.trimTrailingZeros(data.getRewardTypeId().equals("1") || data.getRewardTypeId().equals("3") ? ("" + StringParser.parseNumber(data.getRewardAmount())/100f) : data.getRewardAmount() ) + getRewardTypeName(StringParser.parseInt(data.getRewardTypeId())));

        //隐藏最后一条的分割线
        View vLine = view.findViewById(R.id.tv_mission_line);
        // Only the last row, where i equals size - 1, hides its divider.
        vLine.setVisibility(i >= items.size() - 1 ? View.GONE : View.VISIBLE);

        TextView tvOk =view.findViewById(R.id.tv_mission_ok);
        // A task counts as done when its completed and total counts are equal, which also holds
        // for 0 of 0.
        tvOk.setBackground(data.getCompletedCount() == data.getTotalCount() ? ContextCompat.getDrawable(viewGroup.getContext(),R.drawable.bg_mission_completed) : ContextCompat.getDrawable(viewGroup.getContext(),R.drawable.bg_mission_uncompleted));
        tvOk.setTextColor(data.getCompletedCount() == data.getTotalCount() ? 0xFFCA713E : 0xFFCF312D);
        tvOk.setText(data.getCompletedCount() == data.getTotalCount() ? "已完成" : "去完成");

        TextView taskTitle = view.findViewById(R.id.tv_mission_title);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(data.getTitle());
        // The counter is added only for a non-zero total, with the completed count tinted; for
        // example 2 of 5 reads "(2/5)".
        if (data.getTotalCount() != 0) {
            ssb.append("(");
            ssb.append(TextTinter.createColoredText(String.valueOf(data.getCompletedCount()), 0xFFFFE450));
            ssb.append("/");
            ssb.append(String.valueOf(data.getTotalCount()));
            ssb.append(")");
        }
        taskTitle.setText(ssb);
        // Set on every bind and captures this row's data, so a recycled view reports the row it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goToListener != null){
                    goToListener.onGoTo(data);
                }
            }
        });
        return view;
    }

    /**
     * 1 -球钻 3 -现金 其他 -球票
     */
    private String getRewardTypeName(int rewardId){
        switch (rewardId){
            case 1:
                return "球钻";
            case 3:
                return "现金";
            default:
                return "球票";
        }
    }


    /**
     * Null or empty input clears the table.
     */
    public void updateData(List<MissionAdapterUseDataBean> dataList) {
        items.clear();
        if(dataList == null || dataList.isEmpty()){
            items.addAll(new ArrayList<>());
        }else {
            items.addAll(dataList);
        }
        notifyDataSetChanged();
    }
}
