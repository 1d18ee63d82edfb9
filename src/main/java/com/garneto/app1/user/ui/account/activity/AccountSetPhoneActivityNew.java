/*
 * Lets the user replace the mobile number on their account: it shows the current number masked,
 * takes a new number with an area code plus an SMS code, and checks both before calling the
 * server. A code request goes through the Gee4Utils verification first when that helper exists,
 * and only its success callback starts the countdown and sends the request. Once the server
 * accepts the new number, the screen reloads user info, writes the new mobile and area number into
 * LoginManager's cached UserInfo, posts an UpdateUserInfo event on LiveEventBus and closes. The
 * areaNo field is shared state read by phone validation, the code request and the update request,
 * so whichever path changes it affects all three.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnoria.util.ToastUtils;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserAreaNo;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.countryCodePicker.CountryCodePickerPopWin;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.SuperTextView;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UpdateUserInfo;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.utils.UserLoginUtils;

import org.jetbrains.annotations.Nullable;

public class AccountSetPhoneActivityNew extends SystemBarActivity {

    private Button btSend;
    private TextView getAuthCode;
    private CommonTitleBar commonTitleBar;
    private SuperTextView stvPhone;

    /**
     * Its text may contain spaces, so every reader strips them before validating or sending.
     */
    private CommonEditText cetPhoneNumber;    //手机号码
    private CommonEditText cetAuthCode;    //验证码
    private LinearLayout lyAreaCode;
    private TextView tvAreaCode;
    private TextView tvCountry;

    private final String CODE_DEFAULT = "86";
    private final String CODE_PH = "63";
    private final String CODE_Cam = "855";
    private final String CODE_MALA = "60";
    private final String CODE_HK = "852";


    /**
     * Raw mobile from the launching UserInfo; sendAuthCode() refuses to request a code when the
     * entered number equals it, and stays null when no UserInfo was passed.
     */
    private String initMobile;
    /**
     * Set by sendAuthCode() before verification starts, because the Gee4Utils success callback
     * sends this field rather than re-reading the input; sendUserMobileSuccess also reads it.
     */
    private String mobile = "";//手机号码
    private String code = "";//验证码

    private UserLoginUtils userLoginUtils = new UserLoginUtils();
    private UserHttpApi userHttpApi = new UserHttpApi();


    private Gee4Utils geeUtils;

    /**
     * Extra keys read by onActivityResult for request 1001.
     */
    public static String AREA_CODE = "AREA_CODE";
    public static String AREA_COUNTRY = "AREA_COUNTTRY";


    private CountryCodePickerPopWin codePopupWindow = null;

    /**
     * Area number without a leading "+"; it starts as CODE_DEFAULT and is replaced by the picker
     * or by onActivityResult.
     */
    private String areaNo = CODE_DEFAULT;
    private String mCountry;

    /**
     * The picker callback updates areaNo, applies the matching length limit, shows the country
     * name and "+code", and clears the number typed for the previous area;
     * setOutsideDismiss(false) keeps it open on outside touches.
     */
    private void initPopWindow() {
        codePopupWindow = new CountryCodePickerPopWin
                .Builder(this, new CountryCodePickerPopWin.OnCodePickedListener() {
            @Override
            public void onCodePicked(UserAreaNo userAreaNo) {
                // Appending "" turns the state code into a String whatever its type, e.g. 63
                // becomes "63", which the switch in constraintPhoneLength then matches.
                areaNo = userAreaNo.getStateCode() + "";
                constraintPhoneLength(areaNo);
                tvCountry.setText(userAreaNo.getZhName());
                tvAreaCode.setText("+" + areaNo);
                // Clearing fires the number watcher, which resets the text colour and disables the
                // send button.
                cetPhoneNumber.setText("");
            }
        })
                .setTitleColor(ContextCompat.getColor(this, R.color.grey_99))
                .setItemColor(ContextCompat.getColor(this, R.color.color_ff3683FF))
                .setTitle(getString(R.string.e_x))
                .setCancelText(getString(R.string.e_1))
                .setOutsideDismiss(false)
                .build();
    }


    /**
     * setFilters replaces any earlier filter, so switching areas never stacks limits; the limit
     * counts the field's raw text, spaces included, e.g. "855" allows 10 characters and any
     * unlisted code allows 22.
     */
    private void constraintPhoneLength(String stateCode) {
        switch (stateCode) {
            case "63":
                //菲律宾
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case "60":
                //马来西亚
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

                break;
            case "86":
                //中国
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case "855":
                //柬埔寨
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "852":
                //中国香港
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                cetPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        }
    }

    /**
     * Checks only that both fields are non-empty; format rules are applied later in
     * sendUserMobile(). Half alpha marks the disabled state.
     */
    private void enableSureBtn() {
        String phone = cetPhoneNumber.getText().toString();
        String code = cetAuthCode.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            btSend.setEnabled(false);
            btSend.setAlpha(0.5f);
        } else {
            btSend.setEnabled(true);
            btSend.setAlpha(1f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_88;
    }

    /**
     * The UserInfo travels as the "info" extra that initData reads back.
     */
    public static void startActivity(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, AccountSetPhoneActivityNew.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    /**
     * Masks positions 3 to 6 when the number has more than six characters, e.g. "13812345678"
     * becomes "138****5678" and "1234567" becomes "123****"; null, empty or short input is
     * returned unchanged.
     */
    public String addHidePhoneNumber(String phone) {
        String hidePhone = phone;
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char ch = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(ch);
                }
            }
            hidePhone = sb.toString();
        }
        return hidePhone;
    }


    @Override
    protected void bindEvent() {
        // All four views route to processClick through this activity.
        btSend.setOnClickListener(this);
        getAuthCode.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        // Validates when the number field loses focus, turning the text red with a toast if
        // invalid; regaining focus restores the skin colour.
        cetPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    boolean isPhone = FormatUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                    if (!isPhone) {
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.show(AccountSetPhoneActivityNew.this, AppUtils.getString2(R.string.k_es), 3);
                    }
                } else {
                    cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_303744_F2F2F2));
                }
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only actions 1 and 2 close the screen; any other action is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }

        });
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    protected void initData() {
        // Without a UserInfo extra, the current-number row stays empty and initMobile stays null.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            String mobile = DefaultV.defaultIfNullEmpty(userInfo.getMobile());
            String areaNo = DefaultV.defaultIfNullEmpty(userInfo.getAreaNo());
            // A "+" is added only when missing, e.g. area "63" and mobile "9171234567" display as
            // "+63 917****567".
            if (!TextUtils.isEmpty(areaNo) && !areaNo.contains("+")) {
                areaNo = "+" + areaNo;
            }
            String phone = areaNo + " " + addHidePhoneNumber(mobile);
            stvPhone.setValueText(phone);
            initMobile = userInfo.getMobile();
        }
    }

    @Override
    protected void initView() {
        btSend = findViewById(R.id.btSend);
        getAuthCode = findViewById(R.id.getAuthCode);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        stvPhone = findViewById(R.id.stvPhone);

        cetPhoneNumber = findViewById(R.id.cetPhoneNumber);
        cetAuthCode = findViewById(R.id.cetAuthCode);
        lyAreaCode = findViewById(R.id.lyAreaCode);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        tvCountry = findViewById(R.id.tvCountry);

        // After each edit it formats the input, validates only once the length for areaNo is
        // reached (red text and toast when invalid, normal colour otherwise), and always ends by
        // refreshing the send button.
        cetPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                FormatUtil.formatPhoneInput(cetPhoneNumber, s, start, before);
                // Spaces are removed so the length and validity checks see digits only.
                boolean phoneLengthReached = FormatUtil.isPhoneLengthReached(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                if (phoneLengthReached) {
                    boolean isPhone = FormatUtil.isValidPhone(areaNo, cetPhoneNumber.getText().toString().replaceAll(" ", ""));
                    if (!isPhone) {
                        cetPhoneNumber.setTextColor(getResources().getColor(R.color.color_ff5d5d));
                        ToastUtils.showShort(AppUtils.getString2(R.string.k_es));
                    } else {
                        cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_303744_F2F2F2));
                    }
                } else {
                    cetPhoneNumber.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_303744_F2F2F2));
                }
                enableSureBtn();
            }
        });


        // Only the button state depends on the code field, so the other callbacks stay empty.
        cetAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSureBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initPopWindow();

        // Created only if absent. onFailed does nothing, so a failed verification starts no
        // countdown and sends no request, and the user can tap again.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
                    sendAuthCode(mobile);
                }

                @Override
                public void onFailed(int i, String s) {
                }
            });
        }
    }


    /**
     * Runs after the server accepts the new number; on failure it shows the message, hides the
     * loading dialog and closes without touching the cached UserInfo.
     */
    public void loadingData() {
        userHttpApi.getUserInfo(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userinfo) {
                sendUserMobileSuccess(userinfo);
            }

            @Override
            public void onFailed(int i, String s) {
                ToastUtils.showShort(s);
                hideDialogLoading();
                finish();
            }
        });
    }


    /**
     * Unlike the picker, this path neither changes the length filter nor clears the typed number.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A null data or missing extras throws inside the try, is printed and leaves areaNo
            // and the labels unchanged.
            try {
                // String concatenation turns a missing AREA_CODE value into the text "null".
                areaNo = data.getExtras().get(AREA_CODE) + "";
                mCountry = data.getStringExtra(AREA_COUNTRY);
                tvAreaCode.setText("+" + areaNo);
                tvCountry.setText(mCountry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Forwards configuration changes to the verification helper when one exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Keeps enabled state, text colour and background in step, so the button never looks active
     * while disabled or the reverse.
     */
    private void setAuthCodeState(boolean enable) {
        if (enable) {
            getAuthCode.setEnabled(true);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.colo_67B6FF));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_6y));
        } else {
            getAuthCode.setEnabled(false);
            getAuthCode.setTextColor(SkinCompatResources.getColor(this, R.color.skin_a8a6a3_66ffffff));
            getAuthCode.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_6w));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification helper when the screen is destroyed.
        if (geeUtils != null) {
            geeUtils.release();
        }
    }

    @Override
    protected void processClick(View v) {
        // Both actions vibrate before running; clicks from any other view do nothing here.
        if (v.getId() == R.id.getAuthCode) {
            VibratorManager.INSTANCE.vibrate();
            sendAuthCode();
        } else if (v.getId() == R.id.btSend) {
            VibratorManager.INSTANCE.vibrate();
            sendUserMobile();
        }
    }


    /**
     * Checks run in order (empty, same as the current number, invalid for areaNo) and the first
     * failure shows a toast and stops. Because initView always creates geeUtils, the usual path is
     * verification first, with the countdown and request happening in its callback.
     */
    private void sendAuthCode() {
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(AppUtils.getString2(R.string.k_zy));
            return;
        }
        if (mobile.equals(initMobile)) {
            ToastUtils.showShort(AppUtils.getString2(R.string.k_zw));
            return;
        }
        // Same value as mobile; both are read from the field with spaces stripped.
        String phone = cetPhoneNumber.getText().toString().replace(" ", "");
        if (FormatUtil.isValidPhone(areaNo, phone)) {
            if (geeUtils != null) {
                geeUtils.startVerify();
            } else {
                userLoginUtils.startCountdown(getAuthCode, cetPhoneNumber, getResources());
                sendAuthCode(mobile);
            }
        } else {
            ToastUtils.showShort(getString(R.string.k_m5));
        }
    }


    /**
     * The countdown has already started before this call, so a failure resets it to let the user
     * retry, showing the server message or a fallback string when the message is empty.
     */
    public void sendAuthCode(String phone) {
        userHttpApi.getAuthCode(phone, areaNo, "3", new LifecycleCallback<String>(this) {
            @Override
            public void onSuccess(String code) {
                showToastMsgShort(AppUtils.getString2(R.string.k_nl));
            }

            @Override
            public void onFailed(int code, String message) {
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.k_ne) : message);
                userLoginUtils.resetCountdown();
            }
        });
    }

    /**
     * Uses the shared UserLoginUtils instance, not the userLoginUtils field, to show the tip.
     */
    public void sendUserMobileFailed(String msg) {
        UserLoginUtils.Companion.getInstance().showTip(getLayoutInflater(), msg, R.mipmap.h);
    }

    /**
     * Checks an empty number, then the code format, then the phone format for areaNo, stopping at
     * the first failure with a tip. Unlike sendAuthCode() it does not compare against initMobile.
     */
    private void sendUserMobile() {
        mobile = cetPhoneNumber.getText().toString().replace(" ", "");
        code = cetAuthCode.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(mobile)) {
            userLoginUtils.showTip(this.getLayoutInflater(), AppUtils.getString2(R.string.k_es), R.mipmap.h);
            return;
        }
        if (!FormatUtil.isValidAuthCode(code)) {
            userLoginUtils.showTip(this.getLayoutInflater(), AppUtils.getString2(R.string.k_w0), R.mipmap.h);
            return;
        }
        if (!FormatUtil.isValidPhone(areaNo, mobile)) {
            userLoginUtils.showTip(this.getLayoutInflater(), getString(R.string.k_m5), R.mipmap.h);
            return;
        }
        sendUserMobile(mobile, code);
    }

    /**
     * The mobile comes from the field set in sendUserMobile(), while the area number comes from
     * the freshly loaded server info. With no cached UserInfo the cache is skipped, but the event
     * is still posted and the screen still closes.
     */
    public void sendUserMobileSuccess(UserInfo userinfo) {
        showToastMsgShort(getString(R.string.k_m6));
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            userInfo.setMobile(mobile);
            userInfo.setAreaNo(userinfo.getAreaNo());
            LoginManager.setUserInfo(userInfo);
        }
        // The event carries type 2 with the new mobile and empty strings in its other fields.
        LiveEventBus.get("KEY_UpdateUserInfo")
                .post(new UpdateUserInfo(2, mobile, "", "", "", ""));//mobile
        finish();
    }

    /**
     * The parameters shadow the fields, while areaNo is still read from the field. Both callbacks
     * do nothing if the screen is already finishing, so no reload or tip runs after it closes.
     */
    public void sendUserMobile(String mobile, String code) {
        userHttpApi.updateUserDataNew(mobile, code, areaNo, new LifecycleCallback<String>(this) {

            @Override
            public void onSuccess(String string) {
                if (!isFinishing()) {
                    loadingData();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!isFinishing()) {
                    sendUserMobileFailed(message);
                }
            }
        });
    }


}
