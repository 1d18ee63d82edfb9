/*
 * Reports a failed balance fetch to a CommonVM: the error is logged under the "getBalance" tag,
 * and its code and message are set on getBalanceResult, matching the failure branch inside
 * CommonVM.getBalance.
 */
package com.garneto.app1.common.vm;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class BalanceErrorHandler implements OnError {

    public final CommonVM vm;

    public BalanceErrorHandler(CommonVM commonVM) {
        this.vm = commonVM;
    }

    private static void onBalanceError(CommonVM vM, ErrorInfo errorInfo) {
        Logan.w2("getBalance", errorInfo);
        vM.getBalanceResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public final void onError(ErrorInfo errorInfo) {
        onBalanceError(this.vm, errorInfo);
    }



}
