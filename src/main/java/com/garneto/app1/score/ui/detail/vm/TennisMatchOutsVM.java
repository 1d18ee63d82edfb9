/*
 * Holds three tennis match data streams for one screen: the score, the contrast statistics and the
 * grouped events. Each load method sends one request through this class's own MatchHttpApi, using
 * a ScopeCallback built with this view model. The callback then writes either the data or the
 * error code and message into the matching LiveDataWrap for observers. The three requests do not
 * depend on each other, so they can be called in any order.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;
import java.util.Map;

public class TennisMatchOutsVM extends BaseViewModel {
    MatchHttpApi matchHttpApi = new MatchHttpApi();
    private LiveDataWrap<TennisMatchScore> matchScore = new LiveDataWrap<>();
    private LiveDataWrap<TennisStat> matchContrast = new LiveDataWrap<>();
    /**
     * Public field, unlike the other two holders, which are reached through getters; the keyed
     * event lists from getMatchTennisEvent are stored here.
     */
    public LiveDataWrap<Map<String, List<TennisMatchEventBean>>> tennisEvents =
            new LiveDataWrap<>();

    public TennisMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<TennisStat> getMatchContrast() {
        return matchContrast;
    }

    public LiveDataWrap<TennisMatchScore> getMatchScore() {
        return matchScore;
    }

    /**
     * Named like a getter but returns nothing; the result arrives later in tennisEvents, either as
     * the map on success or as errorCode and errorMsg on failure.
     */
    public void getMatchTennisEvent(int matchId) {
        matchHttpApi.getMatchTennisEvent(
                matchId,
                new ScopeCallback<Map<String, List<TennisMatchEventBean>>>(this) {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        tennisEvents.setError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(Map<String, List<TennisMatchEventBean>> football) {
                        tennisEvents.setData(football);
                    }
                });
    }

    /**
     * Fetches contrast statistics for matchId; observers of getMatchContrast receive either the
     * TennisStat or the error code and message.
     */
    public void loadMatchContrast(int matchId) {
        matchHttpApi.getMatchTennisContrast(
                matchId,
                new ScopeCallback<TennisStat>(this) {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        matchContrast.setError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(TennisStat data) {
                        matchContrast.setData(data);
                    }
                });
    }

    /**
     * Fetches the score for matchId; observers of getMatchScore receive either the
     * TennisMatchScore or the error code and message.
     */
    public void loadMatchScore(int matchId) {
        matchHttpApi.getMatchTennisScore(
                matchId,
                new ScopeCallback<TennisMatchScore>(this) {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        matchScore.setError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(TennisMatchScore data) {
                        matchScore.setData(data);
                    }
                });
    }
}
