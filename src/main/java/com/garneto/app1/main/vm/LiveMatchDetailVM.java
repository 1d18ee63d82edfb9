/*
 * Requests the details of a match for the given params and publishes only its sport id through
 * matchData.
 */
package com.garneto.app1.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.MatchItemBean;

public class LiveMatchDetailVM extends BaseViewModel {

    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public LiveDataWrap<Integer> matchData = new LiveDataWrap<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载 赛程详情
     * @param params
     */
    public void loadMatchInfo(String params){
        onScopeStart(liveHttpApi.getMatchInfo(params, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // Only the sport id of the returned MatchItemBean is kept. Observers receive that
                // integer, or the server's error code and message when the request fails.
                matchData.setData(matchItemBean.getSportId());
            }

            @Override
            public void onFailed(int code, String message) {
                matchData.setError(code,message);
            }
        }));
    }
}
