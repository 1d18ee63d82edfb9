/*
 * Holds one search result for a tournament and season: names, an alias, a sport id and a tint
 * name. String getters pass their raw values through DefaultV.defaultIfNullEmpty, while setters
 * store whatever they receive unchanged.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class MatchSearch {
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("sportId")
    private String sportId;
    /**
     * Declared as CharSequence rather than String, so setTintName can store any text type.
     * getTintName turns only null into "" and returns any other value unchanged.
     */
    @SerializedName("tintName")
    private CharSequence tintName;
    @SerializedName("tournamentId")
    private String tournamentId;

    /**
     * Returns the field after DefaultV.defaultIfNullEmpty, so for null or empty input the caller
     * gets whatever that helper gives, not necessarily the raw value.
     */
    public String getCnAlias() {
        return DefaultV.defaultIfNullEmpty(this.cnAlias);
    }

    public String getCnName() {
        return DefaultV.defaultIfNullEmpty(this.cnName);
    }

    public String getSeasonId() {
        return DefaultV.defaultIfNullEmpty(this.seasonId);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(this.sportId);
    }

    public CharSequence getTintName() {
        CharSequence charSequence = this.tintName;
        return charSequence == null ? "" : charSequence;
    }


    public String getTournamentId() {
        return DefaultV.defaultIfNullEmpty(this.tournamentId);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }



    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
