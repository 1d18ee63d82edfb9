/*
 * Renders the detail page of one expert recommendation and drives its follow, like and buy
 * actions. The view model loads the detail, and the materialData observer stores it in the detail
 * field and calls showData. showData fills the header, author, analysis, related lists and bottom
 * bar, in that order. Whether the analysis body is unlocked, and which bottom bar appears, comes
 * from the same decision tree over authorship, price, purchase, cancellation, match result and
 * follow state, written out in both showAnalysisData and showBottomData. Follow and buy results
 * update the page, and login, logout and follow-change events request the detail again.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.event.FloatWindowEvent;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.common.widget.dialog.ConfirmCancleDialog;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.entity.MaterialLabel;
import com.garneto.app1.material.entity.MaterialLabelCreator;
import com.garneto.app1.material.model.entity.EventMtlBuyBean;
import com.garneto.app1.material.model.entity.MaterialBuy;
import com.garneto.app1.material.model.entity.MaterialConfigUtil;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.MaterialDetail;
import com.garneto.app1.material.model.entity.MaterialDetailAuthor;
import com.garneto.app1.material.model.entity.MaterialDetailMatch;
import com.garneto.app1.material.model.entity.MaterialDetailWallet;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.model.vm.DetailMaterialVM;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;
import com.garneto.app1.material.view.ui.adapter.MaterialDetailHotExpertAdapter;
import com.garneto.app1.material.view.widget.MaterialDetailMatchView;
import com.garneto.app1.material.view.widget.MaterialDetailPayDetailDialog;
import com.garneto.app1.material.view.widget.MaterialPaySuccessToast;
import com.garneto.app1.material.widget.MaterialLabelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The router path registers this screen, while start() below launches it with an explicit Intent
 * that carries MaterialDetailParams under the "params" key, which initVM reads back.
 */
@Route(path = "/INFORMATION/MaterialDetailActivity")
public class MaterialDetailActivity extends SystemBarActivity {

    private PlaceholderView placeholder;
    private ImageView ivBack;
    private ImageView ivRight;
    private TextView tvContent;
    private TextView tvOddType;
    private TextView tvPublishTime;
    private TextView tvDeadTime;
    private ImageView ivResult;
    private ImageView ivAvatar;
    private TextView tvUserName;
    private MaterialLabelView labelView;
    private TextView tvRightCount;
    private TextView tvContinueRed;
    private FollowLayout1 followLayout;
    private MaterialDetailMatchView materialMatchView1;
    private MaterialDetailMatchView materialMatchView2;
    private View matchDivider;
    private RelativeLayout rlAnalysisContent;
    private LinearLayout llPayStatus;
    private TextView tvPayStatus;
    private LinearLayout llPayStatusSelf;
    private TextView tvPayStatusSelf;
    private TextView tvAnalysisContent;
    private TextView tvViewCount;
    private RelativeLayout layoutLock;
    private TextView tvLock;
    private ImageView ivLike;
    private TextView tvLike;
    /**
     * Container of the like icon and count. It is disabled while a like request is pending, so a
     * second tap cannot send another request before the first one answers.
     */
    private ViewGroup layout_2;
    private LinearLayout llLayoutOtherScheme, llOtherScheme;
    private RecyclerView rvOtherScheme;
    private MaterialAdapter schemeAdapter;
    private LinearLayout llLayoutOtherExpert, llOtherExpert;
    private RecyclerView rvOtherExpert;
    private MaterialDetailHotExpertAdapter expertAdapter;
    /**
     * Set only when the other-scheme request returns a non-empty list, and never cleared
     * afterwards. showSchemeOrExpert shows that list in preference to the hot-expert list.
     */
    private boolean hasOtherScheme = false;
    /**
     * Initial backing list handed to the expert adapter at construction. Loaded data later
     * replaces it through setNewData.
     */
    private List<ProphecyListBean.RankingBean> experts = new ArrayList<>();
    /**
     * Set only when the hot-expert request returns a non-empty list. It decides whether the expert
     * block may appear when there is no other-scheme list.
     */
    private boolean hasHotExpert = false;
    private LinearLayout llPayFollow;
    private TextView tvPayFollow;
    private ViewGroup llLayoutPay;
    private TextView tvMoney;
    private TextView tvPay;

    /**
     * Obtained in initVM. Every request and every LiveData this page observes goes through it, so
     * it must be set before bindEvent and initData use it.
     */
    private DetailMaterialVM mPresenter;
    /**
     * Buyers of the current user's own scheme, replaced only by a non-empty successful buyListData
     * result. showSelfBuyList reveals the buyer row only while this holds at least one entry.
     */
    private List<MaterialBuy> buyList = new ArrayList<>();
    private LinearLayout llRightStatement;
    private RelativeLayout rlPayLayout;
    private ImageView ivPayType;
    private ImageView ivReturn;
    private ImageView ivRightReturn;
    private TextView tvSpendMoney;
    /**
     * Copied from the launch params. When true, initData posts a show-video event on the bus key
     * suffixed with activityHashCode.
     */
    private boolean isShowFloatWindow;
    /**
     * Starts as an empty object rather than null, so the null guards below pass before the first
     * load. Each successful detail or buy result replaces it whole.
     */
    private MaterialDetail detail = new MaterialDetail();
    private ImageView ivAnalysisPayType;
    private LinearLayout llUserInfo;
    /**
     * Hash code of the launching screen taken from the params. It is appended to the float-window
     * bus keys, giving each launching screen its own event channel.
     */
    private int activityHashCode;
    /**
     * Countdown to the scheme deadline. Only one instance is kept: a new countdown cancels the old
     * one, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * True from the moment a buy request is sent until buyData delivers its result. The
     * pay-success toast shows only while it is set, and the observer clears it after every result.
     */
    private boolean realPay = false;

