package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 插入图片的跳转链接
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InsertImgType {
}
