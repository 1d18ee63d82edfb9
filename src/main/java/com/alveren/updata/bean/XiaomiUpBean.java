/*
 * Holds a conversion type, app id, customer id, sign key, encrypt key and header map as public
 * fields with no constructor logic, so every field is null until a caller assigns it.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class XiaomiUpBean {

    public String convType;
    public String appId;
    public String customerId;
    public String signKey;
    public String encryptKey;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "XiaomiUpBean{" +
                "convType='" + convType + '\'' +
                ", appId='" + appId + '\'' +
                ", customerId='" + customerId + '\'' +
                ", signKey='" + signKey + '\'' +
                ", encryptKey='" + encryptKey + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
