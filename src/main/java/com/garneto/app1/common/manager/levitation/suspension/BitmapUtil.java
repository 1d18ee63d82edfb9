/*
 * Holds a single private constant: a partly transparent red ARGB colour.
 */
package com.garneto.app1.common.manager.levitation.suspension;

import android.graphics.Color;

public class BitmapUtil {
    private static final int maskColor = Color.parseColor("#CCFF0000");
}
