package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发帖页面请求code
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PublishReqCode {
}
