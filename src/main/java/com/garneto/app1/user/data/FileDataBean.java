package com.garneto.app1.user.data;

/**
 * Result of a file upload: the address of the stored file.
 */
public class FileDataBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
