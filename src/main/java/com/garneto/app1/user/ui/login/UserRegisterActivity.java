/*
 * Runs a two-step phone registration screen. In step one the user picks an area code, enters a
 * phone number and an SMS code, and accepts the terms; sendAuthCode requests the code and
 * sendRegister exchanges phone and code for a registration token. A successful first step saves
 * the token and the phone number, sets isSubmit and swaps the layout to step two, where sendSubmit
 * sends the nickname and password with that token. The stored user is then reloaded through
 * loadingData, and onSubmitSuccess publishes it and closes the screen. Presenter results arrive
 * through the LiveData observers registered in bindEvent, which uses the views found in initView.
 */
package com.garneto.app1.user.ui.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnoria.util.ToastUtils;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.EditTextInhibitInputSpeChat;
import com.garneto.app1.base.utils.ProhibitSpecialCharFilter;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserTk;
import com.garneto.app1.user.ui.account.activity.TermsServiceActivity;
import com.garneto.app1.user.utils.ButtonUtils;
import com.garneto.app1.user.utils.UserLoginUtils;

import org.jetbrains.annotations.Nullable;

public class UserRegisterActivity extends SystemBarActivity {
    /**
     * Area codes are compared as strings in constraintPhoneLength. CODE_DEFAULT also seeds areaNo,
     * so until a code is picked, validation and requests use 86.
     */
    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";
    private ImageView ivPassBack;
    private LinearLayout lyRegister, lySubmit, llServer;
    private TextView tvTitle;
    private TextView tvAreaCode;
    private TextView tvCountry;
    private TextView tvLoginPhone;
    private CommonEditText cetInputPhone;
    private CommonEditText cetAuthCode, cetInputNick, etPass;
    private TextView getAuthCode;
    private TextView tvForgetPassword;
    private Button btRegister, btSubmit;
    private TextView tvTermsService;
    private CheckBox rbRead;          //服务条款选择按钮
    private PopupWindow popupWindow = null;
    private LayoutInflater inflater;
    private UserLoginUtils userLoginUtils;
    private UserRegisterPresenter mPresenter;
    private TextView tv_error;
    private TextView tv_error2;
    private TextView tv_no_check;


    private CountryCodePickerPopWin codePopupWindow = null;
    /**
     * False while the phone and code step is shown, true after the first step succeeds;
     * setRegisterState and the back button both branch on it.
     */
    private boolean isSubmit;
    /**
     * Sent with each request and used for every phone check; only the picker callback in
     * initPopWindow replaces it.
     */
    private String areaNo = CODE_DEFAULT;
    private String password;
    /**
     * Space-free number captured when the first step succeeds; step two sends this value, not the
     * field text.
     */
    private String phoneNumber;
    /**
     * Token from the first step, passed to submitUser; null until onRegisterSuccess runs.
     */
    private String registTk;
    /**
     * Mirrors the terms checkbox through its listener; sendRegister only sends the request while
     * this is true. Starts true.
     */
    private boolean isChecked = true;

    @Override
    public int getLayoutId() {
        return R.layout.k_50;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(getNavigationBarColor())
                .init();
    }

