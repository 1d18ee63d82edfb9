/*
 * Base view model that loads league library data through MatchHttpApi and publishes each result,
 * success or error, as a LiveDataResult on its own MutableLiveData. loadData fires three requests
 * (basic info, bar stats, best season team stats), and loadFootBallData fires three others (match
 * plan, match data, survey info). Both set the shared count to 3, and each callback decrements it
 * before publishing. Subclasses supply handBarStatData and handSeasonTeamBest to turn raw stat
 * responses into display lists. postAppointment forwards to the add or cancel endpoint without
 * touching the counter.
 */
package com.garneto.app1.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.data.MatchLibInfo;
import com.garneto.app1.baselib.api.data.MatchLibInfoBarStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStatItem;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.entity.BarInfo;

import java.util.List;

/**
 * 获取资料库数据
 */
public abstract class BaseMatchLibInfoVM extends BaseViewModel {
    /**
     * One API client per view model, used by every request here and by postAppointment.
     */
    protected final MatchHttpApi api = new MatchHttpApi();

    /**
     * Each LiveData here holds a wrapper carrying either the response or the error code and
     * message from its request.
     */
    public MutableLiveData<LiveDataResult<MatchLibInfo>> infoData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<List<BarInfo>>>> barData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<MatchLibInfoSeasonTeamStatItem>>> seasonTeamData = new MutableLiveData<>();

    /**
     * Pending requests in the current batch: 0 before any load, set to 3 by loadData or
     * loadFootBallData, and lowered by one in every success or failure callback.
     */
    protected int count = 0;

    public BaseMatchLibInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Called by the MatchTask handed to the bar stat request, so its return value is what barData
     * publishes on success.
     */
    public abstract List<List<BarInfo>> handBarStatData(MatchLibInfoBarStat stat);

    /**
     * Always receives a non-null stat, because a null reply is swapped for an empty
     * MatchLibInfoSeasonTeamStat first.
     */
    public abstract List<MatchLibInfoSeasonTeamStatItem> handSeasonTeamBest(MatchLibInfoSeasonTeamStat stat);

