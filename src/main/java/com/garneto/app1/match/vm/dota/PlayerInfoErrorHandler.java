/*
 * Passes a failed player info request's ErrorInfo to onPlayerInfoError on the DotaDetailVM it was
 * built with, which stores the error on that result.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class PlayerInfoErrorHandler implements OnError {
    public final DotaDetailVM vm;

    public PlayerInfoErrorHandler(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        vm.onPlayerInfoError(error);
    }

}
