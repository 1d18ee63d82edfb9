/*
 * Shows web content through BaseWebFragment, with the progress-bar loading turned off and the web
 * view's key listener cleared.
 */
package com.garneto.app1.main.ui.fragment;

import com.garneto.app1.common.base.BaseWebFragment;

public class RegisterInfoWebFragment extends BaseWebFragment {

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        baseWebView.setOnKeyListener(null);
    }
}
