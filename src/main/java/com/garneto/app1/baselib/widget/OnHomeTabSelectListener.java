package com.garneto.app1.baselib.widget;

/**
 * 页签选择监听
 *
 */
public interface OnHomeTabSelectListener {
}
