/*
 * Loads three parts of a season ranking page from MatchHttpApi, namely FIFA ranks, player ranks
 * and extra info, and posts each to its own LiveDataWrap. Every request reads the seasonId field,
 * so setParams or setSeasonId must run before any fetch. On success the response, even a null one,
 * is wrapped in a LiveDataResult. On failure an error is set, with a fixed fallback message when
 * the server message is empty. The two finish flags are only stored and returned by their
 * accessors here.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class MatchLibRankVM extends BaseViewModel {

    private MatchHttpApi api;

    /**
     * Read by every fetch, and null until one of the two setters runs.
     */
    private String seasonId;

    /**
     * Plain flags for callers; no method in this class sets them except their setters.
     */
    private boolean fifaRankFinish;
    private boolean playerRankFinish;

    public LiveDataWrap<List<MatchLibRankData.FifaRank>> fifaRankLiveDataWrap = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchLibRankData.PlayerRank>> playerRankDataWrap = new LiveDataWrap<>();
    public LiveDataWrap<MatchLibRankData.Extend> extend = new LiveDataWrap<>();

    public MatchLibRankVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
    }

    /**
     * Passes the id through DefaultV.defaultIfNullEmpty before storing it, whereas setSeasonId
     * stores the raw value.
     */
    public void setParams(String seasonId) {
        this.seasonId = DefaultV.defaultIfNullEmpty(seasonId);
    }

    /**
     * A null response is still posted as a result whose data is null, so observers cannot tell it
     * from an empty success by the wrapper alone.
     */
    public void getRankFifa() {
        api.getRankFifa(seasonId, new ScopeCallback<List<MatchLibRankData.FifaRank>>(this) {
            @Override
            public void onSuccess(@Nullable List<MatchLibRankData.FifaRank> bean) {
                LiveDataResult<List<MatchLibRankData.FifaRank>> result = new LiveDataResult<>();
                result.setData(bean);
                fifaRankLiveDataWrap.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The error is set on the wrapper directly, with the fallback text used when the
                // server message is empty.
                fifaRankLiveDataWrap.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
            }
        });
    }

    public void getRankPlayer() {
        api.getRankPlayer(seasonId, new ScopeCallback<List<MatchLibRankData.PlayerRank>>(this) {

            @Override
            public void onSuccess(@Nullable List<MatchLibRankData.PlayerRank> bean) {
                LiveDataResult<List<MatchLibRankData.PlayerRank>> result = new LiveDataResult<>();
                result.setData(bean);
                playerRankDataWrap.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                playerRankDataWrap.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
            }
        });
    }

    /**
     * Same pattern as the two rank fetches, but for the single extra-info object of the season.
     */
    public void getExtend() {
        api.getRankExtend(seasonId, new ScopeCallback<MatchLibRankData.Extend>(this) {

            @Override
            public void onSuccess(@Nullable MatchLibRankData.Extend t) {
                LiveDataResult<MatchLibRankData.Extend> result = new LiveDataResult<>();
                result.setData(t);
                extend.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                extend.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
            }
        });
    }

    public boolean isFifaRankFinish() {
        return fifaRankFinish;
    }

    public boolean isPlayerRankFinish() {
        return playerRankFinish;
    }

    public void setFifaRankFinish(boolean fifaRankFinish) {
        this.fifaRankFinish = fifaRankFinish;
    }

    public void setPlayerRankFinish(boolean playerRankFinish) {
        this.playerRankFinish = playerRankFinish;
    }

    /**
     * Stores the id as given, without the defaulting that setParams applies.
     */
    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
}
