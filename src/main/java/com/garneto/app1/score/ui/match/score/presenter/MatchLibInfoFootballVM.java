/*
 * Football view model that builds chart data from match-library bar statistics and season team
 * stats. getBarData posts four groups of random sample bars to the inherited barData LiveData.
 * handBarStatData turns the goalTime, goal, corner and hotPoint groups into four bar lists, using
 * getMaxValue so each percent is relative to the largest value in its group. handSeasonTeamBest
 * renames up to three team-stat items and collects them. barData and the overridden hook methods
 * come from BaseMatchLibInfoVM.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.BaseMatchLibInfoVM;
import com.garneto.app1.baselib.api.data.MatchLibInfoBarStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoBarStatItem;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.entity.BarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MatchLibInfoFootballVM extends BaseMatchLibInfoVM {

    public MatchLibInfoFootballVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds four sample groups from a new Random. Each bar's percent is nextFloat in [0, 1), and
     * its content is a random 0 to 99 with a unit suffix.
     */
    public void getBarData() {
        LiveDataResult<List<List<BarInfo>>> barResult = new LiveDataResult();
        List<List<BarInfo>> list = new ArrayList<>();
        Random random = new Random();
        List<BarInfo> data1 = new ArrayList<>();
        List<BarInfo> data2 = new ArrayList<>();
        List<BarInfo> data3 = new ArrayList<>();
        List<BarInfo> data4 = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"球");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(0xFFFAAE5E,0xFFFFCD99));
            // Fifteen-minute labels with prime marks: i = 0 gives "0′-15′", i = 5 gives "75′-90′".
            barInfo.setName((i*15)+"′-"+((i+1)*15)+"′");
            barInfo.setType(0);
            data1.add(barInfo);
        }

        for (int i = 0; i < 7; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"场");
            barInfo.setPercent(random.nextFloat());

            // Bars 0 to 3 use the first color pair and bars 4 to 6 use the second.
            if(i<4){
                barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
            }else{
                barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
            }

            barInfo.setName(i+"球");
            barInfo.setType(1);
            data2.add(barInfo);
        }

        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"场");
            barInfo.setPercent(random.nextFloat());

            if(i<3){
                barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
            }else{
                barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
            }

            // Labels run from "7个" at i = 0 to "12个" at i = 5, and the color switches at index 3.
            barInfo.setName((i+7)+"个");
            barInfo.setType(3);
            data3.add(barInfo);
        }

        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"场");
            barInfo.setPercent(random.nextFloat());

            if(i<4){
                barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
            }else if(i<6){
                barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
            }else{
                barInfo.setContentBGColor(new Point(0xFF6DA1FF,0xFF90BDFF));
            }

            // Every bar in this group has the same label, "1-0".
            barInfo.setName("1-0");
            barInfo.setType(4);
            data4.add(barInfo);
        }


        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);

        barResult.setData(list);
        barData.setValue(barResult);

    }

    /**
     * Maps goalTime, goal, corner and hotPoint into bars of types 0, 1, 3 and 4. Each value is
     * scaled by its group maximum from getMaxValue; for example, goal values 2, 4, 8 give percents
     * 0.25, 0.5 and 1.0. A maximum of 0 or less leaves the percent unset.
     */
    @Override
    public List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat data) {
        List<List<BarInfo>> list = new ArrayList<>();
        List<BarInfo> data1 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> goalTime = data.getGoalTime();
        if(goalTime!=null && !goalTime.isEmpty()){
            float max1 = getMaxValue(goalTime);

            for (int i = 0; i < goalTime.size(); i++) {
                MatchLibInfoBarStatItem data1Temp = goalTime.get(i);
                // Null items in goalTime produce no bar, so this list can be shorter than its
                // source.
                if(data1Temp != null){
                    BarInfo barInfo = new BarInfo();
                    barInfo.setContent(data1Temp.getDesc());
                    if(max1 > 0){
                        barInfo.setPercent(StringParser.parseFloat(data1Temp.getValue())/max1);
                    }
                    barInfo.setContentBGColor(new Point(0xFFFAAE5E,0xFFFFCD99));
                    barInfo.setName(data1Temp.getName());
                    barInfo.setType(0);
                    data1.add(barInfo);
                }
            }
        }


        List<BarInfo> data2 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> goal = data.getGoal();
        if(goal!=null && !goal.isEmpty()){
            float max2 = getMaxValue(goal);
            for (int i = 0; i < goal.size(); i++) {
                MatchLibInfoBarStatItem data2Temp = goal.get(i);
                if(data2Temp != null){
                    BarInfo barInfo = new BarInfo();
                    barInfo.setContent(data2Temp.getDesc());
                    if(max2 > 0){
                        barInfo.setPercent(StringParser.parseFloat(data2Temp.getValue())/max2);
                    }
                    // The color depends on the source index i, not on how many bars were added, so
                    // a skipped null does not shift later bars into the other color.
                    if(i<4){
                        barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                    }else{
                        barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
                    }
                    barInfo.setName(data2Temp.getName());
                    barInfo.setType(1);
                    data2.add(barInfo);
                }
            }
        }


        List<BarInfo> data3 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> corner = data.getCorner();
        if(corner!=null && !corner.isEmpty()){
            float max3 = getMaxValue(corner);

            for (int i = 0; i < corner.size(); i++) {
                MatchLibInfoBarStatItem data3Temp = corner.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(data3Temp.getDesc());
                if(max3 > 0){
                    barInfo.setPercent(StringParser.parseFloat(data3Temp.getValue())/max3);
                }
                if(i<3){
                    barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                }else{
                    barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
                }
                barInfo.setName(data3Temp.getName());
                barInfo.setType(3);
                data3.add(barInfo);
            }
        }

        List<BarInfo> data4 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> hotPoint = data.getHotPoint();
        if(hotPoint!=null && !hotPoint.isEmpty()){
            float max4 = getMaxValue(hotPoint);

            for (int i = 0; i < hotPoint.size(); i++) {
                MatchLibInfoBarStatItem data4Temp = hotPoint.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(data4Temp.getDesc());
                if(max4 > 0){
                    barInfo.setPercent(StringParser.parseFloat(data4Temp.getValue())/max4);
                }
                // Three color tiers: indexes 0 to 3, then 4 and 5, then 6 onward.
                if(i<4){
                    barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                }else if(i<6){
                    barInfo.setContentBGColor(new Point(0xFF63D087,0xFF8BE0A7));
                }else{
                    barInfo.setContentBGColor(new Point(0xFF6DA1FF,0xFF90BDFF));
                }

                barInfo.setName(data4Temp.getName());
                barInfo.setType(4);
                data4.add(barInfo);
            }
        }

        // All four lists are added even when empty, so positions 0 to 3 always hold goalTime,
        // goal, corner and hotPoint, in that order.
        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);

        return list;
    }

    /**
     * Parses the values of the non-null items and returns the largest; "3", "7", "5" give 7. If
     * every item is null it returns 0, and the callers' max > 0 checks then leave each percent
     * unset.
     */
    private float getMaxValue(List<MatchLibInfoBarStatItem> goalTime) {
        List<Float> goalTimeTemp = new ArrayList<>();
        for (int i = 0; i < goalTime.size(); i++) {
            if(goalTime.get(i) != null){
                goalTimeTemp.add(StringParser.parseFloat(goalTime.get(i).getValue()));
            }
        }
        if(goalTimeTemp.isEmpty()){
            return 0;
        }
        float max = (float) Collections.max(goalTimeTemp);
        return max;
    }

    /**
     * Same relabelling as the basketball model: the win-rate, attack and defend items from data
     * are renamed in place and returned in that order, with nulls skipped.
     */
    @Override
    public List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat data) {
        List<MatchLibInfoSeasonTeamStatItem> temp = new ArrayList<>();
        MatchLibInfoSeasonTeamStatItem wRate = data.getWRate();
        if(wRate != null){
            wRate.setName(StringChartEncrypt.sl);
            temp.add(wRate);
        }

        MatchLibInfoSeasonTeamStatItem attack = data.getAttack();
        if(attack != null){
            attack.setName("进攻");
            temp.add(attack);
        }

        MatchLibInfoSeasonTeamStatItem defend = data.getDefend();
        if(defend != null){
            defend.setName("防守");
            temp.add(defend);
        }
        return temp;
    }
}
