package com.garneto.app1.baselib.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.MD5Utils;
import com.garneto.app1.common.utils.SpUtil;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

/**
 * App-wide access to the Application, its resources, package facts and device ids. Everything
 * reads the Application that BaseApplication registers in AppContext at start.
 */
public class AppUtils {

    private static final String SP_DEVICE_ID = "app_utils_device_id";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    public static Application getApp() {
        return getApplication();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString2(int resId) {
        return getString(resId);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static float getDimension2(int resId) {
        return getDimension(resId);
    }

    public static int getDimensionPixelOffset2(int resId) {
        return getContext().getResources().getDimensionPixelOffset(resId);
    }

    public static int getColorRes(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getColor(int resId) {
        return getColorRes(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getPackageName2() {
        return getPackageName();
    }

    public static String getAppName() {
        ApplicationInfo info = getContext().getApplicationInfo();
        return String.valueOf(info.loadLabel(getContext().getPackageManager()));
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The version name of the installed package, or "" when it has none.
     */
    public static String getVersionName() {
        return getAppVersion(getContext());
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersion(Context context) {
        return getAppVersion(context);
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo(getContext());
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * " V" and the version name when withVersion is set; outside the online environment the build
     * time follows in brackets.
     */
    public static String getVersionTag(boolean withVersion, String buildTime) {
        StringBuilder tag = new StringBuilder();
        if (withVersion) {
            tag.append(" V").append(getVersionName());
        }
        if (!DebugUtils.isRelease() && !TextUtils.isEmpty(buildTime)) {
            tag.append(" (").append(buildTime).append(")");
        }
        return tag.toString();
    }

    private static String metaData(String key) {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The distribution channel, from the manifest's CHANNEL meta-data; "" when it is not set.
     */
    public static String getChannel() {
        return DefaultV.defaultIfNullEmpty(metaData("CHANNEL"));
    }

    /**
     * Comma-separated channels that show the start image (HIDE_START_IMAGE_CHANNEL meta-data), or
     * null when none is set.
     */
    public static String getHideStartImageChannel() {
        return metaData("HIDE_START_IMAGE_CHANNEL");
    }

    public static String getRongCloudAppKey() {
        return DefaultV.defaultIfNullEmpty(metaData("RONG_CLOUD_APPKEY"));
    }

    /**
     * Whether this package is in the comma-separated PACKAGE_WHITE_LIST meta-data.
     */
    public static boolean isPackageWhiteListed() {
        String list = metaData("PACKAGE_WHITE_LIST");
        return !TextUtils.isEmpty(list) && Arrays.asList(list.split(",")).contains(getPackageName());
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return DefaultV.defaultIfNullEmpty(id);
    }

    /**
     * A 32-character id of this install: the MD5 of the Android id, or of a random UUID kept in
     * the preferences when there is no Android id.
     */
    public static String getDeviceId32() {
        String saved = SpUtil.getString(SP_DEVICE_ID, "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        String seed = getAndroidId();
        if (TextUtils.isEmpty(seed)) {
            seed = UUID.randomUUID().toString();
        }
        String id = MD5Utils.md5(seed);
        SpUtil.putString(SP_DEVICE_ID, id);
        return id;
    }

    public static String getDeviceId() {
        return getDeviceId32();
    }

    /**
     * The device id for the given SIM slot; apps may not read the IMEI, so every slot gives the
     * install's device id.
     */
    public static String getImei(int slot) {
        return getDeviceId32();
    }

    /**
     * Eight characters from a random UUID.
     */
    public static String createShortUuid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity).get(cls);
    }

    public static void startActivityOf(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the link in the system browser; an empty link does nothing.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the text to the system share sheet.
     */
    public static void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    public static File toFile(String path) {
        return new File(path);
    }

    /**
     * Opens the file with the app that handles its type, handing it on through the given
     * FileProvider authority.
     */
    public static void openFileByPath(String path, String authority) {
        File file = toFile(path);
        Uri uri = FileProvider.getUriForFile(getContext(), authority, file);
        String type = getContext().getContentResolver().getType(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getContext().startActivity(intent);
    }

    public static void clearActivityStack() {
        ActivityHelper.finishAllActivities();
    }
}
