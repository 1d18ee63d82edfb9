/*
 * Routes each failure of the match list odds request to the package-private handler in
 * MatchProviderImpl.
 */
package com.garneto.app1.score.component.provider;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

final class MatchListOdsErrorCallback implements OnError {
    @Override
    public void onError(ErrorInfo errorInfo) {
        MatchProviderImpl.handleListOdsError(errorInfo);
    }
}
