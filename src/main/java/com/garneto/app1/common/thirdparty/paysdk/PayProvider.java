package com.garneto.app1.common.thirdparty.paysdk;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a payment in the pay channel's app: 1 WeChat, 3 Alipay. A payment only counts as paid
 * when the channel reports it; until then nothing is paid.
 */
public abstract class PayProvider {

    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 3;
    /**
     * The channel's app is not installed.
     */
    public static final int ERROR_NOT_INSTALLED = -110;
    public static final int ERROR_UNAVAILABLE = -1;

    private static PayProvider wechat;
    private static PayProvider alipay;

    /**
     * The provider of a channel, or null for an unknown one.
     */
    public static synchronized PayProvider get(int type) {
        if (type == TYPE_WECHAT) {
            if (wechat == null) {
                wechat = new WechatPayProvider();
            }
            return wechat;
        }
        if (type == TYPE_ALIPAY) {
            if (alipay == null) {
                alipay = new AliPayProvider();
            }
            return alipay;
        }
        return null;
    }

    public abstract void pay(Activity activity, PayBean bean, PayListener listener);

    public void onDestroy() {
    }

    /**
     * Hands the order to the WeChat app through its SDK; WeChat reports the result to the app's
     * pay result screen.
     */
    static class WechatPayProvider extends PayProvider {
        @Override
        public void pay(Activity activity, PayBean bean, PayListener listener) {
            if (!(bean instanceof WechatPayBean)) {
                listener.onPayFailed(TYPE_WECHAT, ERROR_UNAVAILABLE, "订单信息错误");
                return;
            }
            WechatPayBean order = (WechatPayBean) bean;
            IWXAPI api = WXAPIFactory.createWXAPI(activity, order.getAppId());
            if (!api.isWXAppInstalled()) {
                listener.onPayFailed(TYPE_WECHAT, ERROR_NOT_INSTALLED, "未安装微信");
                return;
            }
            api.registerApp(order.getAppId());
            PayReq req = new PayReq();
            req.appId = order.getAppId();
            req.partnerId = order.getPartnerId();
            req.prepayId = order.getPrepayId();
            req.packageValue = order.getPackageValue();
            req.nonceStr = order.getNonceStr();
            req.timeStamp = order.getTimeStamp();
            req.sign = order.getSign();
            if (!api.sendReq(req)) {
                listener.onPayFailed(TYPE_WECHAT, ERROR_UNAVAILABLE, "无法打开微信");
            }
        }
    }

    /**
     * The Alipay SDK is not part of this build, so an Alipay payment cannot be made: it is
     * reported as failed and nothing is paid.
     */
    static class AliPayProvider extends PayProvider {
        @Override
        public void pay(Activity activity, PayBean bean, PayListener listener) {
            listener.onPayFailed(TYPE_ALIPAY, ERROR_UNAVAILABLE, "支付宝支付不可用");
        }
    }
}
