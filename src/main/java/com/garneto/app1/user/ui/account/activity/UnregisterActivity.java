/*
 * Deletes the logged-in account after an SMS code check. initVM takes the phone number and area
 * code from LoginManager, and initView prints them and builds a Gee4Utils verifier; when the
 * verifier succeeds, a code is requested through UnregisterVM. The send button turns on once the
 * code field holds six or more characters. After a confirmation dialog, the button passes the
 * typed code to unregister. Two LiveData observers report the results: codeData starts the resend
 * countdown, and unregisterData logs the user out and posts a navigation event. initView prints
 * phoneNum and areaNo, so initVM must have run first.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.dialog.CommonDialog2;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DigitUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.activity.vm.UnregisterVM;
import com.garneto.app1.user.utils.UserLoginUtils;

/**
 * 注销账号
 */
public class UnregisterActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private Button btSend;
    private TextView getAuthCode;
    private CommonEditText cetAuthCode;
    private TextView tvPhone;

    /**
     * Both values are filled from the logged-in user, then passed through
     * DefaultV.defaultIfNullEmpty in initVM, which also happens when no user is logged in.
     */
    private String phoneNum, areaNo;

    private UnregisterVM mPresenter;
    private UserLoginUtils userLoginUtils;
    private Gee4Utils geeUtils;

    @Override
    public int getLayoutId() {
        return R.layout.k_vo;
    }

    @Override
    public void initVM() {
        // The view model must exist before bindEvent, which subscribes to its LiveData fields.
        mPresenter = getViewModel(UnregisterVM.class);
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            phoneNum = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        phoneNum = DefaultV.defaultIfNullEmpty(phoneNum);
        areaNo = DefaultV.defaultIfNullEmpty(areaNo);
    }

    @Override
    protected void initView() {
        userLoginUtils = new UserLoginUtils();
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Both action 1 and action 2 close this screen.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
        btSend = findViewById(R.id.btSend);
        // Stays disabled until the code field's watcher sees at least six characters.
        btSend.setEnabled(false);

        getAuthCode = findViewById(R.id.getAuthCode);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        tvPhone = findViewById(R.id.tv_phone);
        // For example, area code "86" gives "+86 " followed by the phone number as DigitUtil
        // formats it.
        tvPhone.setText("+" + areaNo + " " + DigitUtil.formatPhoneNumber(phoneNum));
        // A passed check requests the code. A failed check does nothing, so the user has to tap
        // again.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    mPresenter.getCode(phoneNum, areaNo);
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes so the verifier can adjust to them.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verifier after the activity itself is destroyed.
        if (geeUtils != null) {
            geeUtils.release();
        }
    }

    @Override
    protected void bindEvent() {
        btSend.setOnClickListener(new View.OnClickListener() {
            // lastClickTime belongs to this listener alone and changes only when a click is
            // accepted.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                // The vibration comes before the debounce check, so taps that are then ignored
                // still vibrate.
                VibratorManager.INSTANCE.vibrate();
                long time = System.currentTimeMillis();
                // Clicks less than 1000 ms after the last accepted one are dropped; for example,
                // taps at 10000 and 10600 ms keep only the first, while a tap at 11200 ms passes.
                // If the clock has gone backwards, the first condition fails and the click goes
                // through.
                if (time > lastClickTime && time - lastClickTime < 1000l) {
                    return;
                }
                lastClickTime = time;
                if (!NetWorkUtils.isNetworkAvailable()) {
                    showToastMsgLong(AppUtils.getString2(R.string.k_ne));
                    return;
                }
                CommonDialog2 confirmDialog = new CommonDialog2(UnregisterActivity.this, "", AppUtils.getString2(R.string.k_1x));
                confirmDialog.setSureOrCancelListener(new CommonDialog2.SureOrCancelListener() {
                    @Override
                    public void sure() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                            // The code is read when the user confirms, not when the send button
                            // was tapped.
                            mPresenter.unregister(cetAuthCode.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }
                });
                confirmDialog.show();
                // The confirm label is set after show, on a dialog that is already visible.
                confirmDialog.setSureText(AppUtils.getString2(R.string.k_mb));
            }
        });
        getAuthCode.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long time = System.currentTimeMillis();
                if (time > lastClickTime && time - lastClickTime < 1000l) {
                    return;
                }
                lastClickTime = time;
                if (!NetWorkUtils.isNetworkAvailable()) {
                    showToastMsgLong(AppUtils.getString2(R.string.k_ne));
                    return;
                }
                if (geeUtils != null) {
                    geeUtils.startVerify();
                } else {
                    // Without a verifier, the code is requested at once with no verification step.
                    mPresenter.getCode(phoneNum, areaNo);
                }
            }
        });
        mPresenter.codeData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result != null) {
                    if (result.isSucceeded()) {
                        showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                        // A new EditText that is not in the layout is passed as the second
                        // argument, so only getAuthCode shows the countdown.
                        userLoginUtils.startCountDown(getAuthCode, new EditText(UnregisterActivity.this), getResources());
                    } else {
                        showToastMsgShort(result.getErrorMsg());
                    }
                }
            }
        });
        mPresenter.unregisterData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result != null) {
                    if (result.isSucceeded()) {
                        // A successful delete logs out, then posts a navigation event for
                        // MainTab.tabLabel5.
                        mPresenter.logout();
                        NavigationUtils.postTaskIntegralEvent(NavigationUtils.MainTab.tabLabel5);
                    } else {
                        showToastMsgShort(result.getErrorMsg());
                    }

                }
            }
        });
        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns on at six characters; for example, "12345" leaves it disabled
                // at alpha 0.5, and "123456" enables it at alpha 1.
                btSend.setEnabled(s != null && s.length() >= 6);
                if (s != null && s.length() >= 6) {
                    btSend.setAlpha(1);
                } else {
                    btSend.setAlpha(0.5f);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }
}
