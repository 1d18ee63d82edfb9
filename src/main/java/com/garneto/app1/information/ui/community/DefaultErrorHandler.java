/*
 * Stateless error callback that hands every reported error straight to the community HTTP API's
 * default handler.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class DefaultErrorHandler implements OnError {
    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleDefaultError(errorInfo);
    }
}
