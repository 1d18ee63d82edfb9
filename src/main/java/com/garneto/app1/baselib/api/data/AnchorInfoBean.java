/*
 * Holds one anchor's head image URL, readable through a single getter and never set by this class.
 */
package com.garneto.app1.baselib.api.data;

public class AnchorInfoBean {
    private String headImgUrl;

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
