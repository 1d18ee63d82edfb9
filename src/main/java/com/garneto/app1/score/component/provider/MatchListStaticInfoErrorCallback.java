/*
 * Routes each failure of the match list static-info request to the package-private handler in
 * MatchProviderImpl.
 */
package com.garneto.app1.score.component.provider;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

final class MatchListStaticInfoErrorCallback implements OnError {
    @Override
    public void onError(ErrorInfo errorInfo) {
        MatchProviderImpl.handleListStaticInfoError(errorInfo);
    }
}
