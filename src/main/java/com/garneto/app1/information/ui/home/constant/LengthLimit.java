/*
 * Source-only annotation: with SOURCE retention it never reaches class files.
 */
package com.garneto.app1.information.ui.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LengthLimit {
}
