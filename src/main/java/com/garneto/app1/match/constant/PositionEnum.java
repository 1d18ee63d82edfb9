/*
 * Maps player position codes 0 to 6 to dota and lol display labels.
 */
package com.garneto.app1.match.constant;

public enum PositionEnum {

    INVALID(0, "未知", "未知"),

    UP_SINGLE(1, "一号位", "上单"),

    JUNGLE(2, "二号位", "打野"),

    MID_SINGLE(3, "三号位", "中单"),

    ADC(4, "四号位", "ADC"),

    SUPPORT(5, "五号位", "辅助"),

    COACH(6, "教练", "未知");

    public int code;

    /**
     * dota描述
     */
    public String dotaDesc;

    /**
     * lol描述
     */
    public String lolDesc;

    PositionEnum(int key, String dotaValue, String lolValue) {
        this.code = key;
        this.dotaDesc = dotaValue;
        this.lolDesc = lolValue;
    }

    /**
     * Indexes values() by value rather than by code, which works because each code equals its
     * ordinal: (3, true) gives 中单 and (9, false) gives 未知. A negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String typeOfValue(int value, boolean isLol) {
        String defalutValue;
        defalutValue = INVALID.dotaDesc;
        if (value < values().length) {
            defalutValue = isLol ? values()[value].lolDesc : values()[value].dotaDesc;
        }
        return defalutValue;
    }
}
