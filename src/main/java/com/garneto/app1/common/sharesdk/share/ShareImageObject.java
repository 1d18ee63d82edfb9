package com.garneto.app1.common.sharesdk.share;

import android.graphics.Bitmap;

/**
 * The picture of a share: a local path or URL, or a bitmap already in memory.
 */
public class ShareImageObject {
    private Bitmap bitmap;
    private String pathOrUrl;

    public ShareImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ShareImageObject(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }
}
