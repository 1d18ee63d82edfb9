/*
 * A Serializable snapshot of the article form without its body. The title, the cover path and uri,
 * the chosen tags and the category are set and read back through plain accessors, with no
 * validation.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 发布页草稿（不含正文）：标题、封面路径/uri、标签与分类，写入文件缓存。
 */
public class PublishVideoDataBean implements java.io.Serializable {
    private String title;
    private String path;
    private String uri;
    /**
     * Serializing the bean also serializes this list and the category below. Their element classes
     * must therefore be Serializable, or writing the bean throws NotSerializableException.
     */
    private java.util.ArrayList<IndexLableLetterBean> tagList;
    private InfoPublishCategoryBean categoryBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public java.util.ArrayList<IndexLableLetterBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.ArrayList<IndexLableLetterBean> tagList) {
        this.tagList = tagList;
    }

    public InfoPublishCategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(InfoPublishCategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }
}
