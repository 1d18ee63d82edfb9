/*
 * Base fragment that runs subclass setup in a fixed order from a final initViewData and routes
 * bindEvent to setListener. Lazy loading defaults to on and can only be changed by overriding
 * enableLazyLoad, because enableLazyData is final.
 */
package com.garneto.app1.match.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;

public abstract class BaseESportsFragment extends BaseRefreshFragment {

    protected abstract void setListener();

    //是否懒加载
    protected boolean enableLazyLoad() {
        return true;
    }

    @Override
    public final boolean enableLazyData() {
        return enableLazyLoad();
    }

    @Override
    public final void initViewData() {
        try {
            // Order: intent data, view models, views, data, observers, view-model binding,
            // listeners, then the post-lazy-load hook and screen-status registration.
            active = true;
            getIntentData();
            initVM();
            initView();
            initData();
            observeEvent();
            bindVM();
            bindEvent();
            onLazyLoadAfter();
            //注册关锁屏监听
            addScreenStatusReceiver();
        } catch (Exception e) {
            // Setup failures are logged; they are rethrown in non-release builds and swallowed in
            // release builds, leaving the later steps unrun.
            Logan.e(e.toString());
            if (!DebugUtils.isRelease()) {
                throw e;
            }
        }
    }

    @Override
    protected void bindEvent() {
        setListener();
    }

    private BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stays null when the host is not a BaseActivity.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    protected BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onDestroyView() {
        // Loading indicators tied to this view are hidden before super tears the view down.
        hidePageLoading();
        hideDialogLoading();
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {

    }

    protected void bindVM() {


    }



    protected void showPageEmptyMatch() {
        showPageEmpty("暂无赛事，请您查看其他频道");
    }

    protected void showPageUnLogin(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    protected void showPageUnLogin() {
        showPageUnLogin("立即登录");
    }
}
