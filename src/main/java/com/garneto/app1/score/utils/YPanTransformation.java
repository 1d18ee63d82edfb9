package com.garneto.app1.score.utils;

import java.math.BigDecimal;

/**
 * Turns an Asian handicap line into its Chinese name: 0.25 is "平/半", 1 is "一球", and a
 * negative line (the host receives) gets "受" in front. A split line such as "0/0.5" counts as
 * its middle. Text that is not a line comes back unchanged.
 */
public class YPanTransformation {

    private static final String[] BALLS = {"平手", "半球", "一球", "球半", "两球", "两球半", "三球", "三球半",
            "四球", "四球半", "五球"};
    private static final String[] SHORT = {"平", "半", "一", "球半", "两", "两球半", "三", "三球半", "四",
            "四球半", "五"};

    public static String getValue(Object value) {
        String text = value == null ? "" : String.valueOf(value).trim();
        BigDecimal line = parse(text);
        if (line == null) {
            return text;
        }
        String prefix = line.signum() < 0 ? "受" : "";
        // Quarter steps: an even count of quarters is a whole or half line, an odd one lies
        // between its two neighbours.
        BigDecimal fourfold = line.abs().multiply(BigDecimal.valueOf(4));
        int quarters = fourfold.intValue();
        if (fourfold.compareTo(BigDecimal.valueOf(quarters)) != 0 || (quarters + 1) / 2 >= BALLS.length) {
            return text;
        }
        if (quarters % 2 == 0) {
            return prefix + BALLS[quarters / 2];
        }
        return prefix + SHORT[quarters / 2] + "/" + SHORT[quarters / 2 + 1];
    }

    /**
     * True when a basketball line belongs on the host (upper) row, that is when it is not
     * negative.
     */
    public static boolean getBasdketBallBoolValue(String value) {
        BigDecimal line = parse(value == null ? "" : value.trim());
        return line == null || line.signum() >= 0;
    }

    /**
     * The basketball line without its sign, as the row it is shown on tells the side.
     */
    public static String getBasdketBallValue(String value) {
        String text = value == null ? "" : value.trim();
        BigDecimal line = parse(text);
        return line == null ? text : line.abs().stripTrailingZeros().toPlainString();
    }

    private static BigDecimal parse(String text) {
        try {
            int slash = text.indexOf('/');
            if (slash > 0) {
                BigDecimal low = new BigDecimal(text.substring(0, slash));
                BigDecimal high = new BigDecimal(text.substring(slash + 1));
                if ((low.signum() < 0 || text.startsWith("-")) && high.signum() > 0) {
                    high = high.negate();
                }
                return low.add(high).divide(BigDecimal.valueOf(2));
            }
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
