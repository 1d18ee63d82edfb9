/*
 * Implements ImageStrategy on top of Glide, both to show images in views and to save them to
 * storage. loadImage checks the view and picks either an animated GIF request or a Bitmap request.
 * buildGifRequest or buildBitmapRequest then adds thumbnails, transitions and the listener bridge.
 * After that, the cache, priority, placeholder, signature, size and transformation settings from
 * buildRequestOptions are applied, and the image is loaded into the ImageView. saveImage checks
 * its input and storage permission on the caller's thread. It then downloads the source through
 * downloadImageFile on a work thread, copies it into the target folder and reports back on the UI
 * thread.
 */
package com.garneto.app1.common.glide.strategy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.garneto.app1.common.glide.progress.OnImageListener;
import com.garneto.app1.common.glide.progress.OnImageSaveListener;
import com.garneto.app1.common.glide.transformation.BlurTransformation;
import com.garneto.app1.common.glide.transformation.CircleTransformation;
import com.garneto.app1.common.glide.transformation.RoundedCornersTransformation;
import com.garneto.app1.common.glide.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlideImageStrategy implements ImageStrategy {

    @Override
    public void loadImage(@Nullable Object any, @Nullable final View view, @Nullable final OnImageListener listener,
                          @NotNull ImageOptions options) {
        // Only the view is checked here; any is passed on to Glide as given. A missing view ends
        // the call with onFail and an error log.
        if (view == null) {
            if (listener != null) listener.onFail("图片加载失败：any为null或者view为null");
            ImageUtils.logError("图片加载失败：any为null或者view为null");
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            if (listener != null) listener.onFail("图片加载失败：context为null");
            ImageUtils.logError("图片加载失败：context为null");
            return;
        }

        try {
            // The GIF path is used only when the model is a GIF and animation is enabled. With
            // animate off, a GIF goes through asBitmap, which decodes a single still frame.
            if (ImageUtils.isGif(any) && options.isAnimate()) {
                // Anything thrown while building or starting the request is caught below and
                // reported as a failure. That includes the IllegalStateException for a target that
                // is not an ImageView.
                RequestBuilder<GifDrawable> gifRequest = buildGifRequest(context, any, options, Glide.with(context).asGif().load(any), listener);
                if (view instanceof ImageView) {
                    // clone() gives a copy for the options to be applied to, leaving the builder
                    // returned by buildGifRequest unchanged.
                    gifRequest.clone().apply(buildRequestOptions(view, context, any, options)).into((ImageView) view);
                } else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            } else {
                RequestBuilder<Bitmap> bitmapRequest = buildBitmapRequest(context, any, options, Glide.with(context).asBitmap().load(any), listener);
                if (view instanceof ImageView) {
                    bitmapRequest.clone().apply(buildRequestOptions(view, context, any, options)).into((ImageView) view);
                } else {
                    throw new IllegalStateException("Glide只支持ImageView展示图片");
                }
            }
        } catch (Exception e) {
            // The listener gets the exception message after a fixed prefix. For an ImageView the
            // error resource is set directly, and with the default error id of 0 the view is left
            // without a drawable.
            if (listener != null) listener.onFail("图片加载失败：" + e.getMessage());
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(options.getErrorResId());
            }
        }
    }

    @Override
    public void saveImage(@Nullable final Context context, @Nullable final Object any, @Nullable final String imageDir,
                          @Nullable final OnImageSaveListener listener) {
        // onSaveStart fires on the caller's thread before any check, so a non-null listener always
        // hears it first. The early failures below are also reported on the caller's thread, while
        // later results arrive on the UI thread.
        if (listener != null) {
            listener.onSaveStart();
        }
        if (context == null || any == null) {
            ImageUtils.logError("图片保存失败：context为null或者any为null");
            if (listener != null) {
                listener.onSaveFail("图片保存失败：context为null或者any为null");
            }
            return;
        }
        // Without WRITE_EXTERNAL_STORAGE nothing is downloaded or written. Unlike the null case,
        // this failure is not logged.
        if (!ImageUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (listener != null) {
                listener.onSaveFail("图片保存失败：没有储存权限");
            }
            return;
        }
        ImageUtils.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String name;
                    // The extension is chosen only from isGif, and the name is the current time in
                    // milliseconds. So two saves of the same kind within one millisecond get the
                    // same file name.
                    if (ImageUtils.isGif(any)) {
                        name = System.currentTimeMillis() + ".gif";
                    } else {
                        name = System.currentTimeMillis() + ".jpg";
                    }
                    final String dir;
                    // An empty or null imageDir falls back to getImageSaveDir. Because dir is
                    // joined to name by plain concatenation, that value must already end with a
                    // separator; a caller-given folder gets one appended here.
                    if (TextUtils.isEmpty(imageDir)) {
                        dir = ImageUtils.getImageSaveDir(context);
                    } else {
                        dir = imageDir + File.separator;
                    }
                    final File dirFile = new File(dir + name);
                    // Blocks on Glide's download and throws IllegalStateException on failure,
                    // which the catch below turns into onSaveFail.
                    File sourceFile = downloadImageFile(context, any);
                    final boolean copyFile = ImageUtils.copyFile(sourceFile, dirFile);
                    // Asks the media scanner to index the new file so it appears in gallery apps.
                    // The broadcast is sent whatever copyFile returned.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dirFile)));
                    ImageUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success, a listener receives the folder and the file name
                            // separately and no toast is shown. With no listener, the folder is
                            // shown in a long toast instead, and a failed copy is then silent.
                            if (copyFile) {
                                if (listener == null) {
                                    ImageUtils.showToast(context, "图片已保存至 " + dir, Toast.LENGTH_LONG);
                                } else {
                                    listener.onSaveSuccess(dir, name);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onSaveFail("图片保存失败");
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // e is captured from the catch block. The failure is logged as a warning
                    // whether or not a listener exists.
                    ImageUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSaveFail("图片保存失败");
                            }
                            ImageUtils.logWarn("图片保存失败:" + e.getMessage());
                        }
                    });
                }
            }
        });
    }


    /**
     * Adds the Bitmap-specific parts of the request. The RequestBuilder calls below change the
     * builder in place, so their return values are not kept.
     */
    @SuppressLint("CheckResult")
    private RequestBuilder<Bitmap> buildBitmapRequest(Context context, Object any,
                                                      ImageOptions options,
                                                      RequestBuilder<Bitmap> requestBuilder,
                                                      final OnImageListener listener) {
        if (options.isCrossFade()) {
            requestBuilder.transition(BitmapTransitionOptions.withCrossFade());
        }
        // thumbnail(float) first loads a copy scaled by the multiplier; for example, 0.25 gives a
        // quarter-size preview. Glide rejects values above 1, and that exception ends up in the
        // catch in loadImage.
        if (options.getThumbnailMultiplier() > 0) {
            requestBuilder.thumbnail(options.getThumbnailMultiplier());
        }
        // A thumbnail URL takes precedence: the builder is rebuilt from scratch. The cross-fade
        // and multiplier thumbnail set above therefore do not carry over to the returned request.
        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            requestBuilder = Glide.with(context).asBitmap().load(any)
                    .thumbnail(Glide.with(context).asBitmap().load(options.getThumbnailUrl()));
        }
        // Returning false in both methods lets Glide still put the resource or the error drawable
        // into the target. onFail receives null when Glide supplies no exception.
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                        @Nullable Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFail(e != null ? e.getMessage() : null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@Nullable Bitmap resource, @Nullable Object model,
                                           @Nullable Target<Bitmap> target, @Nullable DataSource dataSource,
                                           boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess(resource);
                }
                return false;
            }
        });

        return requestBuilder;
    }

    /**
     * Mirrors buildBitmapRequest for animated GIFs but has no cross-fade option; the same
     * thumbnail-URL precedence applies.
     */
    @SuppressLint("CheckResult")
    private RequestBuilder<GifDrawable> buildGifRequest(Context context, Object any,
                                                        ImageOptions options,
                                                        RequestBuilder<GifDrawable> requestBuilder,
                                                        final OnImageListener listener) {
        if (options.getThumbnailMultiplier() > 0) {
            requestBuilder.thumbnail(options.getThumbnailMultiplier());
        }
        if (!TextUtils.isEmpty(options.getThumbnailUrl())) {
            requestBuilder = Glide.with(context).asGif().load(any)
                    .thumbnail(Glide.with(context).asGif().load(options.getThumbnailUrl()));
        }
        requestBuilder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
                                        @Nullable Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFail(e != null ? e.getMessage() : null);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(@Nullable GifDrawable resource,
                                           @Nullable Object model,
                                           @Nullable Target<GifDrawable> target,
                                           @Nullable DataSource dataSource,
                                           boolean isFirstResource) {
                // The listener is given the GIF's first frame as a Bitmap rather than the animated
                // drawable, or null when no resource arrived.
                if (listener != null) {
                    listener.onSuccess(resource != null ? resource.getFirstFrame() : null);
                }
                return false;
            }
        });

        return requestBuilder;
    }

    /**
     * Turns ImageOptions into Glide RequestOptions; loadImage applies the result to a cloned
     * builder.
     */
    @SuppressLint("CheckResult")
    private RequestOptions buildRequestOptions(View view, Context context, Object any,
                                               ImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();

        //这里根据权限判断是不是需要对图片做缓存，默认做缓存
        DiskCacheStrategy cacheStrategy;
        // With storage permission, the option's int code picks the matching strategy; for example,
        // DiskCache.DATA (4) maps to DiskCacheStrategy.DATA. RESOURCE (3), any unmatched code and
        // every call without the permission use RESOURCE.
        if (ImageUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            int strategy = options.getDiskCacheStrategy().getStrategy();
            if (strategy == ImageOptions.DiskCache.NONE.getStrategy()) {
                cacheStrategy = DiskCacheStrategy.NONE;
            } else if (strategy == ImageOptions.DiskCache.AUTOMATIC.getStrategy()) {
                cacheStrategy = DiskCacheStrategy.AUTOMATIC;
            } else if (strategy == ImageOptions.DiskCache.DATA.getStrategy()) {
                cacheStrategy = DiskCacheStrategy.DATA;
            } else if (strategy == ImageOptions.DiskCache.ALL.getStrategy()) {
                cacheStrategy = DiskCacheStrategy.ALL;
            } else {
                cacheStrategy = DiskCacheStrategy.RESOURCE;
            }
        } else {
            cacheStrategy = DiskCacheStrategy.RESOURCE;
        }
        requestOptions.diskCacheStrategy(cacheStrategy);

        // LOW (1) and HIGH (3) map directly. NORMAL (2) and IMMEDIATE (4) match neither branch, so
        // both become Priority.NORMAL.
        int level = options.getPriority().getPriority();
        Priority priority;
        if (level == ImageOptions.LoadPriority.LOW.getPriority()) {
            priority = Priority.LOW;
        } else if (level == ImageOptions.LoadPriority.HIGH.getPriority()) {
            priority = Priority.HIGH;
        } else {
            priority = Priority.NORMAL;
        }
        requestOptions.priority(priority);

        requestOptions.skipMemoryCache(options.isSkipMemoryCache());
        // A non-zero resource id wins over a drawable, and 0 means no id was set. The same order
        // holds for the error image below.
        if (options.getPlaceholderResId() != 0) {
            requestOptions.placeholder(options.getPlaceholderResId());
        } else if (options.getPlaceholderDrawable() != null) {
            requestOptions.placeholder(options.getPlaceholderDrawable());
        }
        if (options.getErrorResId() != 0) {
            requestOptions.error(options.getErrorResId());
        } else if (options.getErrorDrawable() != null) {
            requestOptions.error(options.getErrorDrawable());
        }

        if (options.isDontAnimate()) {
            requestOptions.dontAnimate();
        }
        // The signature becomes part of Glide's cache key. Without an explicit key the model's
        // string form is used, so a null model gives the key "null", and changing the key makes
        // Glide treat the image as a new cache entry.
        String signatureKey = options.getSignatureKey();
        if (signatureKey != null) {
            requestOptions.signature(new ObjectKey(signatureKey));
        } else {
            requestOptions.signature(new ObjectKey(String.valueOf(any)));
        }

        if (options.getOverrideSize() != null) {
            ImageOptions.OverrideSize overrideSize = options.getOverrideSize();
            // OverrideSize.getHeight() returns its width field, so the width goes first here.
            requestOptions.override(overrideSize.getHeight(), overrideSize.getWidth());
        }

        // Transformations run in list order: circle crop, then blur, then the centre crop and
        // rounded corners. When the list stays empty no transform is set, and into(ImageView)
        // applies Glide's default based on the scale type.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (options.isCircleCrop()) {
            transformations.add(new CircleTransformation(options.getCircleBorderWidth(), options.getCircleBorderColor()));
        }

        if (options.isBlur()) {
            transformations.add(new BlurTransformation(context, options.getBlurRadius(), options.getBlurSampling()));
        }

        // With centerCrop on, rounded corners are always added. A CenterCrop goes before them only
        // for an ImageView whose scale type is FIT_CENTER, CENTER_INSIDE, CENTER or CENTER_CROP,
        // so FIT_XY gets the corners alone.
        if (options.isCenterCrop()) {
            CenterCrop centerCrop = null;
            if (view instanceof ImageView) {
                if (((ImageView) view).getScaleType() == ImageView.ScaleType.FIT_CENTER ||
                        ((ImageView) view).getScaleType() == ImageView.ScaleType.CENTER_INSIDE ||
                        ((ImageView) view).getScaleType() == ImageView.ScaleType.CENTER ||
                        ((ImageView) view).getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    centerCrop = new CenterCrop();
                }
            }
            if (centerCrop == null) {
                transformations.add(new RoundedCornersTransformation(options.getRoundedCornerRadius(),
                        options.getRoundType()));
            } else {
                transformations.add(centerCrop);
                transformations.add(new RoundedCornersTransformation(options.getRoundedCornerRadius(),
                        options.getRoundType()));
            }
        }
        if (!transformations.isEmpty()) {
            requestOptions.transform(new MultiTransformation<>(transformations));
        }
        return requestOptions;
    }

    @Override
    @NotNull
    public ImageOptions.Builder getOptionsBuilder() {
        // Each call returns a new builder preset with a solid-colour placeholder, AUTOMATIC disk
        // caching, NORMAL priority, cross-fade and GIF animation. Callers adjust it before
        // build().
        return new ImageOptions.Builder()
                .setPlaceholderDrawable(new ColorDrawable(Color.parseColor("#F2F2F2")))
                .setDiskCacheStrategy(ImageOptions.DiskCache.AUTOMATIC)
                .setPriority(ImageOptions.LoadPriority.NORMAL)
                .setCrossFade(true)
                .setAnimate(true);
    }

    /**
     * Blocks until Glide has fetched the source into its disk cache and returns that cached file,
     * so it must run off the main thread, as saveImage does. Failures become
     * IllegalStateException, and an interrupt also restores the thread's interrupt flag.
     */
    @NotNull
    public File downloadImageFile(@NotNull Context context, @Nullable Object any) {
        try {
            return Glide.with(context).download(any).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

}
