/*
 * Pairs one round label with its list of bo strings, in public fields filled either by Gson or by
 * the constructor.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoundItem implements Serializable {

    @SerializedName("round")
    public String round;

    @SerializedName("boList")
    public List<String> boList;

    /**
     * Takes the list first and the round second, the reverse of the field order.
     */
    public RoundItem(List<String> boList,  String round) {
        this.boList = boList;
        this.round = round;
    }
}
