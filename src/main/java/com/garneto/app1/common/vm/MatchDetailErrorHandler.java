/*
 * Forwards each error, together with the CommonMatchVM given at construction, to the static
 * CommonMatchVM.matchSurveyFailed; nothing else is done with the error here.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchDetailErrorHandler implements OnError {
    public final CommonMatchVM matchVM;

    public MatchDetailErrorHandler(final CommonMatchVM commonMatchVM) {
        this.matchVM = commonMatchVM;
    }

    private static void onMatchDetailError(final CommonMatchVM commonMatchVM, final ErrorInfo errorInfo) {
        CommonMatchVM.matchSurveyFailed(commonMatchVM, errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onMatchDetailError(this.matchVM, errorInfo);
    }
}