    /**
     * 资料库基本信息
     *
     * @param matchId
     */
    public void getInfoData(String matchId) {
        onScopeStart(api.getMatchLibDetailInfo(matchId, new ScopeCallback<MatchLibInfo>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                // Decrementing before setValue means an observer reacting to this result already
                // sees the lowered count.
                setResultCallBack();
                LiveDataResult<MatchLibInfo> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                infoData.setValue(result);
            }

            @Override
            public void onSuccess(MatchLibInfo response) {
                setResultCallBack();
                LiveDataResult<MatchLibInfo> result = new LiveDataResult<>();
                result.setData(response);
                infoData.setValue(result);
            }
        }));
    }

    public void getBarStatData(String matchId) {
        // The API applies this MatchTask to the raw MatchLibInfoBarStat, so the callback below is
        // typed on the converted List<List<BarInfo>>.
        onScopeStart(api.getMatchLibDetailInfoBarStat(matchId, new MatchTask() {
            @Override
            public List<List<BarInfo>> doTask(MatchLibInfoBarStat response) {
                return handBarStatData(response);
            }
        },new ScopeCallback<List<List<BarInfo>>>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                setResultCallBack();
                LiveDataResult<List<List<BarInfo>>> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                barData.setValue(result);
            }

            @Override
            public void onSuccess(List<List<BarInfo>> response) {
                setResultCallBack();
                LiveDataResult<List<List<BarInfo>>> result = new LiveDataResult<>();
                result.setData(response);
                barData.setValue(result);
            }
        }));
    }

    public void getSeasonTeamStatData(String matchId) {
        onScopeStart(api.getMatchLibDetailInfoSeasonSurveyBest(matchId, new ScopeCallback<MatchLibInfoSeasonTeamStat>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                setResultCallBack();
                LiveDataResult<List<MatchLibInfoSeasonTeamStatItem>> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                seasonTeamData.setValue(result);
            }

            @Override
            public void onSuccess(MatchLibInfoSeasonTeamStat response) {
                setResultCallBack();
                LiveDataResult<List<MatchLibInfoSeasonTeamStatItem>> result = new LiveDataResult<>();
                if (response == null) {
                    response = new MatchLibInfoSeasonTeamStat();
                }
                // The conversion runs inside onSuccess, after count has already been decremented.
                List<MatchLibInfoSeasonTeamStatItem> datas = handSeasonTeamBest(response);
                result.setData(datas);
                seasonTeamData.setValue(result);
            }
        }));
    }

    /**
     * True whenever fewer than 3 requests are pending: 0 at start, and also 2 once the first of
     * three callbacks has run.
     */
    public boolean isDataLoadFinished() {
        return count < 3;
    }

    protected void setResultCallBack() {
        count--;
    }

    /**
     * 加载资料库数据
     *
     * @param matchId
     */
    public void loadData(String matchId) {
        // The guard stops a second batch while all three requests are still pending; count is set
        // before the requests so their callbacks decrement from 3.
        if (isDataLoadFinished()) {
            count = 3;
            getInfoData(matchId);
            getBarStatData(matchId);
            getSeasonTeamStatData(matchId);
        }
    }

    /**
     * Converter that the bar stat request applies to its raw response; getBarStatData implements
     * it by delegating to handBarStatData.
     */
    public interface MatchTask {
        List<List<BarInfo>> doTask(MatchLibInfoBarStat response);
    }

    public MutableLiveData<LiveDataResult<List<MatchPlanBean>>> matchPlanBeanList = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<SoccerSurveyDigital>> matchData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<SoccerSurveyInfo>> matchZiLiao = new MutableLiveData<>();
    /**
     * Decrements count in both callbacks like the batch requests do, so a standalone call also
     * lowers the shared counter.
     */
    public void getMatchPlanData(String tournamentId){
        onScopeStart(api.getMatchPlanList(tournamentId, new ScopeCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                setResultCallBack();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                matchPlanBeanList.setValue(result);
            }

            @Override
            public void onSuccess(List<MatchPlanBean> response) {
                setResultCallBack();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();

                result.setData(response);
                matchPlanBeanList.setValue(result);
            }
        }));
    }

    /**
     * Private, so reached only through loadFootBallData; it follows the same
     * decrement-then-publish pattern.
     */
    private void getMatchData(String  matchID){
        onScopeStart(api.getMatchData(matchID, new ScopeCallback<SoccerSurveyDigital>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                matchData.setValue(result);
            }

            @Override
            public void onSuccess(SoccerSurveyDigital response) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();

                result.setData(response);
                matchData.setValue(result);
            }
        }));
    }

    private void getMatchZiLiao(String matchID){
        onScopeStart(api.getMatchZiLiao(matchID, new ScopeCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onFailed(int code, String errorMsg) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();
                result.setError(code, errorMsg);
                matchZiLiao.setValue(result);
            }

            @Override
            public void onSuccess(SoccerSurveyInfo response) {
                setResultCallBack();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();

                result.setData(response);
                matchZiLiao.setValue(result);
            }
        }));
    }

    /**
     * Shares count and its guard with loadData, so a football batch and a league batch cannot both
     * start while one batch has all three requests pending.
     */
    public void loadFootBallData(String matchId) {
        if (isDataLoadFinished()) {
            count = 3;
            getMatchPlanData(matchId);
            getMatchData(matchId);
            getMatchZiLiao(matchId);
        }
    }

    /**
     * If isReservation is true, the existing appointment is cancelled; if false, one is added. The
     * caller's callback receives the result directly.
     */
    public void postAppointment(boolean isReservation,String matchId, LifecycleCallback<String> callback) {
        if(isReservation)
          api.postAppointmentCancel(matchId,callback);
        else
            api.postAppointmentAdd(matchId,callback);
    }


}
