/*
 * Declares an empty, source-only annotation, Platform, that has no elements and is dropped at
 * compile time.
 */
package com.garneto.app1.common.sharesdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThirdPlatform {

    /**
     * 登录平台
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform{

    }

}
