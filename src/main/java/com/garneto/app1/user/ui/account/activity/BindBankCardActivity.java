/*
 * Collects a bank, card number, holder name, ID number and SMS code, and submits them to bind a
 * bank card as a withdrawal account. The BindBankCardVM in mPresenter does the network work, and
 * bindEvent observes its three results. bankList fills the selection dialog, sendAuthCodeResult
 * starts the code countdown, and wdAccountBindData reports the bind outcome. A code request first
 * passes Gee4Utils verification, whose success callback asks the view model to send the code to
 * the logged-in phone. Submit is enabled only when all four text fields are filled, and it
 * re-validates everything before building a WdAccountReqBody. mPresenter is set in initVM and used
 * by initData and bindEvent, so initVM must run before them.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.RegexUtils;
import com.garneto.app1.baselib.widget.AnimationEditText;
import com.garneto.app1.baselib.widget.CommonEditText;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.BankCardUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.gee.Gee4Utils;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WdAccountReqBody;
import com.garneto.app1.user.ui.account.activity.vm.BindBankCardVM;
import com.garneto.app1.user.utils.UserLoginUtils;
import com.garneto.app1.user.widget.WdBindBankCardDialog;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends SystemBarActivity {

    /**
     * Assigned in bindEvent; authCodeTime depends on it, so the countdown works only after
     * bindEvent has run.
     */
    private UserLoginUtils userLoginUtils;

    private CommonTitleBar commonTitleBar;
    private TextView tvBankCard;
    private AnimationEditText editRankNumber;
    private AnimationEditText editCardUserName;
    private AnimationEditText editUserCard;
    private CommonEditText editAuthCode;
    private TextView tvGetAuthCode;
    private TextView tvSendPhone;
    private TextView tvSubmit;

    private BindBankCardVM mPresenter;

    private Gee4Utils geeUtils;

    /**
     * Cached bank names. Only a successful, non-empty result replaces them, so a failed reload
     * keeps the earlier list.
     */
    private List<String> bankList = new ArrayList<>();
    private WdBindBankCardDialog bankListDialog;
    /**
     * Set when the user taps bank selection while the list is empty. It tells the bankList
     * observer to open the dialog once the reload answers, and is then cleared.
     */
    private boolean isDialogClick = false;
    /**
     * Read from the launching intent; when true, a successful bind also opens the account list.
     */
    private boolean fromWallet = false;

    @Override
    public int getLayoutId() {
        return R.layout.k_lq;
    }

    @Override
    protected void initView() {
        //三方验证
        if (geeUtils == null) {
            // The success callback shows the loading dialog that the sendAuthCodeResult observer
            // later hides. onFailed does nothing, so a failed verification sends no request and
            // changes nothing on screen.
            geeUtils = new Gee4Utils(this, new Gee4Utils.GeeListener() {
                @Override
                public void onSuccess() {
                    showDialogLoading(AppUtils.getString2(R.string.k_nh));
                    mPresenter.sendAuthCode(LoginManager.getPhoneNum(), LoginManager.getAreaCode());
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }

        commonTitleBar = findViewById(R.id.commonTitleBar);
        tvBankCard = findViewById(R.id.tv_select_rank_card);
        editRankNumber = findViewById(R.id.edit_rank_card_number);
        editRankNumber.setInputTypeFace(TextSpanHelper.loadDinTypeface());
        editCardUserName = findViewById(R.id.edit_rand_card_name);
        editUserCard = findViewById(R.id.edit_spend_id_card);
        editAuthCode = findViewById(R.id.common_edit_spend_code);
        tvGetAuthCode = findViewById(R.id.get_auth_code_spend_password);
        tvSendPhone = findViewById(R.id.tv_bind_bank_card_phone);
        tvSubmit = findViewById(R.id.tv_center_bind_rank_card);

        // Created here so that bindEvent can attach its select listener to it.
        bankListDialog = new WdBindBankCardDialog(mContext);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(BindBankCardVM.class);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }

        // Label for the phone that receives the code: a resource prefix followed by the number
        // formatted by StringUtils.formatPhoneNum.
        String sendPhone = AppUtils.getString2(R.string.k_zz) + StringUtils.formatPhoneNum(LoginManager.getPhoneNum());
        tvSendPhone.setText(sendPhone);
        // Loads banks of type 2 at start so the selector usually opens without waiting. The
        // request body later uses the same type as "2".
        mPresenter.getRankCardList(2);
    }

    @Override
    protected void bindEvent() {
        userLoginUtils = UserLoginUtils.Companion.getInstance();
        commonTitleBar.setListener((view, action, extra) -> {
            // Only action 2 closes the screen; other title-bar actions are ignored.
            if (action == 2) {
                backAction();
            }
        });

        mPresenter.wdAccountBindData.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> liveDataResult) {
                if (liveDataResult.isSucceeded()) {
                    ToastUtils.show(AppUtils.getString2(R.string.k_z1));
                    // Posts an empty Intent on this key as a signal to other screens; it carries
                    // no data.
                    LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    // When opened from the wallet, the account list is started with 2 before this
                    // screen finishes.
                    if (fromWallet)
                        WdAccountListActivity.start(mContext, 2);
                    finish();
                } else {
                    showToastMsgShort(liveDataResult.getErrorMsg());
                }
            }
        });

        mPresenter.bankList.observe(this, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(LiveDataResult<List<String>> liveDataResult) {
                if (liveDataResult.isSucceeded() && !liveDataResult.getData().isEmpty()) {
                    bankList.clear();
                    bankList.addAll(liveDataResult.getData());
                }

                // The dialog opens whether or not the reload succeeded, so after a failure it
                // shows the previous, possibly empty, list.
                if (isDialogClick) {
                    showBankListDialog();
                    isDialogClick = false;
                }
            }
        });

        findViewById(R.id.rl_select_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list triggers a reload instead of an empty dialog; the bankList
                // observer then opens the dialog.
                if (bankList.isEmpty()) {
                    isDialogClick = true;
                    mPresenter.getRankCardList(2);
                } else {
                    showBankListDialog();
                }
            }
        });

        bankListDialog.setOnSelectListener(new WdBindBankCardDialog.onSelectListener() {
            @Override
            public void onSelect(String selected) {
                // Only the bank label changes; submit checks this label for emptiness.
                tvBankCard.setText(selected);
            }

            @Override
            public void onCancel() {

            }
        });
        // Each of the four field watchers recomputes the submit button state on every change.
        editRankNumber.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editCardUserName.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editUserCard.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableSubmit();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        findViewById(R.id.tv_center_bind_rank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure, each with its own toast:
                // bank chosen, card number passing BankCardUtil.checkBankCard, real name, ID
                // number, then a code of exactly 6 characters. Example: all fields valid but code
                // "12345" shows the code toast and sends nothing.
                if (TextUtils.isEmpty(tvBankCard.getText())) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_zs));
                    return;
                }
                if (!BankCardUtil.checkBankCard(editRankNumber.getText())) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_zb));
                    return;
                }
                if (!RegexUtils.isRealName(editCardUserName.getText())) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_z4));
                    return;
                }
                if (!RegexUtils.isIdCard(editUserCard.getText())) {
                    ToastUtils.show(AppUtils.getString2(R.string.k_zd));
                    return;
                }

                if (editAuthCode.getText().length() != 6) {
                    showToastMsgShort(AppUtils.getString2(R.string.k_z3));
                } else {
                    // The body is built from the current field values, with the bank type fixed to
                    // "2" to match the list loaded in initData.
                    WdAccountReqBody reqBody = new WdAccountReqBody();
                    reqBody.setBankType("2");
                    reqBody.setAccount(editRankNumber.getText());
                    reqBody.setBankName(tvBankCard.getText().toString());
                    reqBody.setName(editCardUserName.getText());
                    reqBody.setIdCard(editUserCard.getText());
                    reqBody.setCode(editAuthCode.getText().toString());

                    // The result comes back through wdAccountBindData, observed above.
                    mPresenter.bindRequest(reqBody);
                }
            }
        });
        tvGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCodeAction();
            }
        });
        //获取验证码返回
        mPresenter.sendAuthCodeResult.observe(this, new LiveDataObserver<String>() {

            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                // Falls back to a fixed resource text when the server message is empty.
                showToastMsgShort(TextUtils.isEmpty(message) ? AppUtils.getString2(R.string.k_ne) : message);
            }

            @Override
            public void onSuccess(String data) {
                hideDialogLoading();
                showToastMsgShort(AppUtils.getString2(R.string.k_nl));
                // The countdown starts only after the code was sent successfully.
                authCodeTime();
            }
        });
    }

    private void showBankListDialog() {
        bankListDialog.show();
        bankListDialog.setBankList(bankList);
    }

    private void enableSubmit() {
        // Covers only the four text fields; bank selection is checked at submit. A field holding
        // only spaces counts as filled.
        boolean enable = !(TextUtils.isEmpty(editAuthCode.getText()) ||
                TextUtils.isEmpty(editUserCard.getText()) ||
                TextUtils.isEmpty(editCardUserName.getText()) ||
                TextUtils.isEmpty(editRankNumber.getText()));
        tvSubmit.setEnabled(enable);
    }

    private void getCodeAction() {
        // Guards run in this order: network, then phone number, then area code. Each failure shows
        // a toast and sends nothing.
        if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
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

        // geeUtils is created in initView, so the direct request without verification runs only
        // when it is null.
        if (geeUtils != null) {
            geeUtils.startVerify();
        } else {
            showDialogLoading(AppUtils.getString2(R.string.k_nh));
            mPresenter.sendAuthCode(LoginManager.getPhoneNum(), LoginManager.getAreaCode());
        }
    }

    @Override
    protected void processClick(View v) {

    }

    private void backAction() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // backAction finishes the activity, and then the default back handling still runs.
        backAction();
        super.onBackPressed();
    }

    /**
     * The fromWallet flag decides whether a successful bind continues to the account list.
     */
    public static void goActivity(Activity activity, boolean fromWallet) {
        Intent intent = new Intent(activity, BindBankCardActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        activity.startActivity(intent);
    }

    public void authCodeTime() {
        // Runs the code countdown on the request-code view through UserLoginUtils.
        userLoginUtils.startCodeCountDown(tvGetAuthCode, null, getResources(), false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the verification helper while it exists.
        if (geeUtils != null)
            geeUtils.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification helper when the screen is destroyed.
        if (geeUtils != null)
            geeUtils.release();
    }
}
