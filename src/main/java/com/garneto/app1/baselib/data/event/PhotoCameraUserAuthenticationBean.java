/*
 * Groups an int choice code, an image Uri and a path string in public mutable fields, all filled
 * by the constructor.
 */
package com.garneto.app1.baselib.data.event;

import android.net.Uri;

public class PhotoCameraUserAuthenticationBean   {

    public  int photo_or_camera;
    public  Uri imgUri;
    public  String pathStr;



    public PhotoCameraUserAuthenticationBean(int photo_or_camera, Uri imgUri,String pathStr) {
        this.photo_or_camera = photo_or_camera;
        this.imgUri = imgUri;
        this.pathStr = pathStr;
    }
}
