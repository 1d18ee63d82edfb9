/*
 * A lazily created singleton that holds one StatisticsHttpApi. reportShare filters by flag and
 * then fires an asynchronous call whose failures are ignored.
 */
package com.garneto.app1.common.sharesdk;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.api.StatisticsHttpApi;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * 请求分享接口上报分享数量，微视频上报成功后发送通知
 */
public class StatisticShareNumManager {
    private static StatisticShareNumManager instance;
    private StatisticsHttpApi api;

    public static StatisticShareNumManager getInstance() {
        if (instance == null) {
            instance = new StatisticShareNumManager();
        }
        return instance;
    }

    private StatisticShareNumManager() {
        api = new StatisticsHttpApi();
    }

    // 1 微视频 0图文
    public void reportShare(String flag, String aListId) {
        try {
            // Flag "0" and an empty flag send nothing; a null flag throws on equals inside the try
            // and is caught, so it sends nothing either.
            if (flag.equals("0") || TextUtils.isEmpty(flag)) {
                return;
            }
            api.addShare(flag, aListId, new ApiCallback<String>() {
                @Override
                public void onSuccess(String shareDetail) {
                    // Any other non-empty flag is still reported, but only "1" posts the response
                    // string to the event bus.
                    if(flag.equals("1")){
                        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).post(shareDetail);
                    }
                }
                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordShare(String flag, String aListId) {
        reportShare(flag, aListId);
    }
}
