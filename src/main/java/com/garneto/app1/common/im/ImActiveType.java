package com.garneto.app1.common.im;

/**
 * Push message naming the IM service in use and the one under gray (trial) release.
 */
public class ImActiveType {

    private String imType;
    private String grayImType;

    public String getImType() {
        return imType;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public String getGrayImType() {
        return grayImType;
    }

    public void setGrayImType(String grayImType) {
        this.grayImType = grayImType;
    }
}
