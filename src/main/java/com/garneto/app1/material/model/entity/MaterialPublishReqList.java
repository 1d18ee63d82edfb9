/*
 * Wraps a list of MaterialPublishReq under the name prophecyRequestList; the getter returns the
 * stored reference, which is null until the setter runs.
 */
package com.garneto.app1.material.model.entity;

import java.util.List;

public class MaterialPublishReqList {
    private List<MaterialPublishReq> prophecyRequestList;

    public List<MaterialPublishReq> getProphecyRequestList() {
        return this.prophecyRequestList;
    }

    public void setProphecyRequestList(List<MaterialPublishReq> prophecyRequestList) {
        this.prophecyRequestList = prophecyRequestList;
    }
}
