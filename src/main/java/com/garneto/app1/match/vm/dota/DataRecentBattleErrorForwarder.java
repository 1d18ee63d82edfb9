/*
 * Passes a failed battle request's ErrorInfo to the static DotaDataRecentVM.onRecentBattleError,
 * together with the view model given to the constructor, so the error lands on that instance.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class DataRecentBattleErrorForwarder implements OnError {
    public final DotaDataRecentVM vm;

    public DataRecentBattleErrorForwarder(DotaDataRecentVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        DotaDataRecentVM.onRecentBattleError(vm, error);
    }

}
