/*
 * Groups six int item-type codes, 1 through 6; with SOURCE retention the annotation is dropped at
 * compile time while the constants are inlined where read.
 */
package com.garneto.app1.information.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItemTypeConstant {
    int TYPE_IMG_WITHOUT_HEAD = 1;
    int TYPE_IMG_WITH_HEAD = 2;
    int TYPE_IMGS_WITH_HEAD = 3;
    int TYPE_IMGS3_WITH_HEAD = 4;
    int TYPE_VIDEO_WITHOUT_HEAD = 5;
    int TYPE_VIDEO_WITH_HEAD = 6;
}
