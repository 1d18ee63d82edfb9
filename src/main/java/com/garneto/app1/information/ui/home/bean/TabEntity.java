/*
 * A read-only tab configuration, a list of CustomLablesBean entries each exposing its fields
 * through getters only. No setters exist, so the values are only ever set from outside the class's
 * own methods.
 */
package com.garneto.app1.information.ui.home.bean;

import java.util.List;

/**
 * 资讯首页的栏目配置。
 */
public class TabEntity {
    /**
     * Null until filled. The getter hands out the list itself, so any change a caller makes to it
     * is seen by every other reader.
     */
    private List<CustomLablesBean> customLables;

    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }

    /**
     * 一个栏目：lableType 0 资讯列表，1 H5 页面（jumpUrl），2 热门；mediaType "1" 为视频。
     */
    public static class CustomLablesBean {
        private String id;
        private String name;
        /**
         * An int compared by number, while mediaType is a String compared as the text "1".
         */
        private int lableType;
        private String categoryId;
        private String mediaType;
        private String sportType;
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getLableType() {
            return lableType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getSportType() {
            return sportType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
