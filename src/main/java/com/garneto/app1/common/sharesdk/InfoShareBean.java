/*
 * Mutable bean for one share-sheet entry, holding its type, title, icon resource, a selected flag
 * and an optional tag label.
 */
package com.garneto.app1.common.sharesdk;

/**
 * One item of a share sheet. name and shareType are the same fields as title and type.
 */
public class InfoShareBean {
    private int type;
    private String title;
    private String selectedTitle;
    private int iconRes;
    private boolean selected;
    private boolean showTag;
    private String tagText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShareType() {
        return type;
    }

    public void setShareType(int shareType) {
        this.type = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setName writes the same title field as setTitle, so whichever of the two is called last
     * wins.
     */
    public void setName(String name) {
        this.title = name;
    }

    public String getSelectedTitle() {
        return selectedTitle;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }
}
