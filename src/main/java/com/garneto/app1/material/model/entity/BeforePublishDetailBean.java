/*
 * Serializable holder for one detail response made of match info, a list of OddInfoBean entries
 * and a list of ProBean entries.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;
import java.util.List;

public class BeforePublishDetailBean implements Serializable {
    private MatchInfoBean match;
    /**
     * Read and written only through getOds and setOds despite its name; the accessors neither copy
     * nor default the list, so an unset value reads as null.
     */
    private List<OddInfoBean> adO;
    private List<ProBean> prophecyList;

    public MatchInfoBean getMatch() {
        return match;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }

    public List<OddInfoBean> getOds() {
        return adO;
    }

    public void setOds(List<OddInfoBean> ods) {
        this.adO = ods;
    }

    public List<ProBean> getProphecyList() {
        return prophecyList;
    }

    public void setProphecyList(List<ProBean> prophecyList) {
        this.prophecyList = prophecyList;
    }
}
