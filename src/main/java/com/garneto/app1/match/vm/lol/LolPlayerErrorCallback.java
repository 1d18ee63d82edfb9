/*
 * Forwards a failed LolDetailVM player request to LolDetailVM.handlePlayerInfoError, along with
 * the view model given to the constructor, so the error reaches getPlayerInfoResult.
 */
package com.garneto.app1.match.vm.lol;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * On error callback
 */
public final class LolPlayerErrorCallback implements OnError {

    public final LolDetailVM vm;

    public LolPlayerErrorCallback(LolDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) { LolDetailVM.handlePlayerInfoError(vm, error); }
}
