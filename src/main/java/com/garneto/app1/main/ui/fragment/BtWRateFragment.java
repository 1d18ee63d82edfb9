/*
 * Shows one Bt entry of a room's match, chosen by btType from the list LiveBtVM loads, as a left
 * and a right side. Each side has a team logo and name, a money total and a coefficient, and the
 * view also shows a participant count and a result area driven by status. Data arrives three ways:
 * btInfoListResult replaces mBtInfo and redraws everything, the KEY_MAIN_BT_INFO event patches
 * counts, coefficients and money on the current mBtInfo, and KEY_MAIN_BT_STATUS_CHANGE or a
 * successful commit reloads the list. Tapping a side opens LiveBtDialog for logged-in users. The
 * dialog's commit goes out through commitBt and its result comes back on btCommitResult.
 */
package com.garneto.app1.main.ui.fragment;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.base.constant.LiveConstant;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.BtBalance;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.utils.utils.MainStrUtil;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.LiveBtVM;
import com.garneto.app1.main.manager.LiveBtManager;
import com.garneto.app1.main.ui.dialog.LiveBtDialog;

import java.util.List;

public class BtWRateFragment extends BaseRefreshFragment {

    private TextView leftTeamNameTv;
    private TextView rightTeamNameTv;
    private ConstraintLayout leftConfirmCl;
    private ConstraintLayout rightConfirmCl;
    private ImageView leftLogoIv;
    private ImageView rightLogoIv;
    private TextView leftNumTv;
    private TextView rightNumTv;

    private TextView totalPersonTv;
    private TextView totalCoinTv;
    private TextView leftRateTv;
    private TextView rightRateTv;
    private ImageView leftResultIv;
    private ImageView rightResultIv;
    private TextView centerResultTv;

    /**
     * View model that both loads the entry list and commits. It is obtained in initVM, which must
     * run before initData and bindEvent use it.
     */
    private LiveBtVM mPresenter;

    /**
     * Entry currently shown: the first list item whose type equals btType. It stays null until the
     * first successful load, so event patches and the dialog depend on a load having happened.
     */
    private BtInfo mBtInfo;
    private TextView leftConfirmTitleTv;
    private TextView rightConfirmTitleTv;

    private static final String EXTRA_BT_TYPE = "EXTRA_BT_TYPE";
    private static final String EXTRA_BT_ROOM_ID = "EXTRA_BT_ROOM_ID";
    private static final String EXTRA_BT_MATCH_ID = "EXTRA_BT_MATCH_ID";

    /**
     * Besides choosing the list item, this value picks the side labels in setData; values outside
     * 1 to 3 leave the layout's own labels.
     */
    private int btType = 1; // 1主客 2单双 3大小

    /**
     * Both ids are sent unchanged on every list reload. If the arguments lack a key, getString
     * yields null and that null is what gets sent.
     */
    private String roomId = "";
    private String matchId = "";

    public BtWRateFragment() {
    }

    /**
     * Type and ids go into the arguments bundle rather than constructor parameters, so they
     * survive the system recreating the fragment; getIntentData reads them back.
     */
    public static Fragment newInstance(int type, String roomId, String matchId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_BT_TYPE, type);
        bundle.putString(EXTRA_BT_ROOM_ID, roomId);
        bundle.putString(EXTRA_BT_MATCH_ID, matchId);
        BtWRateFragment fragment = new BtWRateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        BaseBundle extras = getArguments();
        // Without arguments the field defaults stay in place: type 1 and empty ids.
        if (extras == null) {
            return;
        }

