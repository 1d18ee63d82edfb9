/*
 * Holds a text phrase for a match as read by Gson: the text in cnText, a numeric phraseId and
 * source, a time string and mqttName, with match identity from PsBean. The getters and setters
 * store and return values unchanged.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class Phrase extends PsBean {

  @SerializedName("mqttName") private String mqttName;
  @SerializedName("cnText") private String cnText;
  /**
   * phraseId and source are primitive ints, so absent keys leave them at 0.
   */
  @SerializedName("phraseId") private int phraseId;
  @SerializedName("time") private String time;
  @SerializedName("source") private int source;

  public String getCnText() {
    return cnText;
  }

  @Override public int getMatchId() {
    return matchId;
  }

  public String getMqttName() {
    return mqttName;
  }

  public int getPhraseId() {
    return phraseId;
  }

  public int getSource() {
    return source;
  }

  public String getTime() {
    return time;
  }

  public void setCnText(String cnText) {
    this.cnText = cnText;
  }

  @Override public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setMqttName(String mqttName) {
    this.mqttName = mqttName;
  }

  public void setPhraseId(int phraseId) {
    this.phraseId = phraseId;
  }

  public void setSource(int source) {
    this.source = source;
  }

  public void setTime(String time) {
    this.time = time;
  }
}
