/*
 * Writes an error's code and message to chatRiskResult on the stored CommonVM, mirroring the
 * failure branch of CommonVM.getRisk so observers of that field see the failure.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class RiskErrorHandler implements OnError {

    public final CommonVM vm;

    public RiskErrorHandler(CommonVM commonVM) {
        this.vm = commonVM;
    }

    private static void onRiskError(CommonVM vM, ErrorInfo errorInfo) {
        vM.chatRiskResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public final void onError(ErrorInfo errorInfo) {
        onRiskError(this.vm, errorInfo);
    }


}
