/*
 * Main-thread Handler whose queue follows a LifecycleOwner. Each constructor registers it as an
 * observer, and on ON_DESTROY it drops every pending message and callback and then unregisters
 * itself. The owner is held weakly, so if it is already gone when the constructor runs, the
 * handler is never registered and is not cleared automatically.
 */
package com.garneto.app1.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

public class LifecycleHandler extends Handler implements LifecycleObserver {

    /**
     * 使用弱引用持有外部类引用->防止内存泄漏
     */
    private WeakReference<LifecycleOwner> mLifecycleOwner;

    public LifecycleHandler(LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper());
        mLifecycleOwner = new WeakReference<>(lifecycleOwner);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().addObserver(LifecycleHandler.this);
        }
    }

    public LifecycleHandler(@Nullable Callback callback, LifecycleOwner lifecycleOwner) {
        super(Looper.getMainLooper(), callback);
        mLifecycleOwner = new WeakReference<>(lifecycleOwner);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().addObserver(LifecycleHandler.this);
        }
    }

    /**
     * Activity或Fragment 销毁时 清除消息队列
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        // A null token matches everything, so all queued messages and posted runnables are
        // removed, not only those that carry a token.
        removeCallbacksAndMessages(null);
        if (mLifecycleOwner.get() != null) {
            mLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }
}
