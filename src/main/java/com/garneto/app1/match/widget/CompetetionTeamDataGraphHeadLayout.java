/*
 * Builds a header that shows a team's ability radar chart next to six labeled stat rows.
 * Construction inflates the layout and caches its views. bindData then sets the team name and
 * writes each of the first six data items into the matching row of the group layout. It also turns
 * each item into a radar point and passes the six points to the radar view. Row index 3 holds time
 * or round values and is scaled onto the radar differently from the percentage rows.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.R;

import java.util.ArrayList;
import java.util.List;

public class CompetetionTeamDataGraphHeadLayout extends LinearLayout implements View.OnClickListener {
    private TextView teamNameView;
    private TextView titleView;
    private MatchRadarView radarView;
    private ConstraintLayout groupLayout;

    public CompetetionTeamDataGraphHeadLayout(Context context) {
        super(context);
        initView();
    }
    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_f, this, true);
        groupLayout = findViewById(R.id.clt_group);
        titleView = findViewById(R.id.tv_title);
        teamNameView = findViewById(R.id.tv_team_name);
        radarView = findViewById(R.id.radarview);
        titleView.setText("能力谱图");
    }



    /**
     * dataList must hold at least six items, or get(i) throws IndexOutOfBoundsException.
     * secondValue and thirdValue must parse as numbers, or Float/Double.valueOf throws
     * NumberFormatException.
     */
    public void bindData(String teamName, List<CompetetionDataBean.DataItem> dataList){

        // show the team name
        teamNameView.setText(teamName);

        List<MatchRadarView.RadarData> list = new ArrayList<>();
       for (int i = 0; i < 6; i ++){
           CompetetionDataBean.DataItem dataItem = dataList.get(i);
           // Group children are offset by one, so child 0 is skipped and data rows 0 to 5 fill
           // children 1 to 6.
           ConstraintLayout constraintLayout = (ConstraintLayout)groupLayout.getChildAt(i + 1);
           ((TextView)constraintLayout.findViewById(R.id.tv_five_kill_rate)).setText(dataItem.firstValue);
           // Only row 3 needs its label text checked, because its values are either seconds or
           // round counts.
           if (3 == i){
               MatchRadarView.RadarData radarData = null;

               if (!dataItem.firstValue.equals("场均回合")){
                   // secondValue is read as seconds. For example, 90 becomes 90000 ms and formats
                   // as 01:30, and an empty result falls back to 00:00.
                   float leftTime = Float.valueOf(dataItem.secondValue);
                   String secondStr = TimeUtil.formatMillis((long)(leftTime * 1000), "mm:ss");
                   ((TextView)constraintLayout.findViewById(R.id.tv_left_rate)).setText(TextUtils.isEmpty(secondStr)?"00:00":secondStr);
                   float rightTime = Float.valueOf(dataItem.thirdValue);
                   String thirdStr = TimeUtil.formatMillis((long)(rightTime * 1000), "mm:ss");
                   ((TextView)constraintLayout.findViewById(R.id.tv_right_rate)).setText(TextUtils.isEmpty(thirdStr)?"/00:00":"/" + thirdStr);

                   // Seconds are scaled against one hour so the radar gets a percentage-like
                   // value: 1800 seconds gives 1800/3600*100 = 50.
                   radarData = new MatchRadarView.RadarData(leftTime* 1.0/3600 * 100, rightTime* 1.0/3600 * 100);
               }else{
                   // Round counts are scaled against 60, so 30 rounds plots as 50, while the raw
                   // strings are shown unchanged.
                   radarData = new MatchRadarView.RadarData(Double.valueOf(dataItem.secondValue) / 60 * 100,Double.valueOf(dataItem.thirdValue) / 60 * 100);
                   ((TextView)constraintLayout.findViewById(R.id.tv_left_rate)).setText(dataItem.secondValue);
                   ((TextView)constraintLayout.findViewById(R.id.tv_right_rate)).setText("/" + dataItem.thirdValue);
               }
               list.add(radarData);
           }else{
               ((TextView)constraintLayout.findViewById(R.id.tv_left_rate)).setText(dataItem.secondValue + "%");
               ((TextView)constraintLayout.findViewById(R.id.tv_right_rate)).setText("/" + dataItem.thirdValue + "%");
               // Percentage rows pass their raw values to the radar, so a value of 45 plots as 45,
               // on the same scale as the scaled row 3.
               list.add(new MatchRadarView.RadarData(Double.valueOf(dataItem.secondValue),Double.valueOf(dataItem.thirdValue)));
           }
       }
        // The list holds exactly six points, in the same order as the rows.
        radarView.setDataList(list);
    }
    @Override
    public void onClick(View v) {

    }

}
