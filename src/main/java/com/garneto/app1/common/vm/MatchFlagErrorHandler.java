/*
 * Forwards each error to CommonMatchVM.matchInfoFailed along with the view model and the boolean
 * fixed at construction, so one instance always reports with the same flag and each flag value
 * needs its own handler.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchFlagErrorHandler implements OnError {

    public final boolean flag;

    public final CommonMatchVM matchVM;

    public MatchFlagErrorHandler(final CommonMatchVM commonMatchVM, boolean flag) {
        this.matchVM = commonMatchVM;
        this.flag = flag;
    }

    private static void onMatchFlagError(final CommonMatchVM commonMatchVM, final boolean flag, final ErrorInfo errorInfo) {
        CommonMatchVM.matchInfoFailed(commonMatchVM, flag, errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onMatchFlagError(this.matchVM, this.flag, errorInfo);
    }
}
