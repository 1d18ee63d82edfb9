/*
 * Server fields have getters only. fileType, localPath and bitmap also have setters, so they can
 * be filled in on the client after the picture is downloaded.
 */
package com.garneto.app1.information.ui.home.bean;

import android.graphics.Bitmap;

/**
 * 启动页广告图：服务器字段，以及下载后记录的本地路径、文件类型（1 图片，2 视频）和解码后的图片。
 */
public class LaunchImg {
    private String imageUrl;
    private int jumpType;
    private String jumpUrl;
    private String startDate;
    private String endDate;
    private int status;
    private int sort;
    private int fileType;
    private String localPath;
    /**
     * transient makes Java serialization and Gson skip the bitmap, so a stored and reloaded copy
     * comes back with bitmap null and only localPath left.
     */
    private transient Bitmap bitmap;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
