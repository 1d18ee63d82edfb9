/*
 * Holds the display values for one match row: names, logos and scores for the host and guest side,
 * two time texts, an int state and three view flags. It is a Serializable bean with no logic.
 * Every accessor reads or writes its field directly, so unset strings are null, state is 0 and
 * flags are false.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class MatchItemBean implements Serializable {

    /**
     * roomId and sportId below are public ints without accessors, so callers read and write them
     * directly. JavaBeans introspection, which looks for getters and setters, does not list them.
     */
    private String id;
    //比赛名称
    private String matchName;
    //比赛时间
    private String leftTime;
    //比赛时间
    private String rightTime;
    //左边队名
    private String hostTeamName;
    //左边队标
    private String hostTeamLogoUrl;
    //左边比分
    private String hostScore;
    //右边队名
    private String guestTeamName;
    //右边队标
    private String guestTeamLogoUrl;
    //右边比分
    private String guestScore;
    //状态
    private int state;
    //是否有右下角标签
    private boolean isShowRightSmall;
    //是否是详情
    private boolean isDetail;
    //是否结束
    private boolean isFinishMatch;

    //房间ID
    public int roomId;
    //运动类型ID
    public int sportId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public String getRightTime() {
        return rightTime;
    }

    public void setRightTime(String rightTime) {
        this.rightTime = rightTime;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public void setHostTeamLogoUrl(String hostTeamLogoUrl) {
        this.hostTeamLogoUrl = hostTeamLogoUrl;
    }

    /**
     * Scores are Strings, so an unscored match can be held as null or any text, and nothing here
     * checks that they are numeric.
     */
    public String getHostScore() {
        return hostScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public void setGuestTeamLogoUrl(String guestTeamLogoUrl) {
        this.guestTeamLogoUrl = guestTeamLogoUrl;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    /**
     * The boolean setters drop the field's is prefix (setShowRightSmall, setDetail,
     * setFinishMatch). Under JavaBeans naming the properties are therefore showRightSmall, detail
     * and finishMatch, not the field names.
     */
    public boolean isShowRightSmall() {
        return isShowRightSmall;
    }

    public void setShowRightSmall(boolean showRightSmall) {
        isShowRightSmall = showRightSmall;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public boolean isFinishMatch() {
        return isFinishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }
}
