/*
 * Passes a failed player-stats request's ErrorInfo to onOutsPlayerError on the DotaDetailVM it was
 * built with, which stores the error on that result.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class OutsPlayerErrorHandler implements OnError {
    public final DotaDetailVM vm;

    public OutsPlayerErrorHandler(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        vm.onOutsPlayerError(error);
    }

}
