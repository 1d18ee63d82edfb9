/*
 * Basketball view model that builds chart bars and team-stat rows for a match and loads three
 * survey datasets for it. getBarData fills the inherited barData with random sample bars. The
 * handBarStatData and handSeasonTeamBest overrides turn response objects into bar lists and named
 * stat rows, scaling each bar against the largest value in its group. loadBasketballData runs only
 * when isDataLoadFinished is true. It sets the inherited count to 3 and starts three requests.
 * Each request's callback calls setResultCallBack and then posts its data or error to
 * matchPlanBeanList, matchData or matchZiLiao.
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
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.entity.BarInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The LiveData fields, api, count, onScopeStart and setResultCallBack used below all come from
 * BaseMatchLibInfoVM; this class only fills them.
 */
public class MatchLibInfoBasketballVM extends BaseMatchLibInfoVM {

    public MatchLibInfoBasketballVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds three groups of sample bars from a new Random, so each call gives different values.
     * Every percent comes from nextFloat and lies in [0, 1), and the list of lists is wrapped in
     * one LiveDataResult set on barData.
     */
    public void getBarData() {
        LiveDataResult<List<List<BarInfo>>> barResult = new LiveDataResult();
        List<List<BarInfo>> list = new ArrayList<>();
        Random random = new Random();
        List<BarInfo> data1 = new ArrayList<>();
        List<BarInfo> data2 = new ArrayList<>();
        List<BarInfo> data3 = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(0xFFFAAE5E,0xFFFFCD99));
            // Labels run from 第1节 at i = 0 to 第6节 at i = 5.
            barInfo.setName("第"+(i+1)+"节");
            barInfo.setType(0);
            data1.add(barInfo);
        }

        for (int i = 0; i < 6; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"场");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
            // Five-wide ranges: i = 0 gives "0-5", i = 5 gives "25-30".
            barInfo.setName(i*5+"-"+((i+1)*5));
            barInfo.setType(1);
            data2.add(barInfo);
        }

        for (int i = 0; i < 7; i++) {
            BarInfo barInfo = new BarInfo();
            barInfo.setContent(random.nextInt(100)+"%");
            barInfo.setPercent(random.nextFloat());
            barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
            // The upper bound is twice the lower one: i = 0 gives "1-2", i = 6 gives "7-14".
            barInfo.setName((i+1)+"-"+((i+1)*2));
            barInfo.setType(3);
            data3.add(barInfo);
        }

        list.add(data1);
        list.add(data2);
        list.add(data3);

        barResult.setData(list);
        barData.setValue(barResult);

    }

    /**
     * Converts the quarter, gap and win groups into bar lists of types 0, 1 and 3. Each percent is
     * the parsed value divided by the group maximum: values 10, 20, 40 give max 40 and percents
     * 0.25, 0.5, 1.0. When the maximum is 0 or less, setPercent is skipped and BarInfo keeps its
     * default.
     */
    @Override
    public List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat data) {
        List<List<BarInfo>> list = new ArrayList<>();
        List<BarInfo> data1 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> quarter = data.getQuarter();
        // Collections.max throws on an empty list, so this isEmpty check has to come before it.
        if(quarter!=null && !quarter.isEmpty()){
            List<Float> quarterTemp = new ArrayList<>();
            for (int i = 0; i < quarter.size(); i++) {
                quarterTemp.add(StringParser.parseFloat(quarter.get(i).getValue()));
            }
            // Collections.max returns a Float, and the cast unboxes it for the float division
            // below.
            float max1 = (float) Collections.max(quarterTemp);

            for (int i = 0; i < quarter.size(); i++) {
                MatchLibInfoBarStatItem data1Temp = quarter.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(data1Temp.getDesc());
                if(max1 > 0){
                    barInfo.setPercent(StringParser.parseFloat(data1Temp.getValue())/max1);
                }
                // Bars at indexes 0 to 3 take one color pair and every bar from index 4 on takes
                // the other.
                if(i<4){
                    barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                }else{
                    barInfo.setContentBGColor(new Point(0xFF6DA1FF,0xFF90BDFF));
                }
                barInfo.setName(data1Temp.getName());
                barInfo.setType(0);
                data1.add(barInfo);
            }
        }


        List<BarInfo> data2 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> gap = data.getGap();
        if (gap!=null && !gap.isEmpty()){
            List<Float> gapTemp = new ArrayList<>();
            for (int i = 0; i < gap.size(); i++) {
                gapTemp.add(StringParser.parseFloat(gap.get(i).getValue()));
            }
            float max2 = (float) Collections.max(gapTemp);

            for (int i = 0; i < gap.size(); i++) {
                MatchLibInfoBarStatItem data2Temp = gap.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(data2Temp.getDesc());
                if(max2 > 0){
                    barInfo.setPercent(StringParser.parseFloat(data2Temp.getValue())/max2);
                }
                barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                barInfo.setName(data2Temp.getName());
                barInfo.setType(1);
                data2.add(barInfo);
            }
        }


        List<BarInfo> data3 = new ArrayList<>();
        List<MatchLibInfoBarStatItem> win = data.getWin();
        if(win!=null && !win.isEmpty()){
            List<Float> winTemp = new ArrayList<>();
            for (int i = 0; i < win.size(); i++) {
                winTemp.add(StringParser.parseFloat(win.get(i).getValue()));
            }
            float max3 = (float) Collections.max(winTemp);
            for (int i = 0; i < win.size(); i++) {
                MatchLibInfoBarStatItem data3Temp = win.get(i);
                BarInfo barInfo = new BarInfo();
                barInfo.setContent(data3Temp.getDesc());
                if(max3 > 0){
                    barInfo.setPercent(StringParser.parseFloat(data3Temp.getValue())/max3);
                }
                barInfo.setContentBGColor(new Point(0xFFEC6868,0xFFFF7D7D));
                barInfo.setName(data3Temp.getName());
                barInfo.setType(3);
                data3.add(barInfo);
            }
        }


        // Empty groups are left out, so the result holds 0 to 3 lists and a list's position does
        // not tell which group it is; the type on its bars does.
        if(!data1.isEmpty()){
            list.add(data1);
        }

        if(!data2.isEmpty()){
            list.add(data2);
        }

        if(!data3.isEmpty()){
            list.add(data3);
        }
        return list;
    }

    /**
     * Renames the win-rate, attack and defend items in place by calling setName on the objects
     * taken from data. It then returns them in that order, skipping any that are null, so the list
     * has 0 to 3 entries.
     */
    @Override
    public List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat data) {
        List<MatchLibInfoSeasonTeamStatItem> temp = new ArrayList<>();
        MatchLibInfoSeasonTeamStatItem wRate = data.getWRate();
        if(wRate != null){
            // This label comes from the shared constant StringChartEncrypt.sl instead of a literal
            // like the two below.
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

    /**
     * Requests the schedule list for match mid. Both the success and failure paths call
     * setResultCallBack before posting, so it runs once for this request whatever the outcome. A
     * failure reaches observers as a LiveDataResult carrying errCode and msg.
     */
    private void getBasketballSurveySchedule(String mid) {
        onScopeStart(api.getBasketballSurveySchedule(mid, new ScopeCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> data) {
                setResultCallBack();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();
                result.setData(data);
                matchPlanBeanList.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                setResultCallBack();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();
                result.setError(errCode, msg);
                matchPlanBeanList.setValue(result);
            }
        }));
    }

    /**
     * Same pattern as the schedule request, posting the SoccerSurveyDigital result or its error to
     * matchData.
     */
    private void getBasketballSurveyDigital(String mid) {
        onScopeStart(api.getBasketballSurveyDigital(mid, new ScopeCallback<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital data) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();
                result.setData(data);
                matchData.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();
                result.setError(errCode, msg);
                matchData.setValue(result);
            }
        }));
    }

    /**
     * Same pattern again, posting the SoccerSurveyInfo result or its error to matchZiLiao.
     */
    private void getBasketballSurveyInfo(String mid) {
        onScopeStart(api.getBasketballSurveyInfo(mid, new ScopeCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo data) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();
                result.setData(data);
                matchZiLiao.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();
                result.setError(errCode, msg);
                matchZiLiao.setValue(result);
            }
        }));
    }

    /**
     * 开始加载数据
     */
    public void loadBasketballData(String mid){
        // Nothing is requested while isDataLoadFinished returns false, so a call made then is
        // dropped, not queued.
        if(isDataLoadFinished()){
            // count is set to 3 to match the three requests below. It is assigned before they
            // start, so no callback can run against the previous value.
            count = 3;
            getBasketballSurveySchedule(mid);
            getBasketballSurveyDigital(mid);
            getBasketballSurveyInfo(mid);
        }
    }

}
