/*
 * Carries one live statistics update for a football match, decoded by Gson from JSON whose keys
 * match the annotations. Each statistic (attacks, shots, possession, passes, cards and so on) is
 * its own FootballStatisticData holding one value per team, and the outer class only stores and
 * returns those objects. Match identity and timing metadata come from the PsBean base, and any
 * statistic absent from the JSON stays null.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballStatisticsSoccer extends PsBean {

  /**
   * Kept as the raw string from the JSON; no parsing or format check happens here.
   */
  @SerializedName("time") private String time;

  /**
   * Stored and returned unchanged; nothing in this class reads it.
   */
  @SerializedName("mqttName") private String mqttName;
  /**
   * 进攻
   */
  @SerializedName("attack") private FootballStatisticData attack;
  /**
   * 危险进攻
   */
  @SerializedName("dangerAttack") private FootballStatisticData dangerAttack;
  /**
   * 射门
   */
  @SerializedName("shootOnGoal") private FootballStatisticData shootOnGoal;
  /**
   * 射偏
   */
  @SerializedName("shootOffGoal") private FootballStatisticData shootOffGoal;
  /**
   * 控球
   */
  @SerializedName("possession") private FootballStatisticData possession;
  /**
   * 角球
   */
  @SerializedName("cornerKicks") private FootballStatisticData cornerKicks;
  /**
   * Yellow cards per team; the red card count is a separate object under the key redCards.
   */
  @SerializedName("yellowCards") private FootballStatisticData yellowCards;

  @SerializedName("crosses") private FootballStatisticData crosses;

  /**
   * Paired keys such as crosses and crossesSuccess are independent objects; no code here relates
   * one to the other or derives a rate from them.
   */
  @SerializedName("crossesSuccess") private FootballStatisticData crossesSuccess;
  @SerializedName("accuratePasses") private FootballStatisticData accuratePasses;
  @SerializedName("pass") private FootballStatisticData pass;
  @SerializedName("aerialsWon") private FootballStatisticData aerialsWon;
  @SerializedName("fouls") private FootballStatisticData fouls;
  /**
   * Red cards are held here as a FootballStatisticData but as a ScoreBean in FootballScore, so the
   * two update types carry card counts in different shapes.
   */
  @SerializedName("redCards") private FootballStatisticData redCards;
  @SerializedName("bigChances") private FootballStatisticData bigChances;
  @SerializedName("clearances") private FootballStatisticData clearances;
  @SerializedName("freeKicks") private FootballStatisticData freeKicks;
  @SerializedName("goalKicks") private FootballStatisticData goalKicks;
  @SerializedName("longBalls") private FootballStatisticData longBalls;
  @SerializedName("longBallsSuccess") private FootballStatisticData longBallsSuccess;
  @SerializedName("throwIns") private FootballStatisticData throwIns;

  /**
   * Getters return the stored object itself, so a caller that changes its team1 or team2 also
   * changes this update.
   */
  public FootballStatisticData getAccuratePasses() {
    return accuratePasses;
  }

  public FootballStatisticData getAerialsWon() {
    return aerialsWon;
  }

  public FootballStatisticData getAttack() {
    return attack;
  }

  public FootballStatisticData getBigChances() {
    return bigChances;
  }

  public FootballStatisticData getClearances() {
    return clearances;
  }

  public FootballStatisticData getCornerKicks() {
    return cornerKicks;
  }

  public FootballStatisticData getCrosses() {
    return crosses;
  }

  public FootballStatisticData getCrossesSuccess() {
    return crossesSuccess;
  }

  public FootballStatisticData getDangerAttack() {
    return dangerAttack;
  }

  public FootballStatisticData getFouls() {
    return fouls;
  }

  public FootballStatisticData getFreeKicks() {
    return freeKicks;
  }

  public FootballStatisticData getGoalKicks() {
    return goalKicks;
  }

  public FootballStatisticData getLongBalls() {
    return longBalls;
  }

  public FootballStatisticData getLongBallsSuccess() {
    return longBallsSuccess;
  }

  /**
   * Returns the int matchId inherited from PsBean, which is separate from the boxed matchId inside
   * each FootballStatisticData.
   */
  @Override public int getMatchId() {
    return matchId;
  }

  public String getMqttName() {
    return mqttName;
  }

  public FootballStatisticData getPass() {
    return pass;
  }

  public FootballStatisticData getPossession() {
    return possession;
  }

  public FootballStatisticData getRedCards() {
    return redCards;
  }

  public FootballStatisticData getShootOffGoal() {
    return shootOffGoal;
  }

  public FootballStatisticData getShootOnGoal() {
    return shootOnGoal;
  }

  public FootballStatisticData getThrowIns() {
    return throwIns;
  }

  public String getTime() {
    return time;
  }

  public FootballStatisticData getYellowCards() {
    return yellowCards;
  }

  public void setAccuratePasses(FootballStatisticData accuratePasses) {
    this.accuratePasses = accuratePasses;
  }

  public void setAerialsWon(FootballStatisticData aerialsWon) {
    this.aerialsWon = aerialsWon;
  }

  public void setAttack(FootballStatisticData attack) {
    this.attack = attack;
  }

  public void setBigChances(FootballStatisticData bigChances) {
    this.bigChances = bigChances;
  }

  public void setClearances(FootballStatisticData clearances) {
    this.clearances = clearances;
  }

  public void setCornerKicks(FootballStatisticData cornerKicks) {
    this.cornerKicks = cornerKicks;
  }

  public void setCrosses(FootballStatisticData crosses) {
    this.crosses = crosses;
  }

  public void setCrossesSuccess(FootballStatisticData crossesSuccess) {
    this.crossesSuccess = crossesSuccess;
  }

  public void setDangerAttack(FootballStatisticData dangerAttack) {
    this.dangerAttack = dangerAttack;
  }

  public void setFouls(FootballStatisticData fouls) {
    this.fouls = fouls;
  }

  public void setFreeKicks(FootballStatisticData freeKicks) {
    this.freeKicks = freeKicks;
  }

  public void setGoalKicks(FootballStatisticData goalKicks) {
    this.goalKicks = goalKicks;
  }

  public void setLongBalls(FootballStatisticData longBalls) {
    this.longBalls = longBalls;
  }

  public void setLongBallsSuccess(FootballStatisticData longBallsSuccess) {
    this.longBallsSuccess = longBallsSuccess;
  }

  /**
   * Writes only the PsBean matchId; the matchId fields inside the nested statistic objects are not
   * updated.
   */
  @Override public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setMqttName(String mqttName) {
    this.mqttName = mqttName;
  }

  public void setPass(FootballStatisticData pass) {
    this.pass = pass;
  }

  public void setPossession(FootballStatisticData possession) {
    this.possession = possession;
  }

  public void setRedCards(FootballStatisticData redCards) {
    this.redCards = redCards;
  }

  public void setShootOffGoal(FootballStatisticData shootOffGoal) {
    this.shootOffGoal = shootOffGoal;
  }

  public void setShootOnGoal(FootballStatisticData shootOnGoal) {
    this.shootOnGoal = shootOnGoal;
  }

  public void setThrowIns(FootballStatisticData throwIns) {
    this.throwIns = throwIns;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setYellowCards(FootballStatisticData yellowCards) {
    this.yellowCards = yellowCards;
  }

  /**
   * One statistic entry, with a value for each side in team1 and team2, plus the typeId and
   * matchId sent with it.
   */
  public static class FootballStatisticData {

    /**
     * All four fields are boxed Integer, so a missing JSON key leaves null rather than 0; callers
     * must null-check before unboxing, e.g. team1 + team2 throws NullPointerException if either is
     * null.
     */
    @SerializedName("typeId") private Integer typeId;

    /**
     * Boxed and independent of the outer class's int matchId; setting one does not change the
     * other.
     */
    @SerializedName("matchId") private Integer matchId;

    /**
     * team1 and team2 are stored exactly as received; nothing here sums, compares or scales the
     * two sides.
     */
    @SerializedName("team1") private Integer team1;

    @SerializedName("team2") private Integer team2;

    public Integer getMatchId() {
      return matchId;
    }

    public Integer getTeam1() {
      return team1;
    }

    public Integer getTeam2() {
      return team2;
    }

    public Integer getTypeId() {
      return typeId;
    }

    /**
     * Setters replace the field directly, and passing null is accepted and clears the value.
     */
    public void setMatchId(Integer matchId) {
      this.matchId = matchId;
    }

    public void setTeam1(Integer team1) {
      this.team1 = team1;
    }

    public void setTeam2(Integer team2) {
      this.team2 = team2;
    }

    public void setTypeId(Integer typeId) {
      this.typeId = typeId;
    }
  }
}
