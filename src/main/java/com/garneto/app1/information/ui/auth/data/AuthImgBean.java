package com.garneto.app1.information.ui.auth.data;

import android.net.Uri;

/**
 * An image picked for the author auth form: its file path and content uri (either may be empty).
 */
public class AuthImgBean {
    private String path;
    private Uri uri;

    public AuthImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
