/*
 * Runs an OnRxSubListener on the scheduler from SchedulersUtils.background() and hands its result
 * to an OnRxMainListener on the Android main thread. runInBackground and execute each return the
 * Disposable of their subscription, which the caller can dispose to stop delivery; runAsync only
 * delegates to runInBackground. Errors from either path end in printStackTrace and never reach the
 * listeners.
 */
package com.garneto.app1.common.baserx;

import android.annotation.SuppressLint;

import capture.utils.SchedulersUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 数据流发射和线程控制工具类
 */
public class RxScheduler {

    private RxScheduler() {
    }

    /**
     * 简单流式执行子线程耗时操作或子线程返回耗时结果并返回主线程更新UI
     */
    @SuppressLint("CheckResult")
    public static <T> Disposable runInBackground(final OnRxSubListener<T> subListener, final OnRxMainListener<T> mainListener) {
        // The mainListener::onMainThread reference is bound when subscribe is called, so a null
        // mainListener throws NullPointerException here at once rather than later on the main
        // thread.
        return Observable.create((ObservableOnSubscribe<T>) emitter -> {
            if (emitter != null) {
                try {
                    if (subListener != null) {
                        // A null result is skipped, so the main listener sees nothing and the
                        // stream just completes; a NullPointerException from the work is swallowed
                        // the same way, while any other exception goes to printStackTrace.
                        T result = subListener.onSubThread();
                        if (result != null) {
                            emitter.onNext(result);
                        }
                    }
                } catch (NullPointerException ignore) {
                }
                emitter.onComplete();
            }
        }).subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainListener::onMainThread, Throwable::printStackTrace);
    }

    /**
     * Alias of runInBackground with identical behavior.
     */
    public static <T> Disposable runAsync(final OnRxSubListener<T> subListener, final OnRxMainListener<T> mainListener) {
        return runInBackground(subListener, mainListener);
    }

    /**
     * As runInBackground, but the result is emitted as it is (SubThreadResultSource); a null result
     * or a failure of the work is only logged.
     */
    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public static <T> Disposable execute(final OnRxSubListener<T> subListener, final OnRxMainListener<T> mainListener) {
        // The emitted Object is cast back to T on delivery; the cast is unchecked, so a wrong type
        // only fails inside the listener.
        return Observable.create(new SubThreadResultSource(subListener))
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mainListener.onMainThread((T) result), Throwable::printStackTrace);
    }

    static class SubThreadResultSource implements ObservableOnSubscribe<Object> {
        final
        OnRxSubListener listener;

        SubThreadResultSource(OnRxSubListener listener) {
            this.listener = listener;
        }

        @Override
        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
            // onComplete follows only when the work returns normally; a thrown exception leaves
            // subscribe early and RxJava routes it to the error consumer.
            if (emitter != null) {
                if (listener != null) {
                    emitter.onNext(listener.onSubThread());
                }
                emitter.onComplete();
            }
        }
    }
}
