/*
 * Stateless OnError that passes every ErrorInfo straight to CommunityHttpApi.handleError, with no
 * callback attached.
 */
package com.garneto.app1.information.ui.community;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CommunityErrorHandler implements OnError {

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.handleError(errorInfo);
    }
}
