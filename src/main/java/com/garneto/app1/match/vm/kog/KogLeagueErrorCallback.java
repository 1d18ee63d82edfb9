/*
 * Forwards a failed KogDetailVM league request to KogDetailVM.handleLeagueError, along with the
 * view model given to the constructor, so the error reaches getLeagueResult.
 */
package com.garneto.app1.match.vm.kog;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * On error callback
 */
public final class KogLeagueErrorCallback implements OnError {

    public final KogDetailVM vm;

    public KogLeagueErrorCallback(KogDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) { KogDetailVM.handleLeagueError(vm, error); }
}
