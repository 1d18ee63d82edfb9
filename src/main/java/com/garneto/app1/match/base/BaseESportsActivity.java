/*
 * Base activity that fixes the setup order of its subclasses. doBeforeSetcontentView is final and
 * offers onBeforeSetContentView as the hook. initViewData records onStartTime and then calls
 * initView, bindVM, initData, setListener and observeEvent in that order. The activity hides the
 * soft keyboard on outside taps, unhandled touches and pause, picks status and navigation bar
 * colors from the active skin, and releases the keyboard and loading indicators when destroyed.
 */
package com.garneto.app1.match.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.match.R;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.KeyboardUtil;
import com.garneto.app1.utils.SoftInputUtils;

/**
 * 基础Activity类
 */
public abstract class BaseESportsActivity extends SystemBarActivity {

    protected boolean isCloneSelf = false;
    /**
     * Wall-clock time in milliseconds, recorded when initViewData starts.
     */
    protected long onStartTime;

    /***************************************抽象方法*****************************************/

    @Override
    protected abstract void initVM();

    @Override
    protected abstract void observeEvent();

    protected abstract void setListener();

    /****************************************默认实现**************************************************/

    @Override
    protected final void bindEvent() {
        // bindEvent is final and delegates to setListener, so subclasses register their listeners
        // only there.
        setListener();
    }

    protected BaseESportsActivity getBaseActivity() {
        return this;
    }


    //分发所有事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture triggers the outside-touch handling at most
        // once, and only while isTouchHideSoftInput returns true.
        if (isTouchHideSoftInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtils.isTouchOutside(ev)) {
                SoftInputUtils.dispatchTouchOutside(this);
            }
        }

        // Any exception thrown during normal dispatch is printed, and the event is then reported
        // as not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否在触摸事件时隐藏键盘
     */
    @Override
    protected boolean isTouchHideSoftInput() {
        return true;
    }


    @Override
    protected void getIntentData() {

    }

    @Override
    protected void initImmersionBar() {
        // The default skin selects the dark bar color with light status-bar text; any other skin
        // selects white bars with dark text.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) { //黑夜模式
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.color_181920).navigationBarColor(R.color.color_181920).navigationBarDarkIcon(true).init();
        } else { //正常模式
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        }
    }

    @Override
    protected final void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        init();
        onBeforeSetContentView();
    }

    private void init() {

    }

    protected void onBeforeSetContentView() {

    }

    protected void bindVM() {

    }


    @Override
    public void initViewData() {
        super.initViewData();
        onStartTime = System.currentTimeMillis();
        initView();
        bindVM();
        initData();
        setListener();
        observeEvent();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();
    }

    @Override
    protected void onDestroy() {
        // Keyboard release failures are caught so that the loading cleanup and super.onDestroy
        // still run.
        try {
            KeyboardUtil.releaseKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hidePageLoading();
        hideDialogLoading();
        super.onDestroy();
    }

    @Override
    public void showPageError(String errorMsg) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(errorMsg);
        }
    }

    /***********************************************************************************/

    @Override
    protected void onPause() {
        KeyboardUtil.hideKeyboard(this);
        super.onPause();
    }

    /***********************************************************************************/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches that no view consumed, so tapping empty space hides the
        // keyboard before normal handling.
        KeyboardUtil.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    /***********************************************************************************/

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /***********************************************************************************/

    protected void showPageEmpty(String text, @DrawableRes int resId) {
        // Does nothing when the subclass supplies no placeholder view.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(text);
        }
    }

    /**
     * The prompt is shown through the placeholder's error state; the no-argument overload uses
     * 立即登录 as its text.
     */
    protected void showPageUnLogin(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    protected void showPageUnLogin() {
        showPageUnLogin("立即登录");
    }
}
