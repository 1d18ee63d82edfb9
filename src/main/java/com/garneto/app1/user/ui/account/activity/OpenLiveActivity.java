/*
 * Shows the screen for starting live streaming, gated on a server lookup of the current user.
 * bindEvent adds the logged-in uid to userList and calls loadData, which shows the loading
 * placeholder and fires two requests: anchor details and the contact QQ setting. A code-200 anchor
 * reply reveals the anchor section and hides the placeholder; anything else shows an error message
 * that the retry listener answers by calling loadData again with the same list. The QQ value is
 * cached in SpUtil, shown from the cache at once, and refreshed when the request returns. The
 * protocol text holds two clickable links that open web pages.
 */
package com.garneto.app1.user.ui.account.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.ConfigData;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenLiveActivity extends SystemBarActivity {

    private UserHttpApi userHttpApi = new UserHttpApi();
    PlaceholderView placeholder;
    /**
     * Holds the uids sent to the anchor-details request; the retry listener reuses this same list,
     * so a retry resends the uids added in bindEvent.
     */
    List<String> userList = new ArrayList();

    private TextView tvProtocol;
    private TextView contactQQ;

    /**
     * Builds "link  |  link", where each ClickableSpan opens its page in WebActivity with a title;
     * both spans recolor their text to the same fixed purple.
     */
    private SpannableStringBuilder getSpannable(String status, String sb) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString zhuboxieyi = new SpannableString("直播协议");
        zhuboxieyi.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(OpenLiveActivity.this, H5UrlConstant.getLiveAgreementUrl(), "星河直播协议", true, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the default link drawing, such as the underline; setting the color
                // afterwards replaces only the link color.
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, zhuboxieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString zhuboguize = new SpannableString(AppUtils.getString2(R.string.k_z8));
        zhuboguize.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(OpenLiveActivity.this, H5UrlConstant.getLiveRuleUrl(), AppUtils.getString2(R.string.k_zv), true, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, zhuboguize.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        builder.append(zhuboxieyi);
        builder.append("  |  ");
        builder.append(zhuboguize);
        return builder;
    }

    @Override
    protected void initData() {
        // A retry from the error placeholder reruns both requests in loadData.
        placeholder.setPageErrorRetryListener(v -> loadData(userList));
        // Shows the cached QQ value straight away, before the network reply arrives; it stays
        // empty until a value has been stored once.
        contactQQ.setText(SpUtil.getString("LIVE_CONTRACT_QQ"));
    }

    @Override
    protected void initView() {
        ((CommonTitleBar) findViewById(R.id.commonTitleBar)).setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        contactQQ = (TextView) getView(R.id.contactQQ);
        placeholder = findViewById(R.id.placeholder);
        tvProtocol = findViewById(R.id.tv_protocol);
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick;
        // the transparent highlight on the next line hides the pressed-link background.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvProtocol.setText(getSpannable("", ""));
    }

    @Override
    protected void bindEvent() {
        UserInfo userinfo = LoginManager.getUserInfo();
        // The uid is sent as a string in a one-element list on the first bindEvent.
        userList.add(String.valueOf(userinfo.getUid()));
        loadData(userList);
    }


    public void loadData(List<String> userList) {
        placeholder.showLoading();
        userHttpApi.getAnchorDetaiLlist(userList, new LifecycleCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // An empty failure message falls back to the generic k_n1 string.
                msg = TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_n1) : msg;
                placeholder.showEmpty(msg);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        // optInt returns 0 when "code" is missing, so such a reply takes the else
                        // branch and shows its "msg" (an empty string if that is missing too).
                        if (200 == jsonObject.optInt("code")) {
                            String data = jsonObject.optString("data");
                            // Either branch shows clAnchor and hides linear_in_development, so any
                            // code-200 reply reveals the anchor section whatever "data" holds.
                            if (!TextUtils.isEmpty(data) && data.length() > 2) {
                                OpenLiveActivity.this.findViewById(R.id.clAnchor).setVisibility(View.VISIBLE);
                                OpenLiveActivity.this.findViewById(R.id.linear_in_development).setVisibility(View.GONE);
                            } else {
                                OpenLiveActivity.this.findViewById(R.id.clAnchor).setVisibility(View.VISIBLE);
                                OpenLiveActivity.this.findViewById(R.id.linear_in_development).setVisibility(View.GONE);
                            }
                            // The placeholder is hidden only on this code-200 path; every other
                            // outcome keeps it visible with a message.
                            placeholder.setVisibility(View.GONE);
                        } else {
                            String msg = jsonObject.optString("msg");
                            placeholder.showEmpty(msg);
                        }
                    } else {
                        String msg = AppUtils.getString2(R.string.k_n1);
                        placeholder.showEmpty(msg);
                    }
                } catch (Exception e) {
                    String msg = AppUtils.getString2(R.string.k_n1);
                    placeholder.showEmpty(msg);
                }
            }
        });

        //get qq
        userHttpApi.getContractQq(1, new LifecycleCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> result) {
                // A null or empty result leaves the cached value and the shown text unchanged.
                if (result == null || result.size() == 0) return;
                if (result.get(0) != null && !TextUtils.isEmpty(result.get(0).value)) {
                    // Only a non-empty first value overwrites the cache, so an empty value keeps
                    // the earlier stored one.
                    SpUtil.putString("LIVE_CONTRACT_QQ", result.get(0).value);
                }
                // Skips updating the view once the activity is finishing, but only after the cache
                // has already been written.
                if (OpenLiveActivity.this.isFinishing()) return;
                // Reads back from SpUtil rather than using result directly, so an empty reply
                // still shows the previously cached value.
                contactQQ.setText(SpUtil.getString("LIVE_CONTRACT_QQ"));
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vn;
    }

}
