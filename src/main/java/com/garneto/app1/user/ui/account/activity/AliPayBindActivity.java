/*
 * Binds an account from three fields (account, name and an SMS code sent to the logged-in phone)
 * and always uses request bank type "1". Typing in any field rechecks whether the bind button may
 * be enabled. Tapping the button validates the fields in order and passes a WdAccountReqBody to
 * the view model. A code request first passes local network and login-data checks, then a
 * Gee4Utils verification whose success sends the request. The view model's two LiveData results
 * decide the outcome: a sent code starts the resend countdown, and a successful bind broadcasts an
 * event, may open the account list, and closes the screen.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.widget.AnimationEditText;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.FormatUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WdAccountReqBody;
import com.garneto.app1.user.ui.account.activity.vm.AliPayBindVM;
import com.garneto.app1.user.utils.UserLoginUtils;

import org.jetbrains.annotations.Nullable;

public class AliPayBindActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private AnimationEditText etAccount, etName;
    private CommonEditText etCode;
    private TextView tvCode;
    private Button btnBind;
    private TextView tvPhone;
    /**
     * Shared instance from UserLoginUtils.Companion.getInstance. Here it only runs the resend
     * countdown on tvCode and etCode.
     */
    private UserLoginUtils userLoginUtils;
    /**
     * Created once in initView. Its onSuccess callback is what sends the code request. It also
     * receives configuration changes and is released in onDestroy.
     */
    private Gee4Utils geeUtils;
    private AliPayBindVM mPresenter;
    //来自钱包点击
    private boolean fromWallet = false;

    //返回
    private void backAction() {
        finish();
    }

    //绑定
    private void bindAction() {
        // The checks run in a fixed order and stop at the first failure with a toast, so only one
        // message shows at a time. The request goes out only after all six checks pass. Example: a
        // valid account with a 16-character name stops at the length check, and the code is never
        // examined.
        String strAccount = etAccount.getText().toString();
        String strName = etName.getText().toString();
        String strCode = etCode.getText().toString();
        WdAccountReqBody reqBody = new WdAccountReqBody();
        reqBody.setBankType("1");
        //账户
        if (TextUtils.isEmpty(strAccount)) {
            ToastUtils.show(AppUtils.getString2(R.string.ali_pay_account_empty));
            return;
        }

        if (!FormatUtil.isValidAccount(strAccount)) {
            ToastUtils.show(AppUtils.getString2(R.string.ali_pay_account_invalid));
            return;
        }
        reqBody.setAccount(strAccount);
        //姓名
        if (TextUtils.isEmpty(strName)) {
            ToastUtils.show(AppUtils.getString2(R.string.ali_pay_name_empty));
            return;
        }
        // length counts UTF-16 units, so 15 units is the most that passes.
        if (strName.length() > 15) {
            ToastUtils.show(AppUtils.getString2(R.string.ali_pay_name_too_long));
            return;
        }
        reqBody.setName(strName);
        //验证码
        if (TextUtils.isEmpty(strCode)) {
            ToastUtils.show(AppUtils.getString2(R.string.verify_code_empty));
            return;
        }
        if (!FormatUtil.isValidCode(strCode)) {
            showToastMsgShort(AppUtils.getString2(R.string.verify_code_invalid));
            return;
        }

        reqBody.setCode(strCode);
        //bind
        mPresenter.bindRequest(reqBody);
    }

    /**
     * Only checks that all three fields are non-empty. Format rules are left to bindAction, so an
     * enabled button can still lead to a validation toast.
     */
    private void enableBindBtn() {
        String strAccount = etAccount.getText().toString();
        String strName = etName.getText().toString();
        String strCode = etCode.getText().toString();
        boolean enable = !TextUtils.isEmpty(strAccount) && !TextUtils.isEmpty(strName) && !TextUtils.isEmpty(strCode);
        btnBind.setEnabled(enable);
    }

    /**
     * The network, phone and area-code checks come first, so verification never starts when no
     * code request could be made.
     */
    private void getCodeAction() {
        //未联网
        if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
            showToastMsgShort(AppUtils.getString2(R.string.network_unavailable));
            return;
        }
        //get phone
        if (TextUtils.isEmpty(LoginManager.getPhoneNum())) {
            showToastMsgShort(AppUtils.getString2(R.string.phone_empty));
            return;
        }
        //get area code
        if (TextUtils.isEmpty(LoginManager.getAreaCode())) {
            showToastMsgShort(AppUtils.getString2(R.string.area_code_empty));
            return;
        }
        // When geeUtils exists, the code request waits for its onSuccess. Without it, the request
        // goes out at once.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            getCodeRequest();
        }
    }

    /**
     * Takes the phone and area code from LoginManager, not from any field on screen, so the code
     * goes to the logged-in number.
     */
    private void getCodeRequest() {
        mPresenter.getCode(LoginManager.getPhoneNum(), LoginManager.getAreaCode());
    }

    //fromWallet 是否来自钱包
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or this throws
     * ClassCastException. The flag travels as the "fromWallet" extra, which initData reads back.
     */
    public static void start(Context context, boolean fromWallet) {
        Intent intent = new Intent(context, AliPayBindActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        Activity activity = (Activity) context;
        activity.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Only action code 2 from the title bar closes the screen here.
        commonTitleBar.setListener(((view, i, s) -> {
            if (i == 2) {
                backAction();
            }
        }));
        etAccount.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
                enableBindBtn();
            }
        });
        etName.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
                enableBindBtn();
            }
        });
        // etCode takes a plain TextWatcher, while the two AnimationEditText fields use their own
        // setTextWatcher hook. All three call enableBindBtn.
        etCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
                enableBindBtn();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeAction();
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAction();
            }
        });
        // A null result counts as a failed request and gets a generic message. On success, the
        // empty Intent posted on KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS lets other screens react.
        // When the screen was opened from the wallet, the account list starts with argument 1
        // before this screen finishes.
        mPresenter.wdAccountBindData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                hideDialogLoading();
                if (result != null) {
                    if (result.isSucceeded()) {
                        //绑定成功
                        ToastUtils.show(AppUtils.getString2(R.string.ali_pay_bind_success));
                        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                        if (fromWallet) {
                            WdAccountListActivity.start(AliPayBindActivity.this, 1);
                        }
                        finish();
                    } else {
                        //绑定失败
                        ToastUtils.show(result.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.request_failed));
                }
            }
        });
        // The countdown starts only after the result reports the code as sent. A failure or a null
        // result only shows a toast.
        mPresenter.getCodeData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (result != null) {
                    if (result.isSucceeded()) {
                        //验证码成功
                        ToastUtils.show(AppUtils.getString2(R.string.verify_code_sent));
                        userLoginUtils.startCountDown(tvCode, etCode, getResources(), false);
                    } else {
                        //验证码失败
                        ToastUtils.show(result.getErrorMsg());
                    }
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.request_failed));
                }
            }
        });
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AliPayBindVM.class);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(getNavigationBarColor()).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_pay_bind;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initData() {
        // fromWallet keeps its default of false when there is no intent or no extra.
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    @Override
    protected void initView() {
        // The null check keeps one verifier per activity instance. Its onFailed does nothing, so a
        // failed verification sends no code.
        if (geeUtils == null) {
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    getCodeRequest();
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            }

            );
        }
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        commonTitleBar = (CommonTitleBar) findView(R.id.common_title_bar);
        etAccount = (AnimationEditText) findView(R.id.et_account);
        etName = (AnimationEditText) findView(R.id.et_name);
        etCode = (CommonEditText) findView(R.id.et_code);
        tvCode = (TextView) findView(R.id.tv_code);
        btnBind = (Button) findView(R.id.btn_bind);
        tvPhone = (TextView) findView(R.id.tv_phone);
        // An empty stored phone leaves tvPhone with its layout text. Otherwise the bound-phone
        // prefix is followed by the result of StringUtils.mask(phone, "*", 3, 2).
        String phone = LoginManager.getPhoneNum();
        if (!TextUtils.isEmpty(phone)) {
            String strPhone = AppUtils.getString2(R.string.bound_phone_prefix) + StringUtils.mask(phone, "*", 3, 2);
            tvPhone.setText(strPhone);
        }
    }

    @Override
    public void onBackPressed() {
        backAction();
        super.onBackPressed();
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
        // The verifier is released after the superclass teardown has run.
        super.onDestroy();
        if (geeUtils != null) {
            geeUtils.release();
        }
    }
}
