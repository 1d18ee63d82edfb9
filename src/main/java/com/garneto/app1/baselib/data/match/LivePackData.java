/*
 * Holds one live pack item: its name, image and animation links, the colour-barrage bottom, left,
 * right and logo images and bottom colour, a sort value, a count, a user status and a selected
 * flag. Only articleType, count, userStatus and selected can change through setters; code outside
 * the class can only read the other fields.
 */
package com.garneto.app1.baselib.data.match;

public class LivePackData {
    private String animationUrl;
    private String articleId;
    private int articleType;
    private String colorBarrageBotColor;
    private String colorBarrageBottomUrl;
    private String colorBarrageLeftUrl;
    private String colorBarrageLogoUrl;
    private String colorBarrageRightUrl;
    /**
     * count starts at 0 and setCount replaces it outright; nothing here adds to it.
     */
    private int count;
    private String imgUrl;
    private String name;
    /**
     * sorted is held as text, so ordering items by it compares strings unless it is parsed first.
     */
    private String sorted;
    private int userStatus;
    private boolean selected;

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public String getColorBarrageBottomUrl() {
        return colorBarrageBottomUrl;
    }

    public String getColorBarrageLeftUrl() {
        return colorBarrageLeftUrl;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public String getColorBarrageRightUrl() {
        return colorBarrageRightUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getSorted() {
        return sorted;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
