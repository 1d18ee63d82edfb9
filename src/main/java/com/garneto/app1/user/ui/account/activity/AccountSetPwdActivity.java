/*
 * Lets a user set a password from a single field, then refreshes and saves their profile before
 * closing. A tapped submit button is checked locally, then a token request and a set-password call
 * run in turn, using the mobile number from the passed-in user info. On success an overlay is
 * shown and getUserInfo reloads the profile, saves it through LoginManager and broadcasts it on
 * the event bus. Each way out of the screen reports RESULT_OK to the caller.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.PasswordEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.utils.UserLoginUtils;

public class AccountSetPwdActivity extends SystemBarActivity {

    private PasswordEditText etPwd;
    private Button btSend;
    private LinearLayout llPassBack;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private UserInfo userInfo;
    private FrameLayout setSuccessView;
    private String areaNo;
    private TextView tvCommonDialogText;
    private ImageView ivCommonDialogLoading;

    /**
     * Launches with request code 1100 so the caller receives the result; the two extras are read
     * back in initData under the same keys.
     */
    public static void startActivity(Activity activity, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(activity, AccountSetPwdActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("areaNo", areaNo);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void bindEvent() {
        llPassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back row posts the type-6 update event and then reloads the profile rather
                // than finishing at once; the finish happens inside getUserInfo's callbacks.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                getUserInfo();
            }
        });
        // Passes the activity itself as listener; processClick below acts only on the btSend id.
        btSend.setOnClickListener(this);
    }

    /*获取用户信息，保存到本地*/
    public void getUserInfo() {
        userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                // Copies the area code from the launching intent onto the fetched profile before
                // it is stored and broadcast.
                data.setAreaNo(areaNo);
                LoginManager.setUserInfo(data);
                LiveEventBus.get("KEY_UserLoginSuccess").post(data);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(data.getImg());
                // The 1000 ms delay leaves the success overlay visible for about a second before
                // the screen closes with RESULT_OK.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) hideDialogLoading();
                        setSuccessView.setVisibility(View.GONE);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                // A failed reload still closes the screen with RESULT_OK, immediately and without
                // the delay.
                ToastUtils.showToast(errorMessage);
                setSuccessView.setVisibility(View.GONE);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_8v;
    }

    @Override
    protected void initData() {
        // userInfo stays null if the extra is absent; setPwd checks for that before any request.
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }


    @Override
    protected void initImmersionBar() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .navigationBarColor(com.garneto.app1.baselib.R.color.color_181920)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(getNavigationBarColor())
                    .init();
        }
    }

    @Override
    protected void initView() {
        llPassBack = findViewById(R.id.llPassBack);
        etPwd = findViewById(R.id.et_set_pwd);
        btSend = findViewById(R.id.btSend);
        setSuccessView = findViewById(R.id.set_sucess);
        ivCommonDialogLoading = findViewById(R.id.iv_common_dialog_loading);
        ivCommonDialogLoading.setImageResource(R.drawable.e_eo);
        tvCommonDialogText = findViewById(R.id.tv_common_dialog_text);
        tvCommonDialogText.setText("设置成功");
        tvCommonDialogText.setTextColor(getResources().getColor(R.color.color_theme_text_color));
    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        if (id == R.id.btSend) {
            String s = etPwd.getText().toString();
            // The screen has one field, so the same text is passed as both arguments and only the
            // length and format rule in check can reject it.
            if (check(s, s)) {
                setPwd(s);
            }
        }
    }

    private boolean check(String password, String pass_again) {
        // For example "abc12" has 5 characters and is rejected here before the format check
        // matters; empty input is rejected the same way.
        if (TextUtils.isEmpty(password) || password.length() < 6 || !FormatUtil.isValidPassword(password)) {//密码长度或格式不符合要求
            UserLoginUtils.Companion.getInstance().showCustomToast(getLayouInflater(), getString(R.string.k_ml), R.mipmap.h);
            return false;
        } else if (!password.equals(pass_again)) {//两次密码不同
            UserLoginUtils.Companion.getInstance().showCustomToast(getLayouInflater(), getString(R.string.k_mh), R.mipmap.h);
            return false;
        } else {
            return true;
        }
    }

    private void setPwd(String password) {
        // The loading dialog opens before either branch, and every failure path below hides it
        // again.
        showDialogLoading("提交中…");
        if (userInfo != null) {
            // Setting the password takes two requests: first fetch a token, then pass it to
            // appSetPassword together with the mobile number from the intent's user info.
            userHttpApi.getSetPasswordTk(new LifecycleCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    // The loading dialog stays up across this second request and is hidden in its
                    // callback.
                    appSetPassword(userInfo.getMobile(), password, data.getTk());
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    if (!isFinishing()) hideDialogLoading();
                    // An empty server message is replaced by a generic string resource so the
                    // toast is never blank.
                    errorMessage = TextUtils.isEmpty(errorMessage) ? AppUtils.getString2(R.string.k_n5) : errorMessage;
                    showToastMsgShort(errorMessage);
                }
            });
        } else {
            hideDialogLoading();
            showToastMsgShort(AppUtils.getString2(R.string.k_n5));
        }
    }

    /**
     * Built with the looper of the thread that constructs the activity, so the delayed close in
     * getUserInfo runs on that thread.
     */
    Handler mHandler = new Handler();

    private void appSetPassword(String mobile, String password, String tk) {
        userHttpApi.appSetPassword(mobile, password, tk, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) hideDialogLoading();
                // The update event is posted before the overlay appears and the profile reload
                // starts.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                setSuccessView.setVisibility(View.VISIBLE);
                getUserInfo();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (!isFinishing()) hideDialogLoading();
                // This event is posted on every failure, whether or not the code then counts as
                // success.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // 返回码为200时同样视为设置成功
                if (code == 200) {
                    setSuccessView.setVisibility(View.VISIBLE);
                    getUserInfo();
                } else {
                    // Any other code leaves the screen open with a toast, so the user can try
                    // again.
                    errorMessage = TextUtils.isEmpty(errorMessage) ? AppUtils.getString2(R.string.k_n5) : errorMessage;
                    showToastMsgShort(errorMessage);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back posts the same event and returns RESULT_OK but, unlike the back row, does
        // not reload the profile.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
