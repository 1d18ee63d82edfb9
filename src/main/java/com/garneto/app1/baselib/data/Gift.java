/*
 * Holds one gift: its catalogue fields, such as id, name, images, price and type, and the fields
 * of a sent gift, such as sender, receiver, anchor, count and the banner and marquee flags. There
 * is no logic beyond accessors. The catalogue fields are mostly both readable and writable. The
 * sent-gift fields have setters but no getters, while price, integral, currentCbCount and cbStatus
 * have getters but no setters. Each of these one-sided fields can be reached from outside only
 * through reflection, as JSON libraries do.
 */
package com.garneto.app1.baselib.data;

public class Gift {
    private String animationUrl;
    private String articleId;
    private String bigAnimationUrl;
    /**
     * cbCount can be both set and read. currentCbCount beside it has only a getter and stays 0
     * unless filled from outside.
     */
    private int cbCount;
    private int currentCbCount;
    private String giftMark;
    private String id;
    private String imgUrl;
    /**
     * integral and price are text rather than numbers and have no setters; within this class they
     * stay null until filled from outside.
     */
    private String integral;
    private String name;
    private String price;
    private int type;
    private boolean cbStatus;
    /**
     * The accessor names follow the field name as it is spelt, so a bean reader sees the property
     * packageGIft.
     */
    private boolean packageGIft;
    /**
     * selectState has both accessors, so a list can flip a gift's selection in place.
     */
    private boolean selectState;
    /**
     * From here on every field has a setter only. Nothing in this class reads these fields back,
     * so their values leave the object only through reflection, as in serialisation.
     */
    private boolean anchor;
    private String anchorId;
    private String anchorLevelUrl;
    private String anchorName;
    private String contentStr;
    private boolean enableForward;
    private int envelopeType;
    private boolean levelUpStatus;
    private boolean luckyPkg;
    private int luckyPkgStatus;
    private String mountName;
    private String mountUrl;
    private String multiple;
    private int nobleLevel;
    private String num;
    private boolean openBigBanner;
    private boolean openBigLaunch;
    private boolean openBigMarquee;
    private boolean openNobleForMarquee;
    private String receiverName;
    private String senderHeaderUrl;
    private String senderId;
    private String senderName;
    private String wealthImgUrl;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getBigAnimationUrl() {
        return bigAnimationUrl;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public int getCbCount() {
        return cbCount;
    }

    public void setCbCount(int cbCount) {
        this.cbCount = cbCount;
    }

    public int getCurrentCbCount() {
        return currentCbCount;
    }

    public String getGiftMark() {
        return giftMark;
    }

    public void setGiftMark(String giftMark) {
        this.giftMark = giftMark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCbStatus() {
        return cbStatus;
    }

    public boolean isPackageGIft() {
        return packageGIft;
    }

    public void setPackageGIft(boolean packageGIft) {
        this.packageGIft = packageGIft;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public void setAnchor(boolean anchor) {
        this.anchor = anchor;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorLevelUrl(String anchorLevelUrl) {
        this.anchorLevelUrl = anchorLevelUrl;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setEnableForward(boolean enableForward) {
        this.enableForward = enableForward;
    }

    public void setEnvelopeType(int envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setLevelUpStatus(boolean levelUpStatus) {
        this.levelUpStatus = levelUpStatus;
    }

    public void setLuckyPkg(boolean luckyPkg) {
        this.luckyPkg = luckyPkg;
    }

    public void setLuckyPkgStatus(int luckyPkgStatus) {
        this.luckyPkgStatus = luckyPkgStatus;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    /**
     * Stores the text as given, null included.
     */
    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Stores the decimal text of the number, so num stays a string either way: setNum(5) gives "5"
     * and setNum(-1) gives "-1".
     */
    public void setNum(int num) {
        this.num = String.valueOf(num);
    }

    public void setOpenBigBanner(boolean openBigBanner) {
        this.openBigBanner = openBigBanner;
    }

    public void setOpenBigLaunch(boolean openBigLaunch) {
        this.openBigLaunch = openBigLaunch;
    }

    public void setOpenBigMarquee(boolean openBigMarquee) {
        this.openBigMarquee = openBigMarquee;
    }

    public void setOpenNobleForMarquee(boolean openNobleForMarquee) {
        this.openNobleForMarquee = openNobleForMarquee;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setSenderHeaderUrl(String senderHeaderUrl) {
        this.senderHeaderUrl = senderHeaderUrl;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }
}
