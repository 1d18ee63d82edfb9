/*
 * Holds app id, app name, action type and header map as public fields; toString lists all four in
 * that order.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class YouKuBean {

    public String appId;
    public String appName;
    public String actType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "YouKuBean{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
