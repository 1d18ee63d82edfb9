/*
 * Result callback for a server request: data on success, a code and message otherwise.
 */
package com.garneto.app1.common.callback;

/**
 * 服务器请求响应回调(多层本层，按需取用)
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String msg);
}
