/*
 * List row for a multi-type adapter: getItemType reports the row kind, while args, title, a
 * selection flag and a comment size carry per-row data, all Gson-mapped.
 */
package com.garneto.app1.information.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class RootBean implements MultiItemEntity {

    @SerializedName("args")
    private int args;

    @SerializedName("title")
    private String title;

    /**
     * Defaults to true; only the boolean constructor or setSelectionShow changes it.
     */
    @SerializedName("isSelectionShow")
    private boolean isSelectionShow = true;

    /**
     * Stays 0 unless the int-comment-size constructor or setCommentSize supplies it.
     */
    @SerializedName("commentSize")
    private int commentSize = 0;

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    /**
     * Returns itemType, which the multi-type adapter uses to pick a row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @SerializedName("itemType")
    private int itemType;

    public RootBean(int itemType ,int args) {
        this.itemType = itemType;
        this.args =args;
    }

    public RootBean(int itemType ,int args,boolean isSelectionShow) {
        this.itemType = itemType;
        this.args =args;
        this.isSelectionShow = isSelectionShow;
    }

    /**
     * The third argument's type picks the overload: new RootBean(t, a, 5) lands here and sets
     * commentSize to 5 while isSelectionShow keeps its default of true.
     */
    public RootBean(int itemType ,int args,int commentSize) {
        this.itemType = itemType;
        this.args =args;
        this.commentSize = commentSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelectionShow() {
        return isSelectionShow;
    }

    public void setSelectionShow(boolean isSelectionShow) {
        this.isSelectionShow = isSelectionShow;
    }

    public int getCommentSize() {
        return commentSize;
    }

    public void setCommentSize(int commentSize) {
        this.commentSize = commentSize;
    }
}
