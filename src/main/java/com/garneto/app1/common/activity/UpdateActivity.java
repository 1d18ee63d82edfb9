/*
 * Runs an in-app update for one PkgInfo over a bare activity: an update prompt, a progress dialog
 * while the APK downloads, then installation. startActivity passes the package, a force flag and a
 * caller code; getIntentData falls back to UpdateManager's current package, and initView creates
 * callbackList and shows the prompt. foregroudCallback drives the progress dialog, and
 * backgroudCallback takes its place when a non-forced user leaves mid-download. With isForceUpdate
 * set, back and cancel do not close the screen, and failed or finished downloads re-enable the
 * progress button instead of finishing.
 */
package com.garneto.app1.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.update.PkgInfo;
import com.garneto.app1.common.update.UpdateManager;
import com.garneto.app1.common.widget.dialog.UpdateDialog;
import com.garneto.app1.common.widget.dialog.UpdateProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Progress;

public class UpdateActivity extends BaseRefreshActivity {
    private PkgInfo pkgInfo;
    private boolean isForceUpdate;
    private UpdateDialog dialog;
    private UpdateProgressDialog progressDialog;
    /**
     * Caller code; only 1 makes a non-forced cancel on the prompt count toward the available-count
     * and pop-time records.
     */
    private int from;

