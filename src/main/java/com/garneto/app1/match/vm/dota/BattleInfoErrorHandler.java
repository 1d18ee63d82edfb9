/*
 * Passes a failed lineup request's ErrorInfo to onBattleInfoError on the DotaDetailVM it was built
 * with, which stores the error on the lineup result.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class BattleInfoErrorHandler implements OnError {
    public final DotaDetailVM vm;

    public BattleInfoErrorHandler(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        vm.onBattleInfoError(error);
    }

}
