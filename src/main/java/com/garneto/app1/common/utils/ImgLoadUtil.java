/*
 * Loads images into ImageViews through Glide, and also saves images and builds a refresh frame
 * animation. Most public methods only choose a placeholder, size, transformation or transition,
 * then end in loadIntoView. loadIntoView drops the load for a null context or view or a finishing
 * Activity, resolves the source, and starts the Glide request. The posted methods first queue the
 * work on the view with post, then append the view's laid-out width and height to the URL through
 * ImgSizeUtil. The resized methods append given sizes and load at once, and the rest pass the
 * source unchanged. Exceptions thrown while building the request in loadIntoView are caught and
 * printed, so they never reach the caller.
 */
package com.garneto.app1.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.FrameAnimation;
import com.garneto.app1.common.glide.ImageEngine;
import com.garneto.app1.common.glide.LoaderUrl;
import com.garneto.app1.common.glide.UrlHelper;
import com.garneto.app1.common.glide.progress.OnImageListener;
import com.garneto.app1.common.glide.progress.OnImageSaveListener;
import com.garneto.app1.skin.SkinUpdateManager;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class ImgLoadUtil {

    /**
     * 加载图片（默认过渡效果）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // For non-GIF URLs, placeholder 0 sends the load to the CustomViewTarget in loadIntoView,
        // so a failed load leaves whatever the view showed before.
        loadImagePosted(context, url, imageView, 0, null, true);
    }

    /**
     * 加载图片（带默认占位图）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位图资源ID
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId) {
        loadImagePosted(context, url, imageView, placeholderResId, null, true);
    }

    /**
     * 加载调整大小后的图片
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param width 目标宽度（像素）
     * @param height 目标高度（像素）
     */
    public static void loadImageResized(Context context, String url, ImageView imageView, int width, int height) {
        // Unlike the posted methods, this loads at once with the given size rather than the view's
        // size, so it does not wait for layout.
        String resizedUrl = ImgSizeUtil.appendSizeParams(url, width, height); // 调整URL尺寸参数
        loadIntoView(context, resizedUrl, imageView, 0, null, true);
    }

    /**
     * 加载调整大小后的图片（带占位图）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位图资源ID
     * @param width 目标宽度（像素）
     * @param height 目标高度（像素）
     */
    public static void loadImageResizedWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, int width, int height) {
        String resizedUrl = ImgSizeUtil.appendSizeParams(url, width, height); // 调整URL尺寸参数
        loadIntoView(context, resizedUrl, imageView, placeholderResId, null, true);
    }

    /**
     * 加载图片（完全自定义）
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位图资源ID
     * @param requestOptions 自定义RequestOptions
     */
    public static void loadImageWithOptions(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, RequestOptions requestOptions) {
        loadImagePosted(context, url, imageView, placeholderResId, requestOptions, true);
    }

    /**
     * 在ImageView布局完成后按其尺寸加载图片
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param placeholderResId 占位图资源ID
     * @param requestOptions 自定义RequestOptions
     * @param useTransitionEffect 是否使用过渡效果
     */
    public static void loadImagePosted(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, RequestOptions requestOptions, boolean useTransitionEffect) {
        if (context == null || imageView == null) {
            return;
        }
        // The runnable runs from the view's message queue after the pending layout pass, so
        // loadWithViewSize reads the laid-out width and height instead of 0 for a freshly inflated
        // view; the lambda keeps context and view reachable until then.
        imageView.post(() -> loadWithViewSize(url, imageView, context, placeholderResId, requestOptions, useTransitionEffect));
    }

    /**
     * 加载线上图片
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     */
    public static void loadImageWithDefaultPlaceholder(Context context, String url, ImageView imageView) {
        // e_nm becomes both the placeholder and the error image in loadIntoView.
        loadImageWithPlaceholder(context, url, imageView, R.drawable.e_nm);
    }

    /**
     * 加载调整大小后的线上图片
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param width 目标宽度（像素）
     * @param height 目标高度（像素）
     */
    public static void loadImageResizedWithDefaultPlaceholder(Context context, String url, ImageView imageView, int width, int height) {
        loadImageResizedWithPlaceholder(context, url, imageView, R.drawable.e_nm, width, height);
    }

    /**
     * 加载模糊效果的图片
     * @param context 上下文
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @param radius 模糊半径
     */
    public static void loadImageBlurred(Context context, String url, ImageView imageView, int radius) {
        // Sources that loadIntoView treats as GIF skip requestOptions, so they load without the
        // blur.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(radius)); // 应用模糊效果
        loadImagePosted(context, url, imageView, 0, requestOptions, true);
    }

    /**
     * 加载图片（使用默认占位图 R.drawable.e_24）
     */
    public static void loadImageWithPlaceholderE24(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView, R.drawable.e_24);
    }
    /**
     * 按当前皮肤选择占位图加载图片
     */
    public static void loadImageWithSkinPlaceholderA(Context context, String url, ImageView imageView) {
        // The skin is checked once per call; a later skin change does not replace a placeholder
        // already shown.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            loadImageWithPlaceholder(context,  url, imageView, R.drawable.e_2b);
        } else {
            loadImageWithPlaceholder(context,  url, imageView, R.drawable.e_2d);
        }
    }
    /**
     * 按当前皮肤选择占位图加载图片
     */
    public static void loadImageWithSkinPlaceholderB(Context context, String url, ImageView imageView) {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            loadImageWithPlaceholder(context,  url, imageView, R.drawable.e_2s);
        } else {
            loadImageWithPlaceholder(context,  url, imageView, R.drawable.e_23);
        }
    }
    public static void loadImageWithMipmapPlaceholder(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context,  url, imageView, R.mipmap.e_b);
    }
    public static void loadImageResizedWithMipmapPlaceholder(Context context, String url, ImageView imageView, int width, int height) {
        loadImageResizedWithPlaceholder(context, url, imageView, R.mipmap.e_b, width, height);
    }
    /**
     * 保存图片
     * @param context 上下文
     * @param url 图片URL
     */
    public static void saveImage(Context context, String url, OnImageSaveListener imageSaveListener) {
        // In these cases the listener is never called.
        if (context == null || TextUtils.isEmpty(url)) {
            return; // 上下文或URL为空直接返回
        }
        ImageEngine.save(context, url, com.garneto.app1.common.glide.utils.ImageUtils.getImageSaveDir(context), imageSaveListener); // 保存图片
    }

    /**
     * 判断是否是GIF图片源
     * @param source 图片源（URL、资源ID等）
     * @return 是否是GIF图片
     */
    private static boolean isGifSource(Object source) {
        // Only strings can count as GIF. With a query, the part before ? is searched anywhere, so
        // "a.gif?w=1" and "a.gif.jpg?w=1" both count. Without one, the lowercased string must end
        // in .gif, so "A.GIF" counts and "a.gif.jpg" does not. Uri, File, LoaderUrl and resource
        // ids never count.
        if (source instanceof String) {
            String stringSource = (String) source;
            if (stringSource.trim().length() == 0) {
                return false;
            }
            int paramIndex = stringSource.indexOf("?");
            if (paramIndex != -1) {
                return stringSource.substring(0, paramIndex).toLowerCase().contains(".gif");
            }
            return stringSource.toLowerCase().endsWith(".gif");
        }
        return false;
    }

    /**
     * 获取指定资源ID对应的数组资源
     */
    private static int[] getResourceIdArray(Context context, int resId) {
        TypedArray ta = context.getResources().obtainTypedArray(resId);
        int lenght = ta.length();
        int[] resIdList = new int[lenght];
        for (int i = 0; i < lenght; i++) {
            // An entry that is not a resource gives -1.
            resIdList[i] = ta.getResourceId(i, -1);
        }
        // The TypedArray is recycled once every id is read and is not touched afterwards.
        ta.recycle();
        return resIdList;
    }


    /**
     * Lint's CheckResult warning is silenced because the chained builder calls below drop their
     * return values and keep using the same builder object.
     */
    @SuppressLint("CheckResult")
    private static void loadIntoView(Context context, Object source, ImageView imageView, @DrawableRes int placeholderResId, RequestOptions requestOptions, boolean useTransitionEffect) {
        if (context == null || imageView == null) {
            return; // 上下文或ImageView为空直接返回
        }
        // Loads for a finishing Activity are dropped before Glide.with is reached.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return; // Activity已经结束直接返回
        }
        RequestBuilder<Drawable> requestBuilder;
        try {
            RequestManager requestManager = Glide.with(context);
            if (source instanceof String) {
                String DEC_URL = (String) source;
                // Strings that UrlHelper marks special are loaded as a LoaderUrl; isGifSource
                // below still checks the original string.
                if (UrlHelper.isSpecialUrl(DEC_URL)) {
                    LoaderUrl loaderUrl = UrlHelper.parseLoaderUrl(DEC_URL);
                    requestBuilder = requestManager.load(loaderUrl);
                } else {
                    requestBuilder = requestManager.load(source);
                }
            } else {
                requestBuilder = requestManager.load(source);
            }

            if (requestBuilder == null) {
                return;
            }
            // GIF sources get only the placeholder and error image. requestOptions, the cross-fade
            // and the custom target are not applied, so blur, rounded corners and override sizes
            // do not affect them.
            if (isGifSource(source)) {
                // GIF的时候加载原始
                requestBuilder
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .into(imageView);
            } else {
                // Options go in before placeholder and error, so placeholderResId replaces any
                // placeholder or error image set in requestOptions.
                if (requestOptions != null) {
                    requestBuilder.apply(requestOptions);
                }
                requestBuilder
                        .placeholder(placeholderResId)
                        .error(placeholderResId);

                // This is a 300 ms cross-fade; with cross-fade enabled, the previous drawable
                // fades out while the new one fades in.
                if (useTransitionEffect) {
                    // 使用过渡效果
                    requestBuilder.transition(DrawableTransitionOptions.with(
                            new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
                    ));
                }
                // With no placeholder, a CustomViewTarget bound to the view sets the drawable
                // itself, at the view's size unless requestOptions override it.
                if (placeholderResId == 0) {
                    // 无占位图时通过自定义Target设置图片
                    requestBuilder.into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource); // 设置图片资源
                        }

                        // Empty, so a failure keeps the current drawable; with placeholderResId 0
                        // there is no error image to show.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        // When Glide clears the request, for instance for a new load into the same
                        // view, the view gets the placeholder drawable so it stops showing the
                        // cleared resource.
                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }
                    });
                } else {
                    // Glide sizes the request to the view and shows the placeholder and error
                    // image itself.
                    requestBuilder.into(imageView); // 加载图片到ImageView
                }

            }
        } catch (Exception ex) {
            // Any failure here, including one from Glide.with, is printed and the load is skipped.
            ex.printStackTrace(); // 捕获异常并打印堆栈跟踪
        }
    }
    private static void loadWithViewSize(String url, ImageView imageView, Context context, int placeholderResId, RequestOptions requestOptions, boolean useTransitionEffect) {
        // A null or empty url becomes "" and is still loaded; for a non-GIF URL, a view 300 by 150
        // px adds w_300,h_150.
        String source = ImgSizeUtil.appendViewSize(url, imageView);
        loadIntoView(context, source, imageView, placeholderResId, requestOptions, useTransitionEffect);
    }

    /**
     * 刷新动画
     */
    public static FrameAnimation createRefreshFrameAnimation(Context context, ImageView imageView) {
        // The frames come from the common_refresh array resource.
        return new FrameAnimation(imageView,
                getResourceIdArray(context, R.array.common_refresh),
                60, 1);
    }

    /**
     * 加载图片(无过渡)
     * url 支持ImageUrl
     */
    public static void loadImageWithoutTransition(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId) {
        // This path loads at once, with no size parameters and no cross-fade.
        loadImageFromUrl(context, url, imageView, placeholderResId, null, false);
    }

    /**
     * 加载图片
     * url 支持ImageUrl
     */
    public static void loadImageFromUrl(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, RequestOptions requestOptions, boolean useTransitionEffect) {
        if (context == null || imageView == null) {
            return; // 上下文或ImageView为空直接返回
        }
        LoaderUrl loaderUrl;
        // Plain URLs are wrapped in LoaderUrl too, so every source reaches loadIntoView as a
        // LoaderUrl, for which isGifSource returns false; GIF URLs therefore still get
        // requestOptions and the cross-fade.
        if (!UrlHelper.isSpecialUrl(url)) {
           loaderUrl = new LoaderUrl(url);
        } else {
            loaderUrl = UrlHelper.parseLoaderUrl(url);
        }
        // A URL that UrlHelper cannot parse leaves the view untouched.
        if (loaderUrl == null) {
            return;
        }
        loadIntoView(context, loaderUrl, imageView, placeholderResId, requestOptions, useTransitionEffect);
    }

    /**
     * 加载图片带加载回调
     */
    public static void loadImageWithListener(String url, ImageView imageView, OnImageListener imageListener) {
        // Neither url nor imageView is checked here; ImageEngine receives them as given.
        ImageEngine.load(url, imageView, imageListener);
    }

    /**
     * 加载图片资源(无过渡)
     */
    public static void loadImageResource(Context context, @DrawableRes int resId, ImageView imageView) {
        // The resource id goes to Glide as an Integer model with no placeholder, so the custom
        // target sets it without a cross-fade.
        loadIntoView(context, resId, imageView, 0, null, false);
    }

    /**
     * 加载图片资源(自定义占位)
     */
    public static void loadImageResourceWithPlaceholder(Context context, @DrawableRes int resId, ImageView imageView, @DrawableRes int placeholderResId) {
        loadIntoView(context, resId, imageView, placeholderResId, null, true);
    }

    /**
     * 加载uri图片(带过渡)
     */
    public static void loadImageUri(Context context, Uri uri, ImageView imageView, int placeholderResId) {
        loadIntoView(context, uri, imageView, placeholderResId, null, true);
    }

    /**
     * 加载图片
     */
    public static void loadImageFile(Context context, File file, ImageView imageView, int placeholderResId) {
        loadIntoView(context, file, imageView, placeholderResId, null, true);
    }

    /**
     * 加载图片(无过渡、无占位)
     */
    public static void loadImageNoTransition(Context context, String url, ImageView imageView) {
        // Unlike loadImage, this skips both the post and the size parameters.
        loadIntoView(context, url, imageView, 0, null, false);
    }

    public static void loadImageWithPlaceholderResource(Context context, String url, ImageView imageView, int placeholderResId) {
        loadIntoView(context, url, imageView, placeholderResId, null, true);
    }

    public static void loadImageWithMipmapKh(Context context, String url, ImageView imageView) {
        // This is the direct path, so the view's size is not added to the URL.
        loadIntoView(context, url, imageView, R.mipmap.k_h, null, true);
    }
    public static void loadImageWithPlaceholderK66(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_66);
    }
    public static void loadImageWithPlaceholderEnm(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.e_nm);
    }
    public static void loadImageWithPlaceholderK6s(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_6s);
    }
    public static void loadImageWithPlaceholderK6b(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_6b);
    }
    public static void loadImageWithPlaceholderK6a(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_6a);
    }
    public static void loadImageWithPlaceholderK68(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_68);
    }
    public static void loadImageWithPlaceholderK6v(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_6v);
    }
    public static void loadImageWithPlaceholderK65(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderResource(context, url, imageView, R.drawable.k_65);
    }
    /**加载模糊并加暗色滤镜的背景图片*/
    public static void loadBlurredBackground(Context context, String url, ImageView imageView) {
        // An empty url returns before any placeholder is set, so the view keeps what it showed.
        if (TextUtils.isEmpty(url)) {
            return  ;
        }
        // Two pages leave three 12 dp gaps; if dpToPx(12) is 36 on a 1080 px screen, offsetPx is
        // 108 and pageWidth is (1080 - 108) / 2 = 486.
        int pagerWidth = 2;
        // 左右边距和中间间隔的宽度
        int offsetPx = DisplayUtil.dpToPx(12.0f) * (pagerWidth + (pagerWidth - 1));
        // 每个页面的宽度
        int pageWidth = (DisplayUtil.getScreenWidth(context) - offsetPx) / pagerWidth;
        RequestOptions requestOptions;
        // The branches differ only in the placeholder and error drawable. Both blur with
        // BlurTransformation(25, 2), add the color filter, and override the size to pageWidth by
        // dpToPx(pageWidth).
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 2), new ColorFilterTransformation(0x29000000)))
                    .placeholder(R.drawable.e_26)
                    .error(R.drawable.e_26)
                    .override(pageWidth, DisplayUtil.dpToPx(pageWidth));
        } else {
            requestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new BlurTransformation(25, 2), new ColorFilterTransformation(0x29000000)))
                    .placeholder(R.drawable.e_24)
                    .error(R.drawable.e_24)
                    .override(pageWidth, DisplayUtil.dpToPx(pageWidth));
        }
        // The skin is read again to pass the same drawable as placeholderResId, which loadIntoView
        // sets after the options. The posted path also appends the view's size to the URL, while
        // override fixes the decoded size.
        loadImagePosted(context, url, imageView, SkinUpdateManager.getInstance().isDefaultSkinActive() ? R.drawable.e_26 : R.drawable.e_24, requestOptions, true);
    }
    /**
     * 加载带圆角处理的图像
     *
     * @param context           上下文
     * @param url               图片URL
     * @param imageView         目标ImageView
     * @param placeholderResId  占位图资源ID
     * @param radius            圆角半径（单位：像素）
     * @param useTransitionEffect 是否使用过渡效果
     */
    public static void loadImageRounded(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, int radius, boolean useTransitionEffect) {
        // imageView must not be null here, since getScaleType runs before the null check in
        // loadImagePosted.
        RoundedCorners transformation = new RoundedCorners(radius);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(transformation); // 应用圆角效果
           // For CENTER_CROP views the transforms become CenterCrop then RoundedCorners, so
           // corners are rounded on the cropped bitmap the view shows; otherwise the view's own
           // crop could cut the rounded corners off.
           if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            requestOptions.transform(new CenterCrop(), transformation);
        }
        loadImagePosted(context, url, imageView, placeholderResId, requestOptions, useTransitionEffect);
    }

    public static void loadImage(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId) {
        loadImageWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        loadImageWithDefaultPlaceholder(context, url, imageView);
    }

    public static void loadArticleImage(Context context, String url, ImageView imageView) {
        loadImageWithDefaultPlaceholder(context, url, imageView);
    }

    /**
     * Avatars and player avatars share the k_h mipmap placeholder and load at once, without size
     * parameters.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadImageWithMipmapKh(context, url, imageView);
    }

    public static void loadPlayerAvatar(Context context, String url, ImageView imageView) {
        loadImageWithMipmapKh(context, url, imageView);
    }

    /**
     * Team logos take the posted path, so the view's size is added to the URL.
     */
    public static void loadTeamLogo(Context context, String url, ImageView imageView) {
        loadImageWithMipmapPlaceholder(context, url, imageView);
    }

    /**
     * Loads at once with the k_66 placeholder and no size parameters.
     */
    public static void loadHeroImage(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderK66(context, url, imageView);
    }

    public static void loadImageWithPlaceholderK65Drawable(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholderK65(context, url, imageView);
    }

    public static void loadBlurImage(Context context, String url, ImageView imageView, int radius) {
        loadImageBlurred(context, url, imageView, radius);
    }

    /**
     * Views other than ImageView are left as they are.
     */
    public static void loadImageWithDefault(Context context, String url, android.view.View view, @DrawableRes int placeholderResId) {
        if (view instanceof ImageView) {
            loadImageWithPlaceholder(context, url, (ImageView) view, placeholderResId);
        }
    }

    public static void loadImageWithSize(Context context, String url, ImageView imageView, int width, int height) {
        loadImageResized(context, url, imageView, width, height);
    }

    public static void loadImageWithSize(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, int width, int height) {
        loadImageResizedWithPlaceholder(context, url, imageView, placeholderResId, width, height);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, int radius, boolean useTransitionEffect) {
        loadImageRounded(context, url, imageView, placeholderResId, radius, useTransitionEffect);
    }

    public static void loadWithOptions(Context context, String url, ImageView imageView, @DrawableRes int placeholderResId, RequestOptions requestOptions) {
        loadImageWithOptions(context, url, imageView, placeholderResId, requestOptions);
    }
}
