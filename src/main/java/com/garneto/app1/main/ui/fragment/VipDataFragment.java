/*
 * Shows one VIP tier's perks and prices and runs the purchase flow for that tier. initData reads
 * the serialized VipData from the arguments and fills the views through updateUIByData. The public
 * setUserVipInfo supplies the user's tier, balances and expiry, and switches the button between
 * open and renew. Tapping submit runs openAction, which compares tier sort values and may chain
 * warning dialogs before tryPay checks balances and showPayDialog calls VipDataVM.openVip. The
 * result comes back through openResponse, observed in bindEvent, which shows a success dialog and
 * asks a hosting VipHomeActivity to reload user info.
 */
package com.garneto.app1.main.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.live.UserVipInfo;
import com.garneto.app1.baselib.data.live.data.entity.VipData;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.dialog.CommonPaySuccessDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.RoundShapeView;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.activity.VipHomeActivity;
import com.garneto.app1.main.vm.VipDataVM;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.manager.VibratorManager;

import java.util.List;

public class VipDataFragment extends BaseFragment {
    /**
     * Set only in initData from the "config" argument; when it stays null the page shows empty,
     * and the purchase methods assume it is set.
     */
    private VipData vipData;//VIP数据
    /**
     * Starts as an empty UserVipInfo so openAction and tryPay have an object to read before
     * setUserVipInfo is called; only non-null values replace it.
     */
    private UserVipInfo user = new UserVipInfo();//用户VIP信息
    private ImageView ivPic;//背景
    private ImageView ivMount;//坐骑_动画
    private TextView tvMount;//坐骑_标题
    private TextView tvDiscount;//坐骑_Content
    private ImageView ivNoble;//贵族_标签
    private TextView tvNoble;//贵族_标题
    private TextView tvTalk;//尊享聊天颜色_标题
    private LinearLayout llTalkColor;//尊享聊天颜色_颜色列表
    /**
     * One shared params object reused for every color dot: a dp_4 square with a dp_4 left margin,
     * built in initView.
     */
    private LinearLayout.LayoutParams params;
    private TextView tvSeat;//尊享房间专属座驾_标题
    private TextView tvBroadcast;//全站进场播报_标题
    private LinearLayout llHorn;//飞屏喇叭_视图容器
    private TextView tvHorn;//免费发送弹幕数量
    private TextView tvOpenPrice;//开通（名称）（流程）
    private TextView tvRenewPrice;//续费（名称）（流程）
    private TextView tvMasonryLeft;//球钻（余额）
    private TextView tvOpenAnchor;//由「」为您开通
    private TextView tvSubmit;//立即开通

    /**
     * Stores the data under "config", the same key initData reads back; putSerializable requires
     * VipData to be Serializable.
     */
    public static VipDataFragment newInstance(VipData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", data);
        VipDataFragment fragment = new VipDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_data;
    }

