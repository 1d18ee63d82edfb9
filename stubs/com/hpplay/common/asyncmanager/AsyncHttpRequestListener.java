package com.hpplay.common.asyncmanager;

/**
 * Stand-in for the cast SDK's callback of an HTTP job (see {@link AsyncManager}).
 */
public interface AsyncHttpRequestListener {
    void onRequestResult(AsyncHttpParameter parameter);
}
