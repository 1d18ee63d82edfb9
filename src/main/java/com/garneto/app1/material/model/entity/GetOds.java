/*
 * Holds one list of OddInfoBean entries; getOds returns whatever was set, or null when nothing was
 * set.
 */
package com.garneto.app1.material.model.entity;

import java.util.List;

public class GetOds {
    private List<OddInfoBean> ods;

    public List<OddInfoBean> getOds() {
        return ods;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.ods = ods;
    }


}
