/*
 * Builds one bean per launch event that holds only the event as conversion type and the caller's
 * headers. It reads nothing from the config, and the HTTP API does the upload.
 */
package com.alveren.updata.domain;

import android.content.Context;

import com.alveren.updata.bean.XiMaLaYaUpBean;
import com.alveren.updata.http.XiMaLaYaUpHttpApi;

import java.util.Map;

/**
 * Ximalaya reports carry the event code and the headers.
 */
public class XiMaLaYaDomains extends LaunchReportDomains {

    private final XiMaLaYaUpHttpApi httpApi = new XiMaLaYaUpHttpApi();

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        XiMaLaYaUpBean bean = new XiMaLaYaUpBean();
        bean.convType = event;
        bean.headMap = headMap;
        httpApi.upload(context, url, bean);
    }
}
