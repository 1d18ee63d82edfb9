/*
 * Lets a user who signed in through a third-party login bind a phone number: it takes
 * ThirdLoginData from the launching intent, collects a phone number and an SMS code, and returns
 * the resulting UserInfo. toActivity starts it for result with IS_THIRD_LOGIN, and on success
 * setUserInfo sets RESULT_OK with the UserInfo under BIND_DATA before finishing. Requesting a code
 * validates the number, runs Gee4Utils verification, then asks ThirdBindPhoneVM to send the code
 * and starts the countdown. The next button validates both fields and calls sendLoginByAuthCode,
 * and results come back through the view model's LiveData observed in bindEvent.
 */
package com.garneto.app1.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.base.utils.ProhibitSpecialCharFilter;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.FinishImageView;
import com.garneto.app1.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.ThirdLoginData;
import com.garneto.app1.user.ui.presenter.ThirdBindPhoneVM;
import com.garneto.app1.user.utils.ButtonUtils;
import com.garneto.app1.user.utils.UserLoginUtils;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * 第三方登录绑定手机编辑界面。
 *
 */
public class ThirdBindPhoneActivity extends SystemBarActivity {
    /**
     * These area codes are matched in constraintPhoneLength to pick the phone field's maximum
     * length; areaNo starts at CODE_DEFAULT.
     */
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";
    public static final String CODE_DEFAULT = "86";
    /**
     * Holds the number with spaces removed, saved by sendAuthCode so the verification callback
     * sends the code to the number that was validated.
     */
    private String phoneStr;
    private CountryCodePickerPopWin codePopupWindow = null;
    private String areaNo = CODE_DEFAULT;
    public static final String THIRD_DATA = "third_login_return";
    public static final String BIND_DATA = "bind_data_return";
    public static final int IS_THIRD_LOGIN = 1122;
    private ThirdLoginData thirdLoginData;
    private LinearLayout lyAreaCode;
    private FinishImageView ivFinish;
    private TextView tvNext,getAuthCode, tvCountry, tvAreaCode;
    private CommonEditText cetInputPhone, cetAuthCode;
    private ThirdBindPhoneVM mPresenter;
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;
    private Handler mHandler = new Handler();


    /**
     * Callers receive the outcome in onActivityResult under request code IS_THIRD_LOGIN, with the
     * UserInfo under BIND_DATA.
     */
    public static void toActivity(Activity activity, ThirdLoginData thirdLoginData) {
        Intent intent = new Intent(activity, ThirdBindPhoneActivity.class);
        intent.putExtra(THIRD_DATA, thirdLoginData);
        activity.startActivityForResult(intent, IS_THIRD_LOGIN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vf;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() == null) return;
        Serializable object = getIntent().getSerializableExtra(THIRD_DATA);
        // Without valid ThirdLoginData there is nothing to bind, so the screen shows a toast and
        // closes.
        if (object != null && object instanceof ThirdLoginData) {
            thirdLoginData = (ThirdLoginData) getIntent().getSerializableExtra(THIRD_DATA);
        } else {
            showToastMsgShort(AppUtils.getString2(R.string.k_xv));
            finish();
        }
    }

    @Override
    protected void initView() {

        // The success callback sends the code for phoneStr and areaNo and starts the countdown,
        // while failure does nothing here; the callback relies on userLoginUtils, which bindEvent
        // assigns.
        geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
            @Override
            public void onSuccess() {
                mPresenter.sendAuthCode(phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
            }

            @Override
            public void onFailed(int error, String msg) {
            }
        });

        ConstraintLayout titleBar = findViewById(R.id.titlebar_new);
        TextView titleName = (TextView) titleBar.findViewById(R.id.titlebar_title);
        titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleName.setTextColor(ContextCompat.getColor(this, R.color.black));
        titleName.setText(AppUtils.getString2(R.string.k_x8));
        ivFinish = (FinishImageView) titleBar.findViewById(R.id.titlebar_back);
        lyAreaCode = findViewById(R.id.lyAreaCode);
        tvCountry = findViewById(R.id.tvCountry);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        cetInputPhone = findViewById(R.id.cetInputPhone);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        getAuthCode = findViewById(R.id.getAuthCode);
        tvNext = findViewById(R.id.tv_third_bind_phone);
        initPopWindow();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        // userLoginUtils must be set before any code request, since both sendAuthCode and the
        // verification callback start its countdown.
        userLoginUtils = UserLoginUtils.Companion.getInstance();

