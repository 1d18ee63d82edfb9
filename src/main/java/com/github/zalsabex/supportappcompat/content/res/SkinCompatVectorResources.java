/*
 * Hands drawable lookups to the skin resolver, which prefers a same-named drawable in the loaded
 * skin and otherwise uses the app's own.
 */
package com.github.zalsabex.supportappcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.zalsabex.support.content.res.SkinCompatResources;

/**
 * Drawables, vectors included, for the current skin.
 */
public class SkinCompatVectorResources {

    public static Drawable getDrawableCompat(Context context, int resId) {
        return SkinCompatResources.getDrawable(context, resId);
    }
}
