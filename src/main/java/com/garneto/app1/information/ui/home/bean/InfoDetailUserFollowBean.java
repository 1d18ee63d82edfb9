/*
 * Mutable holder for the author row, with a getter and a setter for each field. In
 * NewsTextDetailActivity it is filled from the news item's nickname, head image, creation date and
 * attention flag, with status set to "2" and userId left null, and then handed to
 * InfoDetailUserFollowView.setUserInfo.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 详情页作者栏：头像、名字、时间、审核状态与是否已关注。
 */
public class InfoDetailUserFollowBean {
    private String userId;
    private String userName;
    private String userHeadImg;
    private String time;
    private String status;
    /**
     * false until setHasFollow is called.
     */
    private boolean hasFollow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }
}
