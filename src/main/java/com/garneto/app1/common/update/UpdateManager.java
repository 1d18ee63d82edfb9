/*
 * Runs the in-app update flow. checkUpdateWithCallback asks UpdateApi for package info and,
 * depending on its status, opens UpdateActivity or DepretedAlertActivity. downloadApk writes the
 * APK to a file chosen per channel and version under the app's external files directory, then
 * verifies the file's size. downloadApkWithCallbacks wraps that download with an
 * UpdateNotification progress bar and installs the APK on success. Per-package counters, pop-up
 * timestamps and the verified download size are kept in SpUtil under keys derived from getPkgKey.
 * The single instance holds the downloading flag, the current package, the last progress value and
 * the disposable that cancelDownload disposes.
 */
package com.garneto.app1.common.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.activity.DepretedAlertActivity;
import com.garneto.app1.common.activity.InstallPermissoinActivity;
import com.garneto.app1.common.activity.UpdateActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Progress;

public class UpdateManager {

    /**
     * Set to true for status "obsolete" and to false for an ordinary update, then handed to
     * UpdateActivity.
     */
    private boolean forceUpdate;
    /**
     * Guard that lets only one download run at a time. downloadApk sets it; success, failure and
     * cancelDownload clear it.
     */
    private boolean downloading;
    private PkgInfo currentPkg;
    /**
     * Last percent recorded by downloadApkWithCallbacks; showUpdateNotification uses it to redraw
     * a fresh notification at the same point.
     */
    private int progress = 0;
    private UpdateNotification notification;
    private Disposable downloadDisposable;
    private static UpdateApi api;
    /**
     * Listeners returned live by getDownloadCallbacks. Each receives every progress event from
     * downloadApk, but no success or failure events.
     */
    private List<LifecycleDownloadCallback> downloadCallbacks = new ArrayList<>();
    private static UpdateManager instance;

    static {
        api = new UpdateApi();
    }

    private UpdateManager() {
    }

    /**
     * Finds a declared method by class name through reflection, makes it accessible and invokes it
     * on obj (null for a static method). Any exception, including a missing class or method,
     * yields null, so callers treat null as failure.
     */
    public static Object invokeDeclaredMethod(String str, String str2, Object obj, Class[] clsArr, Object[] objArr) {
        try {
            Method declaredMethod = Class.forName(str).getDeclaredMethod(str2, clsArr);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(obj, objArr);
        } catch (Exception unused) {
            return null;
        }
    }

