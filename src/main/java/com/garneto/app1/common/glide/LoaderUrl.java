/*
 * Glide URL model that carries an index and a tag alongside the address.
 */
package com.garneto.app1.common.glide;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 带索引和标记的图片地址
 */
public class LoaderUrl extends GlideUrl {
    private String tag;
    /**
     * Stays -1 when the object is built with the url-only constructor.
     */
    private int index = -1;


    @Override
    public String getCacheKey() {
        return super.getCacheKey();
    }

    public int getIndex() {
        return index;
    }

    public LoaderUrl(@Nullable String url, int index, String tag) { // 构造url
        // A null or empty url is swapped for a fixed placeholder string, because GlideUrl rejects
        // empty input.
        super(TextUtils.isEmpty(url) ? "papa" : url);
        this.index = index;
        this.tag = tag;
    }

    public LoaderUrl(@Nullable String url) { // 普通url
        super(TextUtils.isEmpty(url) ? "papa" : url);
    }

}
