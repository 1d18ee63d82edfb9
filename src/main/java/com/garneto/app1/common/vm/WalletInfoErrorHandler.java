/*
 * Writes an error's code and message to walletInfoResult on the stored CommonVM, the same update
 * that the failure branch of CommonVM.walletCurrentAmount makes.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class WalletInfoErrorHandler implements OnError {

    public final CommonVM vm;

    public WalletInfoErrorHandler(CommonVM commonVM) {
        this.vm = commonVM;
    }

    private static void onWalletInfoError(CommonVM vM, ErrorInfo errorInfo) {
        vM.walletInfoResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    public final void onError(ErrorInfo errorInfo) {
        onWalletInfoError(this.vm, errorInfo);
    }
}
