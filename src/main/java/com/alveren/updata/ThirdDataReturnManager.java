/*
 * Static entry point that picks one ad-channel reporting strategy at application start and
 * forwards later callbacks to it. init finds a channel type string through a two-step config
 * lookup, initialises AndroidSpUtils, and maps the type to one ReportDomains implementation held
 * in a static field. The report methods share that field, and each does nothing while it is null,
 * so init must run first, normally from the Application. reportActivity forwards only when the
 * Toutiao strategy is selected.
 */
package com.alveren.updata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.domain.AiQiYiDomains;
import com.alveren.updata.domain.BaiduDomains;
import com.alveren.updata.domain.DianJing360Domains;
import com.alveren.updata.domain.HonorDomains;
import com.alveren.updata.domain.HuaweiDomains;
import com.alveren.updata.domain.KuaiShouApiDomains;
import com.alveren.updata.domain.KuaiShouDomains;
import com.alveren.updata.domain.OppoDomains;
import com.alveren.updata.domain.QuTouTiaoDomains;
import com.alveren.updata.domain.ReportDomains;
import com.alveren.updata.domain.SouHuDomains;
import com.alveren.updata.domain.ToutiaoDomains;
import com.alveren.updata.domain.UcHuiChuanApiDomains;
import com.alveren.updata.domain.UcHuiChuanDomains;
import com.alveren.updata.domain.VivoDomains;
import com.alveren.updata.domain.WeiboDomains;
import com.alveren.updata.domain.XiMaLaYaDomains;
import com.alveren.updata.domain.XiaoHongShuDomains;
import com.alveren.updata.domain.XiaomiFourDomains;
import com.alveren.updata.domain.YiXiaoWangDomains;
import com.alveren.updata.domain.YouDaoDomains;
import com.alveren.updata.domain.YouKuDomains;
import com.alveren.updata.util.AndroidSpUtils;

import io.reactivex.annotations.Nullable;

import java.util.Map;

/**
 * 外部调用类
 */
public class ThirdDataReturnManager {

    /**
     * 注册渠道
     */
    public static String channel = "";
    /**
     * 第三方上报接口
     */
    @Nullable
    private static ReportDomains reportDomains;

    /**
     * 必须在Application中调用该方法。
     *
     * @param config key 为 “channel” 的 value 存放渠道参数名，该参数名对应的 value 为渠道类型，如toutiao_channel
     */
    public static void init(Application context, Map<String, String> config) {
        // The value under "channel" names another key, not the type itself: with {"channel":
        // "src", "src": "toutiao_channel"} this sets channel to "src", and the lookup below yields
        // "toutiao_channel". The public static field keeps that key name.
        channel = config.get("channel");

        // AndroidSpUtils is initialised before the type check, so it is ready even when init
        // returns early below.
        AndroidSpUtils.init(context.getApplicationContext());
        String channelType = config.get(channel);
        // A missing or empty type returns here without choosing a strategy.
        if (TextUtils.isEmpty(channelType)) {
            return;
        }
        // Type strings must match a case exactly, including letter case. An unlisted type matches
        // no case and assigns nothing, and each matching case creates a fresh strategy instance.
        switch (channelType) {
            case "toutiao_channel":
                reportDomains = new ToutiaoDomains();
                break;
            case "kuaishou_channel":
                reportDomains = new KuaiShouDomains();
                break;
            case "kuaishou_api_channel":
                reportDomains = new KuaiShouApiDomains();
                break;
            case "xiaohongshu_channel":
                reportDomains = new XiaoHongShuDomains();
                break;
            case "baidu_channel":
                reportDomains = new BaiduDomains();
                break;
            case "souhu_channel":
                reportDomains = new SouHuDomains();
                break;
            case "yixiao_channel":
                reportDomains = new YiXiaoWangDomains();
                break;
            case "sanliuling_channel":
                reportDomains = new DianJing360Domains();
                break;
            case "qutoutiao_channel":
                reportDomains = new QuTouTiaoDomains();
                break;
            case "weibo_channel":
                reportDomains = new WeiboDomains();
                break;
            case "aiqiyi_channel":
                reportDomains = new AiQiYiDomains();
                break;
            case "uc_huichuan_channel":
                reportDomains = new UcHuiChuanApiDomains();
                break;
            case "uc_huichuan_sdk_channel":
                reportDomains = new UcHuiChuanDomains();
                break;
            case "ximalaya_channel":
                reportDomains = new XiMaLaYaDomains();
                break;
            case "youku_channel":
                reportDomains = new YouKuDomains();
                break;
            case "youdao_channel":
                reportDomains = new YouDaoDomains();
                break;
            case "rongyao_honor_channel":
                reportDomains = new HonorDomains();
                break;
            case "huawei_channel":
                reportDomains = new HuaweiDomains();
                break;
            case "oppo_channel":
                reportDomains = new OppoDomains();
                break;
            case "vivo_channel":
                reportDomains = new VivoDomains();
                break;
            case "xiaomi_channel":
                reportDomains = new XiaomiFourDomains();
                break;
        }
        // This is null only when no case matched and no earlier call had set a strategy. The
        // chosen strategy receives the same config map that init was given.
        if (reportDomains != null) {
            reportDomains.init(context,config);
        }
    }


    /**
     * 仅对今日头条渠道生效
     *
     */
    public static void reportActivity(Application context,Activity activity) {
        // instanceof is false for null, so this does nothing before init or when another channel
        // was selected.
        if (reportDomains instanceof ToutiaoDomains) {
            ((ToutiaoDomains) reportDomains).reportActivity(context, activity);
        }
    }


    /**
     * 其它行为回传
     *
     * @param eventName  key 在 “eventName” ,value存放其他(如支付等)动作的event码
     *
     */
    public static void reportEvent(Context context, String channel, Map<String, String> config, String eventName) {
        // Calls made before init, or when no channel type matched, are dropped without error. The
        // channel argument is passed through as given, not the static field.
        if (reportDomains != null) {
            reportDomains.reportOther(context, channel, config, eventName);
        }
    }


    /**
     * 激活回传
     *
     * @param eventName  key 在 “eventName” ,value存放激活动作的event码
     */
    public static void reportRegister(Context context, String channel, Map<String, String> config, String eventName) {
        // Forwards to the strategy's reportActivate with all arguments unchanged. Nothing is sent
        // while no strategy is selected.
        if (reportDomains != null) {
            reportDomains.reportActivate(context, channel, config, eventName);
        }
    }

    /**
     * 注册回传
     *
     * @param eventName  key 在 “eventName” ,value存放注册动作的event码
     *
     */
    public static void reportActive(Context context, String channel, Map<String, String> config, String eventName) {
        // Forwards to the strategy's reportRegister. Like the other report methods, it sends
        // nothing while no strategy is selected.
        if (reportDomains != null) {
            reportDomains.reportRegister(context, channel, config, eventName);
        }
    }
}
