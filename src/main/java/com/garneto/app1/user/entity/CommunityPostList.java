package com.garneto.app1.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One collected or browsed community post: a video post when videoUrl is set, else its images.
 * The list page also makes bare instances of it as date header rows (item type 0) and separators.
 */
public class CommunityPostList implements MultiItemEntity {
    public String videoUrl;
    private String id;
    private String content;
    private String nickname;
    private String headImgUrl;
    private String imgUrl;
    private List<String> postImgLists;
    private int likeCount;
    private int sonNum;
    private String createdDate;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getPostImgLists() {
        return postImgLists;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
