/*
 * Describes one news item in an anchor schedule: title, image URL, an int media type and a comment
 * count, all read-only.
 */
package com.garneto.app1.baselib.data.live.data.anchor.data;

public class AnchorScheduleNews {
    private int commentCount;
    private String imgUrl;
    private int mediaType;
    private String title;

    public int getCommentCount() {
        return commentCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }
}
