/*
 * Groups the rounds of one competition group: a group id and name plus a list of RoundItem, each
 * mapped from the JSON key of the same name. RoundInfoResponse holds a list of these under
 * groupRoundBo.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundInfo {

    @SerializedName("groupName")
    private String groupName;

    /**
     * Is null if the JSON omits roundList, so code that iterates it needs a check first.
     */
    @SerializedName("roundList")
    private List<RoundItem> roundList;

    @SerializedName("groupId")
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRoundList(List<RoundItem> roundList) {
        this.roundList = roundList;
    }

    @Override
    public String toString() {
        return "RoundInfo{" +
                "groupName='" + groupName + '\'' +
                ", roundInfo=" + roundList +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
