/*
 * Loads player detail data through MatchHttpApi and publishes each response into its own LiveData,
 * wrapped in a LiveDataResult. Each public method starts one request, hands the API's return value
 * to onScopeStart, and reports back through a ScopeCallback bound to this view model. In every
 * callback, a failure or a null body becomes an error result with code -1 and a default message
 * when none is given. A non-null body becomes a data result. The methods share only the api
 * instance, so they can be called in any order and any number of times.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.baselib.api.data.BasketBallPlayerMatch;
import com.garneto.app1.baselib.api.data.FootballPlayerAbility;
import com.garneto.app1.baselib.api.data.FootballPlayerTransferRecord;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;

import java.util.List;

public class BasketBallPlayerDetailVM extends BaseViewModel {

    /**
     * Shared by all six request methods. Each call builds its own callback and result objects, so
     * concurrent requests do not overwrite each other's result instances.
     */
    private MatchHttpApi api = new MatchHttpApi();
    /**球员基本信息**/
    public MutableLiveData<LiveDataResult<BasketBallPlayerInfo>> playerInfo = new MutableLiveData<>();
    /**球员各项能力**/
    public MutableLiveData<LiveDataResult<FootballPlayerAbility>> playerAbility = new MutableLiveData<>();
    /**球员生涯统计**/
    public MutableLiveData<LiveDataResult<List<BasketBallPlayerCareerStat>>> playerCareerStat = new MutableLiveData<>();
    /**球员近期比赛**/
    public MutableLiveData<LiveDataResult<List<BasketBallPlayerMatch>>> playerMatch = new MutableLiveData<>();
    /**球员转会记录**/
    public MutableLiveData<LiveDataResult<FootballPlayerTransferRecord>> playerTransfer = new MutableLiveData<>();
    /**球员生涯时间选择**/
    public MutableLiveData<LiveDataResult<List<MatchLibTeamSeason>>> timeSlect = new MutableLiveData<>();

    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取球员生涯时间选择数据
     */
    public void getPlayerCarrerTimeSelect(String playerId, boolean isSaiguo){
        // playerId and isSaiguo are forwarded unchanged, and the outcome lands in timeSlect.
        onScopeStart(api.getPlayerCarrerTimeSelect(playerId, isSaiguo, new ScopeCallback<List<MatchLibTeamSeason>>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<List<MatchLibTeamSeason>> dataResult = new LiveDataResult<>();
                // The API status is dropped and -1 is always stored. A null or empty desc is
                // replaced by the default network message, so onFailed(500, "") gives error -1
                // with that default.
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                timeSlect.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<MatchLibTeamSeason> data) {
                // A null body is treated as a failure, so observers never receive a success result
                // that carries null data.
                if(data != null){
                    LiveDataResult<List<MatchLibTeamSeason>> dataResult = new LiveDataResult<>();
                    dataResult.setData(data);
                    timeSlect.setValue(dataResult);
                }else {
                    // Passing an empty desc makes onFailed fall back to the default network
                    // message.
                    onFailed(-1,"");
                }
            }
        }));
    }

    /**
     * 获取球员各项能力
     */
    public void getFootballPlayerability(String playerId){
        // Same pattern for playerAbility: a failure or a null body publishes error -1, and a
        // non-null body is published as data.
        onScopeStart(api.getFootballPlayerability(playerId, new ScopeCallback<FootballPlayerAbility>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<FootballPlayerAbility> dataResult = new LiveDataResult<>();
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                playerAbility.setValue(dataResult);
            }

            @Override
            public void onSuccess(FootballPlayerAbility data) {
                if(data != null){
                    LiveDataResult<FootballPlayerAbility> dataResult = new LiveDataResult<>();
                    dataResult.setData(data);
                    playerAbility.setValue(dataResult);
                }else {
                    // Routing null through onFailed keeps error results built in one place within
                    // each callback.
                    onFailed(-1,"");
                }
            }
        }));
    }

    /**
     * 获取足球球员转会记录
     */
    public void getFootballPlayerTransfer(String playerId){
        // Same pattern for playerTransfer, with playerId as the only request argument.
        onScopeStart(api.getFootballPlayerTransfer(playerId, new ScopeCallback<FootballPlayerTransferRecord>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<FootballPlayerTransferRecord> dataResult = new LiveDataResult<>();
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                playerTransfer.setValue(dataResult);
            }

            @Override
            public void onSuccess(FootballPlayerTransferRecord data) {
                if(data != null){
                    LiveDataResult<FootballPlayerTransferRecord> dataResult = new LiveDataResult<>();
                    dataResult.setData(data);
                    playerTransfer.setValue(dataResult);
                }else {
                    onFailed(-1,"");
                }
            }
        }));
    }

    /**
     * 获取球员最近比赛
     */
    public void getBasketBallPlayerMatch(String playerId, String limit, boolean isSaiguo){
        // limit is a String forwarded as-is together with isSaiguo, and the resulting list goes to
        // playerMatch.
        onScopeStart(api.getBasketBallPlayerMatch(playerId,limit,isSaiguo, new ScopeCallback<List<BasketBallPlayerMatch>>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<List<BasketBallPlayerMatch>> dataResult =new LiveDataResult<>();
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                playerMatch.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerMatch> data) {
                // An empty list is still non-null, so it is published as a success rather than an
                // error.
                if(data !=null){
                    LiveDataResult<List<BasketBallPlayerMatch>> dataResult =new LiveDataResult<>();
                    dataResult.setData(data);
                    playerMatch.setValue(dataResult);
                }else {
                    onFailed(-1,"");
                }
            }
        }));
    }

    /**
     * 获取篮球生涯统计
     */
    public void getBasketBallPlayerCareerStat(String playerId, boolean isSaiguo, int careerStatType){
        // careerStatType and isSaiguo are forwarded unchanged. An empty but non-null list counts
        // as a success in playerCareerStat.
        onScopeStart(api.getBasketBallPlayerCareerStat(playerId, isSaiguo, careerStatType, new ScopeCallback<List<BasketBallPlayerCareerStat>>(this){
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<List<BasketBallPlayerCareerStat>> dataResult =new LiveDataResult<>();
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                playerCareerStat.setValue(dataResult);
            }

            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> data) {
                if(null != data){
                    LiveDataResult<List<BasketBallPlayerCareerStat>> dataResult =new LiveDataResult<>();
                    dataResult.setData(data);
                    playerCareerStat.setValue(dataResult);
                }else{
                    onFailed(-1,"");
                }
            }
        }));
    }

    /**
     * 获取篮球联赛球员信息
     */
    public void getBasketBallPlayerInfo(String playerId, boolean isSaiguo){
        // Results go to playerInfo. As with every method here, LiveData.setValue requires the
        // callback to run on the main thread.
        onScopeStart(api.getBasketBallPlayerInfo(playerId, isSaiguo, new ScopeCallback<BasketBallPlayerInfo>(this) {
            @Override
            public void onFailed(int status, String desc) {
                LiveDataResult<BasketBallPlayerInfo> dataResult =new LiveDataResult<>();
                dataResult.setError(-1,TextUtils.isEmpty(desc)?"网络异常,请稍后再试":desc);
                playerInfo.setValue(dataResult);
            }

            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                if(null != data){
                    LiveDataResult<BasketBallPlayerInfo> dataResult =new LiveDataResult<>();
                    dataResult.setData(data);
                    playerInfo.setValue(dataResult);
                }else{
                    // For example, a successful call that returns no body reaches observers as
                    // error -1 with the default network message.
                    onFailed(-1,"");
                }
            }
        }));
    }
}
