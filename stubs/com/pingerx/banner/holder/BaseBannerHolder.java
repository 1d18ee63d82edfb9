/*
 * Stand-in for the pingerx banner library's BaseBannerHolder (com.pingerx.banner), under the
 * shrunk names its callers override: c = the page layout, b = bind a page, a = a page was clicked.
 */
package com.pingerx.banner.holder;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public interface BaseBannerHolder<T> {

    @LayoutRes
    int c();

    void b(@NonNull View itemView, T data);

    /** A page was clicked; pages that take no clicks keep this empty default. */
    default void a(@NonNull View itemView, int position, T data) {
    }
}
