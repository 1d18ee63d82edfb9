/*
 * Shows one payment order fetched by its id and lets the user pay it through WeChat or Alipay,
 * cancel it, or open online customer service. initData reads the order id and the paying flag that
 * lunch put in the intent, then asks BallTkBuyVM to query the order. The VM posts each result to a
 * LiveData field that bindEvent observes, and the orderQuery observer stores the order in
 * orderEntity and renders it through showData. The pay and cancel buttons read that stored order,
 * so they do nothing until a query has succeeded. Leaving through the title bar's back action or
 * the system back key posts an empty KEY_WALLET_COUNT event and returns RESULT_OK.
 */
package com.garneto.app1.user.ui.tk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnoria.util.ToastUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.data.ConfigData;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.thirdparty.paysdk.AliPayBean;
import com.garneto.app1.common.thirdparty.paysdk.PayBean;
import com.garneto.app1.common.thirdparty.paysdk.PayListener;
import com.garneto.app1.common.thirdparty.paysdk.PayProvider;
import com.garneto.app1.common.thirdparty.paysdk.WechatPayBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.manager.CallbackWithStatus;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.BallTkStatus;
import com.garneto.app1.user.data.OrderCloseEntity;
import com.garneto.app1.user.data.OrderEntity;
import com.garneto.app1.user.data.OrderPayParamsEntity;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WalletRecordDetail;
import com.garneto.app1.user.ui.account.activity.OnlineServiceActivity;

import java.util.List;

public class BallTkBuyActivity extends BaseRefreshActivity {
    /**
     * Key under which the qqList observer caches the first config value through SpUtil;
     * getConnectQQ reads it back to decide whether to show the QQ or a clickable prompt.
     */
    public static final String WALLET_CONNECT_QQ = "WALLET_CONNECT_QQ";
    private ImageView ivTkLogo;
    private TextView tvTypeName;
    private TextView tvChangeAmount;
    private TextView tvPayStatus;
    private TextView tvPayMethod;
    private TextView tvCreateTime;
    private TextView tvOrderNum;

    private LinearLayout llOrderAction;
    private TextView tvCancelOrder;
    private TextView tvPayOrder;

    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private TextView tvConnectQQ;
    private BallTkBuyVM mPresenter;
    /**
     * Prompt text that getConnectQQ shows, clickable, when no QQ is cached yet.
     */
    private String errorTip = "点击获取客服QQ";
    //订單信息对象
    private OrderEntity orderEntity = null;
    /**
     * Order id taken from the intent and used for the first query, error retries and
     * pull-to-refresh; pay success and cancel use the id from the loaded result instead.
     */
    private String payOrderId;
    //是否是未支付订单
    private boolean isPayingOrder = false;
    private UserHttpApi userHttpApi = new UserHttpApi();

