/*
 * Serializable label record with getters only: text, picture url, refer id, type and a checked
 * flag. isCheck is false unless filled in, because this class has no setter for it.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 一个可选标签（球队/联赛等），发布资讯时附带；check 表示已选中。
 */
public class IndexLableLetterBean implements java.io.Serializable {
    private String lable;
    private String picUrl;
    private String referId;
    private String type;
    private boolean isCheck;

    public String getLable() {
        return lable;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReferId() {
        return referId;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
