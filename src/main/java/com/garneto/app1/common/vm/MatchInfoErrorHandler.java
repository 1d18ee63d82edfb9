package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed match-info request to CommonMatchVM.matchInfoFailed, with whether it was a
 * periodic refresh.
 */
public final class MatchInfoErrorHandler implements OnError {
    private final CommonMatchVM host;
    private final boolean timeRefresh;

    public MatchInfoErrorHandler(CommonMatchVM host, boolean timeRefresh) {
        this.host = host;
        this.timeRefresh = timeRefresh;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.matchInfoFailed(host, timeRefresh, errorInfo);
    }
}