    /**
     * The extra keys must match the ones initData reads; passing isPaying as true makes initData
     * also call payingOrder right after the first query.
     */
    public static void lunch(Context context, String id, boolean isPaying) {
        Intent intent = new Intent(context, BallTkBuyActivity.class);
        intent.putExtra("payOrderId", id);
        intent.putExtra("isPayingOrder", isPaying);
        context.startActivity(intent);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // Title bar action 2 is handled exactly like onBackPressed: it notifies KEY_WALLET_COUNT
        // listeners, sets RESULT_OK and closes.
        commonTitleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                setResult(RESULT_OK);
                finish();
            }
        });
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();//震动
                showCancelDialog();
            }
        });
        tvPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VibratorManager.INSTANCE.vibrate();//震动
                // orderEntity is only set by showData after a successful query, so a tap before
                // the order has loaded is ignored.
                if (orderEntity != null) {
                    OrderEntity.ResultBean resultBean = orderEntity.getResult();
                    if (resultBean != null) {
                        payWallet(resultBean);
                    }
                }
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a load error shows the full-page loader again and repeats the same
                // query; the orderQuery observer hides it.
                showPageLoading();
                mPresenter.queryPayOrder(payOrderId);
            }
        });
        mPresenter.walletDetail.observe(this, new LiveDataObserver<WalletRecordDetail>() {
            @Override
            public void onSuccess(WalletRecordDetail data) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        // Both branches stop the loader and the refresh spinner; a null order counts as an empty
        // page, not an error.
        mPresenter.orderQuery.observe(this, new LiveDataObserver<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                hidePageLoading();
                stopRefresh();
                if (data != null) {
                    showData(data);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hidePageLoading();
                stopRefresh();
                showPageError("");
            }
        });
        // Closing counts as successful only when retCode equals "SUCCESS"; any other code toasts
        // the server's retMsg, or a generic failure text when retMsg is empty.
        mPresenter.orderClose.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                hideDialogLoading();
                if (data != null) {
                    if ("SUCCESS".equals(data.getRetCode())) {
                        cancelOrderSuccess();
                    } else {
                        ToastUtils.show(!TextUtils.isEmpty(data.getRetMsg()) ? data.getRetMsg() : "取消失败");
                    }
                } else {
                    ToastUtils.show("取消失败");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hideDialogLoading();
                // The VM replaces an empty failure message with a network-error text, so this
                // toast always has text.
                ToastUtils.show(message);
            }
        });
        mPresenter.orderPaying.observe(this, new LiveDataObserver<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        mPresenter.qqList.observe(this, new LiveDataObserver<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> data) {
                // Only the first config entry is cached, and only when its value is non-empty; the
                // VM posts this list only when it has at least one element.
                if (data != null && data.get(0) != null) {
                    ConfigData configData = data.get(0);
                    if (!TextUtils.isEmpty(configData.value)) {
                        SpUtil.putString(WALLET_CONNECT_QQ, configData.value);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Builds the PayBean from the order's channelId. For WX_APP, param1 holds JSON that Gson
     * parses into OrderPayParamsEntity, and its payParams are copied field by field into a
     * WechatPayBean while the provider type stays 1. For ALIPAY_MOBILE, param1 is passed unchanged
     * as payInfo and the type becomes 3. Any other channel, an empty WeChat param1 or missing
     * payParams leaves payBean null and shows the contact-support toast. Malformed JSON makes
     * fromJson throw instead of reaching that toast.
     */
    private void payWallet(OrderEntity.ResultBean data) {
        String channelId = data.getChannelId();
        PayBean payBean = null;
        int type = 1;
        if ("WX_APP".equals(channelId) && !TextUtils.isEmpty(data.getParam1())) {
            //微信支付
            String param1 = data.getParam1();
            Gson gson = new Gson();
            OrderPayParamsEntity orderPayParamsEntity = gson.fromJson(param1, OrderPayParamsEntity.class);
            if (orderPayParamsEntity != null && orderPayParamsEntity.getPayParams() != null) {
                OrderPayParamsEntity.PayParamsBean payParams = orderPayParamsEntity.getPayParams();
                WechatPayBean wechatPayBean = new WechatPayBean();
                wechatPayBean.setSign(payParams.getSign());
                wechatPayBean.setAppId(payParams.getAppId());
                wechatPayBean.setTimeStamp(payParams.getTimeStamp());
                wechatPayBean.setPartnerId(payParams.getPartnerId());
                wechatPayBean.setPackageValue(payParams.getPackageValue());
                wechatPayBean.setNonceStr(payParams.getNonceStr());
                wechatPayBean.setPrepayId(payParams.getPrepayId());
                payBean = wechatPayBean;
            }
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            //支付宝支付
            type = 3;
            AliPayBean aliPayBean = new AliPayBean();
            payBean = aliPayBean;
            aliPayBean.setPayInfo(data.getParam1());
        }
        if (payBean == null) {
            showToastMsgShort("支付渠道出错,请联系客服~");
            return;
        }
        // A successful payment marks the order paid; a failure opens a confirmation dialog so that
        // a user who did pay can still confirm it.
        PayProvider.get(type).pay(this, payBean, new PayListener() {
            @Override
            public void onPaySuccess(int payCode) {
                showPaySuccess();
            }

            @Override
            public void onPayFailed(int payCode, final int code, final String errorMsg) {
                showPayDialog();
            }
        });
    }

    //展示确认支付弹框
    private void showPayDialog() {
        // Confirming only closes the activity; unlike the back paths it neither posts
        // KEY_WALLET_COUNT nor sets a result. Cancelling only dismisses the dialog.
        final CommonDialog commonDialog = new CommonDialog(this, "确认支付", "如果已支付成功，请点击“已完成支付”");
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
                finish();
            }
        });
        commonDialog.show();
        commonDialog.setSureText("已完成支付");
    }

    /**
     * Updates the screen locally at once, then reports the order as paying and queries it again,
     * so showData later replaces the local status with the server's.
     */
    private void showPaySuccess() {
        tvPayStatus.setText("交易成功");
        llOrderAction.setVisibility(View.GONE);
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        if (orderEntity != null) {
            OrderEntity.ResultBean resultBean = orderEntity.getResult();
            if (resultBean != null) {
                String payOrderId = resultBean.getPayOrderId();
                mPresenter.payingOrder(payOrderId);
                mPresenter.queryPayOrder(payOrderId);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vy;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(BallTkBuyVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        // Pull-to-refresh is on and load-more is off; a pull calls onRefreshData.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        ivTkLogo = (ImageView) findViewById(R.id.ivTkLogo);
        tvTypeName = (TextView) findViewById(R.id.tvTypeName);
        tvChangeAmount = (TextView) findViewById(R.id.tvChangeAmount);
        tvPayStatus = (TextView) findViewById(R.id.tvPayStatus);
        tvPayMethod = (TextView) findViewById(R.id.tvPayMethod);
        tvCreateTime = (TextView) findViewById(R.id.tvCreateTime);
        tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);

        llOrderAction = (LinearLayout) findViewById(R.id.llOrderAction);
        tvCancelOrder = (TextView) findViewById(R.id.tvCancelOrder);
        tvPayOrder = (TextView) findViewById(R.id.tvPayOrder);
        tvConnectQQ = (TextView) findViewById(R.id.tv_wallet_qq);
        //充值有问题，请联系客服
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable ic = getResources().getDrawable(R.drawable.e_d0);
        int qqSize = (int) getResources().getDimension(R.dimen.dp_14);
        // The drawable needs bounds, or the image span draws it at zero size; the icon is a dp_14
        // square.
        ic.setBounds(0, 0, qqSize, qqSize);
        spannableStringBuilder.append(TextTinter.imageSpan(" ", ic));
        spannableStringBuilder.append("充值有问题，请联系");
        int blue2679F4 = Color.parseColor("#2679F4");
        SpannableString spannableString = TextTinter.colorSpan("在线客服", blue2679F4);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getEchatUrl();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look: keeps the blue text and removes the underline.
                if (ds != null) {
                    ds.setColor(blue2679F4);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableString);
        tvConnectQQ.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        tvConnectQQ.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 客服QQ文案，未缓存QQ时显示可点击的获取提示
    private SpannableStringBuilder getConnectQQ() {
        // The arrow is dp_12 wide and as tall as the dp_14 icon, so the two line up in height.
        int arrowWidth = (int) getResources().getDimension(R.dimen.dp_12);
        int qqSize = (int) getResources().getDimension(R.dimen.dp_14);
        String qq = SpUtil.getString(WALLET_CONNECT_QQ);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable ic = getResources().getDrawable(R.drawable.e_d0);
        ic.setBounds(0, 0, qqSize, qqSize);
        spannableStringBuilder.append(TextTinter.imageSpan(" ", ic));
        spannableStringBuilder.append("充值有问题，请联系客服");
        Drawable arrow = getResources().getDrawable(R.drawable.e_sh);
        arrow.setBounds(0, 0, arrowWidth, qqSize);
        spannableStringBuilder.append(TextTinter.imageSpan(" ", arrow));
        // With no cached QQ, the prompt calls getWalletQQ when tapped; the result only updates the
        // cache through the qqList observer and does not rebuild this text.
        if (TextUtils.isEmpty(qq)) {
            int blue5191ec = Color.parseColor("#5191ec");
            SpannableString spannableString = TextTinter.colorSpan(errorTip, blue5191ec);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mPresenter.getWalletQQ();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (ds != null) {
                        ds.setColor(blue5191ec);
                        ds.setUnderlineText(false);
                    }
                }
            }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        } else {
            spannableStringBuilder.append(TextTinter.colorSpan(qq, Color.parseColor("#5191ec")));
        }
        return spannableStringBuilder;
    }

    /**
     * Changes only the local status text and hides the buttons; the order is not queried again.
     */
    private void cancelOrderSuccess() {
        tvPayStatus.setText("交易关闭");
        llOrderAction.setVisibility(View.GONE);
        ToastUtils.show("取消成功");
    }

    /**
     * Confirming shows a dialog loader and closes the order by the id in the loaded result; the
     * orderClose observer hides the loader on either outcome.
     */
    private void showCancelDialog() {
        final CommonDialog commonDialog = new CommonDialog(this, "", "是否确定取消订单？");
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
                if (orderEntity != null) {
                    OrderEntity.ResultBean resultBean = orderEntity.getResult();
                    if (resultBean != null) {
                        String payOrderId = resultBean.getPayOrderId();
                        showDialogLoading();
                        mPresenter.closeOrder(payOrderId);
                    }
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText("确定");
    }

    // 跳转在线客服
    private void getEchatUrl() {
        // Opens the web page only when ex is non-empty and status equals 1; any other success
        // result, and every error, falls back to OnlineServiceActivity.
        ChannelInfoManager.INSTANCE.loadChannelInfo(new CallbackWithStatus() {
            @Override
            public void onError(@Nullable Integer status, @Nullable String message) {
                OnlineServiceActivity.Companion.start(getContext());
            }

            @Override
            public void onSuccess(@Nullable String ex, @Nullable Integer status) {
                if (!StringUtils.isEmpty(ex) && status != null && status == 1) {
                    WebActivity.start(getContext(),
                            ex, AppUtils.getString2(R.string.k_zl), true, false, 1);
                } else {
                    OnlineServiceActivity.Companion.start(getContext());
                }
            }
        });
    }

    /**
     * Stores the order for the pay and cancel buttons, then fills the views. The amount is in fen:
     * "1250" parses to 1250.0, and dividing by 100 gives 12.5, which is formatted and shown as "+"
     * plus the result. A zero amount gets the "-" prefix.
     */
    private void showData(OrderEntity data) {
        orderEntity = data;
        OrderEntity.ResultBean resultBean = data.getResult();
        if (resultBean != null) {
            ImgLoadUtil.loadImageWithPlaceholder(mContext, resultBean.getQpLogo(), ivTkLogo, R.drawable.n_me);
            tvTypeName.setText(resultBean.getBody());
            double amount = StringParser.toDouble(resultBean.getAmount());//单位为分
            String changeAmount = String.valueOf(amount / 100);
            String p = StringUtils.formatNumber(changeAmount);
            if (amount > 0) {
                tvChangeAmount.setText("+" + p);
            } else {
                tvChangeAmount.setText("-" + p);
            }
            // The status string is parsed to an int and mapped through BallTkStatus, which
            // supplies both the label and the code used for button visibility below.
            BallTkStatus ballTkStatus = BallTkStatus.getStatus(StringParser.toInt(resultBean.getStatus()));
            tvPayStatus.setText(ballTkStatus.getText());
            String channelId = resultBean.getChannelId();
            tvPayMethod.setText(getPayment(channelId));
            long createTime = StringParser.toLong(resultBean.getCreateTime());
            String dataToDate = TimeUtil.format(createTime, "yyyy-MM-dd HH:mm:ss");
            tvCreateTime.setText(dataToDate);
            tvOrderNum.setText(resultBean.getPayOrderId());
            // The action buttons show for WX_APP only at status 0 and for ALIPAY_MOBILE only at
            // status 1; other channels leave visibility as it was.
            if ("WX_APP".equals(channelId)) {
                llOrderAction.setVisibility(ballTkStatus.getStatus() == 0 ? View.VISIBLE : View.GONE);
            } else if ("ALIPAY_MOBILE".equals(channelId)) {
                llOrderAction.setVisibility(ballTkStatus.getStatus() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * An unknown or null channel gives an empty label.
     */
    private String getPayment(String channelId) {
        String payment = "";
        if ("WX_APP".equals(channelId)) {
            payment = "微信支付";
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            payment = "支付宝支付";
        }
        return payment;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            payOrderId = intent.getStringExtra("payOrderId");
            isPayingOrder = intent.getBooleanExtra("isPayingOrder", false);
            showPageLoading();
            mPresenter.queryPayOrder(payOrderId);
            if (isPayingOrder) {
                mPresenter.payingOrder(payOrderId);
            }
        }
        mPresenter.getWalletQQ();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.queryPayOrder(payOrderId);
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