    @Override
    protected void initData() {
        // The instanceof check also covers a missing bundle, a missing key or a value of another
        // type, all of which leave vipData null.
        Object arg = getArguments() == null ? null : getArguments().get("config");
        if (arg instanceof VipData) {
            vipData = (VipData) arg;
        }
        if (vipData != null) {
            hidePageLoading();
            updateUIByData();
        } else {
            showPageEmpty("");
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        // bindEvent and showPayDialog both use mPresenter, so it must be assigned before either
        // runs.
        mPresenter = getViewModel(VipDataVM.class);
    }

    private VipDataVM mPresenter;

    @Override
    protected void initView() {
        ivPic = findView(R.id.ivPic);
        ivMount = findView(R.id.ivMount);
        tvMount = findView(R.id.tvMount);
        tvDiscount = findView(R.id.tvDiscount);
        ivNoble = findView(R.id.ivNoble);
        tvNoble = findView(R.id.tvNoble);
        tvTalk = findView(R.id.tvTalk);
        tvSeat = findView(R.id.tvSeat);
        llTalkColor = findView(R.id.llTalkColor);
        // getDimension returns pixels as a float; the cast drops the fraction.
        int size = (int) getResources().getDimension(R.dimen.dp_4);
        params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = size;
        tvBroadcast = findView(R.id.tvBroadcast);
        llHorn = findView(R.id.llHorn);
        tvHorn = findView(R.id.tvHorn);
        tvOpenPrice = findView(R.id.tvOpenPrice);
        tvRenewPrice = findView(R.id.tvRenewPrice);
        tvMasonryLeft = findView(R.id.tvMasonryLeft);
        tvOpenAnchor = findView(R.id.tvOpenAnchor);
        tvSubmit = findView(R.id.tvSubmit);
    }

    @Override
    protected void bindEvent() {
        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        mPresenter.openResponse.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // Used both for a null result and for a failure whose message is empty.
                final String defaultError = "网络出了小差，连接失败~";
                if (result == null) {
                    ToastUtils.show(defaultError);
                } else {
                    if (result.isSucceeded()) {
                        // The success dialog is built first, while user still holds the old tier,
                        // so its open/renew wording reflects the state before purchase; the
                        // refresh follows.
                        showPaySuccessDialog();
                        refreshUserVipInfo();
                    } else {
                        String cause = result.getErrorMsg();
                        ToastUtils.show(TextUtils.isEmpty(cause) ? defaultError : cause);
                    }
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAction();
            }
        });
        VibratorManager.INSTANCE.hookView(tvSubmit);
    }

    @Override
    protected void processClick(View v) {
        /* Unused */
    }

    /**
     * True when the fragment is detached or its activity is finishing; every dialog method returns
     * early on this, so nothing is shown.
     */
    private boolean isDestroy() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 开通
     */
    private void openAction() {
        //已经开通VIP，判断有效期抉择
        if (user.isVip() && isVipValidity()) {
            // Tiers are compared by parsed sort value. Example: user 2, page 3 gives an upgrade
            // and two warnings before tryPay; page 1 gives the lower-tier notice and no purchase;
            // page 2 goes straight to tryPay as a renewal. A non-VIP or expired user always
            // reaches tryPay directly.
            int userSorted = StringParser.parseInt(user.getSorted());
            int dialogSorted = StringParser.parseInt(vipData.getSorted());
            if (dialogSorted < userSorted) showPayLowerWarn();//VIP发生降级，不能开通
            else if (dialogSorted > userSorted) showPayHigherWarn1();//VIP发生升级，提示将失去原贵族身份
            else tryPay();//同级，续费流程
        } else {
            tryPay();
        }
    }

    /**
     * 更新用户VIP信息
     */
    public void setUserVipInfo(UserVipInfo user) {
        // A null argument keeps the previous user, but the views are still refreshed from it.
        if (user != null) this.user = user;
        // Balance is stored in hundredths; a stored "12345" displays as 123.45 after formatting.
        tvMasonryLeft.setText("球钻余额：" + getMasonryStr(this.user.getBalance()));//带入用户球钻数量（数据中/100）
        tvOpenAnchor.setText("由主播“" + this.user.getAnchorName() + "”为你开通");
        // The isRenew and isVipValidity pair decides renewal here and in tryPay, showPayDialog and
        // showPaySuccessDialog; keep all of them in step.
        tvSubmit.setText((isRenew() && isVipValidity()) ? "续费" : "立即开通");//提示开通的按钮名称不同
        tvOpenPrice.setVisibility((isRenew() && isVipValidity()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新用户VIP信息
     */
    private void refreshUserVipInfo() {
        try {
            Context context = getActivity();
            // Only a VipHomeActivity host is asked to reload; with any other host nothing happens.
            if (context instanceof VipHomeActivity) {
                VipHomeActivity act = (VipHomeActivity) context;
                act.refreshUserVipInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getMasonryStr(String src) {
        try {
            // Any parse or format exception falls back to showing the raw string.
            double value = StringParser.parseDouble(src);
            return StringUtils.formatDecimal(String.valueOf(value / 100.0));
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }

    /**
     * 球钻不足「请充值」弹窗	取消 立即充值
     */
    private void showNotEnoughDialog(String content) {
        // When isShowRecharge is false, only a one-button notice is shown; otherwise the recharge
        // dialog offers a route to the wallet.
        if (!ChannelInfoManager.INSTANCE.isShowRecharge()) {
            // The one-element array lets the anonymous listener reach the dialog, because a
            // captured local must be effectively final.
            CommonDialog[] dialog = new CommonDialog[1];
            // An empty content falls back to a generic low-balance message.
            dialog[0] = new CommonDialog(getContext(), "", TextUtils.isEmpty(content) ? "球钻余额不足" : content, true);
            dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
                @Override
                public void cancel() { /* Unused */ }

                @Override
                public void sure() {
                    dialog[0].dismiss();
                }
            });
            dialog[0].show();
        } else {
            showRechargeDialog("立即充值", content);
        }
    }

    /**
     * 充值提示弹窗，确定后前往充值
     */
    private void showRechargeDialog(String title, String content) {
        if (isDestroy()) return;
        CommonDialog[] dialog = new CommonDialog[1];
        // Unlike showNotEnoughDialog, this uses getActivity, which isDestroy has just checked is
        // non-null.
        dialog[0] = new CommonDialog(getActivity(), title, content);
        dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
                // Confirming dismisses first, then opens the wallet screen from the current
                // activity.
                RouterIntent.openWallet(getActivity());
            }
        });
        dialog[0].show();
        dialog[0].setSureText("确定");
    }

    /**
     * 校验球钻余额（总余额与充值余额都需足够），足够则弹出支付确认弹窗
     */
    private void tryPay() {
        // Both balances are in hundredths, so the whole-unit prices are multiplied by 100.
        // Example: first price "30" becomes 3000; balance 5000 with top-up 2000 passes the total
        // check but fails the top-up check.
        long man = StringParser.parseLong(user.getBalance());
        long top = StringParser.parseLong(user.getTopUpBalance());
        long first = StringParser.parseLong(vipData.getFirstPrice()) * 100L;

        // Both prices are computed up front; the branch picks the renewal price only for a
        // same-tier user who has not expired.
        long renewal = StringParser.parseLong(vipData.getRenewalPrice()) * 100L;//VIP已开通，且有效期内，续费
        if (isRenew() && isVipValidity()) {
            // The total balance is checked before the top-up balance, so a user short on both sees
            // the total-balance message.
            if (man < renewal) showNotEnoughDialog("球钻余额不足,请前往充值");
            else if (top < renewal) showNotEnoughDialog("充值球钻不足,非充值球钻仅能赠送礼物");
            else showPayDialog();
        } else {
            if (man < first) showNotEnoughDialog("球钻余额不足,请前往充值");
            else if (top < first) showNotEnoughDialog("充值球钻不足,非充值球钻仅能赠送礼物");
            else showPayDialog();
        }
    }

    /**
     * 支付确认弹窗，提示开通VIP的球钻数量与贵族名称
     */
    private void showPayDialog() {
        if (isDestroy()) return;
        // For a first price of 30 the text reads 确定支付30球钻开通, then a newline and the tier name
        // followed by 贵族; prices are shown in whole units.
        StringBuilder builder = new StringBuilder();//确定支付{数量}球钻{流程}
        builder.append("确定支付");
        if (isRenew() && isVipValidity()) builder.append(vipData.getRenewalPrice());
        else builder.append(vipData.getFirstPrice());
        builder.append("球钻");
        if (isRenew() && isVipValidity()) builder.append("续费");
        else builder.append("开通");
        builder.append("\n").append(vipData.getName()).append("贵族");
        CommonDialog[] dialog = new CommonDialog[1];
        dialog[0] = new CommonDialog(getActivity(), "", builder.toString());
        dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
                if (user == null || vipData == null) {
                    ToastUtils.show("网络出了小差，连接失败~");
                } else {
                    // Sends the anchor, chat and tier IDs; the outcome arrives through
                    // openResponse, handled in bindEvent.
                    mPresenter.openVip(user.getAnchorId(), user.getChatId(), vipData.getId());
                }
            }
        });
        dialog[0].show();
        dialog[0].setSureText("确定");
    }

    /**
     * VIP已开通，要开通更高级VIP，提示将失去当前贵族身份
     */
    private void showPayHigherWarn1() {
        if (isDestroy()) return;
        String userVipName = user.getName();
        String targetVipName = vipData.getName();
        CommonDialog[] dialog = new CommonDialog[1];
        // Names both the current and the target tier so the user sees which identity is replaced.
        dialog[0] = new CommonDialog(getActivity(), "", "您已拥有" + userVipName + "贵族身份,开通" + targetVipName + "贵族将失去" + userVipName + "身份,确定要继续开通吗？");
        dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
                // A second confirmation follows; only after both does tryPay run, and it may still
                // stop on low balance.
                showPayHigherWarn2();
            }
        });
        dialog[0].show();
        dialog[0].setSureText("确定");
    }

    /**
     * 开通更高级VIP的二次确认弹窗
     */
    private void showPayHigherWarn2() {
        if (isDestroy()) return;
        String name = vipData.getName();
        CommonDialog[] dialog = new CommonDialog[1];
        dialog[0] = new CommonDialog(getActivity(), "", "确定需要开通" + name + "贵族吗？将会给您带来损失哦！");
        dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
                // Goes through the same balance checks as a first purchase, since isRenew is false
                // for a different tier.
                tryPay();
            }
        });
        dialog[0].show();
        dialog[0].setSureText("确定");
    }

    /*VIP已开通，且有效期内，要开通更低级VIP，提示弹窗*/
    private void showPayLowerWarn() {
        if (isDestroy()) return;
        String userVipName = user.getName();
        String targetVipName = vipData.getName();
        CommonDialog[] dialog = new CommonDialog[1];
        // Informational only: both buttons just dismiss, so a lower tier cannot be bought while
        // the current one is valid.
        dialog[0] = new CommonDialog(getActivity(), "", "您已拥有" + userVipName + "贵族身份，等" + userVipName + "贵族身份到期才能开通贵族" + targetVipName, true);
        dialog[0].setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
            }
        });
        dialog[0].show();
        dialog[0].setSureText("确定");
    }

    /**
     * 购买成功弹窗
     */
    private void showPaySuccessDialog() {
        if (isDestroy()) return;
        final String content = "恭喜您" + "\n"
                + vipData.getName() + "贵族" + ((isRenew() && isVipValidity()) ? "续费成功" : "开通成功！");
        CommonPaySuccessDialog[] dialog = new CommonPaySuccessDialog[1];
        dialog[0] = new CommonPaySuccessDialog(getActivity(), content);
        dialog[0].setSureOrCancelListener(new CommonPaySuccessDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (dialog[0] != null) dialog[0].dismiss();
            }

            @Override
            public void sure() {
                if (dialog[0] != null) dialog[0].dismiss();
            }
        });
        dialog[0].show();
    }

    /**
     * 取时间戳判断 有效期
     */
    private boolean isVipValidity() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        String str = user.getExpireDate();
        // The expiry must match this pattern for parseToMillis to read it.
        long last = TimeUtil.parseToMillis(pattern, str);
        long current = System.currentTimeMillis();

        // Strictly greater, so an expiry equal to the current millisecond counts as expired.
        return last > current;
    }

    /**
     * 用户当前贵族等级与本页一致即为续费
     */
    private boolean isRenew() {
        // True on equal sort values regardless of expiry; callers pair it with isVipValidity to
        // decide renewal.
        return StringParser.parseInt(user.getSorted()) == StringParser.parseInt(vipData.getSorted());
    }

    /**
     * 更新UI数据
     */
    private void updateUIByData() {
        ImgLoadUtil.loadImageResourceWithPlaceholder(ivPic.getContext(), vipData.getPicResId(), ivPic, R.drawable.img_placeholder);
        ImgLoadUtil.loadImageWithPlaceholderResource(ivMount.getContext(), vipData.getAnimationUrl(), ivMount, R.drawable.img_placeholder);
        tvMount.setText(vipData.getMount());
        tvDiscount.setText(vipData.getDiscount());
        tvNoble.setText(vipData.getNoble());
        tvTalk.setText(vipData.getTalk());
        List<String> colorList = vipData.getColorList();
        if (colorList != null && !colorList.isEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on a bad string, which ends the
                // loop; dots added before it stay.
                for (String color : colorList) {
                    RoundShapeView dot = new RoundShapeView(getActivity());
                    dot.setColor(Color.parseColor(color));
                    dot.setLayoutParams(params);
                    // Dots are appended without clearing the container, one per color in list
                    // order.
                    llTalkColor.addView(dot);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvSeat.setText(vipData.getSeat());
        tvBroadcast.setText(vipData.getBroadCast());
        llHorn.setVisibility(vipData.isHorn() ? View.VISIBLE : View.GONE);//飞屏喇叭

        // Example: trumpet count 5 gives "5个免费发送广告弹幕" plus a second line naming the range; without
        // horn the text is empty and the container is hidden.
        tvHorn.setText(vipData.isHorn() ? vipData.getTrumpetNum() + "个免费发送广告弹幕\n范围：所有直播间" : "");
        // Example: a first price of 30 shows as "开通" plus the tier name, "：" and "30球钻/月".
        String preTip = "开通" + vipData.getName() + "：";
        String sufTip = vipData.getFirstPrice() + "球钻/月";
        tvOpenPrice.setText(preTip + sufTip);

        // Built like the open price but from the renewal price; this line stays visible while
        // tvOpenPrice is hidden for renewals.
        preTip = "续费" + vipData.getName() + "：";
        sufTip = vipData.getRenewalPrice() + "球钻/月";
        tvRenewPrice.setText(preTip + sufTip);
    }
}
