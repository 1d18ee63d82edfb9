/*
 * Holds an odds update for a match as decoded by Gson: a status code, an odd type string and a
 * list of MatchOdsItemBean entries, with match identity from PsBean. The getters and setters pass
 * values through unchanged.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;

import java.util.List;

public class MainOds extends PsBean {

  /**
   * Primitive int, so it reads 0 when the JSON key is missing.
   */
  @SerializedName("matchStatus") private int     matchStatus;
  @SerializedName("oddType") private    String  oddType;
  @SerializedName("loOds") private
  List<MatchOdsItemBean> loOds;

  public List<MatchOdsItemBean> getLoOds() {
    return loOds;
  }

  @Override public int getMatchId() {
    return matchId;
  }

  public int getMatchStatus() {
    return matchStatus;
  }

  public String getOddType() {
    return oddType;
  }

  public void setLoOds(List<MatchOdsItemBean> loOds) {
    this.loOds = loOds;
  }

  @Override public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setMatchStatus(int matchStatus) {
    this.matchStatus = matchStatus;
  }

  public void setOddType(String oddType) {
    this.oddType = oddType;
  }

}
