/*
 * Wraps a single Disposable so that a running Long-based subscription can be cancelled. Both
 * observer classes store their Disposable into the owning timer on subscribe, and cancel() acts on
 * that Disposable. AutoCancelObserver cancels on completion or error, whereas ManualCancelObserver
 * leaves stopping to an explicit cancel().
 */
package com.garneto.app1.common.baserx;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 时间观察者
 */
public class RxTimer {
    /**
     * Set only through an observer's onSubscribe; it stays null until then, so an early cancel()
     * does nothing.
     */
    Disposable disposable;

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

    static class AutoCancelObserver implements Observer<Long> {
        RxTimer.RxAction action;
        /**
         * timer must be assigned before subscribing, because onSubscribe and the terminal
         * callbacks use it directly.
         */
        RxTimer timer;

        @Override
        public void onNext(@NonNull Long time) {
            if (action != null) {
                action.onAction(time);
            }
        }

        @Override
        public void onComplete() {
            timer.cancel();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            timer.cancel();
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            timer.disposable = d;
        }
    }

    static class ManualCancelObserver implements Observer<Long> {
        RxTimer.RxAction action;
        /**
         * Like AutoCancelObserver, this needs timer set before subscribing, since onSubscribe
         * writes into it.
         */
        RxTimer timer;

        @Override
        public void onNext(@NonNull Long time) {
            if (action != null) {
                action.onAction(time);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            timer.disposable = d;
        }
    }
}
