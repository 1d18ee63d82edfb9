/*
 * Supplies a splash layout resource to BaseFragment and leaves its view, data and event hooks
 * empty.
 */
package com.garneto.app.xmsport.ui.splash;

import com.garneto.app.R;
import com.garneto.app1.common.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.s;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }
}
