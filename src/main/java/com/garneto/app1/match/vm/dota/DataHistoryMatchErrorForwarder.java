/*
 * Passes a failed match request's ErrorInfo to the static DotaDataHistoryVM.reportMatchError,
 * together with the view model given to the constructor, so the error lands on that instance.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class DataHistoryMatchErrorForwarder implements OnError {
    public final DotaDataHistoryVM vm;

    public DataHistoryMatchErrorForwarder(DotaDataHistoryVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        DotaDataHistoryVM.reportMatchError(vm, error);
    }

}