    @SuppressLint("WrongConstant")
    private static boolean startInstallIntent(Context context, File file) {
        try {
            if (!(file == null || !file.exists() || !file.getName().endsWith(".apk"))) {
                String str = "chmod 777 " + file.getAbsolutePath();
                Process chmodProcess = Runtime.getRuntime().exec(str);
                // The mode change runs to completion before the intent is built, and the finally
                // releases the process even if waitFor throws.
                try {
                    chmodProcess.waitFor();
                } finally {
                    chmodProcess.destroy();
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                // From API 24 a FileProvider content URI replaces the plain file URI. FileProvider
                // is reached by reflection, so if the class is absent the exception is caught and
                // false is returned, and a null URI also returns false.
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(1);
                    Class.forName("androidx.core.content.FileProvider");
                    Uri fileProviderUri = (Uri) invokeDeclaredMethod("androidx.core.content.FileProvider", "getUriForFile", null, new Class[]{Context.class, String.class, File.class}, new Object[]{context, getFileProviderAuthority(), file});
                    if (fileProviderUri == null) {
                        return false;
                    }
                    intent.setDataAndType(fileProviderUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                intent.addFlags(268435456);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Lazily creates the one shared instance on first call.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Both install paths, startInstallIntent and installWithProvider, use this same authority: the
     * package name plus ".fileProvider".
     */
    private static String getFileProviderAuthority() {
        return AppUtils.getPackageName2() + ".fileProvider";
    }

    private void installWithProvider(String path) {
        try {
            AppUtils.openFileByPath(path, getFileProviderAuthority());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null pkgInfo is ignored. Otherwise the stored count goes up by one; for example, 1 becomes
     * 2, and from then on shouldShowPopDialog applies its three-day limit.
     */
    public void incrementAvailableCount(PkgInfo pkgInfo) {
        if (pkgInfo != null) {
            getPkgKey(pkgInfo);
            setAvailableCount(pkgInfo, getAvailableCount(pkgInfo) + 1);
        }
    }

    public void incrementInstalledCount(PkgInfo pkgInfo) {
        setInstalledCount(pkgInfo, getInstalledCount(pkgInfo) + 1);
    }

    /**
     * Negative counts are clamped to 0 before being stored under the package key plus "available".
     */
    public void setAvailableCount(PkgInfo pkgInfo, int count) {
        if (count < 0) {
            count = 0;
        }
        SpUtil.putInt(getPkgKey(pkgInfo) + "available", count);
    }

    public void setInstalledCount(PkgInfo pkgInfo, int count) {
        if (count < 0) {
            count = 0;
        }
        SpUtil.putInt(getPkgKey(pkgInfo) + "install", count);
    }

    public void setPopDialogTime(PkgInfo pkgInfo, long time) {
        if (pkgInfo != null) {
            SpUtil.putLong(getPkgKey(pkgInfo) + "pop_dialog", time);
        }
    }

    /**
     * Builds a fresh notification, clears any one already posted and redraws it with the last
     * recorded progress. For example, progress 40 shows "40/100" under the downloading title.
     */
    public void showUpdateNotification() {
        notification = new UpdateNotification();
        notification.cancel2();
        notification.setProgress(progress);
        notification.setTitle(BaseCommonConstant.MSG_DOWNLOADING);
    }

    /**
     * Does nothing unless a download is running. It stops the stream, deletes the partial file and
     * its stored size, then clears the flag so a new download may start.
     */
    public void cancelDownload() {
        if (downloading) {
            try {
                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                    downloadDisposable.dispose();
                    this.downloadDisposable = null;
                }
                if (currentPkg != null) {
                    clearDownloadedApk(currentPkg);
                }
                this.downloading = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkUpdate(int from) {
        checkUpdateWithCallback(from, null);
    }

    /**
     * The channel and version name come from AppUtils. If either is empty or cannot be read, the
     * method returns without ever calling the callback. The callback's LifecycleOwner is passed on
     * so the request is tied to the same owner.
     */
    public void checkUpdateWithCallback(final int from, final LifecycleCallback<Boolean> callback) {
        String packageName = "";
        String versionName = packageName;
        try {
            packageName = AppUtils.getChannel();
            versionName = AppUtils.getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(versionName)) {
            return;
        }
        LifecycleOwner owner = callback != null ? callback.getOwner() : null;

        api.checkUpgrade(packageName, versionName, new LifecycleCallback<PkgInfo>(owner) {
            @Override
            public void onSuccess(PkgInfo pkgInfo) {
                // stays true unless the server returned an update with a download path or a stop notice
                boolean noUpdate = true;
                if (pkgInfo != null) {
                    String status = null;
                    boolean hasUpdate = false;
                    // Status "obsolete_stop" counts as an update even without a download path;
                    // every other status needs a non-empty path.
                    try {
                        status = pkgInfo.getStatus();
                        if ("obsolete_stop".equals(status)) {
                            pkgInfo.getPath();
                            hasUpdate = true;
                        } else {
                            hasUpdate = !TextUtils.isEmpty(pkgInfo.getPath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (hasUpdate) {
                        noUpdate = false;
                        try {
                            // "obsolete" opens UpdateActivity as a forced update, and
                            // "obsolete_stop" shows DepretedAlertActivity. Any other status opens
                            // UpdateActivity as optional, but when from is 1 it does so only if
                            // shouldShowPopDialog allows.
                            if ("obsolete".equals(status)) {
                                forceUpdate = true;
                                UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, from);
                            } else if ("obsolete_stop".equals(status)) {
                                DepretedAlertActivity.startActivity(AppUtils.getContext(), pkgInfo);
                            } else {
                                forceUpdate = false;
                                if (from == 1) {
                                    if (shouldShowPopDialog(pkgInfo)) {
                                        UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, from);
                                    }
                                } else {
                                    UpdateActivity.startActivity(AppUtils.getContext(), pkgInfo, forceUpdate, from);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The callback gets true only when no update was found; an update whose pop-up was
                // held back still reports false.
                if (callback != null) {
                    callback.onSuccess(noUpdate);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (callback != null) {
                    // The error code is passed through, but the message is always replaced with
                    // MSG_LINK_FAILED.
                    callback.onFailed(errorCode, BaseCommonConstant.MSG_LINK_FAILED);
                }
            }
        });
    }

    /**
     * Resetting the stored size to 0 makes isApkDownloaded return false even if deleting the file
     * fails.
     */
    public void clearDownloadedApk(PkgInfo pkgInfo) {
        try {
            SpUtil.putLong(getPkgKey(pkgInfo), 0L);
            String apkPath = getApkPath(pkgInfo);
            File file = new File(apkPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call made while a download is already running is dropped without notifying the callback.
     * Any old file at the target path is deleted first so stale bytes cannot pass the size check.
     */
    public void downloadApk(final PkgInfo pkgInfo, final LifecycleDownloadCallback<String> callback) {
        if (!downloading) {
            this.downloading = true;
            final String apkPath = getApkPath(pkgInfo);
            final File file = new File(apkPath);
            if (file.exists()) {
                file.delete();
            }
            LifecycleOwner owner = callback != null ? callback.getOwner() : null;
            currentPkg = pkgInfo;
            downloadDisposable = api.download(pkgInfo.getPath(), apkPath, new LifecycleDownloadCallback<String>(owner) {
                // Byte count reported when progress reached 100; onSuccess compares it with the
                // length of the file on disk.
                long lastSize = 0;

                @Override
                public void onProgress(Progress progress) {
                    if (callback != null) {
                        callback.onProgress(progress);
                    }
                    if (progress != null && progress.getProgress() == 100) {
                        lastSize = progress.getCurrentSize();
                    }
                    if (downloadCallbacks != null) {
                        for (LifecycleDownloadCallback c : downloadCallbacks) {
                            if (c != null) {
                                c.onProgress(progress);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    // Clearing the flag here lets a later downloadApk call start again after a
                    // failure.
                    UpdateManager.this.downloading = false;
                    if (callback != null) {
                        callback.onFailed(errorCode, msg);
                    }
                }

                @Override
                public void onSuccess(String path) {
                    boolean result = false;
                    downloading = false;
                    if (!TextUtils.isEmpty(path) && file.exists()) {
                        long downloadSize = file.length();
                        // The file is accepted only if it is larger than 1 MiB (1048576 bytes) and
                        // equals the size reported at 100%. For example, 20,000,000 bytes matching
                        // a final report of 20,000,000 passes, while 900,000 bytes fails. The
                        // stored size lets isApkDownloaded confirm the file later.
                        result = downloadSize > 1048576 && downloadSize == lastSize;
                        if (result) {
                            SpUtil.putLong(getPkgKey(pkgInfo), downloadSize);
                        }
                    }
                    if (result) {
                        if (callback != null) {
                            callback.onSuccess(path);
                        }
                    } else {
                        // A rejected file goes through onFailed, which clears the flag and reports
                        // code -1 with MSG_PACKAGE_INCOMPLETE.
                        onFailed(-1, BaseCommonConstant.MSG_PACKAGE_INCOMPLETE);
                    }
                }
            });
        }
    }

    /**
     * Ignored while a download is running. It reuses or creates the notification, resets it to 0,
     * then delegates to downloadApk with an owner-less callback that fans every event out to the
     * given list.
     */
    public void downloadApkWithCallbacks(PkgInfo pkgInfo, final List<LifecycleDownloadCallback<String>> callbacks) {
        if (!downloading) {
            if (notification == null) {
                notification = new UpdateNotification();
            }
            notification.cancel2();
            notification.setProgress(0);
            notification.setTitle(BaseCommonConstant.MSG_DOWNLOADING);
            downloadApk(pkgInfo, new LifecycleDownloadCallback<String>(null) {
                @Override
                public void onProgress(Progress progress) {
                    if (progress != null && notification != null) {
                        // Stores the percent so showUpdateNotification can restore it after the
                        // notification is recreated.
                        UpdateManager.this.progress = progress.getProgress();
                        notification.setProgress(progress.getProgress());
                    }
                    if (progress != null && callbacks != null) {
                        for (LifecycleDownloadCallback c : callbacks) {
                            if (c != null) {
                                c.onProgress(progress);
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    if (notification != null) {
                        notification.setTitle(BaseCommonConstant.MSG_DOWNLOAD_FAILED);
                    }
                    if (callbacks != null) {
                        for (LifecycleDownloadCallback c : callbacks) {
                            if (c != null) {
                                c.onFailed(errorCode, msg);
                            }
                        }
                    }
                }

                @Override
                public void onSuccess(String path) {
                    if (notification != null) {
                        notification.setProgress(100);
                        notification.setTitle(BaseCommonConstant.MSG_DOWNLOAD_DONE);
                    }
                    // A non-empty path is installed right away; an empty path goes through
                    // onFailed with code -100, which sets the failed title.
                    if (!TextUtils.isEmpty(path)) {
                        installApk(path);
                    } else {
                        onFailed(-100, BaseCommonConstant.MSG_DOWNLOAD_FAILED);
                    }
                    if (callbacks != null) {
                        for (LifecycleDownloadCallback callback : callbacks) {
                            if (callback != null) {
                                callback.onSuccess(path);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true while the available count is below 2. After that it returns true at most once
     * per 3 × 24 × 3600 × 1000 = 259,200,000 ms (three days), and a true result stores the current
     * time. For example, a pop-up at t blocks a check at t + 2 days but allows one at t + 4 days.
     */
    public boolean shouldShowPopDialog(PkgInfo pkgInfo) {
        if (pkgInfo == null) {
            return false;
        }
        if (getAvailableCount(pkgInfo) < 2) {
            return true;
        }
        long timestamp = SpUtil.getLong(getPkgKey(pkgInfo) + "pop_dialog", 0L);
        long now = System.currentTimeMillis();
        boolean result = (now - timestamp) > (24 * 3600 * 1000) * 3;
        if (result) {
            setPopDialogTime(pkgInfo, now);
        }
        return result;
    }

    /**
     * Returns the live list, so callers add and remove listeners on it directly.
     */
    public List<LifecycleDownloadCallback> getDownloadCallbacks() {
        return downloadCallbacks;
    }

    public int getAvailableCount(PkgInfo pkgInfo) {
        return SpUtil.getInt(getPkgKey(pkgInfo) + "available", 0);
    }

    public int getInstalledCount(PkgInfo pkgInfo) {
        return SpUtil.getInt(getPkgKey(pkgInfo) + "install", 0);
    }

    public PkgInfo getCurrentPkgInfo() {
        return currentPkg;
    }

    /**
     * The key is path, channel and version joined together. The suffixes "available", "install"
     * and "pop_dialog" give the other keys, and the bare key holds the verified size. Any
     * exception, such as a null pkgInfo, yields an empty string.
     */
    public String getPkgKey(PkgInfo pkgInfo) {
        try {
            return pkgInfo.getPath() + pkgInfo.getChannel() + pkgInfo.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The path has the form <external files dir>/apk/<channel>/<version>/update.apk. If the
     * directory is unavailable, the resulting exception is caught and an empty string is returned.
     */
    public String getApkPath(PkgInfo pkgInfo) {
        try {
            String subPath = "apk/" + pkgInfo.getChannel() + "/" + pkgInfo.getVersion();
            return AppUtils.getContext().getExternalFilesDir(subPath).getAbsolutePath() + "/update.apk";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True only when a positive size is stored and the file on disk has exactly that length.
     */
    public boolean isApkDownloaded(PkgInfo pkgInfo) {
        boolean result = false;
        try {
            long downloadSize = SpUtil.getLong(getPkgKey(pkgInfo), 0L);
            if (downloadSize > 0) {
                String apkPath = getApkPath(pkgInfo);
                File file = new File(apkPath);
                if (file.exists() && file.length() == downloadSize) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tries the direct VIEW intent first. On failure, API 26 and above either open
     * InstallPermissoinActivity, when installs may not be requested, or install through AppUtils
     * with the provider authority. Older versions go straight to AppUtils.
     */
    public void installApk(String apkPath) {
        boolean requested = startInstallIntent(AppUtils.getContext(), AppUtils.toFile(apkPath));
        if (!requested) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    PackageManager packageManager = AppUtils.getApplication().getPackageManager();
                    boolean canInstall = true;
                    // A null PackageManager is treated as install permission being granted.
                    if (packageManager != null) {
                        canInstall = packageManager.canRequestPackageInstalls();
                    }
                    if (!canInstall) {
                        InstallPermissoinActivity.startActivity(AppUtils.getContext(), apkPath);
                    } else {
                        installWithProvider(apkPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                installWithProvider(apkPath);
            }
        }
    }

    public boolean isDownloading() {
        return downloading;
    }
}
