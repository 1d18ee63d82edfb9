/*
 * Mutable request body with a getter and a setter for every field, and every field starts null.
 * Except for labels, the fields are strings even where they carry counts or ids, such as pageViews
 * and categoryId. Fields never set stay null, so any value the server requires has to be set by
 * the caller before publishing. setLabels keeps the list it is given rather than a copy, so
 * changes made to that list afterwards show up in the body.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 资讯/视频发布请求体，由 InfoHttpApi.publishArticleOrVideo 转为 JSON。
 */
public class PublishArticleOrVideoReqBody {
    private String categoryId;
    private String content;
    private String coverPicture;
    /**
     * Pairs with coverPicture as the hd version, like the url and hd url maps in
     * PublishArticleUpFilePostBean.
     */
    private String coverPictureHd;
    private String imgUrl;
    private String keywords;
    /**
     * Holds whole IndexLableLetterBean items, including picUrl and isCheck, not just their ids.
     */
    private java.util.ArrayList<IndexLableLetterBean> labels;
    private String mediaType;
    private String pageViews;
    private String playUrl;
    private String preview;
    private String releaseSource;
    private String sportType;
    private String title;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public java.util.ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    /**
     * Stores the given list itself, so later changes to that list appear in the body.
     */
    public void setLabels(java.util.ArrayList<IndexLableLetterBean> labels) {
        this.labels = labels;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getPageViews() {
        return pageViews;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public void setReleaseSource(String releaseSource) {
        this.releaseSource = releaseSource;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