    /**
     * 是否已购买
     */
    private boolean hasPayed(MaterialDetail detail) {
        // A null detail counts as not purchased.
        return detail != null ? detail.isPurchase() : false;
    }

    /**
     * 是否免费
     */
    private boolean isFree(MaterialDetail detail) {
        // A missing or empty price, or exactly the string "0", counts as free. A price string such
        // as "0.0" or "00" is not matched here and follows the paid branch.
        String price =  detail.getPrice();
        return TextUtils.isEmpty(price) || "0".equals(price);
    }

    /**
     * 获取是否已经关注过TA
     */
    private boolean isFollow(MaterialDetail detail) {
        // A null detail counts as not followed.
        return detail != null ? detail.isAttention() : false;
    }

    /**
     * 获取当前比赛是否已取消
     */
    private boolean isCancel() {
        // Reads the detail field, not a parameter. A result code equal to the string "6" is the
        // cancelled case.
        return detail != null ? "6".equals(detail.getProphecyResult()) : false;
    }

    /**
     * 获取当前比赛是否已开
     */
    private boolean isMatchFinish() {
        // Any result code that parses above 0 counts as finished, so a cancelled scheme is also
        // finished. Both decision trees therefore test isCancel before they test this.
        return detail != null ? StringParser.toInt(detail.getProphecyResult()) > 0 : false;
    }

