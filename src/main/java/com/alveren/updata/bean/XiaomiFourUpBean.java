/*
 * Holds seven public fields for one report: channel and event types, carrier and capital ids, a
 * secret key, an encrypt key and a header map, all set directly by callers since there is no
 * constructor logic.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class XiaomiFourUpBean {

    public String channelType;
    public String eventType;
    public String carrierId;
    public String capitalId;
    public String secretKey;
    public String encryptKey;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "XiaomiFourUpBean{" +
                "channelType='" + channelType + '\'' +
                ", eventType='" + eventType + '\'' +
                ", carrierId='" + carrierId + '\'' +
                ", capitalId='" + capitalId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
