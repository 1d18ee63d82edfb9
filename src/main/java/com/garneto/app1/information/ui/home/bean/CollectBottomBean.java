/*
 * Holds a single flag, read by isCollect and written by setCollect; it is false until set.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 详情页底栏的收藏状态。
 */
public class CollectBottomBean {
    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
