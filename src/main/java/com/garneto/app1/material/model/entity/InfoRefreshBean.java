/*
 * Serializable pair of an update count and the isNoNet flag, left at 0 and false until their
 * setters are called.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class InfoRefreshBean implements Serializable {
    private int updateNum;
    private boolean isNoNet;

    public boolean isNoNet() {
        return isNoNet;
    }

    public void setNoNet(boolean noNet) {
        isNoNet = noNet;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    public void setUpdateNum(int updateNum) {
        this.updateNum = updateNum;
    }

}
