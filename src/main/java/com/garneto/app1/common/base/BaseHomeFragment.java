/*
 * Base for bottom-navigation home pages; it adds three empty visibility hooks for subclasses.
 */
package com.garneto.app1.common.base;

/**
 * 底部导航主页
 */
public abstract class BaseHomeFragment extends BaseFragment {
    public void isSupportVisible() {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {

    }
}
