/*
 * Adds a certificate name to the action type and header map inherited from ComDataUpBean, and
 * toString prints all three.
 */
package com.alveren.updata.bean;

public class HonorDataUpBean extends ComDataUpBean {

    public String certificateName;

    @Override
    public String toString() {
        return "HonorDataUpBean{" +
                "certificateName='" + certificateName + '\'' +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
