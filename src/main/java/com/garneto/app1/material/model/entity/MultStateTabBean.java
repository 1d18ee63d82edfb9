package com.garneto.app1.material.model.entity;

/**
 * What MultStateTabView shows for one pick: the odds, the chosen outcome (ptResult), the match's
 * result and the pick's result code.
 */
public class MultStateTabBean {

    private ProphecyOdsVOBean prophecyOdsVOBean;
    private String prophecyResult;
    private String ptResult;
    private String result;

    public ProphecyOdsVOBean getProphecyOdsVOBean() {
        return prophecyOdsVOBean;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getResult() {
        return result;
    }
}
