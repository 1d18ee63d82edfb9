/*
 * Top-level result for round data: the current round and group, a bo string, a season id, a
 * selectLevel value and the list of per-group RoundInfo entries, each of which holds its own
 * RoundItem list. Gson maps each field from the key named in its SerializedName, and the getters
 * and setters add no logic.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundInfoResponse {

    /**
     * Kept as the string exactly as received; nothing here parses it.
     */
    @SerializedName("bo")
    private String bo;

    @SerializedName("round")
    private String round;

    /**
     * groupId is a String both here and in RoundInfo, so matching this against a group's id takes
     * a string equality check, not ==.
     */
    @SerializedName("groupId")
    private String groupId;

    @SerializedName("groupName")
    private String groupName;

    @SerializedName("groupRoundBo")
    private List<RoundInfo> groupRoundBo;

    /**
     * These are primitive ints, so an absent seasonId or selectLevel reads as 0 rather than null.
     */
    @SerializedName("seasonId")
    private int seasonId;

    @SerializedName("selectLevel")
    private int selectLevel;

    public String getBo() {
        return bo;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getRound() {
        return round;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public int getSelectLevel() {
        return selectLevel;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupRoundBo(List<RoundInfo> groupRoundBo) {
        this.groupRoundBo = groupRoundBo;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSelectLevel(int selectLevel) {
        this.selectLevel = selectLevel;
    }

    @Override
    public String toString() {
        return "RoundInfoResponse{" +
                "round='" + round + '\'' +
                ", groupId='" + groupId + '\'' +
                ", rounds=" + groupRoundBo +
                '}';
    }
}
