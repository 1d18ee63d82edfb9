/*
 * Describes one special or banner entry: an image, a url and a type string, plus anchor, match and
 * news ids with the match type and news type. Anchor.getBannerList holds these objects, and every
 * field is read-only here.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorSpecial {
    private String anchorId;
    private String image;
    private String matchId;
    private String matchType;
    private String newsId;
    private String newsType;
    private String type;
    private String url;

    public String getAnchorId() {
        return anchorId;
    }

    public String getImage() {
        return image;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
