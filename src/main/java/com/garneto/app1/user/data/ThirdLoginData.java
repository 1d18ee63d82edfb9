package com.garneto.app1.user.data;

import java.io.Serializable;

/**
 * A checked third-party authorisation: whether it is bound to an account yet, and the profile
 * and platform it came with.
 */
public class ThirdLoginData implements Serializable {
    private boolean isBind;
    private String openId;
    private String headImg;
    private String nickName;
    private int platform;
    private String thirdType;

    public boolean isIsBind() {
        return isBind;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
