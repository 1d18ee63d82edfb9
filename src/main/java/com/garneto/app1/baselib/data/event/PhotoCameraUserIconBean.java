/*
 * Holds the same three public fields as PhotoCameraUserAuthenticationBean, an int code, an image
 * Uri and a path string, all filled by the constructor.
 */
package com.garneto.app1.baselib.data.event;

import android.net.Uri;

/**
 * 用户修改 图标 传递修改之后的  图片的Uri
 */
public class PhotoCameraUserIconBean {

    public  int photo_or_camera;
    public  Uri imgUri;
    public  String pathStr;

    public PhotoCameraUserIconBean(int photo_or_camera, Uri imgUri,String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.imgUri = imgUri;
        this.pathStr = pathStr;
    }
}
