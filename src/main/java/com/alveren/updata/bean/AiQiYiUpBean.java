/*
 * Holds one report's conversion type code and header map as public fields, both shown by toString.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class AiQiYiUpBean {
    public String convType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "AiQiYiUpBean{" +
                "convType='" + convType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
