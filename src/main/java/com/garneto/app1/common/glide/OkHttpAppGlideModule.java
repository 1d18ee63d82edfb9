/*
 * Configures Glide's caches and registers this app's components. applyOptions sizes the disk
 * cache, memory cache and bitmap pool, using Glide's screen-based memory estimate for the last
 * two. registerComponents puts a GIF decoder ahead of the built-in ones and routes LoaderUrl loads
 * through MyOkHttpUrlLoader with an OkHttp client. Manifest modules are not read.
 */
package com.garneto.app1.common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.glide.gif.GifDrawable2;
import com.garneto.app1.common.glide.gif.GifResourceDecoder;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

/**
 * Glide 统一配置与组件注册
 */
@SuppressWarnings("WeakerAccess")
@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NotNull Context context, @NotNull GlideBuilder builder) {
        // The estimate covers two screens' worth of pixels.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0f)
                .build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // 524,288,000 bytes (500 MiB) in the app's internal cache directory; the product fits in
        // an int.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 500 * 1024 * 1024));
        int memoryCacheSize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        double multiplier = 1.2;//这里可根据具体测试结果进行合理设置
        // For example, an estimate of 40,000,000 bytes becomes 48,000,000.
        int customMemoryCacheSize = (int) (memoryCacheSize * multiplier);
        int customBitmapPoolSize = (int) (bitmapPoolSize * multiplier);
        // GlideBuilder keeps the last value set, so this 1.2-times cache is the one used.
        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        Logan.d("Glide",  "registerComponents --start");
        // prepend puts this InputStream-to-GifDrawable2 decoder, in the Animation bucket, ahead of
        // the other decoders for that pair.
        registry.prepend("Animation",InputStream.class, GifDrawable2.class,
                new GifResourceDecoder(registry.getImageHeaderParsers(), glide.getArrayPool()));
        try{
            Logan.d("Glide",  "client get");
            OkHttpClient client = UnsafeOkHttpClient.getClient();
            Logan.d("Glide",  "client = " + client);
            MyOkHttpUrlLoader.Factory  loaderFactory = new MyOkHttpUrlLoader.Factory(client);
            Logan.d("Glide",  "loaderFactory = " + loaderFactory);
            // replace drops any loaders registered for exactly LoaderUrl to InputStream and
            // installs this factory.
            glide.getRegistry().replace(LoaderUrl.class, InputStream.class, loaderFactory);
        }catch (Exception e){
            // On failure the error is only logged, and LoaderUrl loads use whatever loaders were
            // already registered.
            Logan.d("Glide",  e.toString());
        }
        Logan.d("Glide",  "registerComponents --end");
    }

}
