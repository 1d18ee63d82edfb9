/*
 * Opens the system page for allowing this app to install unknown apps, and returns with request
 * code 10087. On return, if the platform is API 26 or later, the permission is granted and an APK
 * path was passed, it installs that APK through UpdateManager. It then finishes in every case.
 * initVM reads the path from the intent, and onActivityResult uses it.
 */
package com.garneto.app1.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.update.UpdateManager;

/**
 * 请求安装应用
 */
public class InstallPermissoinActivity extends BaseRefreshActivity {

    private String apkPath;

    public static void startActivity(Context activity, String apkPath) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, InstallPermissoinActivity.class);
        intent.putExtra("path", apkPath);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; a null context
        // starts nothing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v;
    }

    @Override
    protected void initView() {
        // Tapping the container finishes the screen without waiting for the settings page.
        findView(R.id.layout_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ToastUtils.showTip(mContext.getString(R.string.a_3));
        // The package: URI opens this app's own entry on the settings page.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        try {
            // If the settings page cannot be opened, the activity finishes at once.
            startActivityForResult(intent, 10087);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initVM() {
        Intent intent = getIntent();
        if (intent != null) {
            apkPath = intent.getStringExtra("path");
            // A missing extra becomes "", so the later isEmpty check covers both null and absent
            // paths.
            if (apkPath == null) {
                apkPath = "";
            }
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10087) {
            PackageManager packageManager = AppUtils.getApplication().getPackageManager();
            // canRequestPackageInstalls exists only from API 26, so the version check comes first
            // in the condition.
            if (Build.VERSION.SDK_INT >= 26
                    && packageManager != null && packageManager.canRequestPackageInstalls()
                    && !TextUtils.isEmpty(apkPath)) {
                UpdateManager.getInstance().installApk(apkPath);
            }
        }
        // Finishes for every request code and result, whether or not the install began.
        finish();
    }
}
