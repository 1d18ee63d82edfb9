package com.garneto.app1.common.baserx;

import io.reactivex.disposables.Disposable;

/**
 * 时间观察者
 */
public class RxTimer {
    /**
     * Set by the observer's onSubscribe; until then cancel() does nothing.
     */
    Disposable disposable;

    /**
     * Does nothing before subscription or once already disposed, so repeated calls are harmless.
     */
    public void cancel() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }


    public interface RxAction {
        void onAction(long time);
    }

}
