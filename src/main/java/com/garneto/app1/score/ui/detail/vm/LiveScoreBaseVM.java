/*
 * Fetches the play info of one match by id and publishes it through the LiveDataWrap field data.
 * On success it carries the bean, and on failure the error code and message.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.MatchItemBean;

public class LiveScoreBaseVM extends BaseViewModel {


    private MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<MatchItemBean> data = new LiveDataWrap<>();

    public LiveScoreBaseVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchInfo(int matchId) {

        api.getMatchPlayInfo(matchId, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                // The bean is passed on as received, even when it is null.
                data.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                data.setError(code, msg);
            }
        });
    }

}
