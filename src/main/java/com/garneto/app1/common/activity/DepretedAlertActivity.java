/*
 * Covers the screen with a DepretedAlertDialog that cannot be closed with back, and fetches a URL
 * through UpdateApi. When the URL is known, confirming opens it with an ACTION_VIEW intent,
 * finishes this screen and clears the activity stack. While no URL is known, confirming shows a
 * toast and fetches again. finish and onDestroy both dismiss the dialog.
 */
package com.garneto.app1.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.update.PkgInfo;
import com.garneto.app1.common.update.UpdateApi;
import com.garneto.app1.common.widget.dialog.DepretedAlertDialog;

/**
 * 强制跳转外部浏览器
 */
public class DepretedAlertActivity extends BaseRefreshActivity {

    private DepretedAlertDialog dialog;
    private PkgInfo pkgInfo;
    private UpdateApi api = new UpdateApi();
    /**
     * Stays empty until a fetch succeeds; the confirm handler treats empty as not yet loaded.
     */
    private String h5Url = "";

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty so back press neither dismisses the dialog nor finishes the activity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.x;
    }

    @Override
    protected void initView() {
        dialog = new DepretedAlertDialog(this);
        dialog.show();
        dialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(h5Url)) {
                    ToastUtils.showToast(mContext.getString(R.string.a_t));
                    getH5Url();
                } else {
                    // If no activity can handle the URL, startActivity throws; the catch shows the
                    // toast and refetches instead of closing.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(BaseCommonConstant.ACTION_VIEW);
                        intent.setData(Uri.parse(h5Url));
                        startActivity(intent);
                        finish();
                        // Cleared after the external viewer starts, so the app's other screens
                        // close as well.
                        AppUtils.clearActivityStack();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext.getString(R.string.a_t));
                        getH5Url();
                    }
                }

            }
        });
        getH5Url();
    }


    /**
     * Each call starts a new request. A success stores the URL even when it is empty, but updates
     * the dialog text only when the URL is non-empty. A failure changes nothing, and the next
     * confirm tap retries.
     */
    private void getH5Url() {
        api.fetchH5DownloadUrl(new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String url) {
                h5Url = url;
                if (dialog != null && !TextUtils.isEmpty(url)) {
                    dialog.setFeatureText(mContext.getString(R.string.a_q) + url + mContext.getString(R.string.a_f));
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initVM() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onActivityFinish();
    }

    /**
     * Runs from both finish and onDestroy; the isShowing check makes the second call do nothing.
     */
    private void onActivityFinish() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        onActivityFinish();
        super.finish();
        // Passing 0, 0 turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * A null context or pkgInfo starts nothing. FLAG_ACTIVITY_NEW_TASK lets this start from a
     * non-Activity context.
     */
    public static void startActivity(Context context, PkgInfo pkgInfo) {
        if (context == null || pkgInfo == null) {
            return;
        }
        Intent intent = new Intent(context, DepretedAlertActivity.class);
        intent.putExtra(BaseCommonConstant.EXTRA_PKG_INFO, pkgInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
