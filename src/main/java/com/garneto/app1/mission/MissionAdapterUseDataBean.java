/*
 * Carries one mission group as Gson reads it: group identity, reward, a done/total step pair, a
 * progress string and the group's MissionItemBean list. Most fields also have a second set of
 * accessors under another name. Both names read and write the same field, so a value set through
 * one is seen through the other with no copying.
 */
package com.garneto.app1.mission;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionAdapterUseDataBean {

    @SerializedName("businessTypeId")
    private String businessTypeId;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("rewardAmount")
    private String rewardAmount;
    @SerializedName("rewardTypeId")
    private String rewardTypeId;
    /**
     * Count of finished steps; a missing key leaves it 0. For a group with step 2 and stepSum 5,
     * getDoneCount() and getCompletedCount() both return 2 and getTotalCount() returns 5.
     */
    @SerializedName("step")
    private int step;
    @SerializedName("stepSum")
    private int stepSum;
    @SerializedName("taskTypeId")
    private String taskTypeId;
    /**
     * Null when the response has no useList key. getUseList and getItems hand out this same list
     * object, so changes made through either reach this bean.
     */
    @SerializedName("useList")
    private List<MissionItemBean> useList;

    /**
     * Kept separately from step and stepSum; nothing here derives it from them or keeps them in
     * agreement.
     */
    @SerializedName("progress")
    private String progress;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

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

    /**
     * Replaces the list reference, which getItems then returns too.
     */
    public void setUseList(List<MissionItemBean> useList) {
        this.useList = useList;
    }

    /**
     * The grouping in MissionVM works on these names: items is useList, doneCount step,
     * totalCount stepSum, reward rewardAmount, title groupName and type groupId.
     */
    public List<MissionItemBean> getItems() {
        return useList;
    }

    public void setItems(List<MissionItemBean> items) {
        this.useList = items;
    }

    public int getDoneCount() {
        return step;
    }

    /**
     * Writes step, so after setDoneCount(4) both getStep() and getCompletedCount() return 4.
     */
    public void setDoneCount(int doneCount) {
        this.step = doneCount;
    }

    /**
     * Read-only alias of step; count updates go through setDoneCount or setStep.
     */
    public int getCompletedCount() {
        return step;
    }

    public int getTotalCount() {
        return stepSum;
    }

    public void setTotalCount(int totalCount) {
        this.stepSum = totalCount;
    }

    public String getReward() {
        return rewardAmount;
    }

    public void setReward(String reward) {
        this.rewardAmount = reward;
    }

    public String getTitle() {
        return groupName;
    }

    public void setTitle(String title) {
        this.groupName = title;
    }

    public String getType() {
        return groupId;
    }

    /**
     * Writes groupId, so getGroupId() returns the same value afterwards.
     */
    public void setType(String type) {
        this.groupId = type;
    }

    public String getProgress() {
        return progress;
    }

    /**
     * Progress has a single name, unlike the aliased fields above.
     */
    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
