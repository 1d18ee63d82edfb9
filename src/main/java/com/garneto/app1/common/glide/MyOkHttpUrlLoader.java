/*
 * Glide model loader that fetches the bytes of a LoaderUrl as an InputStream through
 * OkHttpStreamFetcher, using a Call.Factory supplied from outside. Glide calls the Factory's build
 * to create loaders, and each loader builds one LoadData per request.
 */
package com.garneto.app1.common.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.zalmebex.sncomponent.loglib.Logan;

import java.io.InputStream;

import okhttp3.Call;

public class MyOkHttpUrlLoader implements ModelLoader<LoaderUrl, InputStream> {

    private final Call.Factory callFactory;

    public MyOkHttpUrlLoader(@NonNull Call.Factory client) {
        this.callFactory = client;
        Logan.d("Glide",  "MyOkHttpUrlLoader");
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull LoaderUrl model,
                                               int width, int height, @NonNull Options options) {
        Logan.d("Glide",  "buildLoadData");
        // The LoaderUrl itself is the cache key, and the requested width and height play no part
        // in what is fetched. GlideUrl equality ignores index and tag, so equal addresses share
        // cache entries.
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    @Override
    public boolean handles(@NonNull LoaderUrl url) {
        // Accepts every LoaderUrl, including those built with the placeholder address.
        return true;
    }

    /**
     * The default factory for {@link MyOkHttpUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<LoaderUrl, InputStream> {
        private final Call.Factory callFactory;

        public Factory(@NonNull Call.Factory client) {
            this.callFactory = client;
        }

        @NonNull
        @Override
        public ModelLoader<LoaderUrl, InputStream> build(MultiModelLoaderFactory factories) {
            Logan.d("Glide",  "build");
            return new MyOkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
