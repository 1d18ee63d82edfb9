/*
 * Passes a failed team-statistics request's ErrorInfo to onOutsStatisticError on the DotaDetailVM
 * it was built with, which stores the error on that result.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class OutsStatisticErrorHandler implements OnError {
    public final DotaDetailVM vm;

    public OutsStatisticErrorHandler(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        vm.onOutsStatisticError(error);
    }

}
