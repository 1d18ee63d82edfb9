/*
 * Passes a failed match request's ErrorInfo to the static DotaDataRecentVM.onRecentMatchError,
 * together with the view model given to the constructor, so the error lands on that instance.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class DataRecentMatchErrorForwarder implements OnError {
    public final DotaDataRecentVM vm;

    public DataRecentMatchErrorForwarder(DotaDataRecentVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        DotaDataRecentVM.onRecentMatchError(vm, error);
    }

}
