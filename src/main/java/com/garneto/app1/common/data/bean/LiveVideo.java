package com.garneto.app1.common.data.bean;

/**
 * Definitions (picture qualities) of a live stream.
 */
public interface LiveVideo {

    /**
     * The stream address keys' definition part (the field name) and the name shown for it.
     */
    class Definition {
        public static final String ld = "流畅";
        public static final String sd = "标清";
        public static final String hd = "高清";
        public static final String ud = "蓝光";
        public static final String or = "原画质";
    }

    /**
     * Network speed (KB/s) each definition needs.
     */
    class Range {
        public static final RangeL ld = new RangeL(0, 300);
        public static final RangeL sd = new RangeL(301, 600);
        public static final RangeL hd = new RangeL(601, 1200);
        public static final RangeL ud = new RangeL(1201, Long.MAX_VALUE);
    }

    /**
     * A request to switch to another definition; from tells who asked (0 a rule, 1 the user,
     * 2 the automatic switch). Returns whether the switch was made.
     */
    interface OnDefinitionChangeListener {
        boolean onChange(String definition, int from);
    }
}
