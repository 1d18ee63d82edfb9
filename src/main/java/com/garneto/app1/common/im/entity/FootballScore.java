/*
 * Holds one football score update as Gson reads it: the JSON keys named in the annotations fill
 * the fields, and the match, time and data-type fields come from the PsBean base. Each part of the
 * score (full, half, corners, cards, overtime, penalties) is a separate ScoreBean that may be null
 * when its key is missing. The getters return the stored reference as is.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballScore extends PsBean {
  @SerializedName("currentScore") private ScoreBean currentScore;

  @SerializedName("time") private String time;
  @SerializedName("halfScore") private ScoreBean  halfScore;

  /**
   * These start as empty strings, so they stay "" rather than null when the JSON omits the team
   * names, because Gson builds the object through the implicit no-arg constructor.
   */
  @SerializedName("hostTeamName") public String hostTeamName  = "";
  @SerializedName("guestTeamName") public String guestTeamName = "";
  //角球比分
  @SerializedName("cornerKicks") private ScoreBean cornerKicks;
  //黄牌
  @SerializedName("yellowCards") private ScoreBean yellowCards;
  //红牌
  @SerializedName("redCards") private ScoreBean redCards;
  //加时
  @SerializedName("overtime") private ScoreBean overtime;
  //点球大战比分
  @SerializedName("penalties") private ScoreBean penalties;

  public ScoreBean getCornerKicks() {
    return cornerKicks;
  }

  public ScoreBean getCurrentScore() {
    return currentScore;
  }

  public ScoreBean getHalfScore() {
    return halfScore;
  }

  /**
   * Reads the public matchId field declared on PsBean; the setter below writes that same field, so
   * the base and subclass views stay in step.
   */
  @Override public int getMatchId() {
    return matchId;
  }

  public ScoreBean getOvertime() {
    return overtime;
  }

  public ScoreBean getPenalties() {
    return penalties;
  }

  public ScoreBean getRedCards() {
    return redCards;
  }

  public String getTime() {
    return time;
  }

  public ScoreBean getYellowCards() {
    return yellowCards;
  }

  public void setCornerKicks(ScoreBean cornerKicks) {
    this.cornerKicks = cornerKicks;
  }

  public void setCurrentScore(ScoreBean currentScore) {
    this.currentScore = currentScore;
  }

  public void setHalfScore(ScoreBean halfScore) {
    this.halfScore = halfScore;
  }

  @Override public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setOvertime(ScoreBean overtime) {
    this.overtime = overtime;
  }

  public void setPenalties(ScoreBean penalties) {
    this.penalties = penalties;
  }

  public void setRedCards(ScoreBean redCards) {
    this.redCards = redCards;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setYellowCards(ScoreBean yellowCards) {
    this.yellowCards = yellowCards;
  }

  /**
   * Builds a debug string from the base fields ts, dataTime, uiShowTime and dataType, then the
   * score parts and matchId; the team names are not included.
   */
  @Override public String toString() {
    final StringBuffer sb = new StringBuffer("FootballScore{");
    sb.append(", ts=").append(ts);
    sb.append(", dataTime=").append(dataTime);
    sb.append(", uiShowTime=").append(uiShowTime);
    sb.append(", dataType=").append(dataType);
    sb.append("halfScore=").append(halfScore);
    sb.append(", currentScore=").append(currentScore);
    sb.append(", cornerKicks=").append(cornerKicks);
    sb.append(", yellowCards=").append(yellowCards);
    sb.append(", redCards=").append(redCards);
    sb.append(", overtime=").append(overtime);
    sb.append(", penalties=").append(penalties);
    sb.append(", time='").append(time).append('\'');
    sb.append(", matchId=").append(matchId);
    sb.append('}');
    return sb.toString();
  }

}
