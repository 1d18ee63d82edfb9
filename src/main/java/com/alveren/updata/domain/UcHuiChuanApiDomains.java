/*
 * Sends each launch event through the HTTP API. Each call builds a new bean that holds the app id
 * and name from the config, the event as its action type, and the caller's headers.
 */
package com.alveren.updata.domain;

import android.content.Context;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.http.UcShenMaHttpApi;

import java.util.Map;

/**
 * UC huichuan reports through the API, with the app of data_uc_huichuan_appId and
 * data_uc_huichuan_appname.
 */
public class UcHuiChuanApiDomains extends LaunchReportDomains {

    private final UcShenMaHttpApi httpApi = new UcShenMaHttpApi();

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        // Built anew on every call, so two reports never share bean fields.
        UcHuichuanUpBean bean = new UcHuichuanUpBean();
        bean.appId = config("data_uc_huichuan_appId");
        bean.appName = config("data_uc_huichuan_appname");
        bean.actType = event;
        bean.headMap = headMap;
        httpApi.upload(context, url, bean);
    }
}
