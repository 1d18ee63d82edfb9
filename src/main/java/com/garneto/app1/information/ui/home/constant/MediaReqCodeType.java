package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 打开本地相册、其他
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MediaReqCodeType {
}
