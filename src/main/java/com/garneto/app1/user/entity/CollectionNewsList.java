/*
 * A row for a multi-type list adapter: getItemType returns the stored itemType, which stays 0
 * until setItemType changes it, so an item whose type is never set gets type 0. Only the two dates
 * and itemType have setters, which lets the page fill the header and separator rows it builds
 * itself.
 */
package com.garneto.app1.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One collected or browsed news item. The list page also makes bare instances of it as date
 * header rows (item type 0) and separators.
 */
public class CollectionNewsList implements MultiItemEntity {
    private String id;
    private String title;
    private String coverPicture;
    private String imgUrl;
    private int commentCount;
    private String createdDate;
    private String footprintDate;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    /**
     * Read through the library's MultiItemEntity contract to pick this row's layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
