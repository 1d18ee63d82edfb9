/*
 * Gets Glide's request manager for a context, cast to GlideRequests. The cast throws
 * ClassCastException unless Glide is set up to create that type.
 */
package com.garneto.app1.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

// 辅助类
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests getRequests(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
