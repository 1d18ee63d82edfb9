package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description : 话题请求标志
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TopicReqCode {
}