        lyAreaCode.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        ivFinish.setOnClickListener(this);

        // The get-code button starts enabled, even while the phone field is empty.
        setAuthCodeState(true);
        cetInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Length and validity are checked on the digits with formatting spaces removed.
                // Once the length for areaNo is reached, an invalid number turns red with a
                // warning; otherwise the color resets and an empty toast is shown.
                FormatUtil.formatPhoneInput(cetInputPhone, s, start, before);
                boolean phoneLengthFlag = FormatUtil.isPhoneLengthReached(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""));
                if (phoneLengthFlag) {
                    boolean phoneFlag = FormatUtil.isValidPhone(areaNo, cetInputPhone.getText().toString().replaceAll(" ", ""));
                    if (!phoneFlag) {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        showToastMsgShort(AppUtils.getString2(R.string.k_es));
                    } else {
                        cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                        showToastMsgShort("");
                    }
                } else {
                    cetInputPhone.setTextColor(getResources().getColor(R.color.color_1e1e1e));
                    showToastMsgShort("");
                }
                // Runs on every edit so the next button follows the contents of both fields.
                enableLoginBtn();
            }
        });

        cetAuthCode.setFilters(new InputFilter[]{new ProhibitSpecialCharFilter(6)});
        cetAuthCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Each code edit refreshes both the get-code button state and the next button.
                setButtonEnabled();
                enableLoginBtn();
            }
        });

        // A successful login result hands its UserInfo to setUserInfo, which returns it to the
        // caller and finishes; a failure only shows the error message.
        mPresenter.userInfoData.observe(this, new Observer<LiveDataResult<UserInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserInfo> result) {
                // Dismisses the dialog shown in onNextBindPhone for either outcome.
                hideDialogLoading();
                if (result.isSucceeded()) {
                    setUserInfo(result.getData());
                } else {
                    showToastMsgShort(result.getErrorMsg());
                }
            }
        });
        mPresenter.isGetCodeReturn.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSucceeded()) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                } else {
                    showToastMsgShort(result.getErrorMsg());
                    // A failed code request resets the countdown so the user can try again.
                    onGetCodeFail();
                }
            }
        });
    }

    /**
     * Acts only when the phone field has text: a tag of "1" disables the get-code button, and any
     * other tag, including null, enables it. With an empty field the state is left unchanged.
     */
    private void setButtonEnabled() {
        if (!StringUtils.isEmpty(cetInputPhone.getText().toString().trim())) {
            if (getAuthCode.getTag() == null) {
                setAuthCodeState(true);
            } else {
                if (getAuthCode.getTag() == "1") {
                    setAuthCodeState(false);
                } else {
                    setAuthCodeState(true);
                }
            }
        }
    }

    /**
     * The next button is enabled only when both the phone and code fields have non-blank text.
     */
    private void enableLoginBtn() {
        if (TextUtils.isEmpty(cetInputPhone.getText().toString().trim())
                || TextUtils.isEmpty(cetAuthCode.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    private void initPopWindow() {
        CountryCodePickerPopWin.OnCodePickedListener listener = new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo userAreaNo) {
                // The picked state code becomes areaNo as a string, which drives the length
                // filter, the shown prefix and every validity check. The phone and code fields are
                // cleared because an old number would be checked against the new area.
                areaNo = "" + userAreaNo.getStateCode();
                constraintPhoneLength(areaNo);
                tvCountry.setText(userAreaNo.getZhName());
                tvAreaCode.setText("+" + areaNo);
                cetInputPhone.setText("");
                clearEditTextContent();
            }
        };
        codePopupWindow = new CountryCodePickerPopWin.Builder(this, listener)
                .cancelTextColor(ContextCompat.getColor(this, R.color.grey_99))
                .confirmTextColor(ContextCompat.getColor(this, R.color.color_cb9a66))
                .confirmText(getString(R.string.e_x)).cancelText(getString(R.string.e_1)).outsideTouchable(false).build();
    }

    private void constraintPhoneLength(String areaNo) {
        // Limits the phone field's character count by area code; for example, "86" gives 13 and an
        // unlisted code gives 22.
        switch (areaNo) {
            case CODE_DEFAULT:
            case CODE_PH:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case CODE_Cam:
            case CODE_HK:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case CODE_MALA:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            default:
                cetInputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        }
    }

    private void clearEditTextContent() {
        cetAuthCode.setText("");
    }

    @Override
    protected void processClick(View v) {
        // Rapid repeat clicks on the same view id are dropped.
        if (ButtonUtils.isFastDoubleClick(v.getId())) return;
        int id = v.getId();
        // Clicks on the area-code row fall through with no action here.
        if (id != R.id.lyAreaCode) {
            if (id == R.id.getAuthCode) {
                sendAuthCode();
            } else if (id == R.id.titlebar_back) {
                finish();
            } else if (id == R.id.tv_third_bind_phone) {
                onNextBindPhone();
            }
        }
    }

    private void onNextBindPhone() {
        // Validation runs in the order phone, non-blank code, code format, then network, and each
        // failure shows a toast and stops before the loading dialog appears.
        String phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        if (!FormatUtil.isValidPhone(areaNo, phoneStr)) {
            cetInputPhone.setTextColor(Color.parseColor("#e8546d"));
            showToastMsgShort(getString(R.string.k_m5));
            return;
        }
        String authCodeStr = cetAuthCode.getText().toString();
        if (TextUtils.isEmpty(authCodeStr.trim())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_x5));
            return;
        }
        if (!FormatUtil.isValidAuthCode(authCodeStr)) {
            showToastMsgShort(AppUtils.getString2(R.string.k_z3));
            // An invalid code is cleared so the user re-enters it.
            cetAuthCode.setText("");
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(getString(R.string.k_f));
            return;
        }
        // The dialog stays up until userInfoData reports back.
        showDialogLoading(getString(R.string.k_mv));
        mPresenter.sendLoginByAuthCode(phoneStr, authCodeStr, areaNo, thirdLoginData);
    }

    private void sendAuthCode() {
        // Network is checked before the number, so an offline user gets no format feedback.
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgLong(AppUtils.getString2(R.string.k_zx));
            return;
        }
        // Stored in the field rather than a local because the verification callback reads it
        // later.
        this.phoneStr = cetInputPhone.getText().toString().replace(" ", "");
        boolean phoneFlag = FormatUtil.isValidPhone(areaNo, this.phoneStr);
        if (phoneFlag) {
            // When geeUtils is null the code is requested directly, without verification.
            if (geeUtils != null) {
                geeUtils.startVerify();
            } else {
                mPresenter.sendAuthCode(this.phoneStr, areaNo);
                userLoginUtils.startCountDown(getAuthCode, cetInputPhone, getResources());
            }
        } else {
            cetInputPhone.setTextColor(getResources().getColor(R.color.color_ff5d5d));
            showToastMsgShort(getString(R.string.k_m5));
        }

    }

    // 这里是获取验证码失败
    public void onGetCodeFail() {
        // Re-enables the get-code button only when a phone number is present, then cancels the
        // countdown that sendAuthCode or the verification callback started.
        cetAuthCode.setText("");
        String phoneNumber = cetInputPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(phoneNumber)) {
            setAuthCodeState(true);
        }
        getAuthCode.setText(getString(R.string.k_wh));
        userLoginUtils.cancelCountDown();
    }

    /**
     * Switches enabled state, text color and background together so the button's look matches
     * whether it can be tapped.
     */
    private void setAuthCodeState(boolean enabled) {
        if (enabled) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.color_49b7fe));
            getAuthCode.setBackgroundResource(R.drawable.n_6y);
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(ContextCompat.getColor(this, R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackgroundResource(R.drawable.n_6w);
        }
    }

    // 将用户信息作为结果返回
    public void setUserInfo(UserInfo userInfo) {
        // The caller reads the UserInfo under BIND_DATA when the result code is RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(BIND_DATA, userInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passed on so the verification UI can adapt to the new configuration.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token matches everything, so all pending callbacks and messages are removed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (geeUtils != null) {
            // Releases the verification helper created in initView.
            geeUtils.release();
        }
    }

}
