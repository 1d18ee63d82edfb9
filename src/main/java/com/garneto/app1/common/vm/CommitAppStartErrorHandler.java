/*
 * Handles a failed app-start report by logging the ErrorInfo under the "commitAppStart" tag; it
 * holds no state and updates no LiveDataWrap field.
 */
package com.garneto.app1.common.vm;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CommitAppStartErrorHandler implements OnError {

    public CommitAppStartErrorHandler() {}

    private static void onCommitAppStartError(final ErrorInfo errorInfo) {
        Logan.w2("commitAppStart", errorInfo);
    }

    public final void onError(ErrorInfo errorInfo) {
        onCommitAppStartError(errorInfo);
    }


}
