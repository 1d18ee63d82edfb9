/*
 * Shows a withdrawal screen with the user's balance and two payout destinations, and routes each
 * destination tap either to its account list or to a binding screen. initData puts the page into
 * its loading state and fires four view-model requests. Three of them (Alipay accounts, bank
 * accounts, purse balance) each end in showPurseData, which draws the page once all three have
 * answered. The identity answer only rewrites the hint text. Event-bus messages from other screens
 * update the balance directly, or re-query one account type after a successful bind.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.PurseData;
import com.garneto.app1.user.data.WdData;
import com.garneto.app1.user.ui.account.activity.vm.WdVM;

/**
 * ARouter path under which this screen can be opened by navigation rather than by the static
 * starters.
 */
@Route(path = "/USER/WdActivityNews")
public class WdActivityNews extends SystemBarActivity {
    private WdVM mPresenter;
    private TextView tvMoney;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private TextView tvHint;
    /**
     * Number of counted responses still outstanding; initData sets it to 3 and each of the three
     * counted observers decrements it through showPurseData.
     */
    private int count = 0;
    /**
     * Starts as an empty result and is replaced by the purse observer; it is only read once count
     * reaches zero.
     */
    private LiveDataResult<PurseData> purseDataResult = new LiveDataResult<>();
    /**
     * Stays false unless a successful, non-null answer says otherwise, and decides whether a tap
     * opens the account list or the binding screen.
     */
    private boolean hasAliPay = false;
    private boolean hasBank = false;

    private void bindPurseData(PurseData purseData) {
        tvMoney.setText(purseData.getBalance());
    }

    public static void goActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WdActivityNews.class));
    }

    // Called once per finished request; the page is shown when all three have answered
    private void showPurseData() {
        // Pre-decrement means only the last answer renders: after initData the three answers take
        // count 3→2, 2→1, 1→0, and just the third passes.
        if (--count == 0) {
            hidePageLoading();
            // Three outcomes: success with data binds the balance, failure shows the error
            // message, and success with null data shows the empty page.
            if (purseDataResult.isSucceeded() && purseDataResult.getData() != null) {
                bindPurseData(purseDataResult.getData());

            } else if (!purseDataResult.isSucceeded()) {
                showPageError(purseDataResult.getErrorMsg());
            } else {
                showPageEmpty(AppUtils.getString2(R.string.k_nn));
            }
        }
    }

    @Override
    protected void bindEvent() {

        // Lets another screen push a new remaining amount so the balance changes without a new
        // request.
        LiveEventBus.get("KEY_REFRESH_WD_ACTIVITY", WdData.class).observe(this, new Observer<WdData>() {
            @Override
            public void onChanged(WdData data) {
                tvMoney.setText(data.getLeftAmount());
            }
        });
        findViewById(R.id.ll_consumer_purse_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WdConsumerPurseActivity.goActivity(WdActivityNews.this, 0,"");
            }
        });

        findViewById(R.id.ll_bank_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasBank) {
                    // The list screen receives 2 for bank accounts here and 1 for Alipay below.
                    WdAccountListActivity.start(WdActivityNews.this, 2);
                } else {
                    BindBankCardActivity.goActivity(WdActivityNews.this, true);
                }
            }
        });

        findViewById(R.id.ll_alipay_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasAliPay) {
                    WdAccountListActivity.start(WdActivityNews.this, 1);
                } else {
                    AliPayBindActivity.start(WdActivityNews.this, true);
                }
            }
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 closes the screen; other actions are ignored.
                if (action == 2) {
                    WdActivityNews.this.finish();
                }
            }
        });

        mPresenter.userIdentity.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                // Unboxes the result, so the hint switches between two wordings by the boolean
                // answer; this response is not counted.
                tvHint.setText("可" + StringChartEncrypt.tx + (result.getData() ? "球钻数量" : "现金数量"));
            }
        });
        mPresenter.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> purseDataResult) {
                // The result is stored before the decrement so showPurseData reads the fresh value
                // if this is the last answer.
                WdActivityNews.this.purseDataResult = purseDataResult;
                showPurseData();
            }
        });
        mPresenter.hasAliPayData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                // A failed or null answer keeps the previous flag but still counts as answered, so
                // the page is not held in loading.
                if (result.isSucceeded() && result.getData() != null) {
                    hasAliPay = result.getData();
                }
                showPurseData();
            }
        });
        mPresenter.hasBankData.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSucceeded() && result.getData() != null) {
                    hasBank = result.getData();
                }
                showPurseData();
            }
        });

        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the whole load, which resets count to 3 and re-issues every
                // request.
                initData();
            }
        });

        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // Re-queries after a bind elsewhere so hasAliPay reflects the new account.
                mPresenter.getAliPayList();
            }
        });


        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // Same refresh for the bank flag after a bank card is bound.
                mPresenter.getBankList();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_lo;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }


    @Override
    protected void initData() {
        showPageLoading();
        // Set before the requests start so every counted answer decrements the fresh counter; the
        // identity request is left out of the count.
        count = 3;
        mPresenter.getAliPayList();
        mPresenter.getBankList();
        mPresenter.getUserMoney();
        mPresenter.getUserIdentity();
    }


    @Override
    public void initVM() {
        // bindEvent observes fields of mPresenter and uses titleBar and placeholder, so it relies
        // on initVM and initView having run first.
        mPresenter = getViewModel(WdVM.class);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.commonTitleBar);
        tvHint = findViewById(R.id.tv_wd_hint);
        tvMoney = findViewById(R.id.tk_count);
        ((TextView) findViewById(R.id.ll_bank_type).findViewById(R.id.tv_wd_type)).setText(AppUtils.getString2(R.string.k_1l));
        ((TextView) findViewById(R.id.ll_alipay_type).findViewById(R.id.tv_wd_type)).setText(AppUtils.getString2(R.string.k_10));
        ((ImageView) findViewById(R.id.ll_bank_type).findViewById(R.id.ic_01)).setBackgroundResource(R.drawable.e_8m);
        ((ImageView) findViewById(R.id.ll_alipay_type).findViewById(R.id.ic_01)).setBackgroundResource(R.drawable.e_82);
        ((TextView) findViewById(R.id.tv_withrawal_way)).setText(StringChartEncrypt.tx + "方式");
        // Default hint shown until the identity answer replaces it.
        tvHint.setText("可" + StringChartEncrypt.tx + "球钻数量");
        // getPlaceholderView returns this field, which stays null until this assignment.
        placeholder = findViewById(R.id.placeholder);

        ((TextView) findViewById(R.id.tv_tx)).setText(StringChartEncrypt.tx + "方式");

        tvHint.setText("可" + StringChartEncrypt.tx + "球钻数量");
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The caller's flags are added to the intent; any exception from starting the activity is
     * printed and swallowed.
     */
    public static void goActivity(Activity activity, int flags) {
        try {
            Intent intent = new Intent(activity, WdActivityNews.class);
            intent.addFlags(flags);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
