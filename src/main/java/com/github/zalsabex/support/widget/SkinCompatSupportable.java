package com.github.zalsabex.support.widget;

/**
 * A view or screen that redraws itself when the skin changes.
 */
public interface SkinCompatSupportable {

    void applySkin();
}
