/*
 * Builds one bean per launch event, holding the event as conversion type, the company from the
 * config and the caller's headers, and gives it to the HTTP API to upload.
 */
package com.alveren.updata.domain;

import android.content.Context;

import com.alveren.updata.bean.WeiboUpBean;
import com.alveren.updata.http.WeiboUpHttpApi;

import java.util.Map;

/**
 * Weibo reports carry the company of data_weibo_company.
 */
public class WeiboDomains extends LaunchReportDomains {

    private final WeiboUpHttpApi httpApi = new WeiboUpHttpApi();

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        WeiboUpBean bean = new WeiboUpBean();
        bean.convType = event;
        bean.company = config("data_weibo_company");
        bean.headMap = headMap;
        httpApi.upload(context, url, bean);
    }
}
