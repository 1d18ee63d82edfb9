/*
 * Forwards an error's code and message to the checkLiveRoomResult field of the CommonVM given at
 * construction, which is the same update that CommonVM.checkLiveRoom makes on failure.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CheckLiveRoomErrorHandler implements OnError {

        public final CommonVM vm;

        public CheckLiveRoomErrorHandler(CommonVM commonVM) {
            this.vm = commonVM;
        }

        private static void onCheckLiveRoomError(CommonVM vM, ErrorInfo errorInfo) {
            vM.checkLiveRoomResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }

        public final void onError(ErrorInfo errorInfo) {
            onCheckLiveRoomError(this.vm, errorInfo);
        }

}
