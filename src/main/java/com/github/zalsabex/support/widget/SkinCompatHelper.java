package com.github.zalsabex.support.widget;

/**
 * Base of the helpers that keep a view's resource ids and apply them for the current skin.
 */
public abstract class SkinCompatHelper {

    protected static final int INVALID_ID = 0;

    /**
     * Ids of the framework's own resources (package 0x01) are not skinned and become 0.
     */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? INVALID_ID : resId;
    }

    /**
     * Applies the kept ids.
     */
    public abstract void applySkin();
}
