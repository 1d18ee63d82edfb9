/*
 * Receives the non-null result that RxScheduler delivers on the Android main thread.
 */
package com.garneto.app1.common.baserx;

import androidx.annotation.NonNull;

/**
 * 主线程更新UI
 */
public interface OnRxMainListener<T> {
    void onMainThread(@NonNull T result);
}
