/*
 * Base activity that styles the status and navigation bars through ImmersionBar, both after the
 * content view is set and before async loading, unless a subclass returns false from
 * hasImmersionBar. With the default skin active, the bars use fixed dark colours. Otherwise the
 * colour and font hooks, which subclasses may override, decide. initViewData also sets the mode of
 * an optional CommonTitleBar to match the skin.
 */
package com.garneto.app1.common.base;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.graphics.ColorUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.skin.SkinUpdateManager;

public abstract class SystemBarActivity extends BaseActivity {

    @Override
    protected void doAfterSetcontentView() {
        if (hasImmersionBar())
            initImmersionBar();
    }


    @Override
    protected void doBeforeAsyncLoad() {
        super.doBeforeAsyncLoad();
        if (hasImmersionBar()) initImmersionBar();
    }

    @ColorRes
    protected int getNavigationBarColor() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            // The default skin gets the dark colour and any other skin gets white;
            // initImmersionBar only calls this for non-default skins.
            return R.color.color_181920;
        } else {
            return R.color.white;
        }
    }

    @ColorRes
    protected int getStatusBarColor() {
        return R.color.white;
    }

    protected boolean getStatusBarDarkFont() {
        return true;
    }

    protected boolean isLightColor(@ColorInt int color) {
        // Luminance runs from 0 for black to 1 for white, so white returns true, black returns
        // false, and 0.5 itself counts as light.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Makes the status bar translucent. The tint is the given colour on API 23 and above, and
     * colorPrimaryDark below that.
     */
    protected void setStatusBarColor(@ColorRes int color) {
        Window window = getWindow();
        // The translucent flag lets content extend under the status bar, where
        // SystemBarTintManager draws its tint view.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            tintManager.setStatusBarTintResource(color);
        } else {
            tintManager.setStatusBarTintResource(R.color.colorPrimaryDark);
        }
    }

    @Override
    public void initViewData() {
        super.initViewData();

        if (getCommonTitleBar() != null) {
            // Mode 1 for the default skin and 0 otherwise; because the base getCommonTitleBar
            // returns null, this does nothing unless a subclass supplies a title bar.
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                getCommonTitleBar().setStatusBarMode(1);
            } else {
                getCommonTitleBar().setStatusBarMode(0);
            }
        }
    }

    /**
     * 沉浸式默认 背景颜色为白色
     */
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            // The default skin ignores overrides of getStatusBarColor and getStatusBarDarkFont and
            // always uses a black bar with light icons.
            ImmersionBar.with(this).statusBarColor(R.color.color_black_real).statusBarDarkFont(false).navigationBarColor(R.color.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarColor(getStatusBarColor()).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(getStatusBarDarkFont()).init();
        }
    }

    protected boolean hasImmersionBar() {
        return true;
    }

    protected CommonTitleBar getCommonTitleBar() {
        return null;
    }
}
