/*
 * Carries one share's text, links, file paths, id and display flags between the share dialog and
 * the share providers, mostly as plain getters and setters. Several accessors cross fields:
 * getTitle reads subtitle while getSubtitle reads title, and getWebShareUrl and getImgUrl read
 * imageUrl and url. getShareUrl falls back from the short link to imageUrl, and getQrCodeUrl falls
 * back from shareLink to that result. Some show-named methods are aliases that use the enable
 * fields.
 */
package com.garneto.app1.common.sharesdk;

import android.text.TextUtils;

public class ShareSdkParamBean {
    /**
     * Written by setSubtitle and the 7-argument constructor, and read back by getTitle and
     * getContentId.
     */
    private String subtitle;///子标题
    private String shareId;
    /**
     * title is written by setTitle and by both constructors, and read by getSubtitle.
     * ShareProvider sends it as the share title.
     */
    private String title, description, imageUrl, url, shortUrl;
    private boolean enableQq;///开启qq
    private boolean enableWechat;///开启微信
    private boolean enableMoments;///开启朋友圈
    private boolean enableWeibo;///开启微博
    private boolean enableSave;///保存到相册
    private boolean enableCopy;///复制链接
    private String localPath;
    private String filePath;
    private int shareType;
    private boolean needAppCheck;///检查应用
    private String shareCommand;///分享口令
    private String shareLink;
    private String mpIconUrl;
    private String videoId;
    private boolean isVideo;
    private boolean showShareCommand;
    private boolean showPosterShare;
    private boolean showQrCode;
    private boolean compactShareList;
    private boolean canReport;
    private boolean self;
    private boolean simpleShare;

    public ShareSdkParamBean() {
    }

    /**
     * Returns the subtitle field, not title. ObriBexShareDialog pairs this value with getShareId
     * for the short-link request and for share reporting.
     */
    public String getTitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the title field, so set it with setTitle, not setSubtitle.
     */
    public String getSubtitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public boolean isEnableQq() {
        return enableQq;
    }

    public boolean isEnableWechat() {
        return enableWechat;
    }

    public boolean isEnableMoments() {
        return enableMoments;
    }

    public boolean isEnableSave() {
        return enableSave;
    }

    public boolean isEnableCopy() {
        return enableCopy;
    }

    public boolean isEnableWeibo() {
        return enableWeibo;
    }

    public void setEnableQq(boolean enableQq) {
        this.enableQq = enableQq;
    }

    public void setEnableWechat(boolean enableWechat) {
        this.enableWechat = enableWechat;
    }

    public void setEnableMoments(boolean enableMoments) {
        this.enableMoments = enableMoments;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEnableSave(boolean enableSave) {
        this.enableSave = enableSave;
    }

    public void setEnableCopy(boolean enableCopy) {
        this.enableCopy = enableCopy;
    }

    public void setEnableWeibo(boolean enableWeibo) {
        this.enableWeibo = enableWeibo;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setNeedAppCheck(boolean needAppCheck) {
        this.needAppCheck = needAppCheck;
    }

    /**
     * Argument order is title, imageUrl, description, url, shortUrl. All flags stay false and the
     * other strings stay null.
     */
    public ShareSdkParamBean(String title, String imageUrl, String description, String url, String shortUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
        this.url = url;
        this.shortUrl = shortUrl;
    }

    /**
     * The last two arguments go to subtitle and shareId after the 5-argument constructor runs.
     */
    public ShareSdkParamBean(String title, String imageUrl, String description, String url, String shortUrl, String subtitle, String shareId) {
        this(title, imageUrl, description, url, shortUrl);
        this.subtitle = subtitle;
        this.shareId = shareId;///分享id
    }

    /**
     * The 7-argument constructor keeps the content type in shareId and the content id in subtitle.
     */
    public String getId() {
        return shareId;
    }

    public String getContentType() {
        // Reads the same field as getId.
        return shareId;
    }

    public String getContentId() {
        return subtitle;
    }

    /** The second constructor argument: the web page being shared. */
    public String getWebShareUrl() {
        return imageUrl;
    }

    /** The fourth constructor argument: the picture shown with the share. */
    public String getImgUrl() {
        return url;
    }

    public String getPreview() {
        return description;
    }

    public String getMpIconUrl() {
        return mpIconUrl;
    }

    public String getCopyUrl() {
        return shortUrl;
    }

    public String getShareUrl() {
        // Example: shortUrl "" and imageUrl "p" give "p". Once a short link such as "s/1" is set,
        // it takes over.
        return TextUtils.isEmpty(shortUrl) ? imageUrl : shortUrl;
    }

    public String getQrCodeUrl() {
        // Example: with shareLink null and shortUrl "s/1", the QR code gets "s/1". A non-empty
        // shareLink always takes precedence.
        return TextUtils.isEmpty(shareLink) ? getShareUrl() : shareLink;
    }

    public String getDouWord() {
        // getDouWord and getDouWordContent both return shareCommand, which setShareCommand sets.
        // isShowDouWord reads showShareCommand.
        return shareCommand;
    }

    public String getDouWordContent() {
        return shareCommand;
    }

    public boolean isShowDouWord() {
        return showShareCommand;
    }

    public void setShareCommand(String shareCommand) {
        this.shareCommand = shareCommand;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShowShareCommand(boolean showShareCommand) {
        this.showShareCommand = showShareCommand;
    }

    /**
     * The setShow* methods write the same enable fields as the setEnable* setters, so the last
     * call of either kind wins.
     */
    public void setShowQQ(boolean show) {
        this.enableQq = show;
    }

    public void setShowWechat(boolean show) {
        this.enableWechat = show;
    }

    public void setShowWechatMoments(boolean show) {
        this.enableMoments = show;
    }

    public void setShowWeibo(boolean show) {
        this.enableWeibo = show;
    }

    public void setShowCopyLink(boolean show) {
        this.enableCopy = show;
    }

    /**
     * isShowCopyLink and isCanCopyLink both read enableCopy, and isShowSaveImage reads enableSave.
     */
    public boolean isShowCopyLink() {
        return enableCopy;
    }

    public boolean isCanCopyLink() {
        return enableCopy;
    }

    public boolean isShowSaveImage() {
        return enableSave;
    }

    public boolean isShowPosterShare() {
        return showPosterShare;
    }

    public boolean isShowQrCode() {
        return showQrCode;
    }

    public boolean isCompactShareList() {
        return compactShareList;
    }

    public boolean isCanReport() {
        return canReport;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isSimpleShare() {
        return simpleShare;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
