package com.zalmebex.sncomponent.chartlib.view.utils;

import java.util.Locale;

/**
 * Number formats for the charts.
 */
public class NumberFormatUtil {

    /**
     * A ratio as a percentage with one decimal: 0.4567 gives "45.7%".
     */
    public static String formattedDecimalToPercentage1(double value) {
        return String.format(Locale.US, "%.1f%%", value * 100);
    }
}
