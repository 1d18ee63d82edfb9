/*
 * Forwards OnError calls to MaterialApi.handleRankRuleError with the ApiCallback captured by the
 * constructor, so each handler instance serves one callback.
 */
package com.garneto.app1.material.model.api;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

public final class RankRuleErrorHandler implements OnError {
    public final ApiCallback callback;

    public RankRuleErrorHandler(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo info) {
        MaterialApi.handleRankRuleError(callback, info);
    }
}
