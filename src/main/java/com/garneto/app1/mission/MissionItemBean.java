/*
 * Gson-mapped task record in which every field arrives as a string. Most getters return the raw
 * value, null included; getGroupName and getGroupType pass theirs through
 * DefaultV.defaultIfNullEmpty, while getType returns groupType unchanged. Several getters are
 * aliases: getTitle, getDescription and getIcon read taskName, taskDesc and imgUrl, getStatus
 * matches getCompleted, and getReward matches getRewardAmount.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class MissionItemBean {
    @SerializedName("taskId")
    private String taskId;
    @SerializedName("taskName")
    private String taskName;
    @SerializedName("taskDesc")
    private String taskDesc;
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    @SerializedName("rewardAmount")
    private String rewardAmount;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("businessTypeId")
    private String businessTypeId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("disable")
    private String disable;
    @SerializedName("groupType")
    private String groupType;
    @SerializedName("completed")
    private String completed;
    @SerializedName("taskTypeId")
    private String taskTypeId;

    @SerializedName("id")
    private String id;

    @SerializedName("progress")
    private String progress;


    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getCompleted() {
        return completed;
    }

    public String getGroupName() {
        return DefaultV.defaultIfNullEmpty(groupName);
    }

    /**
     * Unlike getType, this applies the default for a null or empty group type.
     */
    public String getGroupType() {
        return DefaultV.defaultIfNullEmpty(groupType);
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public String getTitle() {
        return taskName;
    }

    public String getDescription() {
        return taskDesc;
    }

    public String getIcon() {
        return imgUrl;
    }

    /**
     * The task's group; MissionVM merges the tasks of one group into one row.
     */
    public String getType() {
        return groupType;
    }

    /**
     * "1" once the task is done.
     */
    public String getStatus() {
        return completed;
    }

    public String getReward() {
        return rewardAmount;
    }

    public String getProgress() {
        return progress;
    }
}
