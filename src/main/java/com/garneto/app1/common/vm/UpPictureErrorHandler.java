/*
 * Writes an error's code and message to upPictrueResult on the stored CommonVM, matching what
 * CommonVM.upPictrue does when the request itself fails rather than when its reply cannot be
 * parsed.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class UpPictureErrorHandler implements OnError {

    public final CommonVM vm;

    public UpPictureErrorHandler(CommonVM commonVM) {
        this.vm = commonVM;
    }

    private static void onUpPictureError(CommonVM vM, ErrorInfo errorInfo) {
        vM.upPictrueResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public final void onError(ErrorInfo errorInfo) {
        onUpPictureError(this.vm, errorInfo);
    }
}
