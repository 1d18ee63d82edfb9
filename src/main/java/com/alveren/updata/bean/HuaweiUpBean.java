/*
 * Holds an app id, client id and client secret together with a conversion type and header map, all
 * as public fields that toString prints one by one.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class HuaweiUpBean {

    public String appId;
    public String clientId;
    public String clientSecret;
    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "HuaweiUpBean{" +
                "convType='" + convType + '\'' +
                ", appId='" + appId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
