/*
 * Decides whether to open SQDownloadActivity from a server-supplied VersionSQ configuration.
 * checkSqDialog fetches the configuration through UpdateApi.checkSqUpgrade and hands it to
 * showSqDialog. showSqDialog stops if the open flag is 0 or a matching package is installed;
 * otherwise it picks a loader by the image URL's suffix. SVGA and SVG URLs are decoded with
 * SVGAParser, GIF, PNG and JPG URLs are preloaded with Glide, and anything else opens the activity
 * at once. The int passed to SQDownloadActivity.start records the outcome: 0 for an unsupported
 * URL or a failed load, 1 for a Glide preload, and 2 for a decoded SVGA file.
 */
package com.garneto.app1.common.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalmebex.sncomponent.loglib.Logan;
import com.zalmebex.sncomponent.svgalib.SVGAParser;
import com.zalmebex.sncomponent.svgalib.SVGAVideoEntity;
import com.garneto.app1.common.activity.SQDownloadActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.VersionSQ;
import com.garneto.app1.common.utils.SpUtil;

import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SQDialogManager {

    private static void showSqDialog(AppCompatActivity activity, VersionSQ sq) {
        if (activity == null || sq == null || sq.getOpenFlag() == 0) {
            return;
        }
        if (isSqAppInstalled(activity)) {
            return;
        }
        // 根据图片类型选择加载方式
        String imgUrl = sq.getImgPath();
        // The suffix match is case-sensitive and looks at the very end of the URL. A URL ending in
        // ".PNG", or one with a query string after the extension, goes straight to the activity
        // with mode 0.
        boolean isSuit = !TextUtils.isEmpty(imgUrl) &&
                (imgUrl.endsWith(".svg") || imgUrl.endsWith(".svga") || imgUrl.endsWith(".gif")
                        || imgUrl.endsWith(".png") || imgUrl.endsWith(".jpg"));
        if (isSuit) {
            // ".svg" is routed to the SVGA parser, not to Glide.
            if (imgUrl.endsWith(".svg") || imgUrl.endsWith(".svga")) {
                loadSvgaDialog(activity, sq);
            } else {
                loadImageDialog(activity, sq);
            }
        } else {
            SQDownloadActivity.start(activity, 0, sq);
        }
    }

    public static void checkSqDialog(AppCompatActivity activity) {
        // When the stored flag does not read true, or the activity is null, the method only stores
        // true and makes no request. So the server check first runs on a later call.
        if (activity != null && SpUtil.getBoolean("SP_COMMON_SQ_CHECK")) {
            // The activity is the callback's owner, so checkSqUpgrade ties the request to its
            // lifecycle. A failed request is dropped by the empty onFailed.
            new UpdateApi().checkSqUpgrade(new LifecycleCallback<VersionSQ>(activity) {

                @Override
                public void onSuccess(VersionSQ data) {
                    if (data == null) {
                        return;
                    }
                    showSqDialog(activity, data);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            SpUtil.putBoolean("SP_COMMON_SQ_CHECK", true);
        }
    }

    /**
     * Scans every installed package and matches by substring, so any package name containing the
     * fixed fragment counts. The list covers only packages visible to this app under the
     * platform's package-visibility rules. Any exception during the scan makes the method return
     * false.
     */
    public static boolean isSqAppInstalled(Context activity) {
        try {
            PackageManager pm = activity.getPackageManager();
            // 获取所有已经安装的应用
            List<PackageInfo> packs = pm.getInstalledPackages(0);
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo p = packs.get(i);
                String packageName = p.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    if (packageName.contains("com.shuoqiu.app")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private static void loadImageDialog(AppCompatActivity activity, VersionSQ sq) {
        if (activity == null || sq == null) {
            return;
        }
        try {
            // The listener decides the start mode only: 0 if the download fails, 1 once the
            // resource is ready. Returning false in both callbacks leaves Glide's own handling in
            // place.
            RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Logan.w3("onLoadFailed");
                    //说明下载失败
                    if (activity != null) {
                        SQDownloadActivity.start(activity, 0, sq);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Logan.w3("onResourceReady");
                    //说明资源已经下载完成
                    if (activity != null) {
                        SQDownloadActivity.start(activity, 1, sq);
                    }
                    return false;
                }
            };
            // preload fetches without a view target, and DATA keeps the original downloaded bytes
            // in the disk cache.
            Glide.with(activity).load(sq.getImgPath()).diskCacheStrategy(DiskCacheStrategy.DATA).addListener(requestListener).preload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Svga图片
     */
    private static void loadSvgaDialog(AppCompatActivity activity, VersionSQ sq) {
        if (sq == null) {
            return;
        }
        // The parser is initialised with the application context before decodeFromURL is called.
        SVGAParser svgaParser = SVGAParser.Companion.shareParser();
        SVGAParser.Companion.shareParser().init(AppContext.getContext());
        try {
            // A malformed image path makes new URL throw. The catch below swallows it, and in that
            // case no activity is started.
            svgaParser.decodeFromURL(new URL(sq.getImgPath()), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    //文件加载失败，说明没下载到
                    if (activity != null) {
                        SQDownloadActivity.start(activity, 0, sq);
                    }
                }

                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    //文件加载完成，已经下载了
                    if (activity != null) {
                        SQDownloadActivity.start(activity, 2, sq);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download prompt has done its work once the app is installed.
     */
    public static boolean shouldFinish(Context context) {
        // Each call repeats the full installed-package scan.
        return isSqAppInstalled(context);
    }
}
