/*
 * Models one news item as Gson parses it, and derives from it the image lists, the adapter item
 * type and the display data the views need. getItemType picks one of six layout types from the
 * author's editor flag, mediaType and showType. getDetailPictureHds and getThumbnails build image
 * lists from comma-separated cover strings or from the newsImgs array. toInformationItemData turns
 * the item into an InformationItemData, drawing images from getThumbnails and the author from
 * getUser. Some getters replace null: getUser gives an empty InfoNewsUser and getReviewStatus
 * gives "".
 */
package com.garneto.app1.information.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.multiview.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  资讯 模板数据
 * </pre>
 */

public class InfoNews implements MultiItemEntity {

    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("content")
    private String content;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("footprintDate")
    private String footprintDate;
    @SerializedName("gray")
    private boolean gray;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isTop")
    private boolean isTop;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("shadowType")
    private int shadowType;
    private String showDate;
    @SerializedName("showType")
    private int showType;
    @SerializedName("title")
    private String title;
    @SerializedName("webShareUrl")
    private String webShareUrl;

    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("newsImgs")
    private List<InfoNewsImags> newsImgs;
    @SerializedName("userId")
    private String userId;

    @SerializedName("user")
    private InfoNewsUser user;

    @SerializedName("reviewStatus")
    private String reviewStatus;
    /**
     * showDateForm caches the dotted form of showDate once getShowDateForm computes it. isTitle is
     * written only by the boolean overload of setTitle.
     */
    private String showDateForm;
    private boolean isTitle;
    private int itemViewType;

    public int getAppShowType() {
        return appShowType;
    }

