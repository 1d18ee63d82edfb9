/*
 * Base for the feed messages in this package, holding the fields its subclasses share: server id,
 * timestamps, data type, sport and match ids, and a message id. Gson also fills inherited fields,
 * so any subclass read from JSON gets these from the same keys.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class PsBean {

  /**
   * 服务器ID
   */
  @SerializedName("serverId") public String serverId;
  /**
   * 时间戳
   *
   */
  @SerializedName("ts") public String ts;

  @SerializedName("dataTime") public String dataTime;

  /**
   *显示时间
   */
  @SerializedName("uiShowTime") public String uiShowTime;

  @SerializedName("dataType") public String dataType;

  /**
   * sportId and matchId are ints and default to 0 when the JSON lacks them; subclasses read
   * matchId directly because it is public.
   */
  @SerializedName("sportId") public int sportId;
    /**
     *     //比赛Id
     */
    @SerializedName("matchId") public int matchId;

  /**消息Id*/
  @SerializedName("messageId")
  private String messageId;

  /**本地更新的时间戳*/
  @SerializedName("updateTimestamp") public long updateTimestamp;

  public int getMatchId() {
    return matchId;
  }

  public String getMessageId() {
    return messageId;
  }

  public int getSportId() {
    return sportId;
  }

  public long getUpdateTimestamp() {
    return updateTimestamp;
  }

  public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setSportId(int sportId) {
    this.sportId = sportId;
  }

  public void setUpdateTimestamp(long updateTimestamp) {
    this.updateTimestamp = updateTimestamp;
  }
}
