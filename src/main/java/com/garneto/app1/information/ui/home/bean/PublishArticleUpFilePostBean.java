package com.garneto.app1.information.ui.home.bean;

import java.util.Map;

/**
 * Result of uploading an article's pictures: success, and for each local path its uploaded
 * picture url and hd url.
 */
public class PublishArticleUpFilePostBean {
    private final boolean success;
    private final Map<String, String> coverPictures;
    private final Map<String, String> coverPicturesHd;

    public PublishArticleUpFilePostBean(boolean success, Map<String, String> coverPictures, Map<String, String> coverPicturesHd) {
        this.success = success;
        this.coverPictures = coverPictures;
        this.coverPicturesHd = coverPicturesHd;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, String> getCoverPictures() {
        return coverPictures;
    }

    public Map<String, String> getCoverPicturesHd() {
        return coverPicturesHd;
    }
}
