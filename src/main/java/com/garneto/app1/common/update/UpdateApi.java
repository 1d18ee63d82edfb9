/*
 * Wraps the update-related HTTP calls built on BaseHttpApi and RxHttp. checkUpgrade queries the
 * server and folds its info/latest pair into one PkgInfo. On any request error it falls back to
 * fetchUpgradeFromCdn, which reads a Base64-encoded JSON file chosen by channel and build
 * environment. The other methods download a file with progress, fetch an H5 download URL, the SQ
 * configuration and skin information. Results reach LifecycleCallback on the main thread; when the
 * callback has an owner, RxLife ties the subscription to it.
 */
package com.garneto.app1.common.update;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import capture.utils.SchedulersUtils;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.api.encrypt.StringConstant;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.data.VersionSQ;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import rxhttp.RxHttp;

public class UpdateApi extends BaseHttpApi {

    //更新检查路径
    public final static String appUpgradeUrl = StringChartEncrypt.url_qiu + "-support/v1/app/check/upgrade";
    //SQ更新检查路径
    public final static String sqUpgradeUrl = StringChartEncrypt.url_qiu + "-support/v1/sq/app/check/upgrade";
    //其他FilesUrl
    public final static String h5DownloadUrl = StringChartEncrypt.url_qiu + "-support/get/h5/down/url";
    /**
     * Like the other endpoints, these are path suffixes on StringChartEncrypt.url_qiu. The request
     * methods prepend getUpdateUrl or getBaseUrl to them.
     */
    public final static String skinInfoUrl = StringChartEncrypt.url_qiu + "-support/v1/skin/info";
    public final static String skinInfoV2Url = StringChartEncrypt.url_qiu + "-support/v2/skin/info";

