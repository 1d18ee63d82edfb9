/*
 * Re-posts both ApiCallback results to the main looper, so subclasses receive them through
 * onUISuccess and onUIFailed on the main thread.
 */
package com.garneto.app1.common.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * 不用WIDGET更新的UI回调
 */
public abstract class OnUICallback<T> implements ApiCallback<T> {
    /**
     * Created with the instance and bound to the main looper, so the callback may be built on any
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailed(int code, String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 这两个状态码按成功处理，数据为空
                if (code == 200 || code == 100200) {
                    OnUICallback.this.onSuccess(null);
                } else {
                    onUIFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void onSuccess(T data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUISuccess(data);
            }
        });
    }

    /**
     * ui 线程的 onSuccess
     *
     * @param data
     */
    public abstract void onUISuccess(T data);
    /**
     * ui 线程的 onFailed
     *
     * @param code
     * @param msg
     */
    public abstract void onUIFailed(int code, String msg);
}
