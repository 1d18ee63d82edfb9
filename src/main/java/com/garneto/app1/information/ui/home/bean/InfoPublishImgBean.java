/*
 * Path and Uri are fixed in the constructor. Either may be null, since nothing here checks them.
 */
package com.garneto.app1.information.ui.home.bean;

import android.net.Uri;

/**
 * 发布评论时选中的一张图片：文件路径与 uri。
 */
public class InfoPublishImgBean {
    private final String path;
    private final Uri uri;

    public InfoPublishImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
