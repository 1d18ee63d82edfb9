/*
 * A memberless annotation kept only in source, so none of it survives compilation.
 */
package com.garneto.app1.information.ui.personal.adapter.community;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PostAdapterType {
}
