package com.garneto.app1.information.ui.home.bean;

/**
 * 按首字母分组的标签搜索结果。
 */
public class OutSideIndexLableLetterBean {
}
