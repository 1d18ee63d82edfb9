/*
 * Withdraws an amount from the purse balance to one of three targets chosen by the launching
 * intent: the consumer purse, an Alipay account or a bank card. On start it asks WdConsumerPurseVM
 * for the purse data, and the purseData observer stores it so the submit checks, the "all" button
 * and the password check can read it. Submitting checks the amount against zero, the threshold,
 * wdMaxMoney and the balance, then shows either a prompt to set a spend password or the password
 * dialog; a matching password sends the request through getWdData. Alipay and bank withdrawals
 * also need a six-digit code sent to the logged-in phone number, requested after the Gee4Utils
 * verification succeeds.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.AnimationEditText;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.PurseData;
import com.garneto.app1.user.data.WdData;
import com.garneto.app1.user.ui.account.activity.vm.WdConsumerPurseVM;
import com.garneto.app1.user.utils.UserLoginUtils;
import com.garneto.app1.user.widget.WdPasswordDialog;

/**
 * Screen for one withdrawal; the view model's LiveData results drive every network outcome, and
 * bindType fixed at launch decides which inputs are shown and required.
 */
public class WdConsumerPurseActivity extends SystemBarActivity {

    /**
     * Values passed as the "bindType" extra; IS_PURSE is also the default when the extra is
     * absent.
     */
    public static final int IS_ALIPAY = 1; //支付宝
    public static final int IS_BANK = 2;   //银行卡
    public static final int IS_PURSE = 0;  //钱包类型

    private PlaceholderView placeholder;
    private WdConsumerPurseVM mPresenter;
    private TextView tvMoney;   //我所有的钱
    private TextView tvHasMoney;  //单笔最大金额
    private CommonTitleBar commonTitleBar;
    private PurseData purseData;    //钱包数据
    private AnimationEditText editMoney;  //输入金额
    private TextView tvHint; //提示信息
    private RelativeLayout rlAccount;
    private TextView tvLine;
    private TextView tvAccount;
    /**
     * Read once in getIntentData and then used for the title, visibility, masking, submit enabling
     * and the request itself.
     */
    private int bindType = IS_PURSE;  //0是钱包 1是支付宝 2是银行卡
    private CommonDialog unPassWordDialog;   //尚未设置密码弹窗
    private WdPasswordDialog passwordDialog;  //输入密码输入框
    private String account;  //银行卡或者支付宝账号
    private TextView tvSubmit;   //提交按钮
    private LinearLayout llAuthLayout; //验证码区域
    private CommonEditText editAuthCode; //验证码
    private TextView tvPhone;  //发送验证码的手机号
    private TextView tvGetAuthCode;  //发送验证码
    private String authCode;  //验证码
    private Gee4Utils geeUtils;
    private UserLoginUtils userLoginUtils;
    /**
     * Amount in hundredths as a whole-number string, set on submit and read later when the
     * password is confirmed.
     */
    private String wdMoney; //提现金额

    /**
     * Upper limit checked on submit and shown in the single-withdrawal hint; it is a fixed local
     * value, not taken from the purse data.
     */
    private int wdMaxMoney = 10000;//最高单笔



    /**
     * 启动页面
     *
     * @param bindType
     * @param name
     */

    public static void goActivity(Activity mContext, int bindType,String name) {
        // Account is passed as given; for IS_PURSE it is not shown, so callers may pass anything
        // there.
        Intent intent = new Intent(mContext, WdConsumerPurseActivity.class);
        intent.putExtra("bindType", bindType);
        intent.putExtra("account",name);
        mContext.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent()!=null){
            // Without the extra the screen falls back to the purse type, which hides the account
            // and code rows.
            bindType = getIntent().getIntExtra("bindType",IS_PURSE);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_lf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // The page loader stays until the purseData observer fires with success, error or empty
        // data.
        mPresenter.getConsumerPurse();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(WdConsumerPurseVM.class);
    }