        btType = extras.getInt(EXTRA_BT_TYPE);
        roomId = extras.getString(EXTRA_BT_ROOM_ID);
        matchId = extras.getString(EXTRA_BT_MATCH_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bt_w_rate;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveBtVM.class);
    }

    @Override
    protected void initView() {
        leftTeamNameTv = findView(R.id.tv_bt_match_left_team_name);
        rightTeamNameTv = findView(R.id.tv_bt_match_right_team_name);
        leftConfirmCl = findView(R.id.cl_bt_match_left_confirm);
        rightConfirmCl = findView(R.id.cl_bt_match_right_confirm);
        leftLogoIv = findView(R.id.iv_bt_match_left_team_icon);
        rightLogoIv = findView(R.id.iv_bt_match_right_team_icon);
        leftNumTv = findView(R.id.tv_bt_match_left_num);
        rightNumTv = findView(R.id.tv_bt_match_right_num);
        totalPersonTv = findView(R.id.tv_bt_match_total_num);
        // Placeholder participant text, shown until the first updateData call replaces it.
        totalPersonTv.setText("参与" + StringChartEncrypt.SEPARATOR + "0人");
        totalCoinTv = findView(R.id.tv_bt_match_total_coin);
        leftRateTv = findView(R.id.tv_bt_content_left_rate);
        rightRateTv = findView(R.id.tv_bt_content_right_rate);
        leftResultIv = findView(R.id.iv_bt_content_left_result);
        rightResultIv = findView(R.id.iv_bt_content_right_result);
        centerResultTv = findView(R.id.tv_bt_content_center_result);

        leftConfirmTitleTv = findView(R.id.tv_bt_match_left_confirm_title);
        rightConfirmTitleTv = findView(R.id.tv_bt_match_right_confirm_title);
    }

    @Override
    protected void initData() {
        // This is only the initial load; later reloads come from the status-change event and from
        // a successful commit.
        mPresenter.getLiveBtInfoList(roomId, matchId);
    }

    @Override
    protected void bindEvent() {
        // The left area opens the dialog with side 1 and the right area with side 2. Logged-out
        // users are routed to the login screen instead, and no dialog opens.
        leftConfirmCl.setOnClickListener((view)->{
            if (LoginManager.isLogin()) {
                showDialog(1);
            } else {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
            }
        });
        rightConfirmCl.setOnClickListener((view)->{
            if (LoginManager.isLogin()) {
                showDialog(2);
            } else {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation();
            }
        });
        mPresenter.btCommitResult.observe(this, new Observer<LiveDataResult<BtBalance>>() {
            @Override
            public void onChanged(LiveDataResult<BtBalance> result) {
                // Runs for success and failure alike. It clears the loading shown by the commit
                // callback and re-enables the dialog's commit view captured there, so a failed
                // commit can be tried again.
                hideDialogLoading();
                if (commitTv != null) {
                    commitTv.setEnabled(true);
                }

                if (result.isSucceeded()) {
                    ToastUtils.show(LiveConstant.BT_COMMIT_SUCCESS);

                    // On success the dialog is dismissed allowing state loss and the list is
                    // reloaded so totals include the new entry. The returned valid balance is also
                    // written back into the cached user info.
                    if (liveBtDialog != null) {
                        liveBtDialog.dismissAllowingStateLoss();
                    }

                    if (mPresenter != null) {
                        mPresenter.getLiveBtInfoList(roomId, matchId);
                    }

                    BtBalance balance = result.getData();
                    if (balance != null && LoginManager.getUserInfo() != null) {
                        UserInfo userInfo = LoginManager.getUserInfo();
                        userInfo.setBalance(String.valueOf(balance.getValidBalance()));
                        LoginManager.setUserInfo(userInfo);
                    }
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
        mPresenter.btInfoListResult.observe(this, new Observer<LiveDataResult<List<BtInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<BtInfo>> result) {
                // Failed loads and null lists leave the current display untouched.
                if (!result.isSucceeded()) {
                    return;
                }
                Logan.w3("btInfoResult", result.getData());
                List<BtInfo> list = result.getData();
                if (list == null) {
                    return;
                }
                // Only the first item matching btType is taken; if none matches, mBtInfo and the
                // views keep their previous state. setData, updateData and updateStatus all read
                // the same object.
                for (BtInfo info : list) {
                    if (btType != info.getType()) {
                        continue;
                    }
                    mBtInfo = info;
                    setData(mBtInfo);
                    updateData(mBtInfo);
                    updateStatus(mBtInfo);
                    break;
                }
            }
        });

        LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).observe(this, new Observer<BtInfo>() {
            @Override
            public void onChanged(BtInfo btInfo) {
                if (btInfo == null) {
                    return;
                }
                // Patches are ignored until a list load has set mBtInfo, and also when they belong
                // to a different id. Status is not applied here; it changes only through a list
                // reload.
                if (mBtInfo == null) {
                    return;
                }
                if (!TextUtils.equals(mBtInfo.getId(), btInfo.getId())) {
                    return;
                }

                // 仅更新人数、系数和金额
                setBtInfoData(btInfo);

                updateData(btInfo);
            }
        });

        LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (mPresenter != null) {
                    mPresenter.getLiveBtInfoList(roomId, matchId);
                }
            }
        });
    }

    /**
     * Copies the five live numbers into mBtInfo in place, so the dialog and later redraws see
     * them; team data and status stay as loaded. Callers must make sure mBtInfo is non-null.
     */
    private void setBtInfoData(BtInfo btInfo) {
        if (btInfo == null) {
            return;
        }
        mBtInfo.setGameCount(btInfo.getGameCount());
        mBtInfo.setLeftOds(btInfo.getLeftOds());
        mBtInfo.setRightOds(btInfo.getRightOds());
        mBtInfo.setTotalLeftMoney(btInfo.getTotalLeftMoney());
        mBtInfo.setTotalRightMoney(btInfo.getTotalRightMoney());
    }

    /**
     * Team logos and names are read from mBtInfo, which the only caller has just set to the same
     * object it passes in. The side labels follow btType.
     */
    private void setData(BtInfo btInfo) {

        if (btInfo == null) {
            return;
        }

        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), mBtInfo.getHostLogo(), leftLogoIv);
        leftTeamNameTv.setText(mBtInfo.getHostTeamName());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(getContext(), mBtInfo.getGuestLogo(), rightLogoIv);
        rightTeamNameTv.setText(mBtInfo.getGuestTeamName());

        switch (btType) {
            case 1:
                leftConfirmTitleTv.setText("主胜");
                rightConfirmTitleTv.setText("客胜");
                break;
            case 2:
                leftConfirmTitleTv.setText("单");
                rightConfirmTitleTv.setText("双");
                break;
            case 3:
                leftConfirmTitleTv.setText("大");
                rightConfirmTitleTv.setText("小");
                break;
        }
    }

    /**
     * Both are set by showDialog and read by the commit observer. commitTv is the dialog's commit
     * view, kept disabled while a commit request is in flight.
     */
    private LiveBtDialog liveBtDialog = null;
    private TextView commitTv;

    private void showDialog(int type) {

        // The dialog gets the view model, the current mBtInfo and the tapped side. Its commit
        // callback hands back the amount, the commit type and its own commit view.
        liveBtDialog = new LiveBtDialog()
                .setBtInfo(mPresenter, mBtInfo, type)
                .setOnCommitBtListener((num, commitType, commitTv) -> {
                    showDialogLoading();
                    if (mPresenter != null) {
                        BtWRateFragment.this.commitTv = commitTv;
                        if (BtWRateFragment.this.commitTv != null) {
                            BtWRateFragment.this.commitTv.setEnabled(false);
                        }
                        // The entered amount is multiplied by 100 before sending, e.g. 5 becomes
                        // 500; updateData divides totals by 100 for display.
                        mPresenter.commitBt(mBtInfo.getId(), (num * 100), commitType);
                    }
                });

        liveBtDialog.showDialog(getChildFragmentManager());
    }

    private void updateData(BtInfo btInfo) {
        if (btInfo == null) {
            return;
        }
        // Totals are divided by 100 for the side labels, e.g. a left total of 500 is shown as
        // formatCount of 5. Coefficients are formatted to two decimal places.
        leftNumTv.setText(MainStrUtil.formatCount(btInfo.getTotalLeftMoney() / 100));
        String leftR = "系数" + ArithUtil.formatDecimal(btInfo.getLeftOds(), 2);
        leftRateTv.setText(leftR);

        rightNumTv.setText(MainStrUtil.formatCount(btInfo.getTotalRightMoney() / 100));
        String rightR = "系数" + ArithUtil.formatDecimal(btInfo.getRightOds(), 2);
        rightRateTv.setText(rightR);

        // Gets the raw, undivided totals so the two sides can be weighed against each other.
        LiveBtManager.updateMoneyWeights(leftNumTv, rightNumTv, btInfo.getTotalLeftMoney(), btInfo.getTotalRightMoney());

        String person = LiveConstant.BT_PARTICIPANT_PREFIX + btInfo.getGameCount() + "人";
        totalPersonTv.setText(person);
        // Both raw totals are summed before a single division by 100: left 300 plus right 200
        // gives 500, shown as 5.
        String coin = "合计" + (btInfo.getTotalLeftMoney() + btInfo.getTotalRightMoney()) / 100 + "球钻";
        totalCoinTv.setText(coin);
    }

    /**
     * Each branch sets every affected view: rate visibility, result icons, centre text,
     * backgrounds, enabled state and selected state. That way nothing from an earlier status
     * lingers when the same views are redrawn after a reload.
     */
    private void updateStatus(BtInfo btInfo) {
        if (btInfo == null) {
            return;
        }
        int status = btInfo.getStatus();
        switch (status) {
            // Only this status enables both confirm areas; under every other status, taps on them
            // do nothing.
            case 0: { // 押注
                leftRateTv.setVisibility(View.VISIBLE);
                rightRateTv.setVisibility(View.VISIBLE);
                leftResultIv.setVisibility(View.INVISIBLE);
                rightResultIv.setVisibility(View.INVISIBLE);
                centerResultTv.setText("进行中");

                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_left_confirm);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_right_confirm);
                leftConfirmCl.setEnabled(true);
                rightConfirmCl.setEnabled(true);
                leftNumTv.setSelected(false);
                rightNumTv.setSelected(false);
                break;
            }
            // Mirror of case 3: the winning side gets the win icon, the win background and the
            // selected amount text.
            case 2: { // 右方胜出
                leftRateTv.setVisibility(View.VISIBLE);
                rightRateTv.setVisibility(View.VISIBLE);
                leftResultIv.setVisibility(View.VISIBLE);
                leftResultIv.setImageResource(R.drawable.ic_bt_result_lose);
                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_left_confirm);
                rightResultIv.setVisibility(View.VISIBLE);
                rightResultIv.setImageResource(R.drawable.ic_bt_result_win);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_confirm_win);
                centerResultTv.setText(LiveConstant.BT_STATUS_FINISHED);
                leftConfirmCl.setEnabled(false);
                rightConfirmCl.setEnabled(false);
                leftNumTv.setSelected(false);
                rightNumTv.setSelected(true);
                break;
            }
            case 3: { // 左方胜出
                leftRateTv.setVisibility(View.VISIBLE);
                rightRateTv.setVisibility(View.VISIBLE);
                leftResultIv.setVisibility(View.VISIBLE);
                leftResultIv.setImageResource(R.drawable.ic_bt_result_win);
                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_confirm_win);
                rightResultIv.setVisibility(View.VISIBLE);
                rightResultIv.setImageResource(R.drawable.ic_bt_result_lose);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_right_confirm);
                centerResultTv.setText(LiveConstant.BT_STATUS_FINISHED);
                leftConfirmCl.setEnabled(false);
                rightConfirmCl.setEnabled(false);
                leftNumTv.setSelected(true);
                rightNumTv.setSelected(false);
                break;
            }
            // Statuses 4 and 5 remove the coefficient texts with GONE rather than INVISIBLE, so
            // the layout closes up around them.
            case 4: { // 流局
                leftRateTv.setVisibility(View.GONE);
                rightRateTv.setVisibility(View.GONE);
                leftResultIv.setVisibility(View.INVISIBLE);
                rightResultIv.setVisibility(View.INVISIBLE);
                centerResultTv.setText("流局");

                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_left_confirm);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_right_confirm);
                leftConfirmCl.setEnabled(false);
                rightConfirmCl.setEnabled(false);
                leftNumTv.setSelected(false);
                rightNumTv.setSelected(false);
                break;
            }
            case 5: { // 已取消
                leftRateTv.setVisibility(View.GONE);
                rightRateTv.setVisibility(View.GONE);
                leftResultIv.setVisibility(View.INVISIBLE);
                rightResultIv.setVisibility(View.INVISIBLE);
                centerResultTv.setText("已取消");

                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_left_confirm);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_right_confirm);
                leftConfirmCl.setEnabled(false);
                rightConfirmCl.setEnabled(false);
                leftNumTv.setSelected(false);
                rightNumTv.setSelected(false);
                break;
            }
            // Any unlisted status keeps the coefficients visible but disables both sides.
            default: {
                leftRateTv.setVisibility(View.VISIBLE);
                rightRateTv.setVisibility(View.VISIBLE);
                leftResultIv.setVisibility(View.INVISIBLE);
                rightResultIv.setVisibility(View.INVISIBLE);
                centerResultTv.setText(LiveConstant.BT_STATUS_OTHER);

                leftConfirmCl.setBackgroundResource(R.drawable.bg_bt_left_confirm);
                rightConfirmCl.setBackgroundResource(R.drawable.bg_bt_right_confirm);
                leftConfirmCl.setEnabled(false);
                rightConfirmCl.setEnabled(false);
                leftNumTv.setSelected(false);
                rightNumTv.setSelected(false);
                break;
            }
        }
    }

    @Override
    public boolean enableLazyData() {
        return false;
    }
}
