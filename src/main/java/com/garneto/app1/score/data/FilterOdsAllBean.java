/*
 * Groups two lists of FilterOdsBean that Gson parses from asiaRate and dxRate. Either list is null
 * when its key is missing, and neither getter substitutes an empty list, so callers must check for
 * null before iterating.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterOdsAllBean {
    @SerializedName("asiaRate")
    private List<FilterOdsBean> asiaRate;
    @SerializedName("dxRate")
    private List<FilterOdsBean> dxRate;

    public FilterOdsAllBean() {
    }

    public List<FilterOdsBean> getAsiaRate() {
        return asiaRate;
    }

    public List<FilterOdsBean> getDxRate() {
        return dxRate;
    }

    public void setAsiaRate(List<FilterOdsBean> asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setDxRate(List<FilterOdsBean> dxRate) {
        this.dxRate = dxRate;
    }
}
