/*
 * Shows a web page for a registration or activities flow inside a RegisterInfoWebFragment. The
 * static launcher needs a logged-in user and passes the anchor id, base URL and user id.
 * getIntentData extends the URL with channel, user and anchor parameters and builds the fragment's
 * argument bundle. initView then attaches the fragment, so it relies on getIntentData having run
 * first. Back presses either close the page, reporting true on KEY_H5_ACTIVITIES_RESULT, or let
 * the page handle back itself. Public methods save a base64 image, open the anchor's live details
 * and copy text to the clipboard.
 */
package com.garneto.app1.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralnoria.util.ToastUtils;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.baserx.OnRxSubListener;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.fragment.RegisterInfoWebFragment;

import java.io.File;

public class RegisterInfoWebActivity extends SystemBarActivity {

    private ImageView ivBack;
    private Bundle bundle;
    private RegisterInfoWebFragment webFragment;
    /**
     * Anchor id from the launch intent; the live-details methods refuse to open anything when it
     * is empty.
     */
    private String hotAnchorId;

    public static void toRegisterInfoWebActivity(Activity activity, String hotAnchorId, String activitiesUrl, boolean isRefresh) {
        UserInfo userInfo = LoginManager.getUserInfo();
        // Without a logged-in user nothing is launched and the caller gets no feedback.
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, RegisterInfoWebActivity.class);
        intent.putExtra("hotAnchorId", hotAnchorId);
        intent.putExtra("activitiesUrl", activitiesUrl);
        intent.putExtra("userId", userInfo.getUid() + "");
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        if (ivBack != null)
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        hotAnchorId = intent.getStringExtra("hotAnchorId");
        String userId = intent.getStringExtra("userId");
        // Appends with "&", so the base URL is expected to carry a query already. Base "p?a=1",
        // user 7 and anchor 9 give "p?a=1&chanel=1&userId=7&anchorId=9".
        String activitiesUrl = intent.getStringExtra("activitiesUrl") + "&chanel=1&userId=" + userId + "&anchorId=" + hotAnchorId;
        bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", activitiesUrl);
        bundle.putString("KEY_WEB_TITLE", StringChartEncrypt.Look_Ball_Get_Cash);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_6;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        ivBack = findView(R.id.ivBack);

        // A failure creating or committing the fragment is printed and swallowed, leaving the
        // container empty.
        try {
            webFragment = new RegisterInfoWebFragment();
            webFragment.setArguments(bundle);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.flContainer, webFragment);

            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null) {
            WebView webView = webFragment.getWebView();
            // The activity closes at once when there is no WebView, the fragment reports loading
            // disabled, the page is still loading or it did not load successfully.
            if (webView == null || !webFragment.checkEnableLoad() || webFragment.isLoading() || !webFragment.isSuccess()) {
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class)
                        .post(true);
                finish();
            } else {
                // The concatenation calls the page function toWebGoBack1 and waits for its return
                // value before deciding whether to close.
                webView.evaluateJavascript("javascript:toWebGoBack" + 1 + "()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(final String value) {
                        if (RegisterInfoWebActivity.this == null || RegisterInfoWebActivity.this.isFinishing())
                            return;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    // evaluateJavascript hands back results JSON-encoded, so a
                                    // returned string arrives in quotes. Only the string isProxy
                                    // keeps the activity open, meaning the page handled back
                                    // itself; any other value, including null, posts the result
                                    // event and finishes.
                                    if (!"\"isProxy\"".equals(value)) {
                                        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class)
                                                .post(true);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    public void saveImageBase64(final String base64) {
        // Decoding and saving run in the background and the toast runs on the main thread. An
        // empty string marks failure, either from undecodable bytes giving a null bitmap or from
        // any exception.
        RxScheduler.runInBackground(new OnRxSubListener<String>() {
            @Override
            public String onSubThread() {
                try {
                    byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (bitmap == null) {
                        return "";
                    }
                    return FileUtil.saveBitmap("dq", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }, new OnRxMainListener<String>() {
            @Override
            public void onMainThread(@NonNull String path) {
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("保存失败，请稍后重试");
                } else {
                    ToastUtils.showToast("图片已保存至本地");
                    Uri uri = Uri.fromFile(new File(path));
                    // The media scanner broadcast lets gallery apps pick up the saved file.
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scanIntent);
                }
            }
        });
    }

    public void toLiveDetailsActivityOnChat(String webUrl) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            // Both live-detail methods open the anchor from the launch intent; the webUrl argument
            // is not read.
            LiveLauncher.toLiveDetails(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }

    public void toLiveDetailsActivityOnLive(String webUrl) {
        if (!TextUtils.isEmpty(hotAnchorId)) {
            LiveLauncher.toLiveDetails(this, new LiveParams(hotAnchorId));
        } else {
            showToastMsgShort("主播Id不能为空~");
        }
    }

    public void toShareString(String content) {
        String copyString = DefaultV.defaultIfNullEmpty(content);
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it is placed on the clipboard, and a long toast confirms the
        // copy.
        cm.setText(copyString.trim());
        showToastMsgLong("链接已复制成功" + "\n" + "去微信分享给好友吧～");
    }
}
