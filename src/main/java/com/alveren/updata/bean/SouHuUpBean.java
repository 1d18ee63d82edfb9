/*
 * Holds a conversion type and a string header map as public fields that callers set directly
 * before use.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class SouHuUpBean {

    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "SouHuUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
