package com.garneto.app1.baselib.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Error handler of sendEmulatorReport: passes the error to MatchHttpApi.onEmulatorReportError.
 */
public final class GlobalErrorHandler implements OnError {

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MatchHttpApi.onEmulatorReportError(errorInfo);
    }
}
