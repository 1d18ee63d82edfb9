package com.garneto.app1.information.ui.community.presenter;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.information.R;

/**
 * The activity field must be set before onSuccess runs, because navigation uses it.
 */
class ReportProvider$4 extends LifecycleCallback<Boolean> {
    Activity activity;

    protected ReportProvider$4() {
        super(null);
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        // false opens AnchorPublishActivity with circleId -1, and true shows a toast. A null
        // Boolean would throw when it is unboxed.
        if (!aBoolean) {
            ARouter.getInstance().build("/LIVE/AnchorPublishActivity").withLong("circleId", -1L).navigation(activity);
        } else {
            ToastUtils.f(AppUtils.getString(R.string.o_6));
        }
    }

    @Override
    public void onFailed(int i, String s) {

    }
}
