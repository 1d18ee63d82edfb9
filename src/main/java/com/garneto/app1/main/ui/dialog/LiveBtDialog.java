/*
 * Bottom sheet for placing a bet on one side of a match. setBtInfo must supply the view model, the
 * match info and the side before the dialog is shown: side 1 means host/left, and any other value
 * means guest/right. initData fills in the team, pool and odds and then asks the view model for
 * the balance. observeVM receives that balance and live odds changes from the event bus. The input
 * watcher caps the amount at validBalance / 100 and shows the reward as amount × (1 + odds).
 * Confirm passes an amount of 10 up to Integer.MAX_VALUE to the commit listener.
 */
package com.garneto.app1.main.ui.dialog;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.live.data.entity.BtBalance;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.baselib.utils.utils.MainStrUtil;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveBtVM;

import org.jetbrains.annotations.Nullable;

/**
 * @功能: 直播间 下注窗口
 *
 */
public class LiveBtDialog extends BaseDialogFragment {

    private OnCommitBtListener commitBtListener;

    private BtInfo mBtInfo;

    private int teamType;

    /**
     * Odds for the chosen side. The value stays 0 until initData or an odds event sets it, so
     * until then the reward equals the amount.
     */
    private float currentRate = 0;
    private TextView teamNameTv, totalCoinTv, rateTv, rewardTv, maxTv, halfTv, tenTv, hundredTv, groundTv, tenGroundTv, balanceTv, confirmTv;
    private ImageView closeIv;
    private EditText inputEt;
    /**
     * Latest balance from the view model. It is null until loaded, and while null the input cap is
     * off and the max and half buttons show a toast instead.
     */
    private BtBalance btBalance;
    private LiveBtVM mPresenter;

    private FrameLayout rootFl;
    private LinearLayout containerLl;


    /**
     * Adds to the typed amount, treating empty as 0. setText re-enters the text watcher, which
     * caps the result by the balance.
     */
    private void setInputEtStr(int add) {

        // For example, with 90 typed, a tap on the 10 button gives 100, which the watcher may then
        // lower to the cap.
        String balanceStr = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(balanceStr)) {

            inputEt.setText(String.valueOf(add));
        } else {

            long balance = Long.parseLong(balanceStr);
            inputEt.setText(String.valueOf(balance + add));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_m;
    }

    @Override
    protected void initData() {

        // Without match info nothing is filled in and no balance request is made.
        if (mBtInfo == null) return;

        if (teamType == 1) {

            teamNameTv.setText(mBtInfo.getHostTeamName());
            totalCoinTv.setText(StringUtils.formatThousands(String.valueOf(mBtInfo.getTotalLeftMoney())));
            currentRate = mBtInfo.getLeftOds();
        } else {

            teamNameTv.setText(mBtInfo.getGuestTeamName());
            totalCoinTv.setText(StringUtils.formatThousands(String.valueOf(mBtInfo.getTotalRightMoney())));
            currentRate = mBtInfo.getRightOds();
        }

        rateTv.setText(ArithUtil.formatRate(currentRate, 2));

        if (LoginManager.getUserInfo() != null) {
            // Shows the cached login balance right away, until the view model result replaces it.
            balanceTv.setText(StringUtils.formatThousands(LoginManager.getUserInfo().getRawBalance()));
        }

        // The result arrives in the btBalanceResult observer registered in observeVM.
        mPresenter.getLiveBtBalance();
    }

    @Override
    protected void initView() {

        setFullScreen(true);
        setBottom(true);

        teamNameTv = (TextView) findView(R.id.tv_bt_team_name);
        totalCoinTv = (TextView) findView(R.id.tv_bt_dialog_total_coin);
        rateTv = (TextView) findView(R.id.tv_bt_dialog_rate);
        rewardTv = (TextView) findView(R.id.tv_bt_dialog_reward);
        maxTv = (TextView) findView(R.id.tv_bt_dialog_max);
        halfTv = (TextView) findView(R.id.tv_bt_dialog_half);
        tenTv = (TextView) findView(R.id.tv_bt_dialog_ten);
        hundredTv = (TextView) findView(R.id.tv_bt_dialog_hundred);
        groundTv = (TextView) findView(R.id.tv_bt_dialog_ground);
        tenGroundTv = (TextView) findView(R.id.tv_bt_dialog_ten_ground);
        balanceTv = (TextView) findView(R.id.tv_bt_dialog_balance);
        confirmTv = (TextView) findView(R.id.tv_bt_dialog_confirm);
        confirmTv.setText(StringChartEncrypt.getJCai());

        closeIv = (ImageView) findView(R.id.iv_bt_dialog_close);

        inputEt = (EditText) findView(R.id.et_bt_dialog_input);

        rootFl = (FrameLayout) findView(R.id.fl_bt_dialog_root);
        containerLl = (LinearLayout) findView(R.id.ll_bt_dialog_container);

    }

