/*
 * Gson holder for a list of MatchIndex entries; the list stays null when the key is absent.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMatchOdd {
    @SerializedName("adCoOWithMatchList")
    public List<MatchIndex> adCoOWithMatchList = null;
}
