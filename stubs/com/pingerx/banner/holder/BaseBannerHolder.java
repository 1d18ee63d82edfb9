/*
 * Stand-in for the pingerx banner library's BaseBannerHolder (com.pingerx.banner): the page layout,
 * binding a page, and a page's click.
 */
package com.pingerx.banner.holder;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public interface BaseBannerHolder<T> {

    @LayoutRes
    int getLayoutId();

    void onBindData(@NonNull View itemView, T data);

    /** A page was clicked; pages that take no clicks keep this empty default. */
    default void onPageClick(@NonNull View itemView, int position, T data) {
    }
}
