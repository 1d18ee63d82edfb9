package com.garneto.app1.information.ui.personal.constant;

import rxhttp.wrapper.entity.Response;

/**
 * Result of an ItemPraisePresenter request: the response on code 200, else the error message.
 */
public interface CollectInfoCallbackListener {
    void onSuccess(Response response);

    void onFailed(String errorMsg);
}
