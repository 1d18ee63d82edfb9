/*
 * Lets a user set a new password after confirming a code sent to their phone. Tapping getAuthCode
 * first runs a Gee4Utils verification. When it passes, the phone number is checked and a code is
 * requested. Once the code is sent, checkAuthCode fetches a ticket into strTicker. The submit
 * button sends the phone number, new password, ticket and code through appSetPassword, then
 * finishes the screen. The text watchers keep the submit button enabled only while the six-digit
 * code and a password of at least six characters are both present. initView must run before
 * initData, because initData writes to tvSendCodeAlertPw, which only initView assigns.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.utils.UserLoginUtils;

/**
 * 通过验证码设置密码
 */
public class AccountResetPwdActivity extends SystemBarActivity {
    private TextView getAuthCode,tvSendCodeAlertPw;
    private CommonEditText cetAuthCode,edtNewPassword;
    private CommonTitleBar commonTitleBar;
    private Gee4Utils geeUtils;
    private UserInfo userInfo;
    private UserLoginUtils userLoginUtils=new UserLoginUtils();
    private UserHttpApi userHttpApi=new UserHttpApi();
    private Button btSend;
    /**
     * phoneNum and areaNo are replaced from the "info" UserInfo extra in initData, so "86" stays
     * only when that extra is missing or is not a UserInfo.
     */
    private String phoneNum="";
    private String strTicker="";
    private String areaNo= "86";
   private String encryPhone;
   private String model,modifyPwd;
    @Override
    public int getLayoutId() {
        return R.layout.k_8b;
    }

    @Override
    protected void initData() {
        Parcelable parcelable = getIntent().getParcelableExtra("info");
        if (parcelable instanceof UserInfo){
            userInfo= (UserInfo) parcelable;
            phoneNum=userInfo.getMobile();
            areaNo=userInfo.getAreaNo();
        }
        // The same extra keys ("info", "encryPhone", "modifyPwd") are written by startActivity, so
        // renaming one side breaks the other.
        encryPhone=getIntent().getStringExtra("encryPhone");
        tvSendCodeAlertPw.setText("" + encryPhone);
        model="1";
    }

