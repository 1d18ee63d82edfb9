/*
 * Holds a fixed table of string settings, filled once in a static block when the class is loaded
 * and handed out through getConfigMap. Keys map either short codes to channel names or data_
 * prefixed setting names to their values, many of which are empty strings. The private constructor
 * leaves static access as the only way in.
 */
package com.alveren.updata.config;

import java.util.HashMap;
import java.util.Map;

public final class DataReturnConfig {

    private static final Map<String, String> configMap = new HashMap<>();

    static {
        configMap.put("J35", "xiaomi_channel");
        configMap.put("J33", "kuaishou_api_channel");
        configMap.put("data_vivo_srcid", "");
        configMap.put("data_vivo_advertiserid", "");
        configMap.put("data_vivo_clientid", "");
        configMap.put("data_xiaomi_channelType", "xiaomi");  //小米渠道类型
        configMap.put("data_xiaomi_carrierId", "YOUR_XIAOMI_CARRIER_ID");
        configMap.put("data_xiaomi_capitalId", "YOUR_XIAOMI_CAPITAL_ID");
        configMap.put("data_xiaomi_secretKey", "YOUR_XIAOMI_SECRET_KEY");
        configMap.put("data_weibo_company", "");
        configMap.put("data_kuaishou_appId_pls", "");  //快手汇传id
        configMap.put("data_kuaishou_appname", "");  //快手汇传name
        configMap.put("data_uc_huichuan_appId", "");  //uc汇传id
        configMap.put("data_uc_huichuan_appname", "");  //uc汇传name
        configMap.put("data_toutiao_appId", "");  //头条汇传id
        configMap.put("data_rongyao_honor_certificate", "");
        configMap.put("data_baidu_akey", "");  //百度汇传key
    }

    /**
     * Returns the one shared HashMap itself, not a copy, so a put by any caller changes what every
     * later reader sees.
     */
    public static Map<String, String> getConfigMap() {
        return configMap;
    }

    private DataReturnConfig() {}
}
