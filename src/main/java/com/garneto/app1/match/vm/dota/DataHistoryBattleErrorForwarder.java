/*
 * Passes a failed battle request's ErrorInfo to the static DotaDataHistoryVM.reportBattleError,
 * together with the view model given to the constructor, so the error lands on that instance.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class DataHistoryBattleErrorForwarder implements OnError {
    public final DotaDataHistoryVM vm;

    public DataHistoryBattleErrorForwarder(DotaDataHistoryVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        DotaDataHistoryVM.reportBattleError(vm, error);
    }

}
