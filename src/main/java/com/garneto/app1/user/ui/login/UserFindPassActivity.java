/*
 * Runs a two-step password recovery screen. The user enters an area code and phone number and
 * requests an SMS code, passing Gee4Utils verification first when that helper exists. The code is
 * then checked, and on success a second panel takes a new password twice. Clicks go through
 * processClick, which validates input locally and then calls UserFindPassPresenter; results return
 * through the presenter's three LiveDataWrap fields observed in bindEvent. The isReset flag picks
 * the visible panel, and the token stored in LoginManager by checkCodeOnSuccess is what the reset
 * request later reads.
 */
package com.garneto.app1.user.ui.login;

import android.content.res.Configuration;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.utils.ButtonUtils;
import com.garneto.app1.user.utils.UserLoginUtils;

import org.jetbrains.annotations.Nullable;

public class UserFindPassActivity extends SystemBarActivity {
    private ImageView ivPassBack;
    private LinearLayout lySubmit, lyReset;
    private TextView tvTitle;
    private TextView tvAreaCode;
    private CommonEditText cetInputPhone,cetAuthCode,etPass,etAffirmNewPassword;
    private TextView tv_error;
    private TextView tv_error2;
    private Button btSubmitForget, btSubmitReset;
    private UserFindPassPresenter mPresenter;
    private UserLoginUtils userLoginUtils;
    private Gee4Utils geeUtils;
    private TextView getAuthCode;
    /**
     * Phone number with spaces removed, captured by sendAuthCode so the Gee success callback sends
     * the code for the number that was validated, not whatever the field holds later.
     */
    private String phoneStr;

    /**
     * false shows the phone and code panel (lySubmit); true shows the new-password panel
     * (lyReset). Set by checkCodeOnSuccess and cleared by the back button.
     */
    private boolean isReset = false;
    private TextView tvForgetPassword;

    /**
     * Area codes matched in constraintPhoneLength to choose the phone field's length cap.
     */
    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63"; //菲律宾
    private final String CODE_Cam = "855"; // 柬埔寨
    private final String CODE_MALA = "60"; //马来西亚
    private final String CODE_HK = "852"; // 香港

    private LayoutInflater inflater;
    /**
     * Area code without the leading plus sign. It is used for phone validation and sent with every
     * presenter request, and it is replaced whenever a country is picked.
     */
    String areaNo = "86"; //默认86
    private TextView tvCountry;
    private TextView tvLoginPhone;

    // 选择国家
    private CountryCodePickerPopWin codePopupWindow = null;

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        ViewUtils.INSTANCE.addTouchScale(ivPassBack);
        ivPassBack.setOnClickListener(this);

