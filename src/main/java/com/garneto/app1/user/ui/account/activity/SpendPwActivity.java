/*
 * Lets the user set a spending password, or change an existing one, after confirming it with an
 * SMS code. initData shows a loading page and asks the view model for purse data, and the
 * hasPassword result picks the change or set mode, which showPageView turns into hints and a
 * title. Tapping the code button checks the network, the phone and the area code, then runs the
 * verification helper, whose success sends the code request; a successful reply starts the
 * countdown. Text watchers enable the submit button once the fields are long enough, and
 * submitting checks them again, encrypts the password and sends it together with the code.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.AnimationEditText;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.mission.LineServiceData;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.activity.vm.SendPwVM;
import com.garneto.app1.user.utils.UserLoginUtils;

public class SpendPwActivity extends SystemBarActivity {

    public static final int TYPE_SETTING = 1;//设置消费密码
    public static final int TYPE_ALTER = 2;//修改消费密码
    private TextView tvPhone;
    /**
     * Created once in initView; it is forwarded configuration changes and released in onDestroy.
     */
    private Gee4Utils geeUtils;
    private PlaceholderView placeholder;
    private CommonTitleBar commonTitleBar;
    private AnimationEditText editPassword;
    private AnimationEditText editRePassword;
    private CommonEditText editCode;
    private TextView tvCode;
    private TextView tvCenter;
    private SendPwVM mPresenter;
    /**
     * Stays TYPE_SETTING until hasPassword reports that a password already exists.
     */
    private int showType = TYPE_SETTING;//顯示頁面類型
    private UserLoginUtils userLoginUtils;

    /**
     * Checks lengths only: both password fields need at least 6 characters and the code exactly 6.
     * Example: "123456", "654321" and code "12345" gives disabled; a sixth code digit enables the
     * button even though the passwords differ, and that mismatch is caught in setPassword.
     */
    private void amendIsOk() {
        boolean isEable = false;
        if (editPassword.getText().length() >= 6 && editRePassword.getText().length() >= 6 && editCode.getText().length() == 6) {
            isEable = true;
        }
        tvCenter.setEnabled(isEable);
    }

    public static void goActivity(Activity activity) {
        Intent intent = new Intent(activity, SpendPwActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The checks run in order (network, phone, area code), and the first one that fails shows its
     * toast and stops.
     */
    private void sendAuthCode() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgShort(AppUtils.getString2(R.string.k_zx));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getPhone())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_z2));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getAreaCode())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_zt));
            return;
        }
        if (geeUtils != null) {
            geeUtils.verify();
        } else {
            showDialogLoading(AppUtils.getString2(R.string.k_nh));
            mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaCode());
        }

    }

    /**
     * The code length is checked first, then whether the two passwords match, then whether the
     * password is empty. Two empty passwords are equal, so they pass the match check and are
     * stopped only by the last one.
     */
    private boolean setPassword() {
        if (TextUtils.isEmpty(editCode.getText()) || editCode.getText().length() < 6) {
            showToastMsgShort(AppUtils.getString2(R.string.k_z3));
            return false;
        } else if (!editPassword.getText().equals(editRePassword.getText())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_1n));
            return false;
        } else if (TextUtils.isEmpty(editPassword.getText())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_1z));
            return false;
        }
        return true;
    }

    //顯示頁面
    private void showPageView() {
        // Each text depends on showType, so this must run again after showType changes, which the
        // hasPassword observer does.
        String password = AppUtils.getString2(showType == TYPE_ALTER ? R.string.k_z0 : R.string.k_zi);
        String rePassword = AppUtils.getString2(showType == TYPE_ALTER ? R.string.k_1y : R.string.k_1w);
        int desSize = (int) mContext.getResources().getDimension(R.dimen.sp_12);//提示语字体
        SpannableString spannableString = new SpannableString(password);
        // The part of the hint from index 6 (change mode) or 5 (set mode) to its end is drawn at
        // sp_12. The hint text must be at least that long, because setSpan rejects a start past
        // the end.
        int textSize = showType == TYPE_ALTER ? 6 : 5;
        spannableString.setSpan(new AbsoluteSizeSpan(desSize), textSize, password.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editPassword.setHint(spannableString);
        editRePassword.setHint(rePassword);
        commonTitleBar.setCenterTitle(AppUtils.getString2(showType == TYPE_ALTER ? R.string.k_1m : R.string.k_1e));
        // The customer service link is shown only in change mode.
        findViewById(R.id.tv_service).setVisibility(showType == TYPE_ALTER ? View.VISIBLE : View.GONE);
    }

    //验证码倒计时
    public void authCodeTime() {
        userLoginUtils.startCodeCountDown(tvCode, null, getResources());
    }

    @Override
    protected void bindEvent() {
        // Must be set before sendAuthCodeResult can report success, because authCodeTime uses it.
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        findViewById(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getEchatUrl();
            }
        });
        findView(R.id.tv_center_amend_password).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (setPassword()) {
                    showDialogLoading();
                    // Only the encrypted password is sent; the code is sent as typed.
                    String password = StringParser.encrypt(editPassword.getText().substring(0, editPassword.getText().length()));
                    mPresenter.setPassword(password, editCode.getText().toString());
                }
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageLoading();
                mPresenter.getConsumerPurseData();
            }
        });
        mPresenter.hasPassword.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                hidePageLoading();
                if (booleanLiveDataResult.isSucceeded()) {
                    // On failure, showType keeps its earlier value, so showPageView below still
                    // draws the page in that mode behind the error view.
                    showType = booleanLiveDataResult.getData() ? TYPE_ALTER : TYPE_SETTING;
                } else {
                    showPageError(booleanLiveDataResult.getErrorMsg());
                }
                showPageView();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAuthCode();
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only action 2 closes the screen; all other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        mPresenter.setPassword.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                hideDialogLoading();
                if (booleanLiveDataResult.isSucceeded()) {
                    // The success toast depends on the mode that was shown; either way the screen
                    // then closes.
                    if (showType == TYPE_SETTING) {
                        showToastMsgShort(AppUtils.getString2(R.string.k_z5));
                    } else {
                        showToastMsgShort(AppUtils.getString2(R.string.k_zh));
                    }
                    finish();
                } else {
                    showToastMsgShort(booleanLiveDataResult.getErrorMsg());
                }
            }
        });
        // Each of the three fields re-checks the button on every change, so the enabled state
        // follows whichever field was edited last.
        editRePassword.setTextWatcher(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                amendIsOk();
            }
        });
        editPassword.setTextWatcher(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                amendIsOk();
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                amendIsOk();
            }
        });

        mPresenter.serviceBean.observe(this, new Observer<LiveDataResult<LineServiceData>>() {
            @Override
            public void onChanged(LiveDataResult<LineServiceData> dataLiveDataResult) {
                if (dataLiveDataResult.isSucceeded()) {
                    LineServiceData data = dataLiveDataResult.getData();
                    // A jump type of "1" opens the service URL through AppUtils.openUrl; any other
                    // value loads it in the in-app WebActivity.
                    if (data.getEchatJumpType().equals("1")) {
                        AppUtils.openUrl(data.getEchatUrl());
                    } else {
                        WebActivity.start(getContext(), data.getEchatUrl(), AppUtils.getString2(R.string.k_zl), true, false, 1);
                    }
                } else {
                    ToastUtils.show(dataLiveDataResult.getErrorMsg());
                }
            }
        });

        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // Falls back to a default message when the server gives an empty one.
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }

            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                // The countdown runs on the code button, tvCode.
                authCodeTime();
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.k_ln;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }


    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getConsumerPurseData();
        // The phone number is shown masked by StringUtils.hidePhone next to a label string.
        String tel = AppUtils.getString2(R.string.k_zz) + StringUtils.hidePhone(LoginManager.getPhone());
        tvPhone.setText(tel);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(SendPwVM.class);
    }

    @Override
    protected void initView() {
        // The null check keeps a single helper. Its success callback sends the same request as the
        // direct path in sendAuthCode; its failure callback does nothing, so no loading dialog or
        // toast appears in that case.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.k_nh));
                    mPresenter.sendAuthCode(LoginManager.getPhone(), LoginManager.getAreaCode());
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
        placeholder = findViewById(R.id.placeholder);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        editPassword = (AnimationEditText) findView(R.id.edit_spend_password);
        editRePassword = (AnimationEditText) findView(R.id.edit_return_spend_password);
        editCode = (CommonEditText) findView(R.id.common_edit_spend_code);
        tvCode = (TextView) findView(R.id.get_auth_code_spend_password);
        tvCenter = (TextView) findView(R.id.tv_center_amend_password);
        tvPhone = findViewById(R.id.tv_send_phone_number);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geeUtils != null) {
            geeUtils.release();
        }
    }
}
