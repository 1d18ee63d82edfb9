/*
 * Passes a failed ban/pick request's ErrorInfo to onBanPickError on the DotaDetailVM it was built
 * with, which stores the error on the ban/pick result.
 */
package com.garneto.app1.match.vm.dota;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Each request in DotaDetailVM has one handler like this. It can call a protected method because
 * it is in the same package.
 */
public final class BanPickErrorHandler implements OnError {
    public final DotaDetailVM vm;

    public BanPickErrorHandler(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public final void onError(ErrorInfo error) {
        vm.onBanPickError(error);
    }

}
