/*
 * Getters only. list stays null when no entries were filled in, so looping over it needs a null
 * check.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 按首字母分组的标签：组名与组内标签。
 */
public class OutSideIndexListLableLetterBean {
    private String title;
    private java.util.List<IndexLableLetterBean> list;

    public String getTitle() {
        return title;
    }

    public java.util.List<IndexLableLetterBean> getList() {
        return list;
    }
}
