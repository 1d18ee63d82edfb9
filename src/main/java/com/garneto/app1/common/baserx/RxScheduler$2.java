package com.garneto.app1.common.baserx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

 class RxScheduler$2 implements
        ObservableOnSubscribe<Object> {
    final
    OnRxSubListener listener;

    RxScheduler$2(OnRxSubListener listener) {
        this.listener = listener;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        if (emitter != null) {
            if (listener != null) {
                // The result is emitted even when null; RxJava 2 reports a null onNext as an
                // error.
                emitter.onNext(listener.onSubThread());
            }
            emitter.onComplete();
        }
    }
}
