/*
 * Mutable holder of one int id, which is 0 until setId is called.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 资讯分享面板的一项，id 1–5 对应分享渠道。
 */
public class InfoShareBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
