/*
 * Holds the data for one match on the publish screen: match info, two odds lists, the chosen play
 * odd and play type, and the list of option view models. Only getPlayType applies
 * DefaultV.defaultIfNullEmpty; the other getters return their references as stored, so those
 * values may be null.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

public class MaterialPublishMatchViewModel {
    /**
     * Exposed as getJcOds and setJcOds, while adO below is exposed as getOds and setOds.
     */
    private List<OddInfoBean> adJcO;
    private MatchInfoBean match;
    private List<OddInfoBean> adO;
    private OddInfoBean playOdd;
    private String playType;
    /**
     * 选择
     */
    private List<MaterialOddViewModel> selectOdd;

    public List<OddInfoBean> getJcOds() {
        return adJcO;
    }

    public MatchInfoBean getMatch() {
        return match;
    }

    public List<OddInfoBean> getOds() {
        return adO;
    }

    public OddInfoBean getPlayOdd() {
        return playOdd;
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public List<MaterialOddViewModel> getSelectOdd() {
        return selectOdd;
    }

    public void setJcOds(List<OddInfoBean> adJcO) {
        this.adJcO = adJcO;
    }

    public void setMatch(MatchInfoBean match) {
        this.match = match;
    }


    public void setOds(List<OddInfoBean> adO) {
        this.adO = adO;
    }

    public void setPlayOdd(OddInfoBean playOdd) {
        this.playOdd = playOdd;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
        this.selectOdd = selectOdd;
    }
}
