/*
 * Holds one community post as Gson maps it from JSON, and acts as a list item for a multi-type
 * adapter, reporting itemViewType through getItemType. String getters go through deafaultValue, so
 * callers get "" instead of null. The nested latestPost and parent posts and the StatusType are
 * returned as stored and may be null. Posts nest, because latestPost and parent are CommunityPost
 * instances themselves, so copying and serializing a post also walk into them. The static clone
 * makes an independent copy by a Gson round trip on a background task and hands the result to a
 * listener.
 */
package com.garneto.app1.information.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.data.bean.VoteContainer;
import com.garneto.app1.common.widget.textview.ExpandableStatusFix;
import com.garneto.app1.common.widget.textview.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because of Serializable, a whole post can be passed on, nested posts included; every field type
 * held here has to be serializable too, or Java serialization throws.
 */
public class CommunityPost extends VoteContainer implements MultiItemEntity, ExpandableStatusFix, Serializable {

    /*
     * 这里的字段对应Json字符串中的字段
     */
    @SerializedName("circleIcon")
    public String circleIcon;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("content")
    public String content;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("userId")
    public String userId;
    @SerializedName("id")
    public String id;
    @SerializedName("isAttention")
    public boolean isAttention;
    @SerializedName("mainPostId")
    public String mainPostId;
    /**
     * Another post of the same type nested inside this one. It stays null when the JSON lacks the
     * key.
     */
    @SerializedName("latestPost")
    public CommunityPost latestPost;
    @SerializedName("pageViews")
    public int pageViews;
    /**
     * A plain string, read through getReviewStatus and isReviewed and written by setReviewStatus.
     * It is separate from the StatusType field statu.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("isFavorites")
    private boolean isFavorites;
    @SerializedName("postDate")
    public String postDate;
    @SerializedName("title")
    public String title;

    @SerializedName("replyId")
    public int replyId;
    @SerializedName("postId")
    private String postId;
    @SerializedName("postType")
    public int postType;
    @SerializedName("videoUrl")
    public String videoUrl;
    @SerializedName("parent")
    public CommunityPost parent;
    @SerializedName("sonNum")
    public int sonNum;
    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("postImgLists")
    private List<String> postImgLists;
    @SerializedName("sex")
    public int sex;
    @SerializedName("webShareUrl")
    public String webShareUrl;
    @SerializedName("preview")
    public String preview;

    /**
     * Backs the getStatus and setStatus overrides. It is unrelated to the string field status,
     * despite the similar name.
     */
    @SerializedName("statu")
    private StatusType statu;
    @SerializedName("tempDate")
    private String tempDate;
    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer; a JSON object
     * without an itemViewType key therefore still yields 1002. The value changes only through JSON
     * or setItemViewType.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1002;

    /**
     * If either argument is null, this returns without ever calling the listener, so a caller
     * waiting for the copy gets no callback at all. The copy is built by serializing to JSON and
     * parsing it back, so nested latestPost, parent and the image list become new objects rather
     * than shared references.
     */
    public static void clone(CommunityPost postBean, OnRxMainListener<CommunityPost> onRxMainListener) {
        if (postBean == null || onRxMainListener == null) {
            return;
        }
        RxScheduler.runInBackground(new OnRxSubListener<CommunityPost>() {
            @Override
            public CommunityPost onSubThread() {
                CommunityPost newBean = null;
                // Any exception during the round trip is printed and null is passed on instead.
                // The listener must therefore cope with a null copy.
                try {
                    Gson gson = new Gson();
                    newBean = gson.fromJson(gson.toJson(postBean), CommunityPost.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return newBean;
            }
        }, onRxMainListener);
    }

    public String getCircleIcon() {
        return deafaultValue(circleIcon);
    }

    public long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public String getId() {
        return deafaultValue(id);
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public CommunityPost getLatestPost() {
        return latestPost;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public int getPageViews() {
        return pageViews;
    }

    public CommunityPost getParent() {
        return parent;
    }

    /**
     * Returns this post's own id, not the id of parent. Unlike getId, it passes null through
     * rather than turning it into "".
     */
    @Override
    public String getParentId() {
        return this.id;
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    /**
     * When the list is absent, each call builds a new empty list that is never stored. Adding to
     * it does not change the post; use setPostImgLists to attach images.
     */
    public List<String> getPostImgLists() {
        if (postImgLists == null) {
            return new ArrayList<>();
        }
        return postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * Reads the JSON "status" string, not statu. Compare getStatus, which returns the StatusType.
     */
    public String getReviewStatus() {
        return deafaultValue(status);
    }

    public int getSex() {
        return sex;
    }

    public int getSonNum() {
        return sonNum;
    }

    @Override
    public StatusType getStatus() {
        return statu;
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * True only for the exact string "1". Null, "" or any other value gives false.
     */
    public boolean isReviewed() {
        return "1".equals(status);
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLatestPost(CommunityPost latestPost) {
        this.latestPost = latestPost;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReviewStatus(String reviewStatus) {
        this.status = reviewStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    @Override
    public void setStatus(StatusType statu) {
        this.statu = statu;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    /**
     * Turns null into "" and leaves every other string, including an empty one, unchanged.
     */
    private String deafaultValue(String value) {
        return value == null ? "" : value;
    }
}
