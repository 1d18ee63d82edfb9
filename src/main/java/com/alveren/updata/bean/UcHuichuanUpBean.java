/*
 * Holds an app id, app name, action type and header map as public fields for one report, all four
 * shown by toString in that order.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class UcHuichuanUpBean {

    public String appId;
    public String appName;
    public String actType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "UcHuichuanUpBean{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
