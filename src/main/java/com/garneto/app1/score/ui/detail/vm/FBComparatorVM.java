/*
 * Fetches three comparison datasets for one match, each through MatchHttpApi onto its own
 * LiveDataWrap: the two teams' recent records, goal distribution, and standings. setInfo must be
 * called before any request, because each one reads the team, league, match and season ids from
 * info. Each request builds a string parameter map. Each callback turns a null success body into
 * onFailed with a fallback message, so observers get an error instead of null data, and every
 * failure is also logged.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.entity.GoalDistributeResult;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.TeamIntegralRecord;
import com.garneto.app1.baselib.api.entity.TeamRecentRecord;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.R;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

public class FBComparatorVM extends BaseViewModel {
    protected MatchHttpApi api;
    /**
     * Null until setInfo runs; each request method dereferences it without a check.
     */
    protected MatchTeamInfo info;
    public LiveDataWrap<GoalDistributeResult> goalDistribute; //进球分布
    public LiveDataWrap<TeamRecentRecord> allRecentRecords; //近期比赛
    public LiveDataWrap<TeamIntegralRecord> integralRank; //积分排名

    public FBComparatorVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
        goalDistribute = new LiveDataWrap<>();
        allRecentRecords  = new LiveDataWrap<>();
        integralRank = new LiveDataWrap<>();
    }

    /**
     * Adds nothing beyond the base class's cleanup.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }

    //设置比赛信息
    public void setInfo(MatchTeamInfo info){
        this.info = info;
    }


    /**
     * 获取双方最近的比赛
     *
     * @param size      场次
     * @param fixed     是否交锋  false 否  true 是
     * @param isLeague  是否同赛事  false 否  true 是
     */
    public void getAllRecentRecords(int size, boolean fixed, boolean isLeague) {
        // Values are sent as strings, so fixed and size are converted. When isLeague is false,
        // leagueId is sent as an empty string instead of being left out.
        Map<String,String> map = new HashMap<>();
        map.put("awayTeamId",info.getGuestTeamId());//客队
        map.put("homeTeamId",info.getHostTeamId()); //主队
        map.put("fixed",String.valueOf(fixed)); //是否交锋
        if (isLeague) {
            map.put("leagueId",info.getLeagueId()); //联赛ID
        } else {
            map.put("leagueId",""); //联赛ID
        }
        map.put("matchId",info.getMatchId());
        map.put("size",String.valueOf(size));
        api.getFBAllRecentRecords(map, new ScopeCallback<TeamRecentRecord>(FBComparatorVM.this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                allRecentRecords.setError(errCode, errMsg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }

            @Override
            public void onSuccess(TeamRecentRecord cusResDataBean) {
                if (cusResDataBean != null) {
                    allRecentRecords.setData(cusResDataBean);
                }else {
                    // A null body is reported through this same onFailed, using Integer.MIN_VALUE
                    // as the code and the R.string.b_w text as the message.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }

            }
        });
    }

    /**
     *  进球分布
     * @param isSameSide  是否是同主客  true 是  false 否
     */
    public void getGoalDistribute(boolean isSameSide) {
        // This endpoint takes guestTeamId and hostTeamId keys, where the other two requests use
        // awayTeamId and homeTeamId. isSameSide is sent as "true" or "false".
        Map<String,String> map = new HashMap<>();
        map.put("guestTeamId",info.getGuestTeamId());
        map.put("hostTeamId",info.getHostTeamId());
        map.put("isSameGuestHost",String.valueOf(isSameSide));
        map.put("matchId",info.getMatchId());
        map.put("leagueId",info.getLeagueId());
        map.put("seasonId",info.getSeasonId());
        api.getGoalDistribute(map, new ScopeCallback<GoalDistributeResult>(FBComparatorVM.this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                goalDistribute.setError(errCode, errMsg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }

            @Override
            public void onSuccess(GoalDistributeResult goalDistributeResult) {
                if (goalDistributeResult != null) {
                    goalDistribute.setData(goalDistributeResult);
                }else {
                    // A null result goes down the failure path, so goalDistribute is never given
                    // null data.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));

                }

            }
        });
    }


    /**
     * 积分排名
     */
    public void getTeamIntegralRank() {


        // Always asks for both home and away standings by sending the fixed side value "all";
        // unlike getAllRecentRecords, leagueId is sent unconditionally.
        Map<String,String> map = new HashMap<>();
        map.put("awayTeamId",info.getGuestTeamId()); //客队
        map.put("homeTeamId",info.getHostTeamId()); //主队
        map.put("leagueId",info.getLeagueId()); //联赛ID
        map.put("matchId",info.getMatchId());
        map.put("seasonId",info.getSeasonId());
        map.put("side","all");  //主客
        api.getFBTeamIntegralRank(map, new ScopeCallback<TeamIntegralRecord>(FBComparatorVM.this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                integralRank.setError(errCode, errMsg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", errCode, errMsg));
            }

            @Override
            public void onSuccess(TeamIntegralRecord teamIntegralRecord) {
                if (teamIntegralRecord != null) {
                    integralRank.setData(teamIntegralRecord);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }

            }
        });

    }


}
