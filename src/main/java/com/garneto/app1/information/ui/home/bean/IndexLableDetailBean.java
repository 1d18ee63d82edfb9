/*
 * The single field has no getter. The text is reached only through toString, which never returns
 * null: a null lable gives "".
 */
package com.garneto.app1.information.ui.home.bean;

import java.io.Serializable;

/**
 * 资讯上的一个标签；标签行直接显示其文字（toString）。
 */
public class IndexLableDetailBean implements Serializable {
    private String lable;

    @Override
    public String toString() {
        return lable == null ? "" : lable;
    }
}
