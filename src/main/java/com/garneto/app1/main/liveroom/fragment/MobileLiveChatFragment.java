/*
 * Holds a MobileLiveChatVM and the LiveRoomParams passed through arguments. newInstance stores the
 * params under "params", and initVM reads them back. It does no view setup, event binding or data
 * loading of its own.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.os.Bundle;

import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.MobileLiveChatVM;

public class MobileLiveChatFragment extends BaseRefreshFragment {

    private MobileLiveChatVM mPresenter;
    private LiveRoomParams params;


    public static MobileLiveChatFragment newInstance(LiveRoomParams params) {
        MobileLiveChatFragment mobileLiveChatFragment = new MobileLiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        mobileLiveChatFragment.setArguments(bundle);
        return mobileLiveChatFragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_mobile_live_chat;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MobileLiveChatVM.class);
        // When parsing the arguments gives null, an empty LiveRoomParams replaces it, so later
        // reads of params never meet null.
        params = ParamsUtil.parseArguments(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected boolean disableDispatchEvent() {
        // Returns false, so the base class's event dispatch stays on for this fragment.
        return false;
    }

    @Override
    protected void initData() {

    }

}
