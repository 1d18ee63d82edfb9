package com.alveren.updata.domain;

import android.content.Context;

import com.zalmebex.sncomponent.loglib.Logan;

import java.util.Map;

/**
 * Stand-in for the UC huichuan SDK channel, which reports through the ad network's own SDK
 * (not part of this build): it logs each report.
 */
public class UcHuiChuanDomains extends LaunchReportDomains {

    @Override
    protected void report(Context context, String url, Map<String, String> headMap, String event) {
        Logan.d("上传数据 数据回传 UC汇川 sdk ", config("data_uc_huichuan_appId") + " " + event);
    }
}