        tvLoginPhone.setOnClickListener(this);

        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);


        getAuthCode.setOnClickListener(this);

        btSubmitForget.setOnClickListener(this);
        btSubmitReset.setOnClickListener(this);
        // bindEvent dereferences the views found in initView and the presenter from initVM, so
        // both of those must already have run.
        inflater = getLayouInflater();

        //手机号码
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Every later read of this field strips spaces before using the number, so
                // formatting here does not reach validation or the requests.
                FormatUtil.formatPhoneNumber(cetInputPhone, s, start, before);
                cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_2c2a29_e6ffffff));
            }
        });
        // The code button starts enabled; the code field's watcher later disables it while the
        // phone field is empty.
        setAuthCodeState(true);
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // The button state is re-evaluated on code field edits, not on phone field edits.
                setRegButtonEnabled();
                cetAuthCode.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_2c2a29_e6ffffff));
            }
        });
        // The count of 6 matches the six-character minimum that processClick enforces on submit.
        cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        etPass.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                checkState();
                etPass.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_2c2a29_e6ffffff));
            }
        });
        etAffirmNewPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                checkState();
                etAffirmNewPassword.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_2c2a29_e6ffffff));
            }
        });
        etPass.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(32)});
        etAffirmNewPassword.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(32)});
        // Send failures also run the activity's onFailed, which clears the code field and resets
        // the countdown so another code can be requested.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onSuccess(String data) {
                ToastUtils.show(AppUtils.getString(R.string.k_nl));
            }

            @Override
            public void onFailed(int code, String message) {
                // An empty server message is replaced with a fallback string so the toast and the
                // error label never show blank text.
                if (TextUtils.isEmpty(message))
                    message = AppUtils.getString(R.string.k_ne);
                ToastUtils.show(message);
                UserFindPassActivity.this.onFailed(message);
            }
        });

        // A correct code switches the screen to the new-password panel through checkCodeOnSuccess.
        mPresenter.checkCodeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                checkCodeOnSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                UserFindPassActivity.this.onFailed(message);
            }
        });

        // A successful reset stores the returned user, broadcasts login success and closes the
        // screen.
        mPresenter.resetFindNewPassResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                onResetSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                UserFindPassActivity.this.onFailed(message);
            }
        });
    }

    private void checkState() {
        etPass.getText().length();
        etAffirmNewPassword.getText().length();
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_5h;
    }

    @Override
    protected void initImmersionBar() {
        // The default skin gets light status bar text and a fixed navigation bar color; any other
        // skin gets dark text and the skin's navigation bar color.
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
    public void initVM() {
        mPresenter = getViewModel(UserFindPassPresenter.class);
    }

    @Override
    protected void initView() {
        // On verification success the code is sent and the countdown starts on getAuthCode; on
        // failure nothing happens, so the button keeps its current state.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode,cetInputPhone,getResources());
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        ivPassBack = findViewById(R.id.ivPassBack);
        lySubmit = findViewById(R.id.lySubmit);
        lyReset = findViewById(R.id.lyReset);

        tvTitle = findViewById(R.id.tvTitle);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        tvCountry = findViewById(R.id.tvCountry);
        tvLoginPhone = findViewById(R.id.tvLoginPhone);
        cetInputPhone = findViewById(R.id.cetInputPhone);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        etPass = findViewById(R.id.etPass);
        etAffirmNewPassword = findViewById(R.id.etAffirmNewPassword);
        getAuthCode = findViewById(R.id.getAuthCode);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        btSubmitForget = findViewById(R.id.btSubmitForget);
        btSubmitReset = findViewById(R.id.btSubmitReset);
        // Shared singleton that runs the resend countdown shown on getAuthCode.
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        tv_error = findViewById(R.id.tv_error);
        tv_error2 = findViewById(R.id.tv_error2);
        // The picker callback writes to tvCountry, tvAreaCode, cetInputPhone and tv_error, so it
        // is built only after those views are found.
        initPopWindow();
        cetInputPhone.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
        cetAuthCode.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
        etPass.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));
        etAffirmNewPassword.setTextColor(SkinCompatResources.getColor(mContext,R.color.skin_new_text_2c2a29_e6ffffff));

    }

    // 限制不同地区手机号码长度
    private void constraintPhoneLength(String code, EditText editText) {
        // setFilters replaces every filter on the field with a single length cap. For example,
        // picking 855 or 852 allows 10 characters, 60 allows 12, 86 or 63 allows 13, and any other
        // code allows 22.
        switch (code) {
            case "86": // 中国
            case CODE_PH: // 菲律宾
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam: // 柬埔寨
            case CODE_HK: // 香港
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA: //马来西亚
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo country) {
                // The state code is turned into a string, so a picked code of 60 gives areaNo "60"
                // and the label "+60". The phone field is then cleared because the new length cap
                // and validation rules may not fit the old number.
                areaNo = country.getStateCode() + "";
                tvCountry.setText(country.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                tv_error.setText("");
                constraintPhoneLength(areaNo,cetInputPhone);
            }
        }).setCancelColor(ContextCompat.getColor(this, R.color.grey_99))
                .setConfirmColor(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .setConfirmText(getString(R.string.e_x))
                .setCancelText(getString(R.string.e_1))
                .setCancelable(false)
                .build();
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        // Repeated fast taps on the same view id are dropped, so a single burst sends only one
        // request.
        if (ButtonUtils.isFastClick(id)) return;
        if (id == R.id.ivPassBack) {
            // From the reset panel, back returns to the code panel and clears the code and
            // password fields. From the first panel, it posts true on LOGIN_FINISH before going
            // back.
            if (isReset) {
                isReset = false;
                setViewState();
                clearEditTextContent();
            } else {
                LiveEventBus.get("LOGIN_FINISH").post(true);
                onBackPressed();
            }
        } else if (id == R.id.tvLoginPhone) {
            // Closes only this screen, without posting LOGIN_FINISH.
            finish();
        } else if (id == R.id.tvAreaCode || id == R.id.tvCountry ) {
            // 区号点击不做处理
        } else if (id == R.id.getAuthCode) {
            sendAuthCode();
        } else if (id == R.id.btSubmitForget) {
            VibratorManager.INSTANCE.vibrate();
            tv_error.setText("");
            // Checks run in order: phone format, empty code, code length and format, then network.
            // The first failure shows its message and stops; for example, "12345" fails the length
            // check and the code field is cleared.
            String phone = cetInputPhone.getText().toString().replace(" ", "");
            String authCode = cetAuthCode.getText().toString();
            //判断手机号格式
            if (!FormatUtil.isValidPhone(areaNo, phone)) {
                tv_error.setText(getString(R.string.k_m5));
                return;
            }
            //判断验证码是否为空
            if (TextUtils.isEmpty(authCode.trim())) {
                tv_error.setText(AppUtils.getString(R.string.k_x5));
                return;
            }
            //判断验证码格式
            if (authCode.length() < 6 || !FormatUtil.isValidAuthCode(authCode)) {
                tv_error.setText(AppUtils.getString(R.string.k_w0));
                cetAuthCode.setText("");
                return;
            }
            //检查网络
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.show(getString(R.string.k_f));
                return;
            }
            // The loading dialog is hidden again by checkCodeOnSuccess or by onFailed.
            showDialogLoading(getString(R.string.k_m4));
            mPresenter.checkCode(phone, authCode, areaNo);
        } else if (id == R.id.btSubmitReset) {
            VibratorManager.INSTANCE.vibrate();
            resetNewPass();
        }
    }

    public void checkCodeOnSuccess(UserInfo userInfo) {
        // The token and the space-stripped phone number are stored for resetFindNewPass, which
        // reads both from LoginManager instead of taking them as arguments.
        LoginManager.setTk(userInfo.getTk());
        LoginManager.setPhone(cetInputPhone.getText().toString().replace(" ", ""));
        isReset = true;
        hideDialogLoading();
        setViewState();
    }

    /**
     * With null data the user is not stored and no success event is posted, but the dialog is
     * still hidden and the screen still closes.
     */
    public void onLoadUserInfoSuccess(UserInfo data) {
        if (data != null) {
            //设置用户信息
            LoginManager.setUserInfo(data);
            LiveEventBus.get("KEY_UserLoginSuccess").post(data);
        }

        hideDialogLoading();
        finish();
    }

    /**
     * 重置密码
     */
    public void onResetSuccess(UserInfo userInfo) {
        onLoadUserInfoSuccess(userInfo);
    }

    /**
     * The phone number is kept, so returning to the first panel does not need it typed again.
     */
    private void clearEditTextContent() {
        cetAuthCode.setText("");
        etPass.setText("");
        etAffirmNewPassword.setText("");
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        VibratorManager.INSTANCE.vibrate();
        tv_error.setText("");
        phoneStr = cetInputPhone.getText().toString().replace(" ", "");

        if (!FormatUtil.isValidPhone(areaNo, phoneStr)) {
            tv_error.setText(getString(R.string.k_m5));
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.k_f));
            return;
        }
        // When geeUtils is null, the code is sent immediately and the countdown starts without
        // verification.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            mPresenter.sendAuthCode(phoneStr, areaNo);
            userLoginUtils.startCountDown(getAuthCode,cetInputPhone,getResources());
        }
    }

    /**
     * Shared failure handler for all three presenter results. It re-enables the code button only
     * when the phone field has text, shows any message in tv_error, and resets the countdown and
     * button label so a new code can be requested.
     */
    public void onFailed(String message) {
        // 清空验证码
        cetAuthCode.setText("");
        hideDialogLoading();

        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())){
            setAuthCodeState(true);
        }
        if (!StringUtils.isEmpty(message)) {
            tv_error.setText(message);
            if (message.contains(AppUtils.getString(R.string.k_z3))) {
                cetAuthCode.setText("");
            }
        }
        getAuthCode.setText(getString(R.string.k_wh));
        userLoginUtils.resetCountDown();
    }


    /**
     * Checks run in order: empty first password, its length and format, empty confirmation, its
     * length and format, equality, then network. For example, "abc123" and "abc124" both pass the
     * format checks but stop at the equality check.
     */
    private void resetNewPass() {
        String newPass = etPass.getText().toString();
        tv_error2.setText("");
        String newPass2 = etAffirmNewPassword.getText().toString();
        if (TextUtils.isEmpty(newPass)) {
            tv_error2.setText(AppUtils.getString(R.string.k_xh));
            return;
        }
        if (newPass.length() < 6 || !FormatUtil.isValidPassword(newPass)) {
            tv_error2.setText(getString(R.string.k_ml));
            return;
        }
        if (TextUtils.isEmpty(newPass2)) {
            tv_error2.setText(AppUtils.getString(R.string.k_xl));
            return;
        }
        if (newPass2.length() < 6 || !FormatUtil.isValidPassword(newPass2)) {
            tv_error2.setText(getString(R.string.k_ml));
            return;
        }
        if (!newPass2.equals(newPass)) {
            tv_error2.setText(getString(R.string.k_mh));
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.k_f));
            return;
        }
        showDialogLoading(getString(R.string.k_m4));
        // Only the password and area code are passed; the phone number and token come from
        // LoginManager inside the presenter.
        mPresenter.resetFindNewPass(newPass, areaNo);
    }

    /**
     * Swaps the back icon and panel visibility to match isReset, then re-enables the code button
     * and resets the countdown and its label, so a countdown in progress does not carry over
     * between panels.
     */
    private void setViewState() {
        ivPassBack.setImageDrawable(ContextCompat.getDrawable(this, isReset ? R.mipmap.k_m : R.mipmap.k_w));
        lySubmit.setVisibility(isReset ? View.GONE : View.VISIBLE);
        lyReset.setVisibility(isReset ? View.VISIBLE : View.GONE);
        setAuthCodeState(true);
        userLoginUtils.resetCountDown();
        getAuthCode.setText(R.string.k_wl);
    }

    /**
     * 设置获取授权码状态
     *
     * @param enable false为不可点击获取授权码
     */
    private void setAuthCodeState(boolean enable) {
        if (enable){
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.colo_67B6FF));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext,
                    R.drawable.n_6y));
        }else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this,R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext,
                    R.drawable.n_6w));
        }

    }

    //设置获取授权码存在状态
    private void setRegButtonEnabled() {
        // An empty phone field disables the button. Otherwise a tag of "1" on the button keeps it
        // disabled, while no tag or any other tag enables it.
        if (StringUtils.isEmpty(cetInputPhone.getText().toString().trim())){
            setAuthCodeState(false);
        }else {
            if (getAuthCode.getTag() == null) {
                setAuthCodeState(true);
            } else if (getAuthCode.getTag() == "1") {
                setAuthCodeState(false);
            }else {
                setAuthCodeState(true);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The verifier is told about configuration changes so it can adjust its own UI.
        if (geeUtils != null) geeUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The verifier is released when the screen is destroyed.
        if (geeUtils != null) geeUtils.release();
    }
}
