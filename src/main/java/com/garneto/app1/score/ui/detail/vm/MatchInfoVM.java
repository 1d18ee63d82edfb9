/*
 * Fetches the tips list for one match and publishes the outcome through tipsList: a successful
 * response is set as its data, and a failure sets the error code and message instead, so an
 * observer of tipsList sees either result.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchTipsBean;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class MatchInfoVM extends BaseViewModel {

    MatchHttpApi httpApi = new MatchHttpApi();
    public LiveDataWrap<List<MatchTipsBean>> tipsList = new LiveDataWrap<>();

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request and passes this view model to the ScopeCallback; the result
     * reaches callers only through tipsList.
     */
    public void getMatchTipsList(int matchId) {
        httpApi.getMatchTipsList(matchId, new ScopeCallback<List<MatchTipsBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                tipsList.setError(code, msg);
            }

            @Override
            public void onSuccess(List<MatchTipsBean> data) {
                tipsList.setData(data);
            }
        });
    }

}
