/*
 * Holds a recommended author's numeric id, nickname and avatar URL. It has no setters, so its
 * values stay as parsed.
 */
package com.garneto.app1.information.data;

/**
 * 推荐作者。
 */
public class AuthorBean {
    private int userId;
    private String nickName;
    private String headImgUrl;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
