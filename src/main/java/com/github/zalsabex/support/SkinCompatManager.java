package com.github.zalsabex.support;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.utils.SkinPreference;

/**
 * Switches skins.
 */
public class SkinCompatManager {

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager o() {
        return INSTANCE;
    }

    /**
     * Goes back to the default skin and forgets the saved one.
     */
    public void A() {
        SkinCompatResources.getInstance().reset();
        SkinPreference.b().setSkinName("");
    }
}
