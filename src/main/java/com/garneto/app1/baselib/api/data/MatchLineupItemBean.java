/*
 * Holds one player's entry in a match lineup: ids, names, position, rating, and lists of minute
 * values for goals, assists, cards and substitutions, plus an optional list of EventItem records.
 * Most string getters replace a missing value with a display default. Three of them (English name,
 * usual position, shirt number) also write that default back into the field, so later reads and
 * toString show the replaced value rather than null. getShirtNumberInt gives a numeric view of the
 * shirt number that never throws.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLineupItemBean {
    /**
     * Each *TimeList holds Integer minutes. The getters return the stored list itself, which may
     * be null, so callers must check before iterating, and any change they make alters this
     * object.
     */
    private List<Integer> assistTimeList;
    private List<Integer> downTimeList;
    private List<EventItem> eventList;
    /**
     * events is a plain string kept alongside the structured eventList; neither is derived from
     * the other here.
     */
    private String events;
    private List<Integer> goalTimeList;
    private int injury;
    private int matchId;
    private String picUrl;
    /**
     * playTime is public, so it can be read or written directly, bypassing getPlayTime's
     * null-to-empty conversion.
     */
    public String playTime;
    private String playerEnName;
    private int playerId;
    private String playerName;
    private int position;
    private String positionOften;
    private String rating;
    private String reason;
    private List<Integer> redTimeList;
    private String shirtNumber;
    private int substitute;
    private int teamId;
    private List<Integer> upTimeList;
    private List<Integer> yellowTimeList;

    public List<Integer> getAssistTimeList() {
        return this.assistTimeList;
    }

    public List<Integer> getDownTimeList() {
        return this.downTimeList;
    }

    public List<EventItem> getEventList() {
        return this.eventList;
    }

    public String getEvents() {
        return this.events;
    }

    public List<Integer> getGoalTimeList() {
        return this.goalTimeList;
    }

    public int getInjury() {
        return this.injury;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    /**
     * Returns "" instead of null without changing the field.
     */
    public String getPlayTime() {
        String str = this.playTime;
        return str == null ? "" : str;
    }

    /**
     * Treats both null and the literal text "null" in any letter case as missing, then stores ""
     * in the field. For example "NULL" becomes "" here and in every later read.
     */
    public String getPlayerEnName() {
        String str = this.playerEnName;
        if (str == null || "null".equalsIgnoreCase(str)) {
            this.playerEnName = "";
        }
        return this.playerEnName;
    }

    public int getPlayerId() {
        return this.playerId;
    }

    public String getPlayerName() {
        String str = this.playerName;
        return str == null ? "" : str;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Same rule as getPlayerEnName, but the stored default is "-", so a missing position reads as
     * a dash rather than blank.
     */
    public String getPositionOften() {
        String str = this.positionOften;
        if (str == null || "null".equalsIgnoreCase(str)) {
            this.positionOften = "-";
        }
        return this.positionOften;
    }

    public String getRating() {
        String str = this.rating;
        return str == null ? "" : str;
    }

    public String getReason() {
        String str = this.reason;
        return str == null ? "" : str;
    }

    public List<Integer> getRedTimeList() {
        return this.redTimeList;
    }

    /**
     * Rewrites a null or "null" shirt number to "" in place; after this call getShirtNumberInt
     * sees "" rather than null.
     */
    public String getShirtNumber() {
        String str = this.shirtNumber;
        if (str == null || "null".equalsIgnoreCase(str)) {
            this.shirtNumber = "";
        }
        return this.shirtNumber;
    }

    /**
     * Parses the raw field and returns 0 for null or "null". It also returns 0 for any text
     * Integer.parseInt rejects: "10" gives 10, while "" (as left by getShirtNumber) or "10a"
     * throws NumberFormatException, which is caught, printed and turned into 0. A real shirt
     * number 0 therefore can't be told apart from a missing one.
     */
    public int getShirtNumberInt() {
        try {
            if (this.shirtNumber == null || "null".equalsIgnoreCase(this.shirtNumber)) {
                return 0;
            }
            return Integer.parseInt(this.shirtNumber);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getSubstitute() {
        return this.substitute;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public List<Integer> getUpTimeList() {
        return this.upTimeList;
    }

    public List<Integer> getYellowTimeList() {
        return this.yellowTimeList;
    }

    public void setAssistTimeList(List<Integer> assistTimeList) {
        this.assistTimeList = assistTimeList;
    }

    public void setDownTimeList(List<Integer> downTimeList) {
        this.downTimeList = downTimeList;
    }

    public void setEventList(List<EventItem> eventList) {
        this.eventList = eventList;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public void setGoalTimeList(List<Integer> goalTimeList) {
        this.goalTimeList = goalTimeList;
    }

    public void setInjury(int injury) {
        this.injury = injury;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRedTimeList(List<Integer> redTimeList) {
        this.redTimeList = redTimeList;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setSubstitute(int substitute) {
        this.substitute = substitute;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setUpTimeList(List<Integer> upTimeList) {
        this.upTimeList = upTimeList;
    }

    public void setYellowTimeList(List<Integer> yellowTimeList) {
        this.yellowTimeList = yellowTimeList;
    }

    /**
     * Prints every field except eventList. Fields already passed through the rewriting getters
     * print their defaults; other unset fields print null.
     */
    public String toString() {
        return "MatchLineupItemBean{assistTimeList=" + this.assistTimeList + ", downTimeList=" + this.downTimeList + ", events='" + this.events + "', goalTimeList=" + this.goalTimeList + ", injury=" + this.injury + ", matchId=" + this.matchId + ", picUrl='" + this.picUrl + "', playTime='" + this.playTime + "', playerEnName='" + this.playerEnName + "', playerId=" + this.playerId + ", playerName='" + this.playerName + "', position=" + this.position + ", positionOften='" + this.positionOften + "', rating='" + this.rating + "', redTimeList=" + this.redTimeList + ", shirtNumber='" + this.shirtNumber + "', substitute=" + this.substitute + ", teamId=" + this.teamId + ", upTimeList=" + this.upTimeList + ", yellowTimeList=" + this.yellowTimeList + ", reason='" + this.reason + "'}";
    }

    /**
     * One structured event for the player. Every field is a boxed type, so a key absent from the
     * JSON stays null rather than becoming 0, and each getter can return null.
     */
    public static class EventItem {
        @SerializedName("injuryTime")
        private Integer injuryTime;
        @SerializedName("resetTypeId")
        private Integer resetTypeId;
        @SerializedName("resetTypeName")
        private String resetTypeName;
        @SerializedName("time")
        private Integer time;

        public Integer getInjuryTime() {
            return this.injuryTime;
        }

        public Integer getResetTypeId() {
            return this.resetTypeId;
        }

        public String getResetTypeName() {
            return this.resetTypeName;
        }

        public Integer getTime() {
            return this.time;
        }

        public void setInjuryTime(Integer injuryTime) {
            this.injuryTime = injuryTime;
        }

        public void setResetTypeId(Integer resetTypeId) {
            this.resetTypeId = resetTypeId;
        }

        public void setResetTypeName(String resetTypeName) {
            this.resetTypeName = resetTypeName;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }
}
