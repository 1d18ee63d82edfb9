/*
 * Loads the score data for one match through MatchHttpApi and exposes it as a single LiveDataWrap
 * that observers read through getMatchScore.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.livedata.LiveDataWrap;

public class BaseballMatchOutsVM extends BaseViewModel {

    private MatchHttpApi matchHttpApi = new MatchHttpApi();

    private LiveDataWrap<BaseballAllScore> matchScore = new LiveDataWrap<>();

    public LiveDataWrap<BaseballAllScore> getMatchScore() {
        return matchScore;
    }

    public BaseballMatchOutsVM(@NonNull Application application) {
        super(application);
    }


    /**
     * The request is handed to onScopeStart. Success stores the data, even if it is null, and
     * failure stores the code and message on the same wrapper, so one observer sees both outcomes.
     */
    public void loadMatchScore(int matchId) {
        onScopeStart(matchHttpApi.getMatchBaseballScore(matchId, new ScopeCallback<BaseballAllScore>(this) {
            @Override
            public void onSuccess(BaseballAllScore data) {
                matchScore.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchScore.setError(code, msg);
            }
        }));
    }


}
