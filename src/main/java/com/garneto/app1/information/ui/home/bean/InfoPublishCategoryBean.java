/*
 * Serializable id and name pair with getters and setters, so it can travel in Intent extras.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 资讯发布分类（id 与名称）。
 */
public class InfoPublishCategoryBean implements java.io.Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
