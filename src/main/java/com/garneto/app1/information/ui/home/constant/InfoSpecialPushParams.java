package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * hot页面所需标准请求参数
 */
@Retention(RetentionPolicy.SOURCE)
public @interface InfoSpecialPushParams {
}
