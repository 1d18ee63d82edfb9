/*
 * Holds an action type and header map as public fields, the same shape as ComDataUpBean but not
 * extending it.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class YouDaoUpBean {

    public String actType;
    public Map<String, String> headMap;

    @Override
    public String toString() {
        return "UcHuichuanUpBean{" +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
