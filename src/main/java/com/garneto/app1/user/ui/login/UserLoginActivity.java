/*
 * Runs the login screen, which signs a user in with phone plus SMS code, phone plus password, or a
 * third-party account. Input watchers keep the login and code buttons in step with the fields, and
 * sendLogin and sendAuthCode check input before calling the presenter. When geeUtils exists, a
 * verification step runs first, and its success callback uses isLoginByPassGee to choose between
 * password login and sending a code. Presenter results come back through LiveData observers
 * registered in bindEvent. A successful login goes through setUserInfo, then loadingData, then
 * loginSuccess, which saves the user, posts bus events and closes the screen. A registration
 * result (isRes "1") instead opens the password-setup screen.
 */
package com.garneto.app1.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.alveren.updata.ThirdDataReturnManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.base.utils.ProhibitSpecialCharFilter;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.garneto.app1.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthInfo;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthListener;
import com.garneto.app1.common.thirdparty.thirdAuth.AuthProvider;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.hook.HookUtil;
import com.garneto.app1.information.data.LoginParams;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.ThirdLoginData;
import com.garneto.app1.user.ui.account.activity.AccountSetPwdActivity;
import com.garneto.app1.user.utils.ButtonUtils;
import com.garneto.app1.user.utils.UserLoginUtils;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Registered under this ARouter path so other modules can open it by route, with optional extras
 * "params", "appointment" and "GO_USER_LOGIN_CHANNEL".
 */
@Route(path = "/USER/LoginRegisterActivity")
public class UserLoginActivity extends SystemBarActivity {

    /** 86 中国 */
    public static final String CODE_DEFAULT = "86";

    /** 63 菲律宾 */
    private final String CODE_PH = "63";
    /** 855 柬埔寨 */
    private final String CODE_Cam = "855";
    /** 60 马来 */
    private final String CODE_MALA = "60";
    /** 852 香港 */
    private final String CODE_HK = "852";
    private ImageView ivPassBack;
    /**
     * tv_error is the single inline error line; sendLogin and sendAuthCode clear it at the start
     * of each attempt before checking anything.
     */
    private TextView tvAreaCode, tvCountry, getAuthCode, tvForgetPassword, tvTermsService, tvTermsPrivate, tv_error;
    private SlidingTabLayout tbLogin;
    private LinearLayout llVerifyCode;
    private RelativeLayout ryPassword;
    private CardView crPassword;

    private CommonEditText cetInputPhone;
    private CommonEditText cetAuthCode;
    private CommonEditText cetInvitation;
    private LoginPasswordEditTextWithoutLightLine etPass;
    private Button btLogin;
    private CheckBox rbRead;
    private ImageView ivQQ, ivWechat, ivHuawei, ivSina;
    /**
     * Obtained in initVM and set to null in onDestroy, so observers and dialog callbacks must not
     * run after the activity is destroyed.
     */
    private UserLoginPresenter mPresenter;
    /**
     * Shared instance assigned in bindEvent; the verification success callback and onGetCodeFail
     * use it to start and cancel the code countdown on getAuthCode.
     */
    private UserLoginUtils userLoginUtils;

    /**
     * Read from the "params" extra only when it is a LoginParams; it is passed with code login and
     * with the import retry in showLoginError, and may stay null.
     */
    private LoginParams params;
    /**
     * Created once in initView; while it is non-null, both "get code" and password login wait for
     * startVerify to report success instead of calling the presenter directly.
     */
    private Gee4Utils geeUtils;

    /**
     * 是否为密码登录
     */
    private boolean isLoginByPass;

    /**
     * Clears codes, password, error text and the agreement tick, but keeps the phone number and
     * area code. Unticking rbRead also updates isChecked.
     */
    private void clearEditTextContent() {
        // Leaves cetInputPhone and areaNo as they are, so switching tabs keeps the entered number;
        // unticking the box means the agreement must be ticked again before login.
        tv_error.setText("");
        cetAuthCode.setText("");
        etPass.setText("");
        rbRead.setChecked(false);
        isChecked = false;
    }