    public String getCategoryName() {
        // Goes through DefaultV.defaultIfNullEmpty, unlike most getters here, which return the
        // stored value even when null.
        return DefaultV.defaultIfNullEmpty(categoryName) ;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Tries sources in order: the HD cover string, then newsImgs, then the low-res cover, and
     * otherwise returns an empty list. For example, coverPictureHd "a.jpg,b.jpg" gives two entries
     * with imgUrl a.jpg and b.jpg, and newsImgs is ignored even if present. String.split keeps an
     * empty middle piece in "a,,b" but drops trailing empty pieces. The newsImgs branch returns
     * the stored list itself, so editing the result changes this item. Any exception yields an
     * empty list.
     */
    public List<InfoNewsImags> getDetailPictureHds() {
        try {
            // 优先取高清图
            if (!TextUtils.isEmpty(getCoverPictureHd())) {
                List<InfoNewsImags> imgs = new ArrayList<>();
                String coverPictureHd = getCoverPictureHd();
                if (coverPictureHd.contains(",")) {
                    String[] split = coverPictureHd.split(",");
                    for (String path : split) {
                        InfoNewsImags infoNewsImags = new InfoNewsImags();
                        infoNewsImags.setImgUrl(path);
                        imgs.add(infoNewsImags);
                    }
                } else {
                    InfoNewsImags infoNewsImags = new InfoNewsImags();
                    infoNewsImags.setImgUrl(coverPictureHd);
                    imgs.add(infoNewsImags);
                }
                return imgs;
            } else if (newsImgs != null && !newsImgs.isEmpty()) {
                // 取多图key
                return newsImgs;
            } else if (!TextUtils.isEmpty(getCoverPicture())) {
                List<InfoNewsImags> imgs = new ArrayList<>();
                String coverPicture = getCoverPicture();
                if (coverPicture.contains(",")) {
                    String[] split = coverPicture.split(",");
                    for (String path : split) {
                        InfoNewsImags infoNewsImags = new InfoNewsImags();
                        infoNewsImags.setImgUrl(path);
                        imgs.add(infoNewsImags);
                    }
                } else {
                    InfoNewsImags infoNewsImags = new InfoNewsImags();
                    infoNewsImags.setImgUrl(coverPicture);
                    imgs.add(infoNewsImags);
                }
                return imgs;
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    /**
     * For an editor author (user present and getIsEditor() == 1), mediaType 1 gives 6 whatever
     * showType is. Otherwise an editor gets 2 for showType 0, 3 for showType 1 and 4 for any other
     * value, so mediaType 2 with showType 5 gives 4. A non-editor gets 5 for mediaType 1 and 1 for
     * anything else. A null user counts as a non-editor.
     */
    @Override
    public int getItemType() {
        if (user != null && user.getIsEditor() == 1) {
            // 编辑发布的内容：视频或按 showType 区分
            if (mediaType == 1) {
                return 6;
            }
            if (showType == 0) {
                return 2;
            } else if (showType == 1) {
                return 3;
            } else {
                return 4;
            }
        } else {
            if (mediaType == 1) {
                return 5;
            }
        }
        return 1;
    }

    /**
     * Returns the separately set itemViewType field, which getItemType does not consult.
     */
    public int getItemViewType() {
        return itemViewType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public List<InfoNewsImags> getNewsImgs() {
        return newsImgs;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getReviewStatus() {
        return reviewStatus == null ? "" : reviewStatus;
    }

    public int getShadowType() {
        return shadowType;
    }

    public String getShowDate() {
        return showDate;
    }

    /**
     * Replaces every "-" with ".", so "a-b-c" becomes "a.b.c". The result is then cached in
     * showDateForm, so a later setShowDate does not change what this returns. An empty or null
     * showDate returns "" and caches nothing.
     */
    public String getShowDateForm() {
        if (TextUtils.isEmpty(showDateForm)) {
            if (TextUtils.isEmpty(showDate)) {
                return "";
            }
            //将日期中的“-”替换为“.”
            showDateForm = showDate.replace("-", ".");

            return showDateForm;
        } else {
            return showDateForm;
        }

    }

    public int getShowType() {
        return showType;
    }

    /**
     * Unlike getDetailPictureHds, this prefers the low-res cover and never looks at the HD one.
     * When coverPicture is empty it returns newsImgs as stored, which may be null rather than an
     * empty list, so callers must check for null as toInformationItemData does. A non-empty cover
     * is split on commas the same way as in getDetailPictureHds.
     */
    public List<InfoNewsImags> getThumbnails() {
        // 优先取低清图
        try {
            if (TextUtils.isEmpty(getCoverPicture())) {

                // 取多图key
                return newsImgs;
            } else {
                List<InfoNewsImags> imgs = new ArrayList<>();
                String coverPicture = getCoverPicture();
                if (coverPicture.contains(",")) {
                    String[] split = coverPicture.split(",");
                    for (String path : split) {
                        InfoNewsImags infoNewsImags = new InfoNewsImags();
                        infoNewsImags.setImgUrl(path);
                        imgs.add(infoNewsImags);
                    }
                } else {
                    InfoNewsImags infoNewsImags = new InfoNewsImags();
                    infoNewsImags.setImgUrl(coverPicture);
                    imgs.add(infoNewsImags);
                }
                return imgs;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }

    }

    public String getTitle() {
        return title;
    }

    /**
     * When user is null, each call returns a new InfoNewsUser that is never stored. Changes made
     * to it are lost, and two calls return different objects.
     */
    public InfoNewsUser getUser() {
        if (null == user) {
            return new InfoNewsUser();
        } else {
            return user;
        }

    }

    public String getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    /**
     * Uses the same editor test as getItemType, so the two always agree on whether the author is
     * an editor.
     */
    public boolean isEditor() {
        if (user == null) {
            return false;
        } else {
            return user.getIsEditor() == 1;
        }
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isGray() {
        return gray;
    }

    /**
     * isIsLike and isLike read the same field, and setIsLike and setLike both write it.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsImgs(List<InfoNewsImags> newsImgs) {
        this.newsImgs = newsImgs;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This boolean overload sets the isTitle flag, not the title text. Passing a String selects
     * the other overload instead.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUser(InfoNewsUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    /**
     * Copies the scalar fields as they are, nulls included, and then builds the image list and
     * author data from derived values.
     */
    public InformationItemData toInformationItemData() {
        InformationItemData informationItemData = new InformationItemData();
        informationItemData.id = getId();
        informationItemData.imgUrl = getImgUrl();
        informationItemData.likeCount = likeCount;
        informationItemData.isLike = isLike;
        informationItemData.mediaType = mediaType;
        informationItemData.playUrl = playUrl;
        informationItemData.webShareUrl = webShareUrl;
        informationItemData.preview = preview;
        informationItemData.showType = showType;
        informationItemData.title = title;
        informationItemData.commentCount = commentCount;
        informationItemData.gray = gray;
        informationItemData.isTop = isTop();
        // 图片处理：优先取缩略图，没有时退回 imgUrl
        List<ImageInfo> imgs = new ArrayList<>();

        // Each non-null thumbnail becomes an ImageInfo with only thumbnailUrl set. Null entries
        // are skipped, and a null or empty list adds nothing.
        List<InfoNewsImags> newsImages = getThumbnails();
        if (newsImages != null && !newsImages.isEmpty()) {
            for (InfoNewsImags img : newsImages) {
                if (img != null) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.thumbnailUrl = img.getImgUrl();
                    imgs.add(imageInfo);
                }
            }
        }
        // Used only when no thumbnail was added. For example, with an empty coverPicture, null
        // newsImgs and imgUrl "x.jpg", the result is one ImageInfo whose thumbnailUrl is "x.jpg".
        if (imgs.isEmpty() && !TextUtils.isEmpty(getImgUrl())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.thumbnailUrl = getImgUrl();
            imgs.add(imageInfo);
        }

        informationItemData.newsImgs = imgs;
        // 用户数据处理
        String userId = getUser().getId();
        String nickname = getUser().getNickname();
        String headImgUrl = getUser().getHeadImgUrl();
        String createdDate = TimeUtil.formatTime(getCreatedDate());
        informationItemData.userInfoData = new UserInfoData(userId, nickname, headImgUrl, createdDate);
        return informationItemData;
    }
}
