/*
 * Turns each launch event into a single conversion record, stamped with the current time in
 * milliseconds and the OAID id type. The record is wrapped in a bean with the app's package and
 * the source, advertiser and client ids from the config, and the HTTP API uploads it.
 */
package com.alveren.updata.domain;

import android.content.Context;

import com.alveren.updata.bean.VivoUpBean;
import com.alveren.updata.http.VivoHttpApi;

import java.util.Collections;
import java.util.Map;

/**
 * Vivo reports carry one conversion record for the source, advertiser and client of the
 * data_vivo_* keys.
 */
public class VivoDomains extends LaunchReportDomains {

    private final VivoHttpApi httpApi = new VivoHttpApi();

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        VivoUpBean.DataItem item = new VivoUpBean.DataItem();
        item.setCvType(event);
        item.setCvTime(String.valueOf(System.currentTimeMillis()));
        item.setUserIdType("OAID");
        VivoUpBean bean = new VivoUpBean();
        bean.setSrcType("APP");
        bean.setPkgName(context.getPackageName());
        bean.setSrcId(config("data_vivo_srcid"));
        bean.setAdvertiserId(config("data_vivo_advertiserid"));
        bean.setClientId(config("data_vivo_clientid"));
        // Each upload carries a list of exactly one record, the event of this call.
        bean.setDataList(Collections.singletonList(item));
        // A null header map leaves the bean's own headMap value as it is, rather than setting
        // null.
        if (headMap != null) {
            bean.setHeadMap(headMap);
        }
        httpApi.upload(context, url, bean);
    }
}
