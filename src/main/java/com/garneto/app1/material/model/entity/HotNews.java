/*
 * Plain record for one news item. Every String getter goes through defaultValue, so readers
 * receive an empty string instead of null, while the two int fields default to 0.
 */
package com.garneto.app1.material.model.entity;

public class HotNews {

    private String id;
    private int mediaType;
    private String newsId;
    private String newsTitle;
    private String recommendTitle;
    private String relatedId;
    private String status;
    private int type;

    public String getId() {
        return defaultValue(id);
    }

    public void setId(String id) {
        // Setters store the value exactly as given, including null; substitution happens only when
        // the value is read.
        this.id = id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getNewsId() {
        return defaultValue(newsId);
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return defaultValue(newsTitle);
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getRecommendTitle() {
        return defaultValue(recommendTitle);
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRelatedId() {
        return defaultValue(relatedId);
    }

    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Substitutes only for null, so a stored empty or blank string comes back unchanged. The field
     * itself still holds null, so code reading the field directly rather than through a getter can
     * still see null.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }
}
