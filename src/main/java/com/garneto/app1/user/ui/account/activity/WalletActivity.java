/*
 * Runs the wallet top-up screen: the user picks a payment channel, then a preset or typed amount,
 * and submits an order. Two WalletVM requests started in initData fill the channel tabs and the
 * balance text through LiveData observers. A channel click rebuilds the amount list via
 * reSetMoneyList. Submit first asks for the pay switch, then toPay validates and calls
 * produceOrder. The order result either goes to the native WeChat or Alipay SDK in toThirdPay or
 * opens WalletWebActivity with a pay URL. The fields currentSpend, payMoney and isCustomMoney
 * carry the user's choice between these steps.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.thirdparty.paysdk.AliPayBean;
import com.garneto.app1.common.thirdparty.paysdk.PayBean;
import com.garneto.app1.common.thirdparty.paysdk.PayListener;
import com.garneto.app1.common.thirdparty.paysdk.PayProvider;
import com.garneto.app1.common.thirdparty.paysdk.WechatPayBean;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.WalletMoneyTabAdapter;
import com.garneto.app1.user.adapter.WalletTabAdapter;
import com.garneto.app1.user.data.Amount;
import com.garneto.app1.user.data.RechargeEntity;
import com.garneto.app1.user.data.WalletMoneyList;
import com.garneto.app1.user.data.WalletTabList;
import com.garneto.app1.user.ui.account.activity.vm.WalletVM;
import com.garneto.app1.user.ui.tk.BallTkBuyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包充值
 */
@Route(path = "/USER/WalletActivity")
public class WalletActivity extends SystemBarActivity {
    public static final String UID = "uid";
    public static final String MOUNT = "mount";
    /**
     * Read from the intent extra in initView.
     */
    private long uid;
    /**
     * 体币余额
     */
    private double mount;