    @Override
    protected void observeVM() {

        mPresenter.btBalanceResult.observe(this, new Observer<LiveDataResult<BtBalance>>() {
            @Override
            public void onChanged(LiveDataResult<BtBalance> btBalanceLiveDataResult) {
                if (btBalanceLiveDataResult.isSucceeded()) {
                    btBalance = btBalanceLiveDataResult.getData();
                    // A successful result with no data shows "-" and leaves btBalance null, which
                    // turns off the cap.
                    if (btBalance == null) {
                        balanceTv.setText("-");
                        return;
                    }
                    balanceTv.setText(StringUtils.formatThousands(String.valueOf(btBalance.getValidBalance())));
                    Logan.w3("btBalanceResult", btBalanceLiveDataResult.getData());
                } else {
                    ToastUtils.show(btBalanceLiveDataResult.getErrorMsg());
                }
            }
        });

        // 赔率改变事件
        LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).observe(this, new Observer<BtInfo>() {
            @Override
            public void onChanged(BtInfo info) {

                // With an amount typed, the reward is recomputed at the new odds. For example, 20
                // at odds 0.95 gives 20 × 1.95 = 39 before formatting.
                if (info == null) return;
                if (teamType == 1) {

                    currentRate = info.getLeftOds();
                } else {
                    currentRate = info.getRightOds();
                }
                rateTv.setText(String.valueOf(currentRate));

                String betStr = inputEt.getText().toString().trim();
                if (TextUtils.isEmpty(betStr)) {

                    return;
                }
                long bet = Long.parseLong(betStr);
                rewardTv.setText(MainStrUtil.formatNumber(ArithUtil.multiply((bet), (1 + currentRate))));
            }
        });
    }

    /**
     * Returns this for chaining; must be called before the dialog is shown, because initData and
     * observeVM use these values.
     */
    public LiveBtDialog setBtInfo(LiveBtVM presenter, BtInfo btInfo, int team) {

        this.mPresenter = presenter;
        this.mBtInfo = btInfo;
        this.teamType = team;
        return this;
    }

    @Override
    protected void setListener() {

        closeIv.setOnClickListener((v) -> {

            dismiss();
        });

        // A tap on the backdrop dismisses the dialog.
        rootFl.setOnClickListener((v) -> {

            dismiss();
        });

        // 拦截点击，避免点击内容区域时关闭窗口
        containerLl.setOnClickListener((v) -> {

        });

        inputEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                if (s == null) return;
                String betStr = s.toString();
                if (TextUtils.isEmpty(betStr)) {

                    rewardTv.setText("0");
                    return;
                }
                long bet = Long.parseLong(betStr);
                // Balance is in hundredths of the typed unit. For example, with validBalance 2550,
                // typing 30 gives 3000 > 2550, so the text is replaced by 25. That setText
                // re-enters this watcher, which then passes the check and sets the reward.
                if (btBalance != null && bet * 100 > btBalance.getValidBalance()) {
                    String maxBalance = String.valueOf((long) (btBalance.getValidBalance() / 100.0));
                    inputEt.setText(maxBalance);
                    inputEt.setSelection(maxBalance.length());
                    return;
                }
                rewardTv.setText(MainStrUtil.formatNumber(ArithUtil.multiply((bet), (1 + currentRate))));
                // Keeps the cursor at the end after each change.
                inputEt.setSelection(betStr.length());
            }
        });

        // 10球钻
        tenTv.setOnClickListener((v) -> {

            setInputEtStr(10);
        });

        // 100球钻
        hundredTv.setOnClickListener((v) -> {

            setInputEtStr(100);
        });

        // 1000球钻
        groundTv.setOnClickListener((v) -> {

            setInputEtStr(1000);
        });

        // 1万球钻
        tenGroundTv.setOnClickListener((v) -> {

            setInputEtStr(10000);
        });

        // 1/1
        maxTv.setOnClickListener((v) -> {

            if (btBalance == null) {
                ToastUtils.show("未获取到余额");
                return;
            }
            // The max and half buttons use getBalance, not validBalance, and need at least 1000,
            // that is 10 units.
            double balance = btBalance.getBalance();
            if (balance < 1000) {
                ToastUtils.show("账户不足10球钻");
                return;
            }
            // For example, a balance of 5230 fills in 52. The watcher may still lower it to the
            // validBalance cap.
            inputEt.setText(((int) (balance / 100)) + "");
        });

        // 1/2
        halfTv.setOnClickListener((v) -> {

            if (btBalance == null) {
                ToastUtils.show("未获取到余额");
                return;
            }
            double balance = btBalance.getBalance();
            if (balance < 1000) {
                ToastUtils.show("账户不足10球钻");
                return;
            }
            // Half of the max. For example, 5230 / 200 = 26.15, which fills in 26.
            inputEt.setText(((int) (balance / 200)) + "");
        });

        // 确认下注
        confirmTv.setOnClickListener((v) -> {

            if (mBtInfo == null) return;
            String contentStr = inputEt.getText().toString().trim();
            if (TextUtils.isEmpty(contentStr)) {

                ToastUtils.show("需输入大于10的球钻");
                return;
            }
            long bet = Long.parseLong(contentStr);
            // Amounts above int range are rejected here, before the narrowing cast below.
            if (bet > Integer.MAX_VALUE) {

                ToastUtils.show("输入的球钻过多");
                return;
            }
            int balance = (int) bet;
            // Amounts of 10 and up pass this check.
            if (balance < 10) {

                ToastUtils.show("需输入大于10的球钻");
                return;
            }

            if (commitBtListener != null) {
                // The clicked view is passed to the listener. The dialog is not dismissed here, so
                // closing it is up to the listener.
                commitBtListener.onCommit(balance, teamType, confirmTv);
            }
        });

    }

    public LiveBtDialog setOnCommitBtListener(OnCommitBtListener listener) {

        this.commitBtListener = listener;
        return this;
    }

    public interface OnCommitBtListener {

        void onCommit(int balance, int type, TextView clickView);
    }
}
