/*
 * Player row for a multi-type list adapter from the com.chad.library adapter library. The adapter
 * asks getItemType for the row's view type, and itemType starts at 2 unless setItemType changes
 * it. The other fields are plain data with getters and setters, with no checks or conversions.
 * Ids, teamId and ballAge are ints. Age, height, weight, rating, shirtNumber and started are kept
 * as Strings exactly as supplied.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDataBasketPlayer implements MultiItemEntity {

    String picUrl;
    String name;
    /**
     * Stored as text, so callers must parse before doing arithmetic. When compared as strings, "9"
     * sorts after "10".
     */
    String age;
    String height;
    String weight;
    /**
     * Ids default to 0 when absent, which is indistinguishable from a real id of 0.
     */
    int playerId;
    int matchId;
    /**
     * The default 2 must match a view type the adapter handles for this row.
     */
    int itemType = 2;
    String position;
    String shirtNumber;
    String nationality;
    String started;
    String rating;
    String positionOften;
    String msg;
    int teamId;
    int ballAge;

    public String getAge() {
        return age;
    }

    public int getBallAge() {
        return ballAge;
    }

    public String getHeight() {
        return height;
    }

    /**
     * The adapter's per-item view type comes from here, so the value chosen decides which layout
     * the row uses.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public String getRating() {
        return rating;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBallAge(int ballAge) {
        this.ballAge = ballAge;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Changing the type after the item is shown affects the layout only when the adapter next
     * binds or refreshes the row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
