/*
 * Groups the match, prophecy author and prophecy beans of one detail response; the getters return
 * each reference as stored, so any of them may be null.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class MaterialDetailResBean implements Serializable {
    /**
     * Java serialization writes all three fields, so their types must be serializable whenever
     * they are non-null.
     */
    private MatchVOBean match;
    private ProphecyAuthorVOBean prophecyAuthorVO;
    private ProphecyVOBean prophecyVO;

    public MatchVOBean getMatch() {
        return match;
    }

    public ProphecyAuthorVOBean getProphecyAuthorVO() {
        return prophecyAuthorVO;
    }

    public ProphecyVOBean getProphecyVO() {
        return prophecyVO;
    }

    public void setMatch(MatchVOBean match) {
        this.match = match;
    }

    public void setProphecyAuthorVO(ProphecyAuthorVOBean prophecyAuthorVO) {
        this.prophecyAuthorVO = prophecyAuthorVO;
    }

    public void setProphecyVO(ProphecyVOBean prophecyVO) {
        this.prophecyVO = prophecyVO;
    }
}
