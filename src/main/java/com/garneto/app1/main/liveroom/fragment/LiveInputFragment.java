/*
 * Hosts the live room's input layout and, once data initialisation runs, asks LiveInputVM for the
 * money register data, with params read from the fragment arguments in initVM.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;

import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveInputVM;

public class LiveInputFragment extends BaseRefreshFragment {

    private LiveRoomParams params;
    private LiveInputVM mPresenter;


    public static LiveInputFragment newInstance(LiveRoomParams params) {
        LiveInputFragment fragment = new LiveInputFragment();
        final Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_z;
    }

    @Override
    protected void initView() {

    }

    /**
     * Relies on initVM having created mPresenter first; this fragment registers no observer for
     * the result.
     */
    @Override
    protected void initData() {
        mPresenter.getMoneyRegister();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveInputVM.class);
        // Falls back to an empty LiveRoomParams when the arguments hold none.
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (null == params) {
            params = new LiveRoomParams();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
