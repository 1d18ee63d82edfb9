package com.alveren.updata.domain;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alveren.updata.bean.ToutiaoUpBean;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Map;

/**
 * Stand-in for the Toutiao channel, which reports through the ad network's own SDK (not part
 * of this build): it keeps the app id of data_toutiao_appId and logs each report.
 */
public class ToutiaoDomains extends LaunchReportDomains {

    private static final String logTag = "上传数据 数据回传 头条 ";
    private final ToutiaoUpBean bean = new ToutiaoUpBean();

    @Override
    public void init(Application application, Map<String, String> initConfig) {
        super.init(application, initConfig);
        bean.appId = config("data_toutiao_appId");
    }

    /**
     * An activity of the app came to the front.
     */
    public void reportActivity(Application context, Activity activity) {
        Logan.d(logTag, bean + " activity " + activity.getClass().getSimpleName());
    }

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        Logan.d(logTag, bean + " " + event);
    }
}
