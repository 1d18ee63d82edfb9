/*
 * Tile data for a multi-type grid: every field but itemType has only a getter, and itemType stays
 * 0 until setItemType sets it. Counts stay as text, so any sum or comparison needs parsing first.
 */
package com.garneto.app1.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One micro video tile. Counts come as text; width and high are the video's size, 0 when unknown.
 */
public class ObriBexList implements MultiItemEntity {
    private String id;
    private String userId;
    private String title;
    private String coverPicture;
    private String likeCount;
    private String pageViews;
    private int width;
    private int high;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPageViews() {
        return pageViews;
    }

    /**
     * Dividing width by high for a ratio needs a check for 0 first, because unknown sizes are 0.
     */
    public int getWidth() {
        return width;
    }

    public int getHigh() {
        return high;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
