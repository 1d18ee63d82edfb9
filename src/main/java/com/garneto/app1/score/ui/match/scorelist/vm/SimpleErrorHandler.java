/*
 * A stateless error callback that sends raw values and throwables through ErrorDispatcher and
 * hands the resulting ErrorInfo to ScoreListVM.handleStaticInfoError, with no view model or
 * refresh context attached.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class SimpleErrorHandler implements OnError {
    @Override
    public void accept(Object t) throws Exception {
        ErrorDispatcher.acceptThrowable(this, t);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ScoreListVM.handleStaticInfoError(errorInfo);
    }
}
