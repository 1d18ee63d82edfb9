/*
 * Builds one bean per launch event, holding the event as conversion type, the advertiser id from
 * the config and the caller's headers, and hands it to the HTTP API's report method.
 */
package com.alveren.updata.domain;

import android.content.Context;

import com.alveren.updata.bean.XiaoHongShuUpBean;
import com.alveren.updata.http.XiaoHongShuHttpApi;

import java.util.Map;

/**
 * Xiaohongshu reports carry the advertiser of data_xiaohongshu_advertiserId.
 */
public class XiaoHongShuDomains extends LaunchReportDomains {

    private final XiaoHongShuHttpApi httpApi = new XiaoHongShuHttpApi();

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        XiaoHongShuUpBean bean = new XiaoHongShuUpBean();
        bean.convType = event;
        bean.advertiserId = config("data_xiaohongshu_advertiserId");
        bean.headMap = headMap;
        httpApi.report(context, url, bean);
    }
}
