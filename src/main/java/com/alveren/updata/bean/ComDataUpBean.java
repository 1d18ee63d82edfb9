/*
 * Holds an action type and a header map as public fields; HonorDataUpBean extends it to add a
 * certificate name.
 */
package com.alveren.updata.bean;

import java.util.Map;

public class ComDataUpBean {

    public Map<String, String> headMap;
    public String actType;

    @Override
    public String toString() {
        return "ComDataUpBean{" +
                "actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
