package com.garneto.app1.common.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one banner page.
 */
public interface MZViewHolder<T> {

    View createView(Context context, int position);

    /**
     * Fills the page; by default through bindView, which holders may implement instead.
     */
    default void onBind(Context context, int position, T data, View view) {
        bindView(context, position, data, view);
    }

    default void bindView(Context context, int position, T data, View view) {
    }
}