    @Override
    public void initVM() {
        // bindEvent observes this presenter's LiveData fields, so it must be set before events are
        // bound.
        mPresenter = getViewModel(UserRegisterPresenter.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        ivPassBack = findViewById(R.id.ivPassBack);
        lyRegister = findViewById(R.id.lyRegister);
        lySubmit = findViewById(R.id.lySubmit);
        tvTitle = findViewById(R.id.tvTitle);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        tvCountry = findViewById(R.id.tvCountry);
        tvLoginPhone = findViewById(R.id.tvLoginPhone);
        cetInputPhone = findViewById(R.id.cetInputPhone);
        cetInputNick = findViewById(R.id.cetInputNick);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        etPass = findViewById(R.id.etPass);
        getAuthCode = findViewById(R.id.getAuthCode);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        btRegister = findViewById(R.id.btRegister);
        btSubmit = findViewById(R.id.btSubmit);
        tvTermsService = findViewById(R.id.tvTermsService);
        rbRead = findViewById(R.id.rbRead);
        llServer = findViewById(R.id.llServer);
        // Shared helper that runs the countdown on the code button in sendAuthCode.
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        tv_error = findViewById(R.id.tv_error);
        tv_error2 = findViewById(R.id.tv_error2);
        tv_no_check = findViewById(R.id.tv_no_check);

        // The picker's callback is the only place areaNo changes.
        initPopWindow();
    }

    @Override
    protected void bindEvent() {
        ViewUtils.INSTANCE.setupClickView(ivPassBack);
        ivPassBack.setOnClickListener(this);

        if (tvLoginPhone != null) {
            tvLoginPhone.setOnClickListener(this);
        }

        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        btRegister.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        tvTermsService.setOnClickListener(this);
        inflater = getLayouInflater();
        // Unchecking only clears isChecked; the hint tv_no_check is shown by sendRegister and
        // sendSubmit, and checking the box hides it.
        rbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv_no_check.setVisibility(View.GONE);
                    isChecked = true;
                } else {
                    isChecked = false;
                }
            }
        });
        // The code button starts enabled; setRegButtonEnabled later disables it if the code field
        // changes while the phone field is empty.
        setAuthCodeState(true);
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                FormatUtil.formatPhoneText(cetInputPhone, s, start, before);
                // The check runs on the text with spaces removed, so spacing in the field does not
                // change the result. When shouldValidatePhone is false, the color and error are
                // reset as for a valid number.
                if (FormatUtil.shouldValidatePhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""))) {
                    if (!FormatUtil.isValidPhone(areaNo, cetInputPhone.getText()
                            .toString()
                            .replaceAll(" ", ""))) {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        tv_error.setText(AppUtils.getString2(R.string.k_es));
                    } else {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                        tv_error.setText("");
                    }
                } else {
                    cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                    tv_error.setText("");
                }
                // Both branches end here, so every phone edit also re-evaluates the register
                // button.
                enableLoginBtn();

            }
        });
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Editing the code re-evaluates the code button from the phone field and its tag,
                // then the register button.
                setRegButtonEnabled();
                enableLoginBtn();
            }
        });
        cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});

        cetInputNick.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                setSubButtonEnabled();
            }
        });
        cetInputNick.setFilters(new InputFilter[]{new EditTextInhibitInputSpeChat()});

        etPass.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                setSubButtonEnabled();
            }
        });
        etPass.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(12)});

        // A failed send clears the code field and may re-enable the code button through
        // onGetCodeFail; the toast falls back to a fixed string when the server message is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String value) {
                ToastUtils.show(AppUtils.getString2(R.string.k_nl));
            }

            @Override
            public void onFailed(int code, String msg) {
                onGetCodeFail();
                ToastUtils.show(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }
        });
        mPresenter.registerUserFirstStepResult.observe(this, new LiveDataObserver<UserTk>() {
            @Override
            public void onSuccess(UserTk value) {
                onRegisterSuccess(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                onRegisterFail(msg);
            }
        });

        // Submitting stores the returned user, then the profile is fetched again. That second
        // result goes through onSubmitSuccess, which replaces the stored UserInfo and closes the
        // screen.
        mPresenter.submitUserResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {
                // A null user is skipped, but the reload below still runs.
                if (value != null) {
                    value.setAreaNo(areaNo);
                    LoginManager.setUserInfo(value);
                }
                showDialogLoading(AppUtils.getString2(R.string.k_nf));
                mPresenter.loadingData();
            }

            @Override
            public void onFailed(int code, String msg) {
                onSubmitFail(msg);
            }
        });
        // Both the submit failure and the reload failure go to onSubmitFail. If the reload fails,
        // the user stored by the submit observer stays and the screen remains open.
        mPresenter.loadingDataResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo value) {

                onSubmitSuccess(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                onSubmitFail(msg);
            }
        });

    }

    /**
     * The register button is enabled only when both trimmed fields are non-empty; for example, a
     * phone of "  " disables it.
     */
    private void enableLoginBtn() {
        String phoneNo = cetInputPhone.getText().toString().trim();
        String authCode = cetAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNo) || TextUtils.isEmpty(authCode)) {
            btRegister.setEnabled(false);
        } else {
            btRegister.setEnabled(true);
        }
    }


    private void initPopWindow() {
        // Picking a country narrows the phone length limit, resets the phone text and both error
        // lines, and re-checks the terms box.
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo countryCode) {
                // The numeric state code becomes the string used in the switch of
                // constraintPhoneLength.
                areaNo = countryCode.getStateCode() + "";
                constraintPhoneLength(areaNo, cetInputPhone);
                tvCountry.setText(countryCode.getZhName());
                tvAreaCode.setText("+" + areaNo);
                // Clearing the phone fires its text watcher, which resets the color and disables
                // the register button through enableLoginBtn.
                cetInputPhone.setText("");
                tv_error.setText("");
                tv_error2.setText("");
                // If the box was unchecked, its listener hides tv_no_check and sets isChecked to
                // true.
                rbRead.setChecked(true);
            }

        })
                .colorCancel(ContextCompat.getColor(this, R.color.grey_99))
                .colorConfirm(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .textConfirm(getString(R.string.e_x))
                .textCancel(getString(R.string.e_1))
                .cancelable(false)
                .build();

    }


    @Override
    protected void processClick(View v) {
        // Repeated taps on the same view id inside ButtonUtils' window are dropped before
        // dispatch.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.ivPassBack) {
            // In step two, back returns to step one with all fields cleared instead of closing the
            // screen.
            if (isSubmit) {
                clearEditTextContent();
                isSubmit = false;
                setRegisterState();
            } else {
                onBackPressed();
            }
        } else if (v.getId() == R.id.tvLoginPhone) {
            // Opens the login screen, then closes this one through onBackPressed, which also calls
            // finish.
            startActivity(new Intent(this, UserLoginActivity.class));
            tvTitle.setText(getString(R.string.k_w8));
            onBackPressed();
            isSubmit = false;

        } else if (v.getId() == R.id.tvAreaCode ||
                v.getId() == R.id.tvCountry) {
            // 区号和国家的点击不做处理

        } else if (v.getId() == R.id.getAuthCode) {
            sendAuthCode();

        } else if (v.getId() == R.id.btRegister) {
            sendRegister();
        } else if (v.getId() == R.id.btSubmit) {
            sendSubmit();
        } else if (v.getId() == R.id.tvTermsService) {
            jumpToTermsService(); //跳转服务条款界面
        }
    }

    /**
     * setFilters replaces the whole filter list of cetInputPhone. 86 and 63 allow 13 characters,
     * 855 and 852 allow 10, 60 allows 12, and any other code allows 22. For example, picking 60
     * caps the field at 12 characters, spaces included.
     */
    private void constraintPhoneLength(String areaCode, EditText etPhone) {
        switch (areaCode) {
            case CODE_DEFAULT:
            case CODE_PH:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam:
            case "852":
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    /**
     * Empty phone disables the code button; otherwise the button is enabled when its tag is null
     * or is not the string "1", and disabled when it is.
     */
    private void setRegButtonEnabled() {
        String phone = cetInputPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            setAuthCodeState(false);
        } else if (getAuthCode.getTag() == null) {
            setAuthCodeState(true);
        } else if (getAuthCode.getTag() != "1") {
            setAuthCodeState(true);
        } else {
            setAuthCodeState(false);
        }
    }

    private void setSubButtonEnabled() {
        String nickName = cetInputNick.getText().toString().trim();
        String passText = etPass.getText().toString().trim();
    }

    /**
     * Resets both steps' inputs and error lines so step one starts blank after returning from step
     * two.
     */
    private void clearEditTextContent() {
        cetInputPhone.setText("");
        cetAuthCode.setText("");
        cetInputNick.setText("");
        etPass.setText("");
        rbRead.setChecked(true);
        tv_error.setText("");
        tv_error2.setText("");
        rbRead.setChecked(true);
    }

    /**
     * 获取验证码
     */
    private void sendAuthCode() {
        // Order: clear error, check network, validate the space-free number, start the countdown,
        // then request. The countdown starts before any response, and a failure reaches
        // onGetCodeFail through the observer.
        tv_error.setText("");
        if (!NetWorkUtils.isNetworkConnected()) {
            showToastMsgLong("暂无网络");
            return;
        }
        final String phone = cetInputPhone.getText().toString().replace(" ", "");
        boolean isValidPhone = FormatUtil.isValidPhone(areaNo, phone);
        if (!isValidPhone) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.k_m5));
            return;
        }
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtils.show(getString(R.string.k_f));
            return;
        }
        userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
        mPresenter.sendAuthCode(phone, areaNo);
    }

    /**
     * The code button is re-enabled only if a phone number is still present.
     */
    public void onGetCodeFail() {
        cetAuthCode.setText("");
        if (!StringUtils.isEmpty(cetInputPhone.getText()
                .toString()
                .trim())) {
            setAuthCodeState(true);
        }
    }

    /**
     * 注册
     */
    private void sendRegister() {
        tv_error.setText("");
        // An unchecked box shows the hint but validation still runs, so phone and code errors are
        // reported. The request itself is gated on isChecked.
        if (!rbRead.isChecked()) {
            tv_no_check.setVisibility(View.VISIBLE);
            isChecked = false;
        }
        final String phone = cetInputPhone.getText().toString().replace(" ", "");
        final String authCode = cetAuthCode.getText().toString();
        String userPhoneAreaCode = areaNo;

        boolean validPhone = FormatUtil.isValidPhone(areaNo, phone);
        if (!validPhone) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.k_m5));
            return;
        }

        if (TextUtils.isEmpty(authCode.trim())) {
            tv_error.setText("请输入验证码");
            return;
        }

        // A code that is present but fails isValidAuthCode is cleared so the user must retype it.
        if (!FormatUtil.isValidAuthCode(authCode)) {
            tv_error.setText(getString(R.string.k_w0));
            cetAuthCode.setText("");
            return;
        }
        validPhone = FormatUtil.isValidPhone(areaNo, phone);

        if (!validPhone) {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            tv_error.setText(getString(R.string.k_m5));
            return;
        }

        // While isChecked is false, nothing is sent and the visible hint is the only feedback.
        if (isChecked) {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtils.show(getString(R.string.k_f));
                return;
            }
            // The loading dialog is hidden again by onRegisterSuccess or onRegisterFail.
            showDialogLoading(getString(R.string.k_m4));
            //开始请求注册第一步
            mPresenter.registerUserFirstStep(phone, authCode, userPhoneAreaCode);

        }
    }

    /**
     * 注册第一步失败
     */
    public void onRegisterFail(String msg) {
        // The code field is cleared on any failure; tv_error keeps its old text when the message
        // is empty.
        hideDialogLoading();
        if (!StringUtils.isEmpty(msg)) {
            tv_error.setText(msg);
        }
        cetAuthCode.setText("");
    }

    /**
     * 注册第一步成功
     */
    public void onRegisterSuccess(UserTk value) {

        // The token and the phone captured here are what sendSubmit sends in step two.
        registTk = value.getRegistTk();
        hideDialogLoading();
        phoneNumber = cetInputPhone.getText().toString().replace(" ", "");
        isSubmit = true;
        // With isSubmit now true, this hides step one and shows the nickname and password form.
        setRegisterState();
    }

    /**
     * 提交数据
     */
    private void sendSubmit() {
        tv_error2.setText("");
        // All spaces are removed from the nickname, while the password is only trimmed at its
        // ends.
        final String nickName = cetInputNick.getText().toString().replace(" ", "");
        final String passText = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            tv_error2.setText("昵称为空，请重新输入");
            cetInputNick.setText("");
            return;
        }
        // The password must be non-empty, at least 6 characters and pass isValidPassword; for
        // example, "abc12" fails on length alone.
        if (TextUtils.isEmpty(passText) || passText.length() < 6 || !FormatUtil.isValidPassword(passText)) {
            tv_error2.setText(getString(R.string.k_ml));
        } else {
            if (!NetWorkUtils.isNetworkConnected()) {
                ToastUtils.show(getString(R.string.k_f));
                return;
            }
            showDialogLoading(getString(R.string.k_m4));
            //发送最后一步注册
            mPresenter.submitUser(phoneNumber, passText, registTk, nickName);
        }
        // Runs after either branch, but not after the early returns for an empty nickname or no
        // network.
        if (!rbRead.isChecked()) tv_no_check.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the reloaded profile, stamps it with areaNo, stores it and posts the avatar update.
     * The login event is posted even when value is null, and the screen then closes.
     */
    public void onSubmitSuccess(UserInfo value) {
        password = etPass.getText().toString().trim();
        hideDialogLoading();
        if (value != null) {
            value.setAreaNo(areaNo);
            LoginManager.setUserInfo(value);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(value.getImg());
        }
        LiveEventBus.get("KEY_UserLoginSuccess").post(value);
        onBackPressed();
    }

    public void onSubmitFail(String msg) {
        hideDialogLoading();
        ToastUtils.show(msg);
    }


    private void jumpToTermsService() {
        TermsServiceActivity.startActivity(this, 0);
    }


    /**
     * 设置获取验证码按钮的状态
     *
     * @param enable if true, 可用；否则为禁用状态
     */
    private void setAuthCodeState(boolean enable) {
        getAuthCode.setEnabled(enable);
        if (enable) {
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.colo_67B6FF));
            getAuthCode.setBackgroundResource(R.drawable.n_6y);
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_6w));
        }
    }

    /**
     * The arrow drawable is placed on the right of the view, replacing any compound drawables it
     * had.
     */
    private void setDrawableOfCode(TextView tvCodeArea, boolean isUp) {
        Drawable drawableRight;
        if (isUp) {
            drawableRight = getResources().getDrawable(R.mipmap.k_m);
        } else {
            drawableRight = getResources().getDrawable(R.mipmap.a);
        }
        tvCodeArea.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default back handling, so each caller of onBackPressed closes this
        // activity.
        finish();
    }

    /**
     * 设置注册界面的状态
     */
    private void setRegisterState() {
        // Each view is toggled from isSubmit, so the same method both enters step two and returns
        // to step one.
        lyRegister.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        lySubmit.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        llServer.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        tvTitle.setText(getString(isSubmit ? R.string.k_wv : R.string.k_w8));
        ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, isSubmit ? R.mipmap.k_m : R.mipmap.k_w));
        tvLoginPhone.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        // The code button is re-enabled on every switch, whatever its countdown state.
        setAuthCodeState(true);
    }

    /**
     * 设置编辑密码界面的状态
     */
    private void setRegisterState1() {
        // Shows step two with fixed visibility and title. Only the back icon still depends on
        // isSubmit, and the code button gets a fixed label.
        lyRegister.setVisibility(View.GONE);
        lySubmit.setVisibility(View.VISIBLE);
        llServer.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.k_wv));
        ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, isSubmit ? R.mipmap.k_m : R.mipmap.k_w));
        tvLoginPhone.setVisibility(View.GONE);
        getAuthCode.setText(R.string.k_wl);
    }

}
