/*
 * Wraps a List of MaterialData; serializing it also requires the list and its elements to be
 * Serializable.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;
import java.util.List;

public class MtlRecommendPageBean implements Serializable {
    private List<MaterialData> list;

    public List<MaterialData> getList() {
        return this.list;
    }

    public void setList(List<MaterialData> list) {
        this.list = list;
    }
}
