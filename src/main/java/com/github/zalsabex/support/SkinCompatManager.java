package com.github.zalsabex.support;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.utils.SkinPreference;

/**
 * Switches skins.
 */
public class SkinCompatManager {

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Goes back to the default skin and forgets the saved one.
     */
    public void restoreDefaultTheme() {
        SkinCompatResources.getInstance().reset();
        SkinPreference.getInstance().setSkinName("");
    }
}
