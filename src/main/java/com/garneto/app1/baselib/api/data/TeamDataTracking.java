/*
 * Gson target for streak-tracking statistics. The top level holds six categories; each category
 * holds three lists (teams1 to teams3) of entries with a team name, a type code and a value, all
 * as strings. getTypeDes is the only logic: it turns an entry's type code into a display label.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * @Description 战况跟踪统计数据的Json解析
 */
public class TeamDataTracking {

    /**
     * Each of the six category fields is filled by Gson from the JSON key in its annotation. A
     * field stays null when its key is absent.
     */
    @SerializedName("win")
    public TeamDataTrackingV2 win;

    @SerializedName("loss")
    public TeamDataTrackingV2 loss;

    @SerializedName("big")
    public TeamDataTrackingV2 big;

    @SerializedName("small")
    public TeamDataTrackingV2 small;

    /**
     * 赢盘
     */
    @SerializedName("adWinB")
    public TeamDataTrackingV2 adWinB;

    /**
     * 输盘
     */
    @SerializedName("adLoseB")
    public TeamDataTrackingV2 adLoseB;

    /**
     * Three lists for one category. Gson leaves a list null if its key is missing, so check before
     * iterating.
     */
    public static class TeamDataTrackingV2 {

        @SerializedName("teams1")
        public ArrayList<TeamDataTrackingV3> teams1;

        @SerializedName("teams2")
        public ArrayList<TeamDataTrackingV3> teams2;

        @SerializedName("teams3")
        public ArrayList<TeamDataTrackingV3> teams3;

    }

    public static class TeamDataTrackingV3 {

        @SerializedName("teamName")
        public String teamName;

        /**
         * 1 连续胜 2 连续负 3 连续大 4 连续小 5 连续赢 6 连续输
         */
        @SerializedName("typeId")
        public String typeId;

        /**
         * Kept as a String; numeric use needs parsing.
         */
        @SerializedName("value")
        public String value;


        /**
         * Maps typeId "1" to "6" to their labels through a String switch. Any other code yields
         * the empty string, for example "7" → "". A null typeId makes the switch throw
         * NullPointerException, so it must be set first.
         */
        public String getTypeDes() {
            String result = "";
            switch (typeId) {
                case "1":
                    result = "连续胜";
                    break;
                case "2":
                    result = "连续负";
                    break;
                case "3":
                    result = "连续大";
                    break;
                case "4":
                    result = "连续小";
                    break;
                case "5":
                    result = "连续赢";
                    break;
                case "6":
                    result = "连续输";
                    break;
                default:
                    break;
            }
            return result;
        }
    }
}