    /**
     * Built by initPopWindow; picking a code updates areaNo and the phone length filter, and
     * clears the phone and all other inputs.
     */
    private CountryCodePickerPopWin codePopupWindow = null;
    /**
     * Starts as "86" and is used for phone validation, the length filter and every login or code
     * request, and loginSuccess stores it on the saved UserInfo.
     */
    private String areaNo = CODE_DEFAULT;


    /**
     * Mirrors the agreement box: the rbReadParent click flips it, clearEditTextContent sets it
     * false, and sendLogin resyncs it from rbRead before checking anything else.
     */
    private boolean isChecked = true;

    /**
     * Holds the provider from the latest toAuth call, so onActivityResult and the WeChat bus event
     * can pass result intents to it; each icon tap replaces it.
     */
    private AuthProvider authProvider;

    //是否是预约 登录
    private boolean appointment;

    /**
     * Set from the "GO_USER_LOGIN_CHANNEL" extra (default 0); when it is 1 and the login was not
     * third-party, login success also posts KEY_INTENT_H5_ACTIVITIES.
     */
    private int intentChannel = 0;

    /**
     * Set only when verifyData succeeds, so the success observer can tell third-party logins apart
     * from phone logins.
     */
    private boolean isThirdLogin = false;
    /**
     * 手机号密码登录时是否触发验证码
     */
    private boolean isLoginByPassGee = false;

