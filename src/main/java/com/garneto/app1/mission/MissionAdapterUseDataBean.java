package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson bean for one mission group. The setters store whatever reference is passed, including null.
 */
public class MissionAdapterUseDataBean {

    @SerializedName("businessTypeId")
    private String businessTypeId;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    /**
     * Kept as the string sent; nothing here parses it as a number.
     */
    @SerializedName("rewardAmount")
    private String rewardAmount;
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    /**
     * step and stepSum are primitives, so both default to 0 when absent. Any progress ratio must
     * guard stepSum == 0.
     */
    @SerializedName("step")
    private int step;
    @SerializedName("stepSum")
    private int stepSum;
    @SerializedName("taskTypeId")
    private String taskTypeId;
    @SerializedName("useList")
    private List<MissionItemBean> useList;

    public String getBusinessTypeId() {
        return businessTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardTypeId() {
        return rewardTypeId;
    }

    public int getStep() {
        return step;
    }

    public int getStepSum() {
        return stepSum;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    /**
     * Returns the stored list itself, not a copy; null when the key is absent.
     */
    public List<MissionItemBean> getUseList() {
        return useList;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepSum(int stepSum) {
        this.stepSum = stepSum;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setUseList(List<MissionItemBean> useList) {
        this.useList = useList;
    }
}
