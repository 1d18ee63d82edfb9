/*
 * Loads the bundled bold condensed number font from assets through the application context,
 * creating a new Typeface on every call.
 */
package com.garneto.app1.baselib.helper.span;

import android.graphics.Typeface;

import com.garneto.app1.baselib.utils.AppUtils;

public class TextSpanHelper {
    public static Typeface loadDinTypeface() {
        Typeface numFont = Typeface.createFromAsset(AppUtils.getContext().getAssets(), "font/DINCondensedBold.ttf");
        return numFont;
    }
}
