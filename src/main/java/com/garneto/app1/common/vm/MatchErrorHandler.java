/*
 * Forwards each error, together with the CommonMatchVM given at construction, to the static
 * CommonMatchVM.voteFailed; the handler holds no other state.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchErrorHandler implements OnError {
    public final CommonMatchVM matchVM;

    public MatchErrorHandler(final CommonMatchVM commonMatchVM) {
        this.matchVM = commonMatchVM;
    }

    private static void onMatchError(final CommonMatchVM commonMatchVM, final ErrorInfo errorInfo) {
        CommonMatchVM.voteFailed(commonMatchVM, errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onMatchError(this.matchVM, errorInfo);
    }
}
