package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 热点新闻列表数据请求类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HomeReqType {
}
