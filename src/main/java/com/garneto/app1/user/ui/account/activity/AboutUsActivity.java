/*
 * Shows an about screen with the app name, a version tag built from a build-time manifest value,
 * the version name, a support QQ number, an owner value fetched from a config endpoint, and two
 * underlined links that open agreement pages in a web screen. initView looks the views up into
 * fields, bindEvent attaches the title-bar, link and icon listeners, and initData fills the texts
 * and starts both fetches. The QQ number is cached in SpUtil under CUSTOMER_CONTRACT_QQ, so a
 * later visit shows the stored value at once while getQQ refreshes it.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneto.app1.baselib.data.ConfigData;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.List;

import rxhttp.RxHttp;

public class AboutUsActivity extends SystemBarActivity {
    private TextView fauAppNameVersion;
    private TextView tvVersions;
    private TextView tvVersionLable;
    private TextView tvServerQQ;
    private TextView tv_owner;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Placeholder shown in tvServerQQ when no number is cached; the click handlers compare the
     * text against it to decide between copying and fetching again.
     */
    private String errorTip = "点击获取QQ号";
    private Handler mHandler = new Handler();
    private CommonTitleBar commonTitleBar;
    private View rlAccountCheckUpdate;
    private View progressBarCheckUpdate;
    /**
     * Counts taps on the app icon and is never reset, so once past the threshold every further tap
     * calls RxHttp.setDebug(true) again.
     */
    private int clickCount = 0;
    private ImageView fauAppIcon;
    private View rlAccountUpLog;
    private View progressBarUpLog;

    /**
     * Reads the CURRENT_TIME meta-data entry and drops every underscore, so a value of 12_34
     * becomes 1234. A missing key yields null, and any exception, including one from an absent
     * meta-data bundle, is caught and turns into an empty string.
     */
    private String getAppBuildTime() {
        try {
            //获取到自己的ApplicationInfo
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            //拿到meta-data中的相关信息
            String time = applicationInfo.metaData.getString("CURRENT_TIME");
            time = !TextUtils.isEmpty(time) ? time.replace("_", "") : time;

            return time;
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    private void getOwner() {
        // Requests config entry 17 and shows the first element's value in tv_owner; a null or
        // empty list, a null first element or an empty value leaves the text as the layout set it,
        // and failures are ignored.
        userHttpApi.getContractQq(17, new LifecycleCallback<List<ConfigData>>(AboutUsActivity.this) {
            @Override
            public void onSuccess(List<ConfigData> result) {
                if (result == null || result.size() == 0 || result.get(0) == null
                        || TextUtils.isEmpty(result.get(0).value)) {
                    return;
                }
                tv_owner.setText(result.get(0).value);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void getQQ() {
        // Requests config entry 3 and uses only the first element's value, with the same
        // empty-result checks as getOwner.
        userHttpApi.getContractQq(3, new LifecycleCallback<List<ConfigData>>(AboutUsActivity.this) {
            @Override
            public void onSuccess(List<ConfigData> result) {

                if (result == null || result.size() == 0 || result.get(0) == null
                        || TextUtils.isEmpty(result.get(0).value)) {
                    return;
                }

                // The value is stored before the isFinishing check, so a fetch that completes
                // after the screen closes still refreshes the cache read by the next visit.
                SpUtil.putString("CUSTOMER_CONTRACT_QQ", result.get(0).value);
                if (isFinishing()) {
                    return;
                }
                // Reads back the value just stored rather than using result directly, so the view
                // shows what SpUtil holds.
                tvServerQQ.setText(SpUtil.getString("CUSTOMER_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 1 and 2 both close the screen; every other action is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });

        rlAccountCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((TextView) findViewById(R.id.tvBtn01)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.tvBtn01)).getPaint().setAntiAlias(true);

        ((TextView) findViewById(R.id.tvBtn02)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(R.id.tvBtn02)).getPaint().setAntiAlias(true);

        // The setFlags calls above replace every paint flag with the underline flag, which is why
        // anti-aliasing is switched back on right after each.
        findViewById(R.id.tvBtn01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, H5UrlConstant.getUserAgreementUrl(),
                        "蓝海赛事用户协议", true, 0);
            }
        });

        findViewById(R.id.tvBtn02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(mContext, H5UrlConstant.getPrivacyPolicyUrl(),
                        "蓝海赛事隐私政策", true, 0);
            }
        });

        // more than three taps on the icon switch the HTTP client flag on
        fauAppIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is tested before it is incremented, so taps one to three only count up
                // and the fourth tap is the first to enable debugging.
                if (clickCount > 2) {
                    RxHttp.setDebug(true);
                }
                clickCount++;
            }
        });

        tvVersions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvVersionLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
        // Shows the cached number if there is one, otherwise the placeholder, before any network
        // result arrives.
        String his = SpUtil.getString("CUSTOMER_CONTRACT_QQ");
        tvServerQQ.setText(TextUtils.isEmpty(his) ? errorTip : his);
        // The heading is the app name followed by AppUtils.getVersionTag applied to the build
        // time; when the meta-data lookup fails, an empty string is passed on.
        StringBuilder mStringBuilderAppVersion = new StringBuilder(getString(R.string.app_name))
                .append(AppUtils.getVersionTag(false, getAppBuildTime()));
        fauAppNameVersion.setText(mStringBuilderAppVersion.toString());
        tvVersions.setText("V " + AppUtils.getVersionName());

        tvServerQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A real number is trimmed and copied to the clipboard with a toast; an empty text
                // or the placeholder instead triggers another getQQ request.
                if (!TextUtils.isEmpty(tvServerQQ.getText()) && !errorTip.equals(tvServerQQ.getText())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(tvServerQQ.getText().toString().trim());
                    showToastMsgLong("已经复制");
                } else {
                    getQQ();
                }
            }
        });

        // A long press runs the same copy-or-fetch logic as a tap.
        tvServerQQ.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(tvServerQQ.getText()) && !errorTip.equals(tvServerQQ.getText())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(tvServerQQ.getText().toString().trim());
                    showToastMsgLong("已经复制");
                } else {
                    getQQ();
                }
                return false;
            }
        });

        // Both fetches start on every initData call; getQQ runs even when a cached number is
        // already shown, so the cache is refreshed on each visit.
        getQQ();
        getOwner();
    }

    @Override
    protected void initView() {
        // Fields looked up here are dereferenced without null checks in bindEvent and initData, so
        // each of these ids must exist in activity_about_us.
        fauAppNameVersion = (TextView) findViewById(R.id.fauAppNameVersion);
        tvVersions = (TextView) findViewById(R.id.tvVersions);
        tvVersionLable = (TextView) findViewById(R.id.tvVersionLable);
        tvServerQQ = (TextView) findViewById(R.id.tvServerQQ);
        tv_owner = (TextView) findView(R.id.tv_owner);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);

        rlAccountCheckUpdate = findViewById(R.id.rlAccountCheckUpdate);
        progressBarCheckUpdate = findViewById(R.id.progressBar_CheckUpdate);
        fauAppIcon = (ImageView) findViewById(R.id.fauAppIcon);
        rlAccountUpLog = findViewById(R.id.rlAccountUpLog);
        progressBarUpLog = findViewById(R.id.progressBar_upLog);
    }
}
