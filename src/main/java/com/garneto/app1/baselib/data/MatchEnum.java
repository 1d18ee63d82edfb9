package com.garneto.app1.baselib.data;

/**
 * Match kinds and list tabs, each with its code and its title. Esports codes are the sport types
 * of the backend (101 CS, 102 LOL, 103 KOG, 104 DOTA2); the others are tab codes of the
 * score and data screens.
 */
public enum MatchEnum {
    CS(101, "CS:GO"),
    LOL(102, "英雄联盟"),
    KOG(103, "王者荣耀"),
    DOTA(104, "DOTA2"),

    ALL_FOOTBALL(0, "全部"),
    HOT_FOOTBALL(1, "热门"),
    ALL_BASKETBALL(0, "全部"),
    HOT_BASKETBALL(1, "热门"),
    SEARCH(2, "搜索"),

    TENNIS_BALL(0, "网球"),
    BASE_BALL(1, "棒球"),

    MATCH_FOOTBALL_ALL(1, "全场"),
    MATCH_FOOTBALL_HOST(2, "主场"),
    MATCH_FOOTBALL_AWAY(3, "客场"),
    MATCH_FOOTBALL_HALF_UP(4, "上半场"),
    MATCH_FOOTBALL_HALF_DOWN(5, "下半场"),
    MATCH_BASKETBALL_ALL(10, "全场"),
    MATCH_BASKETBALL_HOST(11, "主场"),
    MATCH_BASKETBALL_AWAY(12, "客场");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The first kind with this code, esports kinds first; SEARCH, which no match kind uses, when
     * no kind has it.
     */
    public static MatchEnum typeOfValue(int code) {
        for (MatchEnum value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return SEARCH;
    }

    /**
     * The code of the esports kind with this title, -1 for any other text.
     */
    public static int getCode(String desc) {
        for (MatchEnum value : new MatchEnum[]{CS, LOL, KOG, DOTA}) {
            if (value.desc.equals(desc)) {
                return value.code;
            }
        }
        return -1;
    }
}