    /**
     * Fills the title, the sport and play-type label, and the publish time, then shows either the
     * result icon or a deadline countdown. It reads the sport of the first match, so matchList
     * must hold at least one entry.
     */
    private void showHeaderData(MaterialDetail detail) {
        tvContent.setText(detail.getTitle());
        List<MaterialDetailMatch> matchList = detail.getMatchList();
        String sportId = matchList.get(0).getSportId();
        // A sport id of "2" selects the basketball play-type names and label prefix. Every other
        // value, including null, takes the football names.
        if ("2".equals(sportId)) {
            //篮球
            String playTypeStr = MaterialConfigUtil.getBasketballPlayTypeStr(detail.getPlayType());
            tvOddType.setText("篮球·" + playTypeStr);
        } else {
            //足球
            String playTypeStr = MaterialConfigUtil.getPlayTypeStr(detail.getPlayType());
            tvOddType.setText("足球·" + playTypeStr);
        }
        String publishTime = detail.getCreatedDate();
        String timeStr = TimeUtil.formatPublishTime(publishTime);
        // If the formatter returns an empty string, the raw created date is shown instead.
        tvPublishTime.setText(!TextUtils.isEmpty(timeStr) ? timeStr : publishTime);
        int prophecyResult = StringParser.toInt(detail.getProphecyResult());
        int prophecyResultIcon = MaterialConfigUtil.getProphecyResultIcon(detail.getProphecyResult());
        // The result icon replaces the countdown only when the code parses above 0 and a drawable
        // exists for it. A settled code without an icon falls through to the countdown branch.
        if (prophecyResult > 0 && prophecyResultIcon > 0) {
            ivResult.setImageResource(prophecyResultIcon);
            ivResult.setVisibility(View.VISIBLE);
            tvDeadTime.setVisibility(View.GONE);
        } else {
            if (matchList != null) {
                long startTime = 0L;
                // With two matches, the countdown targets the earlier one: start times 5000 and
                // 3000 give 3000. A null match contributes 0.
                if (matchList.size() > 1) {
                    MaterialDetailMatch match1 = matchList.get(0);
                    MaterialDetailMatch match2 = matchList.get(1);
                    long start1, start2;
                    start1 = match1 != null ? StringParser.toLong(match1.getMatchTime()) : 0L;
                    start2 = match2 != null ? StringParser.toLong(match2.getMatchTime()) : 0L;
                    startTime = Math.min(start1, start2);
                } else {
                    MaterialDetailMatch match1 = matchList.get(0);
                    startTime = match1 != null ? StringParser.toLong(match1.getMatchTime()) : 0L;
                }
                // The server time offset is subtracted, and the result becomes the total length of
                // a CountDownTimer, so it is treated as milliseconds. A value of zero or less
                // hides the deadline label.
                startTime = startTime - ResourceConfigApi.getServerTimeOffset();
                if (startTime > 0) {
                    startCountDownTime(startTime);
                    tvDeadTime.setVisibility(View.VISIBLE);
                } else {
                    // The text is cleared as well as hidden, so an earlier countdown string cannot
                    // reappear if the label is shown again.
                    tvDeadTime.setText("");
                    tvDeadTime.setVisibility(View.GONE);
                }
                ivResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels any running timer first. Without this, showHeaderData runs again after a follow,
     * login or buy, and two timers would write to the same label.
     */
    private void startCountDownTime(long startTime) {
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms. onTick divides the remaining milliseconds by 1000 before
        // formatting, so 90500 ms is formatted as 90 seconds.
        timer = new CountDownTimer(startTime, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tvDeadTime != null) {
                    String dateStr = TimeUtil.formatCountdown(millisUntilFinished / 1000);
                    String text = "方案截止" + " " + dateStr;
                    tvDeadTime.setText(text);
                }
            }

            // At the end the label is only hidden. The result icon appears only when a later
            // reload re-renders the header.
            public void onFinish() {
                if (tvDeadTime != null) {
                    tvDeadTime.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * A null author leaves the author row untouched, and the related-list requests in
     * getAuthorOtherData are then not sent either.
     */
    private void showAuthorData(MaterialDetail detail, MaterialDetailAuthor author) {
        if (author != null) {
            ImgLoadUtil.loadImageWithDefaultPlaceholder(getContext(), author.getHeadUrl(), ivAvatar);
            tvUserName.setText(author.getNickname());
            // The platform label takes precedence, the level label is the fallback, and the label
            // view is hidden when neither one builds.
            MaterialLabel label1 = MaterialLabelCreator.platform(author.getPlatformLabel());
            MaterialLabel label2 = MaterialLabelCreator.level(author.getLevelLabel());
            if (label1 != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabel(label1);
            } else if (label2 != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabel(label2);
            } else {
                labelView.setVisibility(View.GONE);
            }

            // The weekly record is shown as total then wins with a separator: weekNum 5 and
            // weekWinCount 3 give "5中3". It is hidden only when both are 0.
            int right = StringParser.toInt(author.getWeekNum());
            int succeedCount = StringParser.toInt(author.getWeekWinCount());
            String text = right + "中" + succeedCount;
            tvRightCount.setText(text);
            tvRightCount.setVisibility(right == 0 && succeedCount == 0 ? View.GONE : View.VISIBLE);
            int continuousRed = StringParser.toInt(author.getContinuousRed());
            text = continuousRed + "连红";
            tvContinueRed.setText(text);
            // The streak appears from a count of 1 upward, and unparseable values count as 0.
            tvContinueRed.setVisibility(continuousRed >= 1 ? View.VISIBLE : View.GONE);

            boolean isFollow = detail.isAttention();
            followLayout.setSelected(isFollow);
            // INVISIBLE rather than GONE keeps the button's space when the reader is the author,
            // so the row layout does not shift.
            followLayout.setVisibility(isSelf(author) ? View.INVISIBLE : View.VISIBLE);

            // Runs on every showData call, so each reload or purchase result sends the
            // other-scheme and hot-expert requests again.
            getAuthorOtherData(author);
        }
    }

    /**
     * Compares the author id with the logged-in uid as strings. When no user is logged in the uid
     * string stays empty, and an empty author id returns false earlier, so both of those cases are
     * never treated as the current user.
     */
    private boolean isSelf(MaterialDetailAuthor author) {
        if (author == null) {
            return false;
        }
        String authorId = author.getUserId();
        if (TextUtils.isEmpty(authorId)) {
            return false;
        }
        String userId = "";
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            userId = userInfo.getUid() + "";
        }
        return authorId.equals(userId);
    }

    /**
     * Always requests the author's other schemes, passing this scheme's id, and the hot experts.
     * The buyer list is fetched only for the user's own scheme when both price and sold count
     * parse above 0.
     */
    private void getAuthorOtherData(MaterialDetailAuthor author) {
        mPresenter.getOtherScheme(author.getUserId(), detail.getId());
        mPresenter.getHotExpert();
        if (detail != null && isSelf(author) && StringParser.toLong(detail.getPrice()) > 0 && StringParser.toLong(detail.getSoldCount()) > 0) {
            mPresenter.getPayList();
        }
    }

    /**
     * Sets all analysis, like, price and balance texts, then walks the decision tree to choose
     * between the unlocked body and the lock, and between the buyer row and the paid row. The
     * follow paths call it again after the attention state changes, so every branch sets each view
     * it relies on.
     */
    private void showAnalysisData(MaterialDetail detail) {
        tvAnalysisContent.setText(detail.getReason());
        tvViewCount.setText(detail.getViews() + "人查看");
        boolean isLike = detail.isLike();
        int likeCount = StringParser.toInt(detail.getLikeCount());
        ivLike.setSelected(isLike);
        tvLike.setSelected(isLike);
        // The compact formatter is used only for positive counts. Zero or an unparseable count
        // shows "0".
        tvLike.setText(likeCount > 0 ? CommondUtil.formatCountCompact(likeCount, mContext) : "0");
        // 显示自己已经支付信息
        tvPayStatusSelf.setText(detail.getSoldCount() + "人付款");
        String payType = detail.getPayType();
        // Pay type "1" selects the ticket icon and unit and the integral balance. Every other pay
        // type uses the other icon and unit with the formatted balance.
        ivAnalysisPayType.setImageResource("1".equals(payType) ? R.drawable.e_3x : R.drawable.e_32);
        tvPayStatus.setText(detail.getPrice() + "已付");
        tvSpendMoney.setText(detail.getPrice() + ("1".equals(payType) ? "球票" : "球钻"));
        ivPayType.setImageResource("1".equals(payType) ? R.drawable.e_3x : R.drawable.e_32);
        MaterialDetailWallet wallet = detail.getResultProphecyWalletVO();
        String defualtBalance = "1".equals(payType) ? "球票余额: 0球票" : "球钻余额: 0球钻";
        // A missing wallet shows a zero balance in the unit of the pay type instead of leaving the
        // field blank.
        String balanceStr = wallet != null ? ("1".equals(payType) ? "球票余额: " + wallet.getIntegral() + "球票" : "球钻余额: " + StringUtils.formatBalance(wallet.getBalance() + "") + "球钻") : defualtBalance;
        tvMoney.setText(balanceStr);
        // Both return badges appear only for pay type "3".
        ivReturn.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        ivRightReturn.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        // The author always sees the body unlocked. Their buyer row depends on showSelfBuyList,
        // and the buyer-facing paid row is hidden.
        if (isSelf(detail.getAuthorVo())) {
            // 1、显示里面的数据，同时显示已经付款信息
            rlAnalysisContent.setVisibility(View.VISIBLE);
            layoutLock.setVisibility(View.GONE);
            showSelfBuyList();
            llPayStatus.setVisibility(View.GONE);
        } else {
            llPayStatusSelf.setVisibility(View.GONE);
            // Free scheme: cancellation or following the author unlocks the body, otherwise the
            // lock shows. No paid row appears in either case.
            if (isFree(detail)) {
                //2、已免费
                if (isCancel()) {
                    // 2、2、已取消: 显示里面的数据，同时不显示已经付款信息
                    rlAnalysisContent.setVisibility(View.VISIBLE);
                    layoutLock.setVisibility(View.GONE);
                    llPayStatus.setVisibility(View.GONE);
                } else {
                    llPayStatus.setVisibility(View.GONE);
                    if (isFollow(detail)) {
                        // 2、3、已关注: 显示里面的数据，同时不显示已经付款信息
                        rlAnalysisContent.setVisibility(View.VISIBLE);
                        layoutLock.setVisibility(View.GONE);
                    } else {
                        // 2、1、未关注: 显示锁，同时不显示已经付款信息
                        layoutLock.setVisibility(View.VISIBLE);
                        rlAnalysisContent.setVisibility(View.GONE);
                    }
                }
            } else {
                //3、显示支付价格
                if (hasPayed(detail)) {
                    // 3、1、显示里面的数据，同时显示已经付款信息
                    rlAnalysisContent.setVisibility(View.VISIBLE);
                    layoutLock.setVisibility(View.GONE);
                    showOtherPayState();
                } else {
                    if (isCancel()) {
                        // 3、2、已取消: 显示里面的数据，同时不显示已经付款信息
                        rlAnalysisContent.setVisibility(View.VISIBLE);
                        layoutLock.setVisibility(View.GONE);
                        llPayStatus.setVisibility(View.GONE);
                    } else {
                        // 3、3、未付款：不显示已经付款信息
                        if (isMatchFinish()) {
                            //3、4、未付款（比赛已结束）：不显示已经付款信息
                            llPayStatus.setVisibility(View.GONE);
                            if (isFollow(detail)) {
                                // 3、4、1、已关注: 显示里面的数据，同时不显示已经付款信息
                                rlAnalysisContent.setVisibility(View.VISIBLE);
                                layoutLock.setVisibility(View.GONE);
                            } else {
                                // 3、4、2、未关注: 显示锁，同时不显示已经付款信息
                                layoutLock.setVisibility(View.VISIBLE);
                                rlAnalysisContent.setVisibility(View.GONE);
                            }
                        } else {
                            // 3、5、未付款（比赛未结束）：显示锁，同时不显示已经付款信息
                            rlAnalysisContent.setVisibility(View.GONE);
                            layoutLock.setVisibility(View.VISIBLE);
                            llPayStatus.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Resizing is posted so it runs after layout, when the text height is known. The container
        // becomes that height plus the dp_100 dimension; for example, 400 px of text plus a 300 px
        // dimension gives 700 px.
        if (rlAnalysisContent.getVisibility() == View.VISIBLE) {
            tvAnalysisContent.post(new Runnable() {
                @Override
                public void run() {
                    int analysisHeight = tvAnalysisContent.getHeight();
                    ViewGroup.LayoutParams layoutParams = rlAnalysisContent.getLayoutParams();
                    layoutParams.height = analysisHeight + (int) getContext().getResources().getDimension(R.dimen.dp_100);
                    rlAnalysisContent.setLayoutParams(layoutParams);
                }
            });
        }
        // Whether the body ended up visible is passed to the match views, so they receive the same
        // open or locked state.
        showMatchData(detail, rlAnalysisContent.getVisibility() == View.VISIBLE);
    }

    /**
     * 显示比赛信息内容
     *
     * @param detail
     */
    private void showMatchData(MaterialDetail detail, boolean isOpend) {
        // An empty list binds nothing. Only the first two matches are shown, and the second view
        // and its divider are hidden when there is just one.
        List<MaterialDetailMatch> matchList = detail.getMatchList();
        if (!matchList.isEmpty()) {
            MaterialDetailMatch match1 = matchList.get(0);
            String prophecyResult = detail.getProphecyResult();
            materialMatchView1.bindMatch(match1, prophecyResult, isOpend);
            if (matchList.size() > 1) {
                MaterialDetailMatch match2 = matchList.get(1);
                matchDivider.setVisibility(View.VISIBLE);
                materialMatchView2.setVisibility(View.VISIBLE);
                materialMatchView2.bindMatch(match2, prophecyResult, isOpend);
            } else {
                matchDivider.setVisibility(View.GONE);
                materialMatchView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the buyer-facing paid row only for non-authors and only when the price parses above 0,
     * so a price of "abc" keeps the row hidden.
     */
    private void showOtherPayState() {
        if (detail != null) {
            int payMoney = StringParser.toInt(detail.getPrice());
            if (!isSelf(detail.getAuthorVo())) {
                llPayStatus.setVisibility(payMoney > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * It is called both from showAnalysisData and from the buyList observer, which can run in
     * either order. It requires the author view, a positive price, a positive sold count and a
     * loaded buyer list.
     */
    private void showSelfBuyList() {
        if (detail == null || !isSelf(detail.getAuthorVo())) {
            return;
        }
        long soldCount = StringParser.toLong(detail.getSoldCount());
        boolean isVisible = StringParser.toLong(detail.getPrice()) > 0 && soldCount > 0 && buyList.size() > 0;
        llPayStatusSelf.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The related lists appear only under an unlocked body. Other schemes win over hot experts,
     * and it runs again from each list observer because the responses arrive after showData.
     */
    private void showSchemeOrExpert() {
        if (rlAnalysisContent.getVisibility() == View.VISIBLE) {
            if (hasOtherScheme) {
                llLayoutOtherScheme.setVisibility(View.VISIBLE);
                llLayoutOtherExpert.setVisibility(View.GONE);
            } else {
                llLayoutOtherScheme.setVisibility(View.GONE);
                llLayoutOtherExpert.setVisibility(hasHotExpert ? View.VISIBLE : View.GONE);
            }
        } else {
            llLayoutOtherScheme.setVisibility(View.GONE);
            llLayoutOtherExpert.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors the showAnalysisData tree for the bottom bar: the statement row when unlocked, a
     * follow prompt when following would unlock, and the pay bar when payment is required. The
     * whole bar is hidden for logged-out users.
     */
    private void showBottomData(MaterialDetail detail) {
        rlPayLayout.setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.GONE);
        if (isSelf(detail.getAuthorVo())) {
            // 1、显示里面的数据，同时显示我的方案透出
            llRightStatement.setVisibility(View.VISIBLE);
            llPayFollow.setVisibility(View.GONE);
            llLayoutPay.setVisibility(View.GONE);
        } else {
            if (isFree(detail)) {
                //2、已免费
                if (isCancel()) {
                    // 2、2、已取消: 显示里面的数据，同时不显示我的方案透出
                    llRightStatement.setVisibility(View.VISIBLE);
                    llPayFollow.setVisibility(View.GONE);
                    llLayoutPay.setVisibility(View.GONE);
                } else {
                    if (isFollow(detail)) {
                        // 2、3、已关注: 显示里面的数据，同时不显示我的方案透出
                        llRightStatement.setVisibility(View.VISIBLE);
                        llPayFollow.setVisibility(View.GONE);
                        llLayoutPay.setVisibility(View.GONE);
                    } else {
                        // 2、1、未关注: 显示锁，同时不显示我的方案透出
                        llRightStatement.setVisibility(View.GONE);
                        llPayFollow.setVisibility(View.VISIBLE);
                        llLayoutPay.setVisibility(View.GONE);
                        // The lock caption is set here, not in showAnalysisData, so it matches
                        // whichever prompt the bottom bar shows.
                        tvLock.setText("关注后解锁推荐详情");
                    }
                }
            } else {
                //3、显示支付价格
                if (hasPayed(detail)) {
                    // 3、1、显示里面的数据，同时显示我的方案透出
                    llRightStatement.setVisibility(View.VISIBLE);
                    llPayFollow.setVisibility(View.GONE);
                    llLayoutPay.setVisibility(View.GONE);
                } else {
                    if (isCancel()) {
                        // 3、2、已取消: 显示里面的数据，同时不显示我的方案透出
                        llRightStatement.setVisibility(View.VISIBLE);
                        llPayFollow.setVisibility(View.GONE);
                        llLayoutPay.setVisibility(View.GONE);
                    } else {
                        // 3、3、未付款
                        if (isMatchFinish()) {
                            //3、4、未付款（比赛已结束）
                            if (isFollow(detail)) {
                                // 3、4、1、已关注: 显示里面的数据，同时不显示我的方案透出
                                llRightStatement.setVisibility(View.VISIBLE);
                                llPayFollow.setVisibility(View.GONE);
                                llLayoutPay.setVisibility(View.GONE);
                            } else {
                                // 3、4、2、未关注: 显示锁，同时不显示我的方案透出
                                llRightStatement.setVisibility(View.GONE);
                                llPayFollow.setVisibility(View.VISIBLE);
                                llLayoutPay.setVisibility(View.GONE);
                                tvLock.setText("关注后解锁推荐详情");
                            }
                        } else {
                            // The only case that shows the pay bar: a paid, unpurchased,
                            // uncancelled scheme whose match has not settled.
                            llRightStatement.setVisibility(View.GONE);
                            llPayFollow.setVisibility(View.GONE);
                            llLayoutPay.setVisibility(View.VISIBLE);
                            tvLock.setText("支付后解锁推荐详情");
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters. showSchemeOrExpert and showMatchData read the body visibility that
     * showAnalysisData has just set.
     */
    private void showData(MaterialDetail detail) {
        showHeaderData(detail);
        showAuthorData(detail, detail.getAuthorVo());
        showAnalysisData(detail);
        showSchemeOrExpert();
        showBottomData(detail);
    }

    /**
     * Wires every click handler and then registers the data observers.
     */
    @Override
    protected void bindEvent() {
        // Retry from the error page shows the loading state again and repeats the detail request.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.getMaterialDetail();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DO nothing
            }
        });
        // Avatar, name row and the other-scheme header all open the author's personal page with
        // the same arguments, and do nothing if no author is loaded.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.getAuthorVo() != null) {
                    InformationPersonalActivityNew.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
                }
            }
        });
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.getAuthorVo() != null) {
                InformationPersonalActivityNew.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
                }
            }
        });
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionAction();
            }
        });
        // Adds the vibration hook from VibratorManager to the follow button.
        VibratorManager.INSTANCE.hookViews(followLayout);
        // The dialog is shown before updateBuys fills it with the buyers and the pay type for its
        // display.
        llPayStatusSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyList != null) {
                    MaterialDetailPayDetailDialog filterDialog = new MaterialDetailPayDetailDialog(MaterialDetailActivity.this);
                    filterDialog.show();
                    filterDialog.updateBuys(buyList, detail.getPayType());
                }
            }
        });
        llOtherScheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.getAuthorVo() != null) {
                    InformationPersonalActivityNew.startActivity(getContext(), detail.getAuthorVo().getUserId(), 3);
                }
            }
        });

        // The catch swallows a stale position or a bad cast of the context, so a tap during a list
        // refresh does nothing instead of crashing.
        schemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MaterialData data = schemeAdapter.getData().get(position);
                    NavigateToDetailUtil.toMaterialDetail((Activity) mContext, String.valueOf(data.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        llOtherExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.toExpertRanking(MaterialDetailActivity.this, 0);
            }
        });

        // Positions outside the current data are ignored, and other exceptions are printed and
        // swallowed.
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    int size = expertAdapter.getData().size();
                    if (size > position) {
                        ProphecyListBean.RankingBean rankingBean = expertAdapter.getData().get(position);
                        InformationPersonalActivityNew.startActivity(getContext(), rankingBean.getUserId(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Follow-to-unlock prompt. It shows the loading dialog before attentionAction, and
        // postAttention shows it again and hides it in both callbacks.
        tvPayFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    showDialogLoading();
                    attentionAction();
                } else {
                    NavigationUtils.navigateToLogin(MaterialDetailActivity.this);
                }
            }
        });
        // Buy flow. A missing wallet goes straight to the insufficient-funds dialog. Pay type "1"
        // compares integral with the actual price and buys at once. Other types compare balance,
        // then also require the top-up balance before confirming.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.isLogin()) {
                    if (detail != null) {
                        MaterialDetailWallet wallet = detail.getResultProphecyWalletVO();
                        if (wallet == null) {
                            // A missing wallet is a zero balance, so it is never enough.
                            boolean isTicket = "1".equals(detail.getPayType());
                            showNotMoneyDialog(detail.getPayType(), isTicket ? "" : "立即充值", isTicket ? "球票余额不足,是否前往获取球票" : "球钻余额不足,请前往充值");
                            return;
                        }
                        wallet.setPayType(detail.getPayType());
                        long actualPrice = StringParser.toLong(wallet.getActualPrice());
                        long integral = StringParser.toLong(wallet.getIntegral());
                        double balance = wallet.getBalance();
                        // For example, an integral of 50 against an actual price of 30 is enough
                        // for a pay type "1" purchase.
                        boolean isMoneyEnough = "1".equals(wallet.getPayType()) ? integral >= actualPrice : balance >= actualPrice;
                        if (isMoneyEnough) {
                            //足够
                            if ("1".equals(wallet.getPayType())) {
                                //球票
                                showDialogLoading();
                                mPresenter.buy(detail.getId());
                                realPay = true;
                            } else {
                                //球钻
                                if (StringParser.toLong(wallet.getTopUpBalance()) >= actualPrice * 100) {
                                    // 满了
                                    String msg = AppUtils.getString2(R.string.x_x) + actualPrice + "球钻购买专家有料";
                                    showPayDialog(msg);
                                } else {
                                    showNotMoneyDialog(detail.getPayType(), "立即充值", "充值球钻不足,非充值球钻仅能赠送礼物");
                                }
                            }
                        } else {
                            //不足
                            if ("1".equals(wallet.getPayType())) {
                                //球票
                                showNotMoneyDialog(detail.getPayType(), "", "球票余额不足,是否前往获取球票");
                            } else {
                                //球钻
                                showNotMoneyDialog(detail.getPayType(), "立即充值", "球钻余额不足,请前往充值");
                            }
                        }
                    }
                } else {
                    NavigationUtils.navigateToLogin(MaterialDetailActivity.this);
                }
            }
        });
        VibratorManager.INSTANCE.hookViews(tvPay);
        // Likes are one-way. An already liked scheme ignores taps, and nothing here removes a
        // like.
        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.isLike()) {
                    return;
                }
                layout_2.setEnabled(false);
                mPresenter.like(detail.getId(), new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        detail.setLike(true);
                        ivLike.setSelected(true);
                        tvLike.setSelected(true);
                        int likeCount = StringParser.toInt(detail.getLikeCount());
                        // The count shown is the last loaded count plus one, as a plain number
                        // without the compact formatting, and the stored likeCount is not changed.
                        tvLike.setText((likeCount + 1) + "");
                        layout_2.setEnabled(true);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtils.show(TextUtils.isEmpty(message)?"网络出了小差，连接失败~":message);
                        layout_2.setEnabled(true);
                    }
                });

            }
        });
        bindDataObserver();
    }

    /**
     * Confirmation before a balance purchase. Only "sure" sends the buy request and sets realPay,
     * and the button text is set after show().
     */
    private void showPayDialog(String msg) {
        CommonDialog commonDialog = new CommonDialog(mContext, "", msg);
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                showDialogLoading();
                mPresenter.buy(detail.getId());
                realPay = true;
            }
        });
        commonDialog.show();
        commonDialog.setSureText("确定");

    }

    /**
     * Logged-out users go to login first. Unfollowing asks for confirmation in a dialog that
     * cannot be dismissed by an outside touch, while following is sent immediately.
     */
    private void attentionAction() {
        if (!LoginManager.isLogin()) {
            NavigationUtils.navigateToLogin(this);
            return;
        }
        if (detail != null) {
            boolean isAttention = detail.isAttention();
            MaterialDetailAuthor authorVo = detail.getAuthorVo();
            if (authorVo != null) {
                if (isAttention) {
                    ConfirmCancleDialog dialog = new ConfirmCancleDialog(this, ShareTextUitl.wrapInQuotes(authorVo.getNickname()), getResources().getString(R.string.c_z),
                            (dialogView, isSelected) -> {
                                dialogView.dismiss();
                                if (isSelected) {
                                    postAttention(isAttention, authorVo);
                                }
                            });
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                } else {
                    postAttention(isAttention, authorVo);
                }
            }
        }
    }

    /**
     * On success it flips the attention flag locally, redraws the analysis and bottom bar, and
     * requests the detail again. It then broadcasts the change, and because detail was already
     * flipped, this activity's own FollowState listener sees equal states and does not refresh
     * twice.
     */
    private void postAttention(boolean isAttention, MaterialDetailAuthor authorVo) {
        showDialogLoading();
        int authorId = StringParser.toInt(authorVo.getUserId());
        mPresenter.attentionAction(authorId, isAttention, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                if (isAttention) {
                    ToastUtils.show("已取消对ta的关注");
                } else {
                    ToastUtils.show("关注成功");
                }
                followLayout.setSelected(!isAttention);
                detail.setAttention(!isAttention);
                showAnalysisData(detail);
                showBottomData(detail);
                mPresenter.getMaterialDetail();
                // The author id is sent as the int parsed from the user id and then turned back
                // into a string, so an id that does not parse is broadcast as that parsed value.
                FollowState.postFollowChangeEvent(!isAttention, authorId + "");
            }

            @Override
            public void onFailed(int errCode, String message) {
                hideDialogLoading();
                ToastUtils.show("网络出了小差，连接失败~");
            }
        });
    }

    /**
     * Single exit path, used by the back icon and by onBackPressed.
     */
    private void finishAction() {
        finish();
    }

    /**
     * Observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void bindDataObserver() {
        mPresenter.materialData.observe(MaterialDetailActivity.this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> data) {
                // Page loading is hidden for every outcome. A null result or a failure shows the
                // error page, using the server message when it is not empty.
                hidePageLoading();
                String defaultMsg = "网络出了小差，连接失败~";
                String msg = defaultMsg;
                if (data == null) {
                    showPageError(msg);
                } else if (data.isSucceeded()) {
                    MaterialDetail body = data.getData();
                    if (body != null) {
                        // The field is assigned before showData because the helper methods read
                        // detail instead of taking it as a parameter.
                        detail = body;
                        showData(body);
                    } else {
                        // A success with no body shows the empty page and keeps the previous
                        // detail.
                        showPageEmpty("");
                    }
                } else {
                    msg = data.getErrorMsg();
                    showPageError(TextUtils.isEmpty(msg) ? defaultMsg : msg);
                }
            }
        });

        mPresenter.otherSchemeData.observe(MaterialDetailActivity.this, new Observer<LiveDataResult<List<MaterialData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialData>> data) {
                // A failed or empty response is ignored and leaves hasOtherScheme as it was.
                if (data == null) {
                    return;
                }
                if (data.isSucceeded()) {
                    List<MaterialData> body = data.getData();
                    if (body != null && !body.isEmpty()) {
                        schemeAdapter.setNewData(body);
                        hasOtherScheme = true;
                        showSchemeOrExpert();
                    }
                }
            }
        });

        mPresenter.hotExpertData.observe(MaterialDetailActivity.this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> data) {
                if (data == null) {
                    return;
                }
                if (data.isSucceeded()) {
                    List<ProphecyListBean.RankingBean> body = data.getData();
                    if (body != null && !body.isEmpty()) {
                        expertAdapter.setNewData(body);
                        hasHotExpert = true;
                        showSchemeOrExpert();
                    }
                }
            }
        });

        mPresenter.buyListData.observe(MaterialDetailActivity.this, new Observer<LiveDataResult<List<MaterialBuy>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MaterialBuy>> data) {
                if (data == null) {
                    return;
                }
                if (data.isSucceeded()) {
                    List<MaterialBuy> body = data.getData();
                    if (body != null && !body.isEmpty()) {
                        // Empty results do not clear an earlier list, so the buyer row keeps the
                        // last non-empty data.
                        buyList = body;
                        showSelfBuyList();
                    }
                }
            }
        });

        mPresenter.buyData.observe(MaterialDetailActivity.this, new Observer<LiveDataResult<MaterialDetail>>() {
            @Override
            public void onChanged(LiveDataResult<MaterialDetail> data) {
                // A successful purchase returns the updated detail, which replaces the field and
                // redraws the whole page. The bus event carries the scheme id, author id and
                // price, and reads the author without a null guard.
                hideDialogLoading();
                if (data == null) {
                    ToastUtils.show("购买失败");
                    realPay = false;
                } else if (data.isSucceeded()) {
                    MaterialDetail body = data.getData();
                    if (body != null) {
                        detail = body;
                        showData(body);
                        if (realPay) {
                            MaterialPaySuccessToast.show(MaterialDetailActivity.this, 1);
                        }
                        EventMtlBuyBean bean = new EventMtlBuyBean();
                        bean.setProId(body.getId());
                        bean.setUserId(body.getAuthorVo().getUserId());
                        bean.setPrice(body.getPrice());
                        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).post(bean);
                    }
                } else {
                    data.getErrorMsg();
                    ToastUtils.show("购买失败");
                }
                // Cleared after every branch, so a later non-purchase update on buyData would not
                // show the success toast.
                realPay = false;
            }
        });

        // Follow changes from other screens flip this page only when the user id matches this
        // author and the state actually differs. The page is then redrawn and the detail requested
        // again.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (followState != null && detail != null && detail.getAuthorVo() != null) {
                MaterialDetailAuthor authorVo = detail.getAuthorVo();
                if (authorVo != null) {
                    String userId = authorVo.getUserId();
                    if (!TextUtils.isEmpty(userId) && userId.equals(followState.getUserId())) {
                        if (detail.isAttention() != followState.isFollow()) {
                            followLayout.setSelected(!detail.isAttention());
                            detail.setAttention(!detail.isAttention());
                            showAnalysisData(detail);
                            showBottomData(detail);
                            mPresenter.getMaterialDetail();
                        }
                    }
                }
            }
        });

        // Login shows the bottom pay area at once and reloads, so purchase and follow flags come
        // back for the new user.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                rlPayLayout.setVisibility(View.VISIBLE);
                mPresenter.getMaterialDetail();
            }

        });

        // Logout hides the pay area and reloads the detail as seen by a logged-out viewer.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                rlPayLayout.setVisibility(View.GONE);
                mPresenter.getMaterialDetail();
            }

        });
    }

    /**
     * Accepts a Fragment or an Activity. For a Fragment, its host activity builds the Intent and
     * the fragment starts it. Any other LifecycleOwner, like null, is ignored.
     */
    public static void start(LifecycleOwner context, MaterialDetailParams params) {
        if (context == null) return;
        if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Intent intent = new Intent(fragment.getActivity(), MaterialDetailActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, MaterialDetailActivity.class);
            intent.putExtra("params", params);
            activity.startActivity(intent);
        }
    }

    /**
     * When the channel hides recharge, the action text is cleared and the message is replaced with
     * a fixed balance-insufficient text, and "sure" then only dismisses.
     */
    private void showNotMoneyDialog(String payType, String action, String warnning) {
        boolean rechargeHidden;
        if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
            action = "";
            warnning = "球钻余额不足";
            rechargeHidden = true;
        } else {
            rechargeHidden = false;
        }
        CommonDialog commonDialog = new CommonDialog(mContext, action, warnning, rechargeHidden);
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
                    return;
                }
                // Pay type "1" opens the mission details screen, and every other pay type opens
                // the wallet.
                if ("1".equals(payType)) {
                    RouterIntent.openMissionDetails(MaterialDetailActivity.this);
                } else {
                    RouterIntent.openWallet(MaterialDetailActivity.this);
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText("确定");
    }

    @Override
    protected void processClick(View clickView) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_3;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Shows page loading and sends the first detail request. If the caller asked for video, it
     * posts true on the show-video key suffixed with the caller's hash code.
     */
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getMaterialDetail();
        if (isShowFloatWindow) {
            LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + activityHashCode).post(true);
        }
    }

    /**
     * Params are read only when the extra is a MaterialDetailParams. Otherwise the view model gets
     * no params and the float-window fields keep their defaults of false and 0.
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(DetailMaterialVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("params");
            if (serializableExtra instanceof MaterialDetailParams) {
                MaterialDetailParams params = (MaterialDetailParams) serializableExtra;
                if (params != null) {
                    this.isShowFloatWindow = params.isShowVideo();
                    this.activityHashCode = params.getFromActivityHasCode();
                    mPresenter.setParams(params);
                }
            }
        }
    }

    /**
     * Binds every view and sets up both recycler views: a vertical list of other schemes without
     * user info, and a horizontal list of hot experts.
     */
    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_tz)).setText("以上仅代表专家个人观点，不构成实际" + StringChartEncrypt.tz + "建议");
        placeholder = findView(R.id.placeholder);
        ivBack = findView(R.id.iv_back);
        ivRight = findView(R.id.iv_right);
        tvContent = findView(R.id.tv_content);
        // Fake bold is drawn by the paint, so the title looks bold without a bold font.
        tvContent.getPaint().setFakeBoldText(true);
        tvOddType = findView(R.id.tv_odd_type);
        tvPublishTime = findView(R.id.tv_publish_time);
        tvDeadTime = findView(R.id.tv_dead_time);
        ivResult = findView(R.id.iv_result);
        ivAvatar = findView(R.id.iv_avatar);
        tvUserName = findView(R.id.tv_user_name);
        llUserInfo = findView(R.id.ll_user_info);
        labelView = findView(R.id.layout_label);
        tvRightCount = findView(R.id.tv_right_count);
        tvContinueRed = findView(R.id.tv_continue_red);
        followLayout = findView(R.id.follow_layout);
        materialMatchView1 = findView(R.id.material_detail_match_view_1);
        materialMatchView2 = findView(R.id.material_detail_match_view_2);
        matchDivider = findView(R.id.view_diver_match);
        rlAnalysisContent = findView(R.id.rl_analysis_content);
        llPayStatus = findView(R.id.ll_pay_status);
        tvPayStatus = findView(R.id.tv_pay_status);
        ivAnalysisPayType = findView(R.id.iv_analysis_pay_type);
        llPayStatusSelf = findView(R.id.ll_pay_status_self);
        tvPayStatusSelf = findView(R.id.tv_pay_status_self);
        tvAnalysisContent = findView(R.id.tv_analysis_content);
        tvViewCount = findView(R.id.tv_view_count);
        layoutLock = findView(R.id.layout_lock_holder);
        tvLock = findView(R.id.tv_lock);
        ivLike = findView(R.id.iv_like);
        tvLike = findView(R.id.tv_like);
        layout_2 = findView(R.id.layout_like);
        llLayoutOtherScheme = findView(R.id.ll_layout_other_scheme);
        llOtherScheme = findView(R.id.ll_other_scheme);
        rvOtherScheme = findView(R.id.rv_other_scheme);
        rvOtherScheme.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        schemeAdapter = new MaterialAdapter();
        schemeAdapter.setShowUserInfo(false);
        rvOtherScheme.setAdapter(schemeAdapter);
        llLayoutOtherExpert = findView(R.id.ll_layout_other_expert);
        llOtherExpert = findView(R.id.ll_other_expert);
        rvOtherExpert = findView(R.id.rv_other_expert);
        rvOtherExpert.setLayoutManager(RecyclerViewLayoutManagerUtil.createSmoothHorizontalLayoutManager(getContext()));
        expertAdapter = new MaterialDetailHotExpertAdapter(experts);
        rvOtherExpert.setAdapter(expertAdapter);
        llPayFollow = findView(R.id.ll_layout_pay_follow);
        tvPayFollow = findView(R.id.tv_pay_follow);
        llLayoutPay = findView(R.id.ll_layout_pay);
        tvMoney = findView(R.id.tv_money);
        tvPay = findView(R.id.tv_pay);
        rlPayLayout = findView(R.id.rl_pay_layout);
        tvSpendMoney = findView(R.id.tv_spend_money);
        ivPayType = findView(R.id.iv_pay_type);
        ivReturn = findView(R.id.iv_return);
        llRightStatement = findView(R.id.ll_right_statement);
        ivRightReturn = findView(R.id.iv_right_return);
        ((TextView) findView(R.id.tv_tz)).setText(StringChartEncrypt.tz1);
    }

    /**
     * finishAction marks the activity finishing before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finishAction();
        super.onBackPressed();
    }

    /**
     * Cancelling the countdown stops further ticks, which would otherwise keep writing to the
     * deadline label after destroy.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only when the activity is finishing, not on ordinary pauses. It posts the float
     * window's muted and playing state on the close-video key, or false and false if no window is
     * showing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) {
            return;
        }
        String key = "MATERIAL_LIVE_CLOSE_VIDEO" + activityHashCode;
        if (FloatWindowManager.getInstance().isShowing()) {
            boolean isMuted = FloatWindowManager.getInstance().isMuted();
            boolean isPlaying = FloatWindowManager.getInstance().isPlaying();
            FloatWindowEvent event = new FloatWindowEvent(isMuted, isPlaying);
            LiveEventBus.get(key).post(event);
        } else {
            FloatWindowEvent event = new FloatWindowEvent(false, false);
            LiveEventBus.get(key).post(event);
        }
    }

}