    @Override
    protected void initView() {
        if (geeUtils == null) {
            // Created only once; its onSuccess is the path that actually requests the code after
            // verification passes, while a failure leaves the screen unchanged.
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.k_nh));
                    mPresenter.sendAuthCode(LoginManager.getPhoneNum(), LoginManager.getAreaCode());
                }

                @Override
                public void onFailed(int statusCode, String msg) {

                }

            });
        }
        commonTitleBar = findViewById(R.id.commonTitleBar);
        placeholder = findViewById(R.id.placeholder);
        tvMoney = findViewById(R.id.tv_money_count);
        tvHasMoney = findViewById(R.id.tv_has_wd_money);
        tvLine = findViewById(R.id.tv_line);
        tvSubmit = findViewById(R.id.tv_submit);
        editMoney = findViewById(R.id.common_edit_wd_money);
        editMoney.setInputTypeFace(TextSpanHelper.loadDinTypeface());
        tvHint = findViewById(R.id.tv_wd_hint);
        rlAccount = findViewById(R.id.rl_account_layout);
        tvAccount = findViewById(R.id.tv_account_number);
        // Only bank numbers get the special typeface; other types reset it to the default with
        // null.
        tvAccount.setTypeface(bindType== IS_BANK? TextSpanHelper.loadDinTypeface():null);
        llAuthLayout = findViewById(R.id.ll_wd_code);
        editAuthCode = findViewById(R.id.common_edit_spend_code);  //输入框
        tvPhone = findViewById(R.id.tv_send_phone_number); //发送验证码手机号
        tvGetAuthCode = findViewById(R.id.get_auth_code);
        unPassWordDialog = new CommonDialog(mContext, "", AppUtils.getString2(R.string.k_xz),true);
        passwordDialog = new WdPasswordDialog(mContext);
        // Must run after the views above are found, since it sets the title and toggles rows on
        // them.
        showWdType();
        ((TextView) findViewById(R.id.tv_num)).setText("可"+ StringChartEncrypt.tx+"球钻数量");
        ((TextView) findViewById(R.id.tv2)).setText(StringChartEncrypt.tx+"球钻");
        ((TextView) findViewById(R.id.tv_all_wd_money)).setText("全部"+StringChartEncrypt.tx);
        tvHint.setText(StringChartEncrypt.tx+"到消费钱包无个税");
        editMoney.setHint("请输入"+ StringChartEncrypt.tx +"球钻数量");
    }

    /**
     * 判断展示哪种提现方式
     */
    private void showWdType() {
        // Picks one of three titles, with IS_PURSE first and IS_BANK next; any other value,
        // including IS_ALIPAY, gets the third.
        commonTitleBar.setCenterTitle(AppUtils.getString2(bindType == IS_PURSE ? R.string.k_x1 : (bindType == IS_BANK ? R.string.k_1l : R.string.k_10)));
        rlAccount.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);
        llAuthLayout.setVisibility(bindType == IS_PURSE ? View.GONE : View.VISIBLE);

        // Visibility was just set from bindType, so this branch runs only for the Alipay and bank
        // types.
        if (rlAccount.getVisibility() == View.VISIBLE) {
            tvHint.setText(bindType == IS_ALIPAY? (StringChartEncrypt.tx+"到支付宝，平台代缴20%个税"):(StringChartEncrypt.tx+"到银行卡，平台代缴20%个税"));
            tvAccount.setText(bindType == IS_ALIPAY? (StringChartEncrypt.tx+"到支付宝，平台代缴20%个税"):(StringChartEncrypt.tx+"到银行卡，平台代缴20%个税"));
            StringBuilder builder = new StringBuilder();
            // Bank numbers keep four visible digits at each end through maskString; other accounts
            // go through maskAccount.
            if (bindType == IS_BANK) {
                builder.append(AppUtils.getString2(R.string.k_xx)).append(StringUtils.maskString(account, true, 4, 4, 4));
            } else {
                builder.append(AppUtils.getString2(R.string.k_nw)).append(StringUtils.maskAccount(account));
            }
            tvAccount.setText(builder.toString());
            // Shows which masked phone number will receive the code.
            String phone = AppUtils.getString2(R.string.k_zz)+StringUtils.maskPhone(LoginManager.getPhoneNum());
            tvPhone.setText(phone);
        }
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        // Success starts the resend countdown; failure shows the server message or a default one
        // when it is empty.
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onFailed(int errorId, String msg) {
                hideDialogLoading();
                showToastMsgShort(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }

            @Override
            public void onSuccess(String msg) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                authCodeTime();
            }
        });
        // Handles the withdrawal response; the loading dialog opened before getWdData is hidden
        // here for both outcomes.
        mPresenter.wdData.observe(this, new Observer<LiveDataResult<WdData>>() {
            @Override
            public void onChanged(LiveDataResult<WdData> result) {
                hideDialogLoading();
                try {
                    if (result.isSucceeded()) {
                        showToastMsgShort(StringChartEncrypt.tx+"申请已提交");
                        // Clears the amount and shows the remaining amount from the response
                        // instead of reloading the purse.
                        clearAndRefreshData(result.getData());
                        // Posts the result so other screens listening on this key can refresh
                        // their balances.
                        LiveEventBus
                                .get("KEY_REFRESH_WD_ACTIVITY", WdData.class)
                                .post(result.getData());  //提现已提交，通知可提现钱包刷新数据
                        // Passes FLAG_ACTIVITY_CLEAR_TOP to WdActivityNews.goActivity after a
                        // successful submit.
                        WdActivityNews.goActivity(WdConsumerPurseActivity.this,Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        showToastMsgShort(TextUtils.isEmpty(result.getErrorMsg())? (StringChartEncrypt.tx+"申请失败"):result.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Splits three outcomes: success with data binds it, failure shows the error page, and
        // success with null data shows the empty page.
        mPresenter.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> result) {
                hidePageLoading();
                if (result.isSucceeded() &&result.getData()!=null ) {
                    bindPurseData(result.getData());  //设置钱包数据
                }else {
                    if (!(result.isSucceeded())) {
                        showPageError(result.getErrorMsg());
                    } else {
                        showPageEmpty(AppUtils.getString2(R.string.k_nn));
                    }
                }
            }
        });
        findViewById(R.id.tv_all_wd_money).setOnClickListener(new View.OnClickListener() { //全部
            @Override
            public void onClick(View v) {
                // Fills the whole balance and moves the cursor to its end so further typing
                // appends.
                editMoney.setText(purseData.getBalance());
                editMoney.setSelection(purseData.getBalance().length());
            }
        });
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() { //返回
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is treated as the back button and closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        editMoney.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline stays highlighted while focused and, once focus leaves, only if an
                // amount was typed.
                if (hasFocus){
                    tvLine.setBackgroundColor(0xFFE3AC72);
                }else {
                    tvLine.setBackgroundColor(TextUtils.isEmpty(editMoney.getText())? 0xFFE5E5EA:0xFFE3AC72);
                }
            }
        });
        //限制小数点后两位
        editMoney.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims only to find the dot; the deletion below edits the Editable itself.
                String str = s.toString().trim();
                int index = str.indexOf(".");

                if (index < 0) {
                    return;
                } else if (str.length() - index - 1 > 2) {
                    s.delete(index + 3, index + 4);
                }
            }
        });
        editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSubmit(); //验证码输入框判断
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() { //提交
            @Override
            public void onClick(View v) {
                // The amount is read once here and each check below parses it again the same way.
                String money = editMoney.getText();
                double inputMoney = StringParser.parseDouble(money);
                // Anything that parses to zero, such as an empty field, stops here.
                if (inputMoney == 0) {
                    showToastMsgShort("无效"+StringChartEncrypt.tx+"球钻");
                    return;
                }
                // The minimum comes from the purse data; e.g. with threshold "10", an input of 5
                // is rejected and the minimum is shown.
                if (inputMoney < StringParser.parseDouble(purseData.getWdThreshold())) {
                    showToastMsgShort("最低"+StringChartEncrypt.tx+"球钻:" + purseData.getWdThreshold());
                    return;
                }

                // Checked before the balance, so an amount above both limits hits this branch
                // first.
                if (StringParser.parseDouble(money) > wdMaxMoney) {
                    showToastMsgShort("超过最大"+StringChartEncrypt.tx+"金额");
                    return;
                }
                if (StringParser.parseDouble(money) > StringParser.parseDouble(purseData.getBalance())) {
                    showToastMsgShort("超过最大"+StringChartEncrypt.tx+"金额");
                    return;
                }
                // The code and the amount are captured now because the password dialog callback
                // sends them later.
                authCode = editAuthCode.getText().toString();
                // Converts to hundredths with rounding; e.g. "12.34" gives 1234.0 and is stored as
                // "1234".
                wdMoney = String.valueOf(Math.round(StringParser.parseDouble(money) * 100));
                // A password of the literal text "null" or an empty value means none is set, so
                // the user is offered the screen for setting one.
                if ((("null".equals(purseData.getPassword()))) || TextUtils.isEmpty(purseData.getPassword())) {
                    //未设置密码
                    unPassWordDialog.show();
                    unPassWordDialog.setSureText(AppUtils.getString2(R.string.k_mb));
                } else {
                    //已设置密码
                    passwordDialog.show();
                }
            }
        });

        passwordDialog.setOnSelectListener(new WdPasswordDialog.onSelectListener() {//输入密码
            @Override
            public void onInputComplete(String password) {
                // Purse data is needed to compare the password, so input before it loads is
                // ignored.
                if (purseData == null) return;
                // Encrypted before clearing and comparing, because the stored password is compared
                // in its encrypted form.
                String encryptedPassword = StringParser.encrypt(password);
                // Cleared on every attempt so the next entry starts empty.
                passwordDialog.clearInput();
                if (TextUtils.isEmpty(password)) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_1z));
                    return;
                }
                // A mismatch closes the dialog, so the user must press submit again to retry.
                if (!(purseData.getPassword().equals(encryptedPassword))) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_x2));
                    passwordDialog.dismiss();
                    return;
                } else {
                    passwordDialog.dismiss();
                }
                // The loading dialog is hidden by the wdData observer when the response arrives.
                showDialogLoading();
                // Sends the encrypted password, the hundredths amount and the code captured at
                // submit, not the current field values.
                mPresenter.getWdData(bindType, encryptedPassword, wdMoney, account, authCode);
            }

            @Override
            public void onCancel() {
                // This dialog's cancel action opens the password screen rather than just closing.
                SpendPwActivity.goActivity(WdConsumerPurseActivity.this);
                passwordDialog.dismiss();
            }
        });
        unPassWordDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void sure() {
                // Confirming the no-password prompt takes the user to set a spend password.
                SpendPwActivity.goActivity(WdConsumerPurseActivity.this);
                unPassWordDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        tvGetAuthCode.setOnClickListener(new View.OnClickListener() { //获取验证码
            @Override
            public void onClick(View v) {
                sendAuthCode();
            }
        });
    }

    //发送验证码

    private void sendAuthCode() {
        // Each precondition is checked before any verification starts, with its own message.
        if (!NetWorkUtils.isNetworkAvailable()) {
            showToastMsgShort(AppUtils.getString2(R.string.k_zx));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getPhoneNum())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_z2));
            return;
        }
        if (TextUtils.isEmpty(LoginManager.getAreaCode())) {
            showToastMsgShort(AppUtils.getString2(R.string.k_zt));
            return;
        }
        // The verification step runs first when available; its onSuccess sends the code, otherwise
        // the code is requested directly.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            showDialogLoading(AppUtils.getString2(R.string.k_nh));
            mPresenter.sendAuthCode(LoginManager.getPhoneNum(), LoginManager.getAreaCode());
        }
    }

    /**
     * 运行验证码倒计时
     */

    public void authCodeTime() {
        // Runs the resend countdown on the get-code button only after the server accepted the
        // request.
        userLoginUtils.startCountDown(tvGetAuthCode, null, getResources(),false);
    }

    /**
     * 清空输入框和可提现金额
     *
     * @param data
     */


    private void clearAndRefreshData(WdData data) {
        // Cleared before the null check, so the amount resets even when the response carries no
        // data.
        editMoney.setText("");
        // Leaves the shown amount and the code field as they were when there is no data.
        if (data==null) return;
        tvMoney.setText(data.getLeftAmount());
        if (!TextUtils.isEmpty(editAuthCode.getText())) {
            editAuthCode.setText("");
        }
    }

    /**
     * 设置钱包数据
     *
     * @param purseData
     */
    private void bindPurseData(PurseData purseData) {
        // Stored for the submit checks, the "all" button and the password comparison, which all
        // read this field.
        this.purseData = purseData;
        String balance = purseData.getBalance();  //我拥有的钱
        tvMoney.setText(balance);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Tints only the number, so the limit stands out from the label text.
        builder.append("单笔最大"+StringChartEncrypt.tx+"球钻为").append(TextTinter.tint(String.valueOf(wdMaxMoney), 0xFFE3AC72));
        tvHasMoney.setText(builder);
    }

    /**
     * 判断提交按钮是否可点击
     */

    private void enableSubmit() {
        boolean canWithdraw=true;
        // Any text that parses above zero allows submitting; the full range checks wait for the
        // click.
        double m=StringParser.parseDouble(editMoney.getText().toString());
        if (m>0) {
            canWithdraw=true;
        } else {
            canWithdraw=false;
        }
        // Exactly six characters counts as a complete code; shorter or longer keeps the button
        // disabled for non-purse types.
        boolean hasCode = editAuthCode.getText().length() == 6;
        // Purse withdrawals ignore the code field because its row is hidden for that type.
        tvSubmit.setEnabled(bindType == IS_PURSE?canWithdraw:(canWithdraw&&hasCode));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on so the verification view can adjust.
        if (geeUtils != null) {
            geeUtils.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification helper with the activity.
        if (geeUtils != null) {
            geeUtils.release();
        }
    }
}
