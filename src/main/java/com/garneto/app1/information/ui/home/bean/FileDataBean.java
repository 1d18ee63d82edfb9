/*
 * Two url strings exposed through getters only; both stay null until something fills them.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 上传文件的结果：图片地址与预览图地址。
 */
public class FileDataBean {
    private String imgUrl;
    private String preImgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPreImgUrl() {
        return preImgUrl;
    }
}
