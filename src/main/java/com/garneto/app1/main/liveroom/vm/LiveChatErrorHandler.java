/*
 * Forwards every ErrorInfo passed to onError unchanged to the static LiveChatVM.handleError.
 */
package com.garneto.app1.main.liveroom.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class LiveChatErrorHandler implements OnError {
    @Override
    public final void onError(ErrorInfo error) {
        LiveChatVM.handleError(error);
    }
}