    /**
     * Builds a new map on each call, from endpoint path to a readable label. Only two of the five
     * endpoint constants are listed.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(appUpgradeUrl, "app更新检查");
        map.put(skinInfoUrl, "查询APP皮肤信息");
        return map;
    }

    /**
     * Compares dotted numeric versions part by part. Examples: "1.2" against "1.2.1" gives true,
     * because the old version is padded to 1.2.0 and 1 > 0. "1.10" against "1.9" gives false,
     * because 9 < 10. Equal strings, an empty side, or any exception give false.
     */
    public static boolean isNewerVersion(String oldVer, String newVer) {
        try {
            if (TextUtils.isEmpty(oldVer) || TextUtils.isEmpty(newVer)) {
                return false;
            }
            if (oldVer.equals(newVer)) {
                return false;
            }

            String[] oldSplit = oldVer.split("\\.");
            String[] newSplit = newVer.split("\\.");
            // Only the old version is padded with "0" parts, so the loop below can index it up to
            // the new version's length.
            if (oldSplit.length < newSplit.length) {
                String[] newSplit1 = new String[newSplit.length];
                for (int i = 0; i < newSplit.length; i++) {
                    if (i < oldSplit.length) {
                        newSplit1[i] = oldSplit[i];
                    } else {
                        newSplit1[i] = "0";
                    }
                }
                oldSplit = newSplit1;
            }
            // The loop runs over the new version's parts only, so extra old parts are ignored.
            // "1.2.1" against "1.2" ends with all compared parts equal and returns false.
            for (int i = 0; i < newSplit.length; i++) {
                int oldItem = StringParser.parseInt(oldSplit[i], -1);
                int newItem = StringParser.parseInt(newSplit[i], -1);
                // Parts are parsed with -1 as the fallback, so a non-numeric part on either side
                // ends the comparison with false.
                if (oldItem < 0 || newItem < 0) {
                    return false;
                }
                if (newItem < oldItem) {
                    return false;
                }
                if (newItem > oldItem) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public void checkUpgrade(final String channel, final String version, final LifecycleCallback<PkgInfo> callback) {
        // The query carries the channel, a fixed type of 1 and the current version, and the
        // response is parsed as CheckInfo.
        Observable<PkgInfo> api = getApi(RxHttp.get(getUpdateUrl() + appUpgradeUrl))
                .add("channel", channel)
                .add("type", 1)
                .add("version", version)
                .asResponse(CheckInfo.class)
                .map(new Function<CheckInfo, PkgInfo>() {
                    @Override
                    public PkgInfo apply(CheckInfo checkInfo) {
                        // This object is returned even when nothing applies. Its getters then give
                        // "" for status, path, msg, version and channel, while officialUrl is
                        // still copied from the response when one is present.
                        PkgInfo pkgInfo = new PkgInfo();
                        if (checkInfo == null) {
                            return pkgInfo;
                        }
                        try {
                            PkgInfo info = checkInfo.getInfo();
                            PkgInfo latestInfo = checkInfo.getLatest();
                            pkgInfo.setOfficialUrl(checkInfo.getOfficialUrl());
                            if (info == null) {
                                return pkgInfo;
                            }
                            String itemStatus = info.getStatus();
                            if (TextUtils.isEmpty(itemStatus)) {
                                return pkgInfo;
                            }
                            // Example: if info is "obsolete" and latest is "available", the result
                            // status becomes obsolete. If latest is also "obsolete" or has no
                            // status, the result status stays obsolete_stop. In both cases the
                            // result takes path, msg and version from latest.
                            if (itemStatus.equals(PkgInfo.STATUS_OBSOLETE)) {
                                pkgInfo.setStatus(PkgInfo.STATUS_OBSOLETE_STOP);
                                if (latestInfo != null) {
                                    String latestItemStatus = latestInfo.getStatus();
                                    if (!TextUtils.isEmpty(latestItemStatus) && !latestItemStatus.equals(PkgInfo.STATUS_OBSOLETE)) {
                                        pkgInfo.setStatus(PkgInfo.STATUS_OBSOLETE);
                                    }
                                }
                                pkgInfo.setPath(latestInfo.getPath());
                                pkgInfo.setMsg(latestInfo.getMsg());
                                pkgInfo.setVersion(latestInfo.getVersion());
                                pkgInfo.setChannel(channel);
                            } else {
                                // Example: with current version "1.0.0" and latest "1.1.0", a
                                // latest status of "available" gives result status obsolete, and
                                // "deprecated" gives available. A latest status of "obsolete", any
                                // other value, or a version that is not newer leaves the result
                                // empty.
                                String lastVersion = latestInfo.getVersion();
                                if (isNewerVersion(version, lastVersion)) {
                                    String latestItemStatus = latestInfo.getStatus();
                                    if (TextUtils.isEmpty(latestItemStatus)) {
                                        return pkgInfo;
                                    }
                                    if (!latestItemStatus.equals(PkgInfo.STATUS_OBSOLETE))
                                        if (latestItemStatus.equals(PkgInfo.STATUS_AVAILABLE)) {
                                            pkgInfo.setStatus(PkgInfo.STATUS_OBSOLETE);
                                            pkgInfo.setPath(latestInfo.getPath());
                                            pkgInfo.setMsg(latestInfo.getMsg());
                                            pkgInfo.setVersion(latestInfo.getVersion());
                                            pkgInfo.setChannel(channel);
                                        } else if (latestItemStatus.equals(PkgInfo.STATUS_DEPRECATED)) {
                                            pkgInfo.setStatus(PkgInfo.STATUS_AVAILABLE);
                                            pkgInfo.setPath(latestInfo.getPath());
                                            pkgInfo.setMsg(latestInfo.getMsg());
                                            pkgInfo.setVersion(latestInfo.getVersion());
                                            pkgInfo.setChannel(channel);
                                        }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception inside the mapping is swallowed, and the PkgInfo is
                            // returned as filled so far.
                            e.printStackTrace();
                        }

                        return pkgInfo;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
        if (callback.getOwner() != null) {
            // Any error reaching the subscriber, in either branch, goes to the CDN fallback rather
            // than to callback.onFailed.
            api.as(RxLife.as(callback.getOwner())).subscribe(info -> {
                callback.onSuccess(info);
            }, (OnError) error -> fetchUpgradeFromCdn(channel, version, callback));
            return;
        }
        // 接口请求失败时改从CDN检查更新
        api.subscribe(info -> {
            callback.onSuccess(info);
        }, (OnError) error -> fetchUpgradeFromCdn(channel, version, callback));
    }

    /**
     * Progress events are switched to the main thread, reported through onProgress, and then
     * filtered down to the completed event. That event's result is passed to onSuccess. Any
     * failure reports code -1 with a fixed download-failed message. The returned Disposable lets
     * the caller cancel the download.
     */
    public Disposable download(String url, String path, LifecycleDownloadCallback<String> callback) {
        Observable<String> api = RxHttp.get(url)
                .asDownloadProgress(path)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> callback.onProgress(progress))
                .filter(progress -> progress.isCompleted())
                .map(progress -> progress.getResult());
        if (callback.getOwner() != null) {
            return api.as(RxLife.as(callback.getOwner())).subscribe(s -> callback.onSuccess(s), throwable -> callback.onFailed(-1, BaseCommonConstant.MSG_DOWNLOAD_FAILED));
        }
        return api.subscribe(s -> callback.onSuccess(s), throwable -> callback.onFailed(-1, BaseCommonConstant.MSG_DOWNLOAD_FAILED));
    }

    /**
     * Uses getBaseUrl rather than getUpdateUrl. The parsed string, or the error's code and
     * message, is delivered on the main thread bound to the callback's owner.
     */
    public Disposable fetchH5DownloadUrl(LifecycleCallback<String> callback) {
        return getApi(RxHttp.get(getBaseUrl() + h5DownloadUrl))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data ->
                        callback.onSuccess(data), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Failures are passed on as the error's code and message. SQDialogManager.checkSqDialog
     * ignores them.
     */
    public void checkSqUpgrade(final LifecycleCallback<VersionSQ> callback) {
        getApi(RxHttp.get(getBaseUrl() + sqUpgradeUrl)).asResponse(VersionSQ.class).as(RxLife.asOnMain(callback.getOwner())).subscribe(data ->
                        callback.onSuccess(data),
                (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * Errors are swallowed in both branches, so on failure the callback receives nothing at all.
     */
    public void fetchSkinInfoV2(final LifecycleCallback<String> callback) {
        Observable<String> api = getApi(RxHttp.get(getUpdateUrl() + skinInfoV2Url))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                ;
        if (callback.getOwner() != null) {
            api.as(RxLife.as(callback.getOwner())).subscribe(s -> callback.onSuccess(s), (OnError) error -> {
            });
            return;
        }
        api.subscribe(new Consumer<String>(){
            @Override
            public void accept(String s) {
                callback.onSuccess(s);
            }
        }, (OnError) error -> {
        });
    }

    // 从CDN读取Base64编码的更新配置
    @SuppressLint("CheckResult")
    private void fetchUpgradeFromCdn(final String channel, final String version, final LifecycleCallback<PkgInfo> callback) {
        // The file name is "android_<channel>_<env>.json". For example, channel "abc" in a
        // production build reads "android_abc_prod.json" from StringConstant.UPDATE_DOMAIN_PRD.
        // The dev, test and beta checks run in that order, and the first one that holds picks the
        // file.
        String url;
        if (DebugUtils.isDev()) {
            String filename = "android_" + channel + "_dev.json";
            url = "https://update-bucket.example/check/" + filename;
        } else if (DebugUtils.isTest()) {
            String filename = "android_" + channel + "_test.json";
            url = "https://update-bucket.example/check/" + filename;
        } else if (DebugUtils.isBeta()) {
            String filename = "android_" + channel + "_beta.json";
            url = "https://update-bucket.example/check/" + filename;
        } else {
            String filename = "android_" + channel + "_prod.json";
            url = StringConstant.UPDATE_DOMAIN_PRD + filename;
        }

        // The body is read as a raw string because it is Base64 text, not JSON. subscribeOn(io)
        // keeps the decoding and parsing off the main thread.
        RxHttp.get(url).asString().map(new Function<String, PkgInfo>() {
            @Override
            public PkgInfo apply(String jsonData) throws Exception {
                Logan.w3("onSuccess", jsonData);
                PkgInfo pkgInfo = new PkgInfo();
                try {
                    // Text that is not valid Base64 throws, lands in the catch below, and yields
                    // an empty PkgInfo.
                    String decodeString = new String(Base64.decode(jsonData, Base64.DEFAULT));
                    CheckInfo checkInfo = new Gson().fromJson(decodeString, CheckInfo.class);
                    // Only latest is read here and info is ignored. So this path never produces
                    // obsolete_stop; it applies the same available/deprecated mapping as
                    // checkUpgrade's non-obsolete branch.
                    if (checkInfo == null || checkInfo.getLatest() == null) {
                        return pkgInfo;
                    }
                    PkgInfo latestInfo = checkInfo.getLatest();
                    String lastVersion = latestInfo.getVersion();
                    if (isNewerVersion(version, lastVersion)) {
                        String itemStatus = latestInfo.getStatus();
                        if (TextUtils.isEmpty(itemStatus)) {
                            return pkgInfo;
                        }
                        if (itemStatus.equals(PkgInfo.STATUS_OBSOLETE)) {
                            return pkgInfo;
                        }
                        if (itemStatus.equals(PkgInfo.STATUS_AVAILABLE)) {
                            pkgInfo.setStatus(PkgInfo.STATUS_OBSOLETE);
                            pkgInfo.setPath(latestInfo.getPath());
                            pkgInfo.setMsg(latestInfo.getMsg());
                            pkgInfo.setVersion(latestInfo.getVersion());
                            pkgInfo.setChannel(channel);
                        } else if (itemStatus.equals(PkgInfo.STATUS_DEPRECATED)) {
                            pkgInfo.setStatus(PkgInfo.STATUS_AVAILABLE);
                            pkgInfo.setPath(latestInfo.getPath());
                            pkgInfo.setMsg(latestInfo.getMsg());
                            pkgInfo.setVersion(latestInfo.getVersion());
                            pkgInfo.setChannel(channel);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike checkUpgrade, a failure here goes to onFailed with the error's code and
                // message, with no further fallback.
                return pkgInfo;
            }
        }).subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> callback.onSuccess(info), (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));

    }

    /**
     * Entry points of the error handlers in this package. A failed update check falls back to the
     * CDN file (the handler holds the channel and version in that order); the others hand the
     * code and message to the callback, or drop them.
     */
    public static void invokeRetryCheck(UpdateApi api, String channel, String version, LifecycleCallback callback, ErrorInfo errorInfo) {
        // errorInfo is not read, so the CDN fallback runs for every error.
        api.fetchUpgradeFromCdn(channel, version, callback);
    }

    public static void invokeHandleFailure(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void invokeNotifyFailure(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public static void invokeReportFailure(LifecycleCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Does nothing with the error, so a callback relying on this handler gets no failure notice.
     */
    public static void invokeIgnoreError(ErrorInfo errorInfo) {
    }
}
