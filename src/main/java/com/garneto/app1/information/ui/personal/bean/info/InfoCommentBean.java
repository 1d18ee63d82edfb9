/*
 * Gson-mapped comment or reply record with a nested parent comment, author data, media links and
 * like state. Four getters derive their result instead of returning the raw field. getCommenId
 * falls back to replyId, and getNewsId falls back to originalId. getCommentType prefers
 * isCommentOrReply when it is positive, and getTitle strips paragraph tags and cuts at the first
 * image tag. Setters write the raw fields, so a later getter still applies these fallbacks.
 */
package com.garneto.app1.information.ui.personal.bean.info;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 申请新闻评论，时评，帖子评论
 */
public class InfoCommentBean {

    /**
     * The type nests itself, so Gson builds a chain of parent comments as deep as the JSON goes.
     */
    @SerializedName("parent")
    private InfoCommentBean parent;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("replyId")
    private String replyId;
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private int type;
    /**
     * Raw value only; getCommenId treats an empty value or "0" as absent and returns replyId
     * instead.
     */
    @SerializedName("commenId")
    private String commenId;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("likeCount")
    private int likeCount;
    /**
     * The list and the three single image fields below are separate JSON keys; nothing here keeps
     * them consistent.
     */
    @SerializedName("imgUrl")
    private List<String> imgUrl;
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("sonNum")
    private int sonNum;
    @SerializedName("userId")
    private String userId;
    @SerializedName("originalId")
    private String originalId;
    @SerializedName("commentType")
    private int commentType;
    /**
     * Read by getCommentType, where any positive value overrides commentType.
     */
    @SerializedName("isCommentOrReply")
    private int isCommentOrReply;
    @SerializedName("videoUrl")
    private String videoUrl;//评论的视频
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;//评论视频封面图地址
    @SerializedName("title")
    private String title;
    /**
     * Gson accepts either the mainCommentId or the parentId key for this field. If both appear,
     * the one parsed last wins.
     */
    @SerializedName(value = "mainCommentId", alternate = {"parentId"})
    private int mainCommentId;//所回复评论的 ID
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("meReply")
    String meReply;

    public String getCommenId() {
        // Example: commenId "0" with replyId "57" returns "57", while commenId "12" returns "12".
        // A null commenId also takes the fallback, and replyId itself may be null.
        if (TextUtils.isEmpty(commenId) || commenId.equals("0")) {
            return replyId;
        }
        return commenId;
    }

    public int getCommentType() {//评论类型
        // The value is offset by one: isCommentOrReply 1 gives 0 and 2 gives 1. Zero or a negative
        // value falls back to commentType.
        if (isCommentOrReply > 0)
            return isCommentOrReply - 1;
        return commentType;

    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public int getIsCommentOrReply() {
        return isCommentOrReply;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public String getMeReply() {
        return meReply;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNewsId() {
        // An empty or null newsId falls back to originalId, which can itself be null.
        if (TextUtils.isEmpty(newsId))
            return getOriginalId();
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOriginalId() {
        return originalId;
    }

    public InfoCommentBean getParent() {
        return parent;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getTitle() {
        // Only titles containing "<p>" are cleaned. A title with an image tag but no paragraph tag
        // is returned untouched, and null passes through as null.
        if (!TextUtils.isEmpty(title) && title.contains("<p>")) {
            // Every paragraph tag is removed, not only the outer pair, so multiple paragraphs are
            // joined without a separator.
            String result = title.replace("<p>", "").replaceAll("</p>", "");
            // Example: "<p>Hi<img src=x></p>" becomes "Hi<img src=x>" after stripping, then "Hi"
            // after the cut. Any later paragraphs after the first image are dropped as well.
            if (result.indexOf("<img") > -1)//截掉图片及其后的内容
                return result.substring(0, result.indexOf("<img"));
            return result;
        }
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setCommenId(String commenId) {
        this.commenId = commenId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public void setIsCommentOrReply(int isCommentOrReply) {
        this.isCommentOrReply = isCommentOrReply;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setMeReply(String meReply) {
        this.meReply = meReply;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setParent(InfoCommentBean parent) {
        this.parent = parent;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
