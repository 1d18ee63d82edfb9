/*
 * Stand-in for the pingerx banner library's BannerHolderCreator (com.pingerx.banner): makes the
 * holder of each banner page.
 */
package com.pingerx.banner.holder;

import androidx.annotation.NonNull;

public interface BannerHolderCreator<T, VH extends BaseBannerHolder<? super T>> {

    @NonNull
    VH createViewHolder();
}