    private CommonTitleBar mTitleBar;
    private TextView mPayService;
    private Button mSubmit;
    private RecyclerView rvWallet;
    private List<WalletTabList> tabList = new ArrayList<>();
    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);
    private WalletVM mPresenter;
    private TextView tvShowHint;
    /**
     * Amount string sent to produceOrder; filled from a preset, the first preset of a channel, or
     * the typed text.
     */
    private String payMoney = "";
    /**
     * Index into tabList of the selected channel; kept in step with currentSpend and the select
     * flag on that tab.
     */
    private int currentTab = 0;
    /**
     * Selected channel; null until the first tab list arrives, and toPay and the order observer
     * bail out while it is null.
     */
    private WalletTabList currentSpend;
    private List<WalletMoneyList> moneyLists = new ArrayList<>();
    private WalletMoneyTabAdapter moneyTabAdapter = new WalletMoneyTabAdapter(moneyLists);
    private EditText etMoney;
    /**
     * True once the input box is touched, which makes toPay also check the channel's min/max
     * range.
     */
    private boolean isCustomMoney = false;
    private TextView mTkCount;// 体币数量
    /**
     * Time of the last accepted submit click, used to ignore repeats within 1500 ms.
     */
    private long currentTime;

    public static void start(Context context, long uid, double mount) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(MOUNT, mount);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Any post on this bus key re-fetches the balance, which then lands in the amountData
        // observer.
        LiveEventBus.get("KEY_WALLET_COUNT", String.class)
                .observe(this, it -> mPresenter.getCurrentAmount());

        // 充值类型列表
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clear the old tab's flag before moving the index, so exactly one tab stays
                // marked.
                tabList.get(currentTab).setSelect(false);
                currentTab = position;
                tabList.get(currentTab).setSelect(true);
                currentSpend = tabList.get(currentTab);
                adapter.notifyDataSetChanged();
                // A new channel has its own presets and limits, so the amount list and input hint
                // are rebuilt.
                reSetMoneyList();
            }
        });

        mPresenter.tabList.observe(this, new Observer<LiveDataResult<List<WalletTabList>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WalletTabList>> listLiveDataResult) {
                // Empty or failed results are ignored, so the previous tabs and selection stay on
                // screen.
                boolean isSuccess = listLiveDataResult.isSucceeded() && listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 0;
                if (isSuccess) {
                    // Always reset to the first channel, because the old index may not exist in
                    // the new list.
                    currentTab = 0;
                    tabList.clear();
                    tabList.addAll(listLiveDataResult.getData());
                    currentSpend = tabList.get(currentTab);
                    tabList.get(currentTab).setSelect(true);
                    tabAdapter.setNewData(tabList);
                    reSetMoneyList();
                }
            }
        });

        mPresenter.amountData.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> amountLiveDataResult) {
                // Any exception here, such as missing data, is swallowed and the old balance text
                // stays.
                try {
                    if (amountLiveDataResult.isSucceeded()) {
                        mTkCount.setText(StringUtils.formatAmount(String.valueOf(amountLiveDataResult.getData().getBalance())));
                        tvShowHint.setVisibility(TextUtils.isEmpty(amountLiveDataResult.getData().getDescription()) ? View.GONE : View.VISIBLE);
                        String des = splitTxt(amountLiveDataResult.getData().getDescription());
                        tvShowHint.setText(des);
                    }
                } catch (Exception ignored) {

                }

            }
        });

        mPresenter.liveData.observe(this, new Observer<LiveDataResult<RechargeEntity>>() {
            @Override
            public void onChanged(LiveDataResult<RechargeEntity> rechargeEntityLiveDataResult) {
                // Hides the loading dialog shown by toPay, whether or not the order succeeded.
                hideDialogLoading();
                if (rechargeEntityLiveDataResult.isSucceeded()) {
                    RechargeEntity rechargeEntity = rechargeEntityLiveDataResult.getData();
                    if (currentSpend == null) {
                        return;
                    }
                    // 微信支付 && 支付宝支付
                    if (currentSpend.getChannelId().equals("WX_APP") || currentSpend.getChannelId().equals("ALIPAY_MOBILE")) {
                        toThirdPay(rechargeEntity);
                        return;
                    }
                    if (rechargeEntityLiveDataResult.getData() == null || rechargeEntityLiveDataResult.getData().getData() == null)
                        return;
                    // 其它快捷支付类型
                    String payUrl = rechargeEntityLiveDataResult.getData().getData().getPay_url();

                    // 其它特殊的支付方式
                    if (currentSpend.getChannelId().equals("KJ_H5") ||
                            currentSpend.getChannelId().equals("KJ_ALIPAY_WAPH5") ||
                            currentSpend.getChannelId().equals("KJ_WX_MINI") ||
                            currentSpend.getChannelId().equals("KJ_KJZFXD")
                    ) {
                        payUrl = rechargeEntityLiveDataResult.getData().getData().getPay_url();
                    } else {
                        payUrl = rechargeEntityLiveDataResult.getData().getData().getPayUrl();
                    }
                    WalletWebActivity.goWalletActivity(WalletActivity.this, payUrl, payMoney, rechargeEntity.getPayOrderId());

                } else {
                    String msg = rechargeEntityLiveDataResult.getErrorMsg();
                    ToastUtils.showText(TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_nx) : msg);
                }

            }
        });

        mPayService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(mContext, H5UrlConstant.getRechargeAgreementUrl(), "示例平台充值服务协议", true, 0);
            }
        });

        moneyTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected preset does nothing, which avoids clearing the input
                // again.
                if (moneyLists.get(position).isSelect()) return;
                for (WalletMoneyList list : moneyLists) {
                    list.setSelect(false);
                }
                if (moneyLists.size() > position) {
                    moneyLists.get(position).setSelect(true);
                    isCustomMoney = false;
                    payMoney = moneyLists.get(position).getMoney();
                }
                // Clearing the input fires onTextChanged with "", where parseInt throws and is
                // caught, so the payMoney just set survives.
                etMoney.setText("");
                etMoney.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });

        etMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input drops any preset highlight and empties payMoney, so only
                // typed digits count afterwards.
                if (moneyTabAdapter.getData().size() > 0) {
                    for (WalletMoneyList list : moneyTabAdapter.getData()) {
                        list.setSelect(false);
                    }
                    moneyTabAdapter.notifyDataSetChanged();
                }
                payMoney = "";
                isCustomMoney = true;
                // Returning false lets the EditText still handle the touch for focus and the
                // keyboard.
                return false;
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String orgStr = charSequence.toString();
                try {
                    // Over the maximum, a text longer than the max's digit count loses its last
                    // character. With max 5000, "50001" becomes "5000"; the setText re-enters this
                    // watcher and leaves payMoney at "5000". "6000" has the same length, so it is
                    // kept with only a toast, and toPay later rejects it. Empty or non-numeric
                    // text throws here, and payMoney keeps its previous value.
                    if (Integer.parseInt(charSequence.toString()) > currentSpend.getMaxAmount()) {
                        if (orgStr.length() > String.valueOf(currentSpend.getMaxAmount()).length()) {
                            orgStr = charSequence.subSequence(0, charSequence.length() - 1).toString();
                            etMoney.setText(orgStr);
                            etMoney.setSelection(charSequence.length() - 1);
                        }
                        ToastUtils.showText(AppUtils.getString2(R.string.k_1d) + currentSpend.getMaxAmount());
                    }
                    payMoney = orgStr;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: 左侧按钮, 3: 右侧按钮
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    RechargeConsumptionActivity.goActivity(WalletActivity.this, true, 0);
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vibrates on every tap, including the ones the debounce below drops.
                VibratorManager.INSTANCE.vibrate();
                // Example: taps at 0 ms and 1600 ms are accepted and one at 1000 ms is ignored;
                // only accepted taps move currentTime.
                if (System.currentTimeMillis() - currentTime < 1500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // Payment continues only through the payswitchdata observer below.
                mPresenter.getPaySwitch();
            }
        });
        mPresenter.payswitchdata.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                // A true result leads to toPay; false shows a message and no order is made.
                if (booleanLiveDataResult.getData()) {
                    toPay();
                } else {
                    ToastUtils.showRes(R.string.k_2o);
                }
            }
        });
    }

    /**
     * Needs currentSpend to be set. Fills the amount grid from the channel's presets and defaults
     * payMoney to the first preset, or to "" if there are none.
     */
    private void reSetMoneyList() {
        moneyLists.clear();
        if (currentSpend.replayMoneyList() != null && currentSpend.replayMoneyList().size() > 0) {
            moneyLists.addAll(currentSpend.replayMoneyList());
            payMoney = moneyLists.get(0).getMoney();
        } else {
            payMoney = "";
        }
        moneyTabAdapter.notifyDataSetChanged();
        // The input box is shown only for channels whose isCustomize value is 1.
        etMoney.setVisibility(currentSpend.getIsCustomize() == 1 ? View.VISIBLE : View.GONE);
        int minMoney = currentSpend.getMinAmount();
        int maxMoney = currentSpend.getMaxAmount();
        // With limits 10 and 5000, the hint ends in "（10-5000）".
        etMoney.setHint(StringChartEncrypt.user_wallet_money_hint + "（" + minMoney + "-" + maxMoney + "）");
        // Runs last; the watcher ignores the empty text, so the default payMoney set above is
        // kept.
        etMoney.setText("");
    }

    private String splitTxt(String txt) {
        // Puts a line break after each "。" and then collapses doubled breaks. "A。\nB" becomes
        // "A。\n\nB" and then "A。\nB", so no blank lines appear.
        return txt.replace("。", "。\n").replace("\n\n", "\n");
    }

    /**
     * 支付
     */
    private void toPay() {
        // Uses a local copy so every check below sees the same value.
        String payMoney = this.payMoney;
        if (currentSpend == null) {
            return;
        }
        // Checks run in this order: empty custom amount, empty amount, zero, then range for typed
        // amounts. Only the first failing message is shown.
        if (currentSpend.getIsCustomize() == 1 && TextUtils.isEmpty(payMoney)) {
            ToastUtils.showText(AppUtils.getString2(R.string.k_1a));
            return;
        }
        if (TextUtils.isEmpty(payMoney)) {
            ToastUtils.showText(AppUtils.getString2(R.string.k_18));
            return;
        }
        if (Double.parseDouble(payMoney) == 0) {
            ToastUtils.showText(AppUtils.getString2(R.string.k_1v));
            return;
        }
        if (isCustomMoney && currentSpend.getIsCustomize() == 1) {
            if (Double.parseDouble(payMoney) > currentSpend.getMaxAmount() || Double.parseDouble(payMoney) < currentSpend.getMinAmount()) {
                ToastUtils.showText(AppUtils.getString2(R.string.k_1a));
                return;
            }
        }

        if (currentSpend != null && !TextUtils.isEmpty(currentSpend.getChannelId())) {
            showDialogLoading(AppUtils.getString2(R.string.k_1h));
            // Shows the loading dialog that the liveData observer hides when the order result
            // arrives.
            mPresenter.produceOrder(currentSpend.getChannelId(), StringParser.toInt(payMoney), StringChartEncrypt.user_buy_live_ball_money, StringChartEncrypt.user_buy_live_ball_money);
        } else {
            ToastUtils.showText(AppUtils.getString2(R.string.k_15));
        }
    }

    /**
     * Payment type of the last native payment, 1 or 3. It stays 0 until toThirdPay runs, and
     * onDestroy uses it to release that provider.
     */
    private int channelType;

    /**
     * 第三方支付
     */
    private void toThirdPay(RechargeEntity rechargeEntity) {
        PayBean payBean;
        // For WeChat, getPayParams is JSON. A parse failure falls back to a new PayParamsBean, so
        // the setters still run.
        if (currentSpend.getChannelId().equals("WX_APP")) {
            payBean = new WechatPayBean();
            RechargeEntity.PayParamsBean payParamsBean = null;
            try {
                payParamsBean = new Gson().fromJson(rechargeEntity.getPayParams(), new TypeToken<RechargeEntity.PayParamsBean>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (payParamsBean == null) {
                payParamsBean = new RechargeEntity.PayParamsBean();
            }
            ((WechatPayBean) payBean).setSign(payParamsBean.getSign());
            ((WechatPayBean) payBean).setAppId(payParamsBean.getAppId());
            ((WechatPayBean) payBean).setTimeStamp(payParamsBean.getTimeStamp());
            ((WechatPayBean) payBean).setPartnerId(payParamsBean.getPartnerId());
            ((WechatPayBean) payBean).setPackageValue("Sign=WXPay");
            ((WechatPayBean) payBean).setNonceStr(payParamsBean.getNonceStr());
            ((WechatPayBean) payBean).setPrepayId(payParamsBean.getPrepayId());
        } else {
            // For Alipay, the raw getPayParams string is passed through as the order info.
            payBean = new AliPayBean();
            ((AliPayBean) payBean).setOrderInfo(rechargeEntity.getPayParams());
        }
        // 1: 微信, 3: 支付宝
        channelType = currentSpend.getChannelId().equals("WX_APP") ? 1 : 3;
        PayProvider.get(channelType).pay(this, payBean, new PayListener() {
            @Override
            public void onPayFailed(int type, int errorCode, String errorMessage) {
                // Per the toast, WeChat type with code -110 means WeChat is not installed, so no
                // result page opens. Any other failure shows the result page with success false.
                if (errorCode == -110 && type == 1) {
                    showToastMsgShort("未安装微信");
                } else {
                    BallTkBuyActivity.lunch(WalletActivity.this, rechargeEntity.getPayOrderId(), false);
                }
            }

            @Override
            public void onPaySuccess(int type) {
                // Both outcomes go to the same result page with the order id, and only the boolean
                // differs.
                BallTkBuyActivity.lunch(WalletActivity.this, rechargeEntity.getPayOrderId(), true);
            }
        });
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return mTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vb;
    }

    @Override
    protected void initData() {
        // Both calls answer through the amountData and tabList observers registered in bindEvent.
        mPresenter.getCurrentAmount();
        mPresenter.getWalletList();
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public void initVM() {
        // bindEvent dereferences mPresenter, so this must run before it.
        mPresenter = getViewModel(WalletVM.class);
    }

    @Override
    protected void initView() {
        uid = getIntent().getLongExtra(UID, 0);
        mount = getIntent().getDoubleExtra(MOUNT, 0);
        mTitleBar = findViewById(R.id.commonTitleBar);
        mPayService = findViewById(R.id.tv_pay_service);
        mSubmit = findViewById(R.id.btSubmit);

        rvWallet = findView(R.id.rv_wallet_list);
        rvWallet.setAdapter(tabAdapter);


        tvShowHint = findViewById(R.id.tv_show_hint);

        mTkCount = findViewById(R.id.tk_count);
        // The extra is divided by 100 before formatting, so 1234 passes "12.34" to formatAmount.
        mTkCount.setText(StringUtils.formatAmount(String.valueOf(mount / 100.0)));


        RecyclerView recyclerView = findViewById(R.id.rv_wallet_money_list);
        recyclerView.setAdapter(moneyTabAdapter);

        etMoney = findViewById(R.id.cetInputMoney);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a lookup for a channelType that has no provider, such as 0.
        if (PayProvider.get(channelType) != null) {
            PayProvider.get(channelType).onDestroy();
        }
    }
}
