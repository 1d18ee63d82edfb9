/*
 * Holds the result of a message check as read by Gson, with every field kept as a string and some
 * getters normalizing the value on read.
 */
package com.garneto.app1.common.im.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class MsgCheckResult {

  @SerializedName("desc") private String desc;
  @SerializedName("success") private String success;
  @SerializedName("content") private String content;
  @SerializedName("isLink") private String isLink;
  @SerializedName("pushTime") private String pushTime;
  @SerializedName("nickname") private String nickname;
  @SerializedName("sign") private String sign;
  @SerializedName("userId") private String userId;

  public String getContent() {
    return DefaultV.defaultIfNullEmpty(content);
  }

  public String getDesc() {
    return DefaultV.defaultIfNullEmpty(desc);
  }

  public String getIsLink() {
    return DefaultV.defaultIfNullEmpty(isLink);
  }

  public String getNickname() {
    // Maps the literal text "null" in any case to ""; an actual null field skips this and is
    // returned as null, since equalsIgnoreCase on the constant with a null argument returns false.
    if ("null".equalsIgnoreCase(nickname)){
      return "";
    }

    return nickname;
  }

  /**
   * pushTime and sign are returned raw, unlike content, desc and isLink, which go through
   * DefaultV.defaultIfNullEmpty.
   */
  public String getPushTime() {
    return pushTime;
  }

  public String getSign() {
    return sign;
  }

  public String getUserId() {
    // Same rule as getNickname: "NULL" becomes "", while other values, including null, pass
    // through.
    if ("null".equalsIgnoreCase(userId)){
      return "";
    }

    return userId;
  }

  public boolean isSuccess() {
    // True only when success equals "true" ignoring case: "TRUE" gives true, while null, "", "1"
    // or "yes" give false.
    return !TextUtils.isEmpty(success) && success.equalsIgnoreCase("true");
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setIsLink(String isLink) {
    this.isLink = isLink;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setPushTime(String pushTime) {
    this.pushTime = pushTime;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