    @Override
    protected void initView() {
        commonTitleBar=findViewById(R.id.commonTitleBar);
        // Only the exact value "1" picks the first pair of button and title strings; any other
        // value, including a missing extra, picks the second pair.
        modifyPwd=getIntent().getStringExtra("modifyPwd");
        getAuthCode=(TextView) findViewById(R.id.getAuthCode);
        cetAuthCode=(CommonEditText)findViewById(R.id.cetAuthCode);
        cetAuthCode.setRightIcon(R.mipmap.k_o);
        edtNewPassword=(CommonEditText)findViewById(R.id.edtNewPassword);
        edtNewPassword.setRightIcon(R.mipmap.k_o);
        tvSendCodeAlertPw=(TextView) findViewById(R.id.tvSendCodeAlertPw);
        btSend=findViewById(R.id.btSend);
        btSend.setText(AppUtils.getString2("1".equals(modifyPwd)?R.string.k_nd:R.string.k_na));
        getCommonTitleBar().getLeftTextView().setText(AppUtils.getString2("1".equals(modifyPwd)?R.string.k_mm:R.string.k_me));
        // geeUtils is created once and never set back to null, so the verification always stands
        // between the tap and the code request; onFailed does nothing, and the user must tap
        // again.
        if (geeUtils==null){
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    sendAuthCode();
                }
                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    /**
     * 获取设置密码的凭证
     */
    private void checkAuthCode(){
        // This runs only after a code has been sent. Until it succeeds, strTicker stays "", and
        // submit does not go ahead.
        userHttpApi.getSetPasswordTkV2(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null user or an empty tk leaves strTicker as it was. Loading was already
                // hidden by sendAuthCode's success branch, so only the failure branch needs to
                // hide it.
                if(!isFinishing()){
                    if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getTk())){
                        strTicker=userInfo.getTk();
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideDialogLoading();
                    String msg = TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_n5) : errorMsg;
                    showToastMsgShort(msg);
                }
            }
        });
    }


    /**
     * Validates the code and password; showToast is false when the text watchers call it to toggle
     * the button silently, and true on submit so the first failing rule shows its message.
     * Example: code "123456" with password "abc12" fails on the length rule.
     */
    private boolean modifyPassoword(boolean showToast){
        String strCode = cetAuthCode.getText().toString();
        String strNewPwd = edtNewPassword.getText().toString();

        if (strCode.length()!= 6){
            if(showToast){
                UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.k_w0), R.mipmap.h);
            }
            return false;
        }
        // Parsing rejects non-numeric codes such as "12a456"; a six-character number is at most
        // 999999, so it cannot overflow an int.
        try {
            Integer.parseInt(strCode);
        } catch (NumberFormatException e) {
            if(showToast){
                UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.k_w0), R.mipmap.h);
            }
            return false;
        }
        // Only a minimum is enforced here; passwords longer than 12 characters just trigger a
        // warning in the password watcher.
        if (strNewPwd.length()<6){
            if(showToast){
                UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), getString(R.string.k_wb), R.mipmap.h);
            }
            return false;
        }
        return true;
    }
    /**
     * 将验证码发送到手机
     */
    public void sendAuthCode(String countryNo) {
        // The phoneNum passed in arrives as countryNo and is sent with areaNo and the fixed value
        // "3"; both callbacks hide the loading dialog shown here.
        showDialogLoading(AppUtils.getString2(R.string.k_nh));
        userHttpApi.getAuthCode(countryNo, areaNo, "3", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                // The countdown is started on the getAuthCode and cetAuthCode views, and the
                // ticket request is chained only after a successful send.
                userLoginUtils.startCountDown(getAuthCode,cetAuthCode,getResources());
                hideDialogLoading();
                checkAuthCode();
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                String msg = TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_ne) : errorMsg;
                showToastMsgShort(msg);
                hideDialogLoading();
            }
        });
    }
    /**
     * 发送验证码前的判断
     */
    private void sendAuthCode(){
        // An empty phone number stops the flow before any network call is made.
        if(TextUtils.isEmpty(phoneNum)){
            showToastMsgShort(AppUtils.getString2(R.string.k_n8));
            return;
        }
        sendAuthCode(phoneNum);
    }

    public static void startActivity(Activity activity,UserInfo userInfo,String encryPhone,String modifyPwd){
        Intent intent=new Intent(activity,AccountResetPwdActivity.class);
        intent.putExtra("info",userInfo);
        intent.putExtra("encryPhone",encryPhone);
        intent.putExtra("modifyPwd",modifyPwd);
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener(){

            @Override
            public void onClicked(View view, int action, String extra) {
                // Title-bar actions 1 and 2 both close the screen; other actions are ignored.
                if(action==2 ||action==1){
                    finish();
                }
            }
        });
        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled at full opacity only while both fields pass validation;
                // otherwise it is disabled and dimmed to half opacity.
                if (modifyPassoword(false)){
                    btSend.setEnabled(true);
                    btSend.setAlpha(1);
                }else {
                    btSend.setEnabled(false);
                    btSend.setAlpha(0.5f);
                }
            }
        });
        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // 去掉密码中的空格
            if(charSequence.toString().contains(" ")) {
                String[] parts =  charSequence.toString().split(" ");
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < parts.length; j++) {
                    sb.append(parts[j]);
                }
                edtNewPassword.setText(sb.toString());
                edtNewPassword.setSelection(i);
            }
        }

            @Override
            public void afterTextChanged(Editable editable) {
                if (modifyPassoword(false)){
                    btSend.setEnabled(true);
                    btSend.setAlpha(1);
                }else {
                    btSend.setEnabled(false);
                    btSend.setAlpha(0.5f);
                }
                // This is only a warning; the text is not cut and submission is still allowed.
                if (editable.length() > 12){
                    UserLoginUtils.Companion.getInstance().showToast(getLayouInflater(), AccountResetPwdActivity.this.getString(R.string.k_ml), R.mipmap.h);
                }
            }
        });
        getAuthCode.setOnClickListener(this);
        btSend.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        if(view.getId()==R.id.getAuthCode){
            VibratorManager.INSTANCE.vibrate();
            // Because initView always assigns geeUtils, a tap always goes through verification
            // first.
            if (geeUtils!=null){
                geeUtils.startVerify();
            }else {
                sendAuthCode();
            }
        }else if(view.getId()==R.id.btSend){
            VibratorManager.INSTANCE.vibrate();
            if(modifyPassoword(true)){
                // A missing ticket, meaning the code was not sent or the ticket request failed,
                // blocks submission with a generic message.
                if(TextUtils.isEmpty(strTicker)){
                    showToastMsgShort(AppUtils.getString2(R.string.k_n5));
                    return;
                }
                appSetPassword(phoneNum,edtNewPassword.getText().toString(),strTicker,cetAuthCode.getText().toString());
            }
        }
    }

    /**
     * 设置密码
     */
    private void appSetPassword(String phoneNumber, String strPassowrd, String tkNumber, String verificationCode){
        // Both callbacks post the update event with type 6 before anything else. The failure path
        // treats errorCode 200 as success.
        userHttpApi.appSetPassword(phoneNumber, strPassowrd, tkNumber,  verificationCode, new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                model="1";
                if(!isFinishing()){
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "","","", ""));

                showToastMsgShort(AppUtils.getString2(R.string.k_nv));
                finish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                model="1";
                if(!isFinishing()){
                    hideDialogLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "","","", ""));

                if (errorCode == 200){
                    showToastMsgShort(AppUtils.getString2(R.string.k_nv));
                    finish();
                }else {
                    String msg = TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_n5) : errorMsg;
                    showToastMsgShort(msg);
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {

        return commonTitleBar;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The verification component is told about configuration changes such as rotation.
        if (geeUtils!=null){
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The verification component is released when the screen is destroyed.
        if (geeUtils!=null){
            geeUtils.release();
        }
    }



}
