package com.garneto.app1.information.ui.home.listener;

/**
 * Result of a news like request (InfoPraisePresenter.praiseInfo).
 */
public interface PraiseResultListener {
    void onSuccess();

    void onFailure();
}
