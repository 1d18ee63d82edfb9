/*
 * Forwards a failed KogDetailVM data request to KogDetailVM.handleDataError, along with the view
 * model given to the constructor, so the error reaches getDataResult.
 */
package com.garneto.app1.match.vm.kog;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * On error callback
 */
public final class KogDataErrorCallback implements OnError {

    public final KogDetailVM vm;

    public KogDataErrorCallback(KogDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) { KogDetailVM.handleDataError(vm, error); }
}
