/*
 * Holds user and statistic fields, with nearly every value, counts and rates included, stored as a
 * String. Each String getter routes through defaultValue, so reads never yield null. isAttention
 * is the only non-string field and defaults to false.
 */
package com.garneto.app1.material.model.entity;

public class HotPro {

    /**
     * id and userId are separate strings, and nothing here keeps them consistent with each other.
     */
    private String id;
    private String userId;
    private String nickname;
    private String headImgUrl;
    /**
     * Counts such as informationCount stay as text, so a caller must parse them. An unset count
     * reads as an empty string, which Integer.parseInt rejects with NumberFormatException instead
     * of returning 0.
     */
    private String informationCount;
    /**
     * Response rates share the same string form, and no format or unit is enforced here.
     */
    private String weekResponseRate;
    private String monthResponseRate;
    private String quarterResponseRate;
    private String redNumber;
    private String continuousRed;
    private String negativeNumber;
    private String personalDesc;
    private String fansAmount;
    private String createTime;
    /**
     * Because this is a primitive, an unset value is false rather than null; setAttention and
     * isAttention follow the bean naming pattern for an is-prefixed boolean property.
     */
    private boolean isAttention;

    public String getId() {
        return defaultValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getInformationCount() {
        return defaultValue(informationCount);
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    public String getWeekResponseRate() {
        return defaultValue(weekResponseRate);
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public String getMonthResponseRate() {
        return defaultValue(monthResponseRate);
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public String getQuarterResponseRate() {
        return defaultValue(quarterResponseRate);
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public String getRedNumber() {
        return defaultValue(redNumber);
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public String getContinuousRed() {
        return defaultValue(continuousRed);
    }

    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public String getNegativeNumber() {
        return defaultValue(negativeNumber);
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public String getPersonalDesc() {
        return defaultValue(personalDesc);
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getFansAmount() {
        return defaultValue(fansAmount);
    }

    public void setFansAmount(String fansAmount) {
        this.fansAmount = fansAmount;
    }

    public String getCreateTime() {
        return defaultValue(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    /**
     * Returns the argument unless it is null. The stored field is left untouched, so it may still
     * be null after a read.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }
}
