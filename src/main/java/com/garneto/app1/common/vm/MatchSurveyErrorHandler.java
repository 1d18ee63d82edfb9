/*
 * Binds one CommonMatchVM to the OnError interface so the error callback reaches the static
 * matchSurveyFailed, which takes the view model as its first argument.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed request to CommonMatchVM.matchSurveyFailed.
 */
public final class MatchSurveyErrorHandler implements OnError {
    private final CommonMatchVM host;

    public MatchSurveyErrorHandler(CommonMatchVM host) {
        this.host = host;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.matchSurveyFailed(host, errorInfo);
    }
}
