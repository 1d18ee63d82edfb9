package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.livedata.LiveDataWrap;

/**
 * Error handler of getTenisMatchStatis: passes the error and the stored callback to MatchHttpApi.onTennisMatchStatisFailed.
 */
public final class LiveDataErrorHandler implements OnError {
    public final LiveDataWrap callback;

    public LiveDataErrorHandler(LiveDataWrap callback) {
        this.callback = callback;
    }


    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onTennisMatchStatisFailed(callback, errorInfo);
    }
}
