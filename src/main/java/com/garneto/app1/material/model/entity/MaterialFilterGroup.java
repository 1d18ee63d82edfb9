/*
 * Holds four lists of MaterialFilter entries, one per button group. Each getter passes its list
 * through DefaultV.defaultIfNullList, and each setter stores the list reference it is given.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

public class MaterialFilterGroup {

    /**
     * 全部按钮
     */
    private List<MaterialFilter> all;
    /**
     * 五大联赛按钮
     */
    private List<MaterialFilter> five;
    /**
     * 热门联赛
     */
    private List<MaterialFilter> hot;
    /**
     * 竞彩联赛
     */
    private List<MaterialFilter> jc;

    public List<MaterialFilter> getAll() {
        // Like the other three getters, handles a list that was never set through
        // DefaultV.defaultIfNullList rather than returning the null field directly.
        return DefaultV.defaultIfNullList(all);
    }

    public List<MaterialFilter> getFive() {
        return DefaultV.defaultIfNullList(five);
    }

    public List<MaterialFilter> getHot() {
        return DefaultV.defaultIfNullList(hot);
    }

    public List<MaterialFilter> getJc() {
        return DefaultV.defaultIfNullList(jc);
    }

    public void setAll(List<MaterialFilter> all) {
        this.all = all;
    }

    public void setFive(List<MaterialFilter> five) {
        this.five = five;
    }

    public void setHot(List<MaterialFilter> hot) {
        this.hot = hot;
    }

    public void setJc(List<MaterialFilter> jc) {
        this.jc = jc;
    }
}