    /**
     * Callbacks handed to UpdateManager when this activity starts a download; created in initView
     * and edited as the user switches between foreground and background progress.
     */
    private List<LifecycleDownloadCallback<String>> callbackList;
    /**
     * Touches neither dialog, so it is the callback left in callbackList when a non-forced user
     * leaves during a download; progress updates are ignored.
     */
    private LifecycleDownloadCallback<String> backgroudCallback = new LifecycleDownloadCallback<String>(null) {
        @Override
        public void onFailed(int errorCode, @org.jetbrains.annotations.Nullable String errorMsg) {
            try {
                ToastUtils.show(mContext.getString(R.string.a_a));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onSuccess(String filePath) {
            try {
                ToastUtils.show(mContext.getString(R.string.a_d));
                if (!TextUtils.isEmpty(filePath)) {
                    UpdateManager.getInstance().installApk(filePath);
                } else {
                    // An empty file path is treated as a failure with code -100.
                    onFailed(-100, mContext.getString(R.string.a_a));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private LifecycleDownloadCallback<String> foregroudCallback = new LifecycleDownloadCallback<String>(null) {
        @Override
        public void onProgress(Progress progress) {
            if (progress == null)
                return;
            try {
                // The value is passed straight to the dialog as a percent, the same scale
                // onSuccess uses when it sets 100.
                int percent = progress.getProgress();
                progressDialog.setProgress(percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int errorCode, @org.jetbrains.annotations.Nullable String errorMsg) {
            try {
                ToastUtils.show(mContext.getString(R.string.a_a));
                // Non-forced updates close on failure; forced ones keep the progress dialog and
                // re-enable its button so sure() can start the download again.
                if (!isForceUpdate)
                    finish();
                else {
                    if (progressDialog != null) {
                        progressDialog.setButtonEnabled(true);
                        progressDialog.setButtonText(mContext.getString(R.string.a_8));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String filePath) {
            try {
                ToastUtils.show(mContext.getString(R.string.a_d));
                if (!TextUtils.isEmpty(filePath)) {
                    UpdateManager.getInstance().installApk(filePath);
                    // A forced update keeps the screen up after starting the install, with
                    // progress at 100 and the button enabled, so sure() finds the APK downloaded
                    // and installs again.
                    if (!isForceUpdate)
                        finish();
                    else {
                        if (progressDialog != null) {
                            progressDialog.setProgress(100);
                            progressDialog.setButtonEnabled(true);
                            progressDialog.setButtonText(mContext.getString(R.string.a_b));
                        }
                    }
                } else {
                    onFailed(-100, mContext.getString(R.string.a_a));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registers foregroudCallback once before either branch. If no download is running,
     * UpdateManager starts one with callbackList; if one is running, the foreground callback is
     * appended to UpdateManager's own callback list and the notification is shown again.
     */
    private void downlaod() {
        //将前台的callback加入到管理中
        if (callbackList == null)
            callbackList = new ArrayList<>();

        if (!callbackList.contains(foregroudCallback))
            callbackList.add(foregroudCallback);

        if (!UpdateManager.getInstance().isDownloading()) {
            UpdateManager.getInstance().downloadApkWithCallbacks(pkgInfo, callbackList);
        }
        else {
            //正在下载时再次显示通知
            UpdateManager.getInstance().showUpdateNotification();
            //将新的前台callback显示出来
            UpdateManager.getInstance().getDownloadCallbacks().add(foregroudCallback);
        }
    }

    /**
     * Each step checks state first, so running it from both finish and onDestroy does no double
     * removal or dismissal.
     */
    private void onActivityFinish() {
        try {
            if (callbackList != null) {
                if (callbackList.contains(foregroudCallback))
                    callbackList.remove(foregroudCallback);
            }

            if (dialog != null && dialog.isShowing())
                dialog.dismiss();

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        if (progressDialog == null)
            progressDialog = new UpdateProgressDialog(this, pkgInfo, isForceUpdate);

        if (progressDialog.isShowing()) {
            return;
        }

        // Progress starts at 0, and for forced updates the button stays disabled until a callback
        // re-enables it; downlaod() at the end then starts or joins the download.
        progressDialog.show();
        progressDialog.setProgress(0);
        progressDialog.setButtonEnabled(!isForceUpdate);
        progressDialog.setSureOrCancelListener(new UpdateProgressDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                //将callbackList所有的callback都删除了
                if (callbackList != null)
                    callbackList.clear();
                //非强制更新时取消下载
                if (!isForceUpdate) {
                    // Only non-forced updates cancel the download here; a forced update keeps
                    // downloading with callbackList emptied and the screen left open.
                    UpdateManager.getInstance().cancelDownload();
                    finish();
                    return;
                }
            }

            @Override
            public void sure() {
                // Decides between installing now and downloading again; each install bumps the
                // installed count that getIntentData compares against 5.
                boolean downloaded = UpdateManager.getInstance().isApkDownloaded(pkgInfo);
                //强制更新不把callback删除掉即可
                if (isForceUpdate) {
                    if (downloaded) {
                        UpdateManager.getInstance().installApk(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().incrementInstalledCount(pkgInfo);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.setProgress(0);
                            progressDialog.setButtonEnabled(!isForceUpdate);
                        }
                        downlaod();
                    }
                } else {
                    if (downloaded) {
                        UpdateManager.getInstance().installApk(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().incrementInstalledCount(pkgInfo);
                        finish();
                    }
                    //非强制就改用后台callback,删除前台下载ui的callback,并最后把界面退出掉;
                    else {
                        // Leaves backgroudCallback in place of foregroudCallback in callbackList,
                        // then finishes.
                        if (callbackList != null) {
                            if (!callbackList.contains(backgroudCallback))
                                callbackList.add(backgroudCallback);
                            callbackList.remove(foregroudCallback);
                        }
                        finish();
                    }
                }
            }
        });

        downlaod();
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Releases callbacks and dialogs before the activity ends; the 0 animations remove the
        // exit transition.
        onActivityFinish();
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        Serializable s = intent.getSerializableExtra("pkgInfo");
        isForceUpdate = intent.getBooleanExtra("isForceUpdate", false);
        from = intent.getIntExtra("from", 0);

        // Without the extra, the package UpdateManager currently holds is used.
        if (s == null)
            s = UpdateManager.getInstance().getCurrentPkgInfo();

        if (s == null || !(s instanceof PkgInfo))
            finish();

        pkgInfo = (PkgInfo) s;

        //安装次数超过5次后清除本地安装包并重置次数
        if (UpdateManager.getInstance().getInstalledCount(pkgInfo) > 5) {
            UpdateManager.getInstance().clearDownloadedApk(pkgInfo);
            UpdateManager.getInstance().setInstalledCount(pkgInfo, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_m;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initView() {
        // A fresh list is created before the prompt can start a download.
        callbackList = new ArrayList<>();
        showUpdateDialog();
    }

    private void showUpdateDialog() {
        if (dialog == null)
            dialog = new UpdateDialog(this, pkgInfo, isForceUpdate);

        if (dialog.isShowing()) {
            return;
        }

        dialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (!isForceUpdate) {
                    // Only caller code 1 counts dismissals; the pop time is stored only when the
                    // count reaches exactly 2, so a second dismissal records it and a third does
                    // not.
                    if (from == 1) {
                        UpdateManager.getInstance().incrementAvailableCount(pkgInfo);
                        if (UpdateManager.getInstance().getAvailableCount(pkgInfo) == 2)
                            UpdateManager.getInstance().setPopDialogTime(pkgInfo, System.currentTimeMillis());
                    }

                    finish();
                }
            }

            @Override
            public void sure() {

                //安装之前先检测是否有安装包.
                if (UpdateManager.getInstance().isApkDownloaded(pkgInfo)) {
                    // Install path taken when the APK is already on disk; non-forced updates then
                    // close, while forced ones keep the prompt open.
                    UpdateManager.getInstance().installApk(UpdateManager.getInstance().getApkPath(pkgInfo));
                    UpdateManager.getInstance().incrementInstalledCount(pkgInfo);
                    if (!isForceUpdate)
                        finish();
                } else {
                    if (dialog != null)
                        dialog.dismiss();
                    showProgressDialog();
                }
            }
        });

        dialog.show();

        // After showing, the button text changes when the APK is already downloaded; if a download
        // is already running, the prompt is swapped for the progress dialog so the screen joins
        // that download.
        if (UpdateManager.getInstance().isApkDownloaded(pkgInfo))
            dialog.setButtonText(mContext.getString(R.string.a_b));
        else if (UpdateManager.getInstance().isDownloading()) {
            if (dialog != null)
                dialog.dismiss();
            showProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Forced updates ignore the back key.
        if (!isForceUpdate)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onActivityFinish();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        return false;
    }

    /**
     * Returns without starting on a null context or package; PkgInfo goes in as a Serializable
     * extra, matching getSerializableExtra in getIntentData.
     */
    public static void startActivity(Context context, PkgInfo info, boolean forceUpdate, int from) {
        if (context == null || info == null)
            return;
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("isForceUpdate", forceUpdate);
        intent.putExtra("pkgInfo", info);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View view) {
    }
}