    /**
     * Reads the channel extra; a missing intent or extra leaves intentChannel at 0.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent != null) {
            intentChannel = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
        }
    }

    @Override
    protected void initImmersionBar() {
        // The default skin gets light status-bar text and a fixed navigation colour; other skins
        // get dark text and the colour from getNavigationBarColor.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .navigationBarColor(com.garneto.app1.baselib.R.color.color_181920).init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    public void initVM() {
        // Any "params" extra of another type is ignored, so params stays null.
        mPresenter = getViewModel(UserLoginPresenter.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof LoginParams) {
                params = (LoginParams) serializableExtra;
            }
        }
    }

    @Override
    protected void initView() {

        // Guard so a repeated initView does not create a second verifier with a second set of
        // callbacks.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {

                    // One verifier serves two actions: the flag set by sendLogin routes success to
                    // password login. It is reset first, so a later "get code" verification takes
                    // the else branch.
                    if (isLoginByPassGee) {
                        isLoginByPassGee = false;
                        loginByPass();
                    } else {
                        // Sends phoneStr as captured by sendAuthCode when verification started,
                        // not the field's current text.
                        mPresenter.sendAuthCode(phoneStr, areaNo);
                        userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
                    }
                }

                // A failed or closed verification sends no request and leaves the flag and inputs
                // as they were.
                @Override
                public void onFailed(int errorType, String desc) {
                }
            });
        }
        UmengUtil.onPageEvent(mContext, "", -1, "login");
        ivPassBack = findViewById(R.id.ivPassBack);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        tbLogin = findViewById(R.id.tbLogin);
        llVerifyCode = findViewById(R.id.ll_verify_code);
        ryPassword = findViewById(R.id.ryPassword);
        crPassword = findView(R.id.crPassword);
        cetInputPhone = findViewById(R.id.cetInputPhone);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        cetInvitation = findViewById(R.id.cet_invitation_code);
        tvCountry = findViewById(R.id.tvCountry);
        getAuthCode = findViewById(R.id.getAuthCode);
        etPass = findViewById(R.id.etPass);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        btLogin = findViewById(R.id.btLogin);
        tvTermsService = findViewById(R.id.tvTermsService);
        tvTermsPrivate = findViewById(R.id.tvTermsPrivate);
        rbRead = findViewById(R.id.rbRead);
        tv_error = findViewById(R.id.tv_error);
        initTabLayout();
        LinearLayout viewById = findViewById(R.id.ll_third_layout);
        ivQQ = viewById.findViewById(R.id.iv_qq_single);
        ivWechat = viewById.findViewById(R.id.iv_wechat_single);
        ivSina = viewById.findViewById(R.id.iv_sina_single);
        ivHuawei = viewById.findViewById(R.id.iv_huawei_single);
        // The Huawei icon is made visible only for channel "F1"; for other channels it keeps the
        // visibility set in the layout.
        if (AppUtils.getChannel().equals("F1")) {
            ivHuawei.setVisibility(View.VISIBLE);
        }
        // Tells listeners that the login screen has opened; onPause posts the matching finish
        // event.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(Boolean.TRUE);

        Intent intent = getIntent();
        if (intent != null) {
            // When true, loginSuccess also posts KEY_APPOINTMENT_LOGIN_SUCCESS.
            appointment = intent.getBooleanExtra("appointment", false);
        }
    }

    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {

            @Override
            public void onCodePicked(UserAreaNo userAreaNo) {
                // The numeric state code is turned into a string so it matches the string
                // constants that constraintPhoneLength switches on.
                areaNo = userAreaNo.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(userAreaNo.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                clearEditTextContent();
            }

        }).setCancelColor(ContextCompat.getColor(this, R.color.grey_99)).setConfirmColor(ContextCompat.getColor(this, R.color.color_cb9a66)).setConfirmText(getString(R.string.e_x))
                .setCancelText(getString(R.string.e_1)).setCancelable(false).build();
    }

    /**
     * 根据地区限制手机号长度
     */
    private void constraintPhoneLength(String areaNo) {
        // The filter counts every character in the field, while validation strips spaces. For
        // example "60" allows 12 characters, "86" and "63" allow 13, "852" and "855" allow 10, and
        // any other code allows 22.
        switch (areaNo) {
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case CODE_PH:
            case CODE_DEFAULT:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_HK:
            case CODE_Cam:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    @Override
    protected void bindEvent() {
        // Must be assigned before any verification success or code failure, because both callbacks
        // use it without a null check.
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        ViewUtils.INSTANCE.adjustBackIcon(ivPassBack);
        tvCountry.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
        ivPassBack.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        tvTermsService.setOnClickListener(this);
        tvTermsPrivate.setOnClickListener(this);
        ivHuawei.setOnClickListener(this);
        ivQQ.setOnClickListener(this);
        ivWechat.setOnClickListener(this);
        ivSina.setOnClickListener(this);
        // The code button starts enabled even with an empty phone field; setButtonEnabled only
        // changes it once a number is present.
        setAuthCodeState(true);
        //点击整个区域切换协议勾选状态
        findView(R.id.rbReadParent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row toggles the flag and the box together, so isChecked and rbRead
                // stay in step for taps on the row.
                isChecked = !isChecked;
                rbRead.setChecked(isChecked);
            }
        });
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // After formatting, the number is validated only once its space-free length
                // reaches the length for areaNo; shorter input resets the colour and clears the
                // error, so no error shows while typing.
                FormatUtil.formatPhoneText(cetInputPhone, s, start, before);
                if (FormatUtil.isPhoneLengthReached(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isPhoneValid(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ff5d5d));
                        tv_error.setText(AppUtils.getString2(R.string.k_es));

                    } else {
                        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
                        tv_error.setText("");
                    }
                } else {
                    cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
                    tv_error.setText("");
                }
                enableLoginBtn();
            }
        });
        cetAuthCode.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
        // Both code and password fields use ProhibitSpecialCharFilter, here with 6 and below with
        // 12, and each replaces any filters set before it.
        cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        etPass.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_2c2a29_e6ffffff));
        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                setButtonEnabled();
                enableLoginBtn();
            }
        });
        etPass.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(12)});
        // Another screen can close this one by posting LOGIN_FINISH true; false is ignored.
        LiveEventBus.get("LOGIN_FINISH", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                finish();
            }
        });
        // Fires for every login success, including the one this activity posts in loginSuccess and
        // the one posted while finishing, so this observer is what closes the screen.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (intentChannel == 1 && !isThirdLogin) {
                    LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
                }
                finish();
            }
        });

        // WeChat results arrive on this bus key rather than through onActivityResult, and are
        // forwarded only when the current provider is type 7, the value the WeChat icon passes to
        // toAuth.
        LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                if (authProvider != null && authProvider.getPlatformType() == 7) {
                    authProvider.handleIntent(intent);
                }
            }
        });
        // Result of verifyAuth started from toAuth; it hides the loading shown in toAuth. A bound
        // account logs in directly, otherwise the user goes to the bind-phone screen.
        mPresenter.verifyData.observe(this, new Observer<LiveDataResult<ThirdLoginData>>() {
            @Override
            public void onChanged(LiveDataResult<ThirdLoginData> result) {
                hideDialogLoading();
                if (result.isSucceeded()) {
                    ThirdLoginData data = result.getData();
                    isThirdLogin = true;
                    UmengUtil.onEventClickStatus(mContext, "AJ_login", AppUtils.getString2(R.string.k_x0), AppUtils.getString2(R.string.k_xi), 200);
                    if (data.isIsBind()) {
                        //信息已完善，直接登录流程
                        mPresenter.bindThirdAccount(data);
                    } else {
                        //信息未完善，需绑定当前第三方账号接下来走绑定流程
                        ThirdBindPhoneActivity.toActivity(UserLoginActivity.this, data);
                    }
                } else {
                    showToastMsgShort(AppUtils.getString2(R.string.k_2y));
                    UmengUtil.onEventClickStatus(mContext, "AJ_login", AppUtils.getString2(R.string.k_x0), AppUtils.getString2(R.string.k_2y), -100);
                }
            }
        });
        // A failed send cancels the countdown and re-enables the button through onGetCodeFail,
        // then shows the server message or a fixed fallback.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onGetCodeFail();
                ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "网络开了小差,连接失败~" : errorMsg);
            }

            @Override
            public void onSuccess(String message) {
                ToastUtils.show("验证码发送成功！");
            }

        });
        mPresenter.sendLoginByAuthCodeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // A token is saved only when non-empty; setUserInfo then decides between a plain
                // login and a registration.
                if (result != null) {
                    //保存token
                    if (!TextUtils.isEmpty(result.getToken())) {
                        LoginManager.setToken(result.getToken());
                    }
                    setUserInfo(result);
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                // Nothing is shown once the screen is closing, and this early return also skips
                // the analytics event.
                if (isFinishing()){
                    return;
                }
                // Only when getTag() returns a Map are the failed request's fields read back under
                // the presenter's key constants, so showLoginError can resend the same request;
                // any cast error is printed and ignored.
                if (getTag() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getTag();
                        String phone = (String) map.get(mPresenter.KEY_PHONE_NUM);
                        // For code login, the value stored under KEY_PASSWORD is the SMS code, and
                        // it goes back as the code argument of sendLoginByAuthCode.
                        String code1 = (String) map.get(mPresenter.KEY_PASSWORD);
                        String areaNo = (String) map.get(mPresenter.KEY_AREA_NO);
                        LoginParams params = (LoginParams) map.get(mPresenter.KEY_LOGIN_PARAMS);
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString2(R.string.k_n6);
                        }
                        showLoginError(1, phone, code1, areaNo, params, code, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.onEventClickStatus(getContext(), "AJ_login", AppUtils.getString2(R.string.k_2w), msg, code);
            }
        });

        // Password login result; a null result is ignored.
        mPresenter.sendLoginByPassResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (result == null) {
                    return;
                }
                if (!isFinishing()) {
                    setUserInfo(result);
                    UmengUtil.onEventClickStatus(getContext(), "AJ_login", AppUtils.getString2(R.string.k_2m), AppUtils.getString2(R.string.k_xi), 200);
                } else {
                    LoginManager.setUserInfo(result);
                    LiveEventBus.get("KEY_UserLoginSuccess").post(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinishing()){
                    return;
                }
                if (getTag() instanceof Map) {
                    try {
                        Map<String, Object> map = (Map<String, Object>) getTag();
                        String phone = (String) map.get(mPresenter.KEY_USERNAME);
                        String code1 = (String) map.get(mPresenter.KEY_PASSWORD);
                        String areaNo = (String) map.get(mPresenter.KEY_AREA_NO);
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtils.getString2(R.string.k_n6);
                        }
                        // loginType 0 marks a password login, so a retry resends through
                        // sendLoginByPass; params is null because password login does not carry
                        // it.
                        showLoginError(0, phone, code1, areaNo, null, code, msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                UmengUtil.onEventClickStatus(getContext(), "AJ_login", AppUtils.getString2(R.string.k_2m), msg, code);
            }
        });


        // Result of mPresenter.loadingData started by setUserInfo. Success continues to
        // loginSuccess; failure shows the message, hides loading and closes the screen.
        mPresenter.loadingDataResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    loginSuccess(data);
                }
            }


            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
                hideDialogLoading();
                finish();
            }
        });
        // Result of binding an already-bound third-party account; it uses the same token and
        // setUserInfo path as code login.
        mPresenter.bindThirdAccountResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (!TextUtils.isEmpty(result.getToken())) {
                    LoginManager.setToken(result.getToken());
                }
                Logan.i("0xAuth/hw", AppUtils.getString2(R.string.k_xi));
                setUserInfo(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
                Logan.i("0xAuth/hw", AppUtils.getString2(R.string.k_2y));
            }
        });
        HookUtil.hookClickListener(getAuthCode);
        HookUtil.hookClickListener(btLogin);
    }

    /**
     * Captured when sendAuthCode or sendLogin validates input, so a later verification callback
     * sends the values that were checked even if the fields have changed since.
     */
    private String phoneStr;
    private String passStr;

    //登录按钮状态
    private void enableLoginBtn() {
        // The phone field plus the field of the active tab (password or code) must be non-blank
        // after trimming. For example, a phone number with a password of only spaces keeps the
        // button disabled.
        if (isLoginByPass) {
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(etPass.getText().toString().trim())) {
                btLogin.setEnabled(false);
                return;
            } else {
                btLogin.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim()) || TextUtils.isEmpty(cetAuthCode.getText().toString().trim())) {
                btLogin.setEnabled(false);
                return;
            } else {
                btLogin.setEnabled(true);
            }
        }
    }

    private void sendAuthCode() {
        // Vibrates on every tap, even when the network check below stops the request.
        VibratorManager.INSTANCE.vibrate();
        if (!NetWorkUtils.isNetworkConnected()) {
            showToastMsgLong(AppUtils.getString2(R.string.k_zx));
            return;
        }
        tv_error.setText("");
        // Spaces inserted by the phone formatter are removed before validation and sending.
        phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        if (FormatUtil.isPhoneValid(areaNo, phoneStr)) {
            //点击获取验证码时先弹出验证框
            if (geeUtils != null) {
                // Cleared before verification so its success callback sends a code instead of
                // logging in.
                isLoginByPassGee = false;
                geeUtils.startVerify();
            } else {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
            }
        } else {
            // An invalid number turns the phone text red and shows the format error; no request or
            // countdown starts.
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.k_m5));
        }
    }


    /**
     * Checks run in a fixed order: agreement, phone format, then the active tab's fields, then the
     * network, and only then the request. The first failure returns with one message.
     */
    private void sendLogin() {
        tv_error.setText("");
        if (!rbRead.isChecked()) {
            ToastUtils.show(AppUtils.getString2(R.string.k_21));
            // Resyncs the flag from the box, because the checkbox itself can be tapped without
            // going through the row listener.
            isChecked = false;
            return;
        } else {
            isChecked = true;
        }

        phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        boolean match = FormatUtil.isPhoneValid(areaNo, phoneStr);
        if (!match) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.k_m5));
            return;
        }
        if (isLoginByPass) {
            passStr = etPass.getText().toString();
            // The password is taken untrimmed. Empty, shorter than 6, or failing isPasswordValid
            // all give the same error; for example "abc12" fails on length.
            if (TextUtils.isEmpty(passStr) || passStr.length() < 6 || !FormatUtil.isPasswordValid(passStr)) {
                tv_error.setText(getString(R.string.k_ml));
                return;
            }
            if (isChecked) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtils.show(getString(R.string.k_f));
                    return;
                }
                if (geeUtils != null) {
                    // The flag must be true when verification succeeds, so the callback calls
                    // loginByPass with the stored phoneStr and passStr.
                    geeUtils.startVerify();
                    isLoginByPassGee = true;
                } else {
                    loginByPass();
                }
            }
        } else {
            String pinCode = cetAuthCode.getText().toString();
            if (TextUtils.isEmpty(pinCode.trim())) {
                tv_error.setText(AppUtils.getString2(R.string.k_x5));
                return;
            }
            if (!FormatUtil.isAuthCodeValid(pinCode)) {
                tv_error.setText(AppUtils.getString2(R.string.k_z3));
                // A code that fails isAuthCodeValid is cleared so it can be typed again, unlike an
                // empty code.
                cetAuthCode.setText("");
                return;
            }
            // The invitation code is optional; when given it must be 4 to 10 characters long, so
            // "abc" is rejected and "abcd" is accepted.
            if (!TextUtils.isEmpty(cetInvitation.getText())) {
                if (cetInvitation.getText().length() < 4 || cetInvitation.getText().length() > 10) {
                    tv_error.setText(AppUtils.getString2(R.string.k_2x));
                    return;
                }
            }
            if (isChecked) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtils.show(getString(R.string.k_f));
                    return;
                }
                showDialogLoading(getString(R.string.k_mv));
                // Passes the invitation text even when it is empty, so the presenter always
                // receives a string.
                mPresenter.sendLoginByAuthCode(phoneStr, pinCode, areaNo, params, cetInvitation.getText().toString());
            }
        }
    }

    /**
     * Sends the phoneStr and passStr stored by sendLogin, so it is only correct after sendLogin
     * has validated them.
     */
    private void loginByPass() {
        showDialogLoading(getString(R.string.k_mv));
        mPresenter.sendLoginByPass(phoneStr, passStr, areaNo);
    }

    private void jumpToTermsService() {
        WebActivity.start(mContext, H5UrlConstant.getServiceUrl(), AppUtils.getString2(R.string.k_2n), true, 0);
    }

    private void jumpToTermsPrivate() {
        WebActivity.start(mContext, H5UrlConstant.getPrivacyUrl(), AppUtils.getString2(R.string.k_2z), true, 0);
    }


    @Override
    protected void processClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view id are dropped, which keeps quick double taps from
        // sending two logins or two code requests.
        if (ButtonUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == R.id.ivPassBack) {
            onBackPressed();
        } else if (id == R.id.tvAreaCode || id == R.id.tvCountry) {
            // 区号选择不做处理
        } else if (id == R.id.getAuthCode) {
            sendAuthCode();
        } else if (id == R.id.tvTermsService) {
            jumpToTermsService();
        } else if (id == R.id.tvTermsPrivate) {
            jumpToTermsPrivate();
        } else if (id == R.id.btLogin) {
            VibratorManager.INSTANCE.vibrate();
            sendLogin();
        } else if (id == R.id.tvForgetPassword) {
            startActivity(new Intent(this, UserFindPassActivity.class));
        } else if (id == R.id.iv_qq_single) {
            // Each social icon maps to a fixed platform number for AuthProvider: QQ 8, Huawei 9,
            // Sina 10, WeChat 7.
            toAuth(8);
        } else if (id == R.id.iv_huawei_single) {
            toAuth(9);
        } else if (id == R.id.iv_sina_single) {
            toAuth(10);
        } else if (id == R.id.iv_wechat_single) {
            toAuth(7);
        }
    }

    /**
     * Shows loading and replaces any earlier provider. Error and cancel hide the loading; success
     * keeps it up until the verifyData observer hides it after the presenter verifies the auth.
     */
    private void toAuth(final int platformType) {
        showDialogLoading(getString(R.string.k_mv));
        authProvider = new AuthProvider(this, platformType, new AuthListener() {
            @Override
            public void onError(int platformType, int errorCode, String errorMsg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_2e) : errorMsg);
            }

            @Override
            public void onCancel(int platformType) {
                hideDialogLoading();

            }

            @Override
            public void onSuccess(int platformType, AuthInfo authInfo) {
                mPresenter.verifyAuth(authInfo, platformType);
            }
        });
        authProvider.login();
    }

    private void setButtonEnabled() {

        // Does nothing in password mode or with an empty phone. Otherwise the button is disabled
        // only when getAuthCode's tag is the "1" literal, and enabled for no tag or any other tag.
        if (StringUtils.isEmpty(cetInputPhone.getText().toString().trim()) || isLoginByPass) {
            return;
        }
        if (getAuthCode.getTag() == null) {
            setAuthCodeState(true);
        } else if (getAuthCode.getTag() == "1") {
            setAuthCodeState(false);
        } else {
            setAuthCodeState(true);
        }
    }

    /**
     * Enabled and disabled states set the flag, text colour and background together, using
     * skin-aware resources.
     */
    private void setAuthCodeState(boolean isOnClick) {
        if (isOnClick) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.colo_67B6FF));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_6y));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_6w));
        }
    }

    /*** 登录步骤 ***/

    public void loginSuccess(UserInfo info) {
        //登录成功保存用户信息
        info.setAreaNo(areaNo);
        // Saves the user with areaNo set, clears the login flag, then broadcasts the success and
        // the avatar so other screens refresh.
        LoginManager.setUserInfo(info);
        LoginManager.setFlag(false);
        LiveEventBus.get("KEY_UserLoginSuccess").post(info);
        LiveEventBus.get("KEY_UserUpdateAvatar").post(info.getImg());
        if (appointment) {
            //预约 登录成功通知活动页面 刷新预约状态
            LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
        }
        // Closes after two seconds unless the screen is already finishing; onDestroy removes
        // pending callbacks so this does not run after destruction.
        mHandler.postDelayed(() -> {
            if (!isFinishing()) {
                hideDialogLoading();
                finish();
            }
        }, 2 * 1000);
    }

    /**
     * Runs the delayed steps of loginSuccess and setUserInfo; it is cleared and set to null in
     * onDestroy.
     */
    Handler mHandler = new Handler();

    /**
     * Resets after a failed send: clears the code, re-enables the button only if a phone number is
     * present, restores its label and stops the countdown.
     */
    public void onGetCodeFail() {
        cetAuthCode.setText("");
        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())) {
            setAuthCodeState(true);
        }
        getAuthCode.setText(getString(R.string.k_wh));
        userLoginUtils.cancelCountDown();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The finish event is posted only on a real close, not when the screen is merely paused.
        if (isFinishing()) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        }
    }

    /**
     * Saves the user and sends upAgentCode in both cases. A missing isRes or any value other than
     * "1" continues to loadingData; "1" is handled as a registration.
     */
    public void setUserInfo(UserInfo result) {
        LoginManager.setUserInfo(result);
        mPresenter.upAgentCode();
        if (result.getIsRes() == null || !result.getIsRes().equals("1")) {
            //登录返回
            UmengUtil.onEventClickStatus(mContext, "AJ_login", AppUtils.getString2(R.string.k_2w), AppUtils.getString2(R.string.k_xi), 200);
            showDialogLoading(AppUtils.getString2(R.string.k_nf));
            mPresenter.loadingData();
        } else {
            // Reports activation with the current API base URL, request headers and app channel.
            ThirdDataReturnManager.reportActive(UserLoginActivity.this, DomainCacheManager.getInstance().getApiUrl(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
            //isRes 为 1 表示注册返回，清空验证码
            cetAuthCode.setText("");
            // After one second the registration path opens the password-setup screen with the user
            // and areaNo. The screen is not closed here and stays behind it.
            mHandler.postDelayed(() -> {
                if (!isFinishing()) {
                    hideDialogLoading();
                }
                UmengUtil.onRegister(mContext);
                UmengUtil.onEventClickStatus(mContext, "AJ_register", AppUtils.getString2(R.string.k_w1), AppUtils.getString2(R.string.k_22), 200);
                AccountSetPwdActivity.startActivity(UserLoginActivity.this,result, areaNo);
            }, 1000);
            // A saved channel number is sent with the new user's uid only when it is non-empty.
            String spChannelNum = SpUtil.getString("SP_CHANNEL_NUM");
            if (!TextUtils.isEmpty(spChannelNum)) {
                mPresenter.postChannelNum(spChannelNum, String.valueOf(result.getUid()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10087 results go to the current auth provider, 1122 results carry the bound user back
        // into setUserInfo, and a successful 1100 result closes this screen.
        if (requestCode == 10087) {
            if (authProvider != null) {
                authProvider.handleIntent(data);
            }
        } else if (requestCode == 1122) {
            if (resultCode == Activity.RESULT_OK) {
                //绑定号码成功
                if (data == null){
                    return;
                }
                Parcelable userinfo = data.getParcelableExtra("bind_data_return");
                if (userinfo instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) userinfo;
                    setUserInfo(userInfo);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1100){
            finish();
        }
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
        // The tab listener is removed before teardown; pending delayed steps are cancelled and the
        // verifier is released after super.onDestroy.
        tbLogin.setOnTabSelectListener(null);
        super.onDestroy();
        mPresenter = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (geeUtils != null) {
            geeUtils.release();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_5l;
    }

    private void initTabLayout() {
        // Tab 0 is code login and tab 1 is password login; selecting or reselecting a tab clears
        // inputs and swaps which input group is visible.
        tbLogin.setTitles(new String[]{AppUtils.getString2(R.string.k_w2), AppUtils.getString2(R.string.k_2m)});
        tbLogin.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                VibratorManager.INSTANCE.vibrate();
                clearEditTextContent();
                if (position == 0) {
                    isLoginByPass = false;
                    llVerifyCode.setVisibility(View.VISIBLE);
                    crPassword.setVisibility(View.GONE);
                } else if (position == 1) {
                    isLoginByPass = true;
                    llVerifyCode.setVisibility(View.GONE);
                    crPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
                clearEditTextContent();
                if (position == 0) {
                    isLoginByPass = false;
                    llVerifyCode.setVisibility(View.VISIBLE);
                    crPassword.setVisibility(View.GONE);
                } else if (position == 1) {
                    isLoginByPass = true;
                    llVerifyCode.setVisibility(View.GONE);
                    crPassword.setVisibility(View.VISIBLE);
                }
            }
        });
        VibratorManager.INSTANCE.hookViews(tbLogin);
    }

    /**
     * loginType 0 retries through sendLoginByPass and 1 through sendLoginByAuthCode. For code
     * 132007 a dialog's confirm resends the same request with an extra true argument; any other
     * code clears code and password and shows msg inline.
     */
    protected void showLoginError(int loginType, String phone, String password, String areaNo, LoginParams params, int code, String msg) {

        if (TextUtils.isEmpty(msg)) {
            msg = AppUtils.getString2(R.string.k_n1);
        }
        hideDialogLoading();
        if (code == 132007) {
            //账号未导入，是否一键导入
            CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString2(R.string.k_2t));
            commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                }

                @Override
                public void sure() {
                    //导入账号
                    if (commonDialog != null) {
                        commonDialog.dismiss();
                    }
                    switch (loginType) {
                        case 0:
                            showDialogLoading(getString(R.string.k_mv));
                            mPresenter.sendLoginByPass(phone, password, areaNo, true);
                            break;
                        case 1:
                            showDialogLoading(getString(R.string.k_mv));
                            // Reads the invitation field again at confirm time rather than using
                            // the value from the failed request.
                            mPresenter.sendLoginByAuthCode(phone, password, areaNo, params, true, cetInvitation.getText().toString());
                            break;
                    }
                }
            });
            commonDialog.show();
            commonDialog.setSureText(AppUtils.getString2(R.string.k_2q));
            commonDialog.setCancelText(AppUtils.getString2(R.string.k_2f));
        } else {
            cetAuthCode.setText("");
            etPass.setText("");
            tv_error.setText(msg);
        }
    }

}
