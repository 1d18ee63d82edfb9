/*
 * Groups the string and int codes used by the material code into nested interfaces, whose fields
 * are implicitly public static final.
 */
package com.garneto.app1.material.model.entity;

public interface Constants {
    interface DateRange {
        String TEN = "TEN";
        String WEEK = "WEEK";
        String MONTH = "MONTH";
    }

    interface PlayType {
        String DXQ = "DXQ";
        String SPF = "SPF";
        String YP = "YP";
        String DEFAULT = "DEFAULT";
    }

    interface OrderField {
        String TIME = "time";
        String WIN = "win";
    }

    interface Order {
        String ASC = "asc";
        String DESC = "desc";
    }

    /**
     * The indexes 0 to 2 follow the same order as the WIN, RESPONSE and STREAK strings in
     * RankType.
     */
    interface RankIndex {
        int WIN = 0;
        int RESPONSE = 1;
        int STREAK = 2;
    }

    /**
     * These are tab positions 0 to 3; IS_CELEBRITY is 0 here but 1 in RankTabType, so the two must
     * not be interchanged.
     */
    interface RankTabIndex {
        int IS_CELEBRITY=0;
        int IS_WIN = 1;
        int IS_REPLAY = 2;
        int IS_RED = 3;
    }

    interface RankType {
        String WIN = "WIN";
        String RESPONSE = "RESPONSE";
        String STREAK = "STREAK";
    }

    interface RankTabType {
        int IS_CELEBRITY = 1;
        int IS_HOTS_PERSONAL = 0;
    }
}
