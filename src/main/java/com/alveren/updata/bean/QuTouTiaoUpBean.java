/*
 * Carries one report's conversion type and header map as public fields, with no constructor logic,
 * so both start null.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class QuTouTiaoUpBean {

    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "QuTouTiaoUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
