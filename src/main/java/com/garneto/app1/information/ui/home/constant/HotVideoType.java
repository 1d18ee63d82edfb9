package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HotVideoType {
}
