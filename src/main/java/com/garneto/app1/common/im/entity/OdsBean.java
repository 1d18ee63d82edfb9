/*
 * Carries one odds entry from the feed, deserialized by Gson, with match metadata inherited from
 * PsBean. Odds values stay as strings exactly as received, while typeId and bookId are ints.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class OdsBean extends PsBean {

  /**
   * The four value fields are never parsed to numbers here, so formatting, decimal separators and
   * empty strings reach callers unchanged.
   */
  @SerializedName("ovalue") private   String ovalue;
  @SerializedName("valueForType1") private   String valueForType1;
  @SerializedName("valueForType2") private   String valueForType2;
  @SerializedName("valueForTypeX") private   String valueForTypeX;
  /**
   * Primitive ints read 0 when the JSON omits the key, so 0 cannot be told apart from a missing
   * value.
   */
  @SerializedName("typeId") private       int    typeId;
  @SerializedName("bookId") private       int    bookId;
  @SerializedName("oddType") private        String         oddType;

  public int getBookId() {
    return bookId;
  }

  @Override public int getMatchId() {
    return matchId;
  }

  public String getOddType() {
    return oddType;
  }

  public String getOvalue() {
    return ovalue;
  }

  public int getTypeId() {
    return typeId;
  }

  public String getValueForType1() {
    return valueForType1;
  }

  public String getValueForType2() {
    return valueForType2;
  }

  public String getValueForTypeX() {
    return valueForTypeX;
  }

  public void setBookId(int bookId) {
    this.bookId = bookId;
  }

  @Override public void setMatchId(int matchId) {
    this.matchId = matchId;
  }

  public void setOddType(String oddType) {
    this.oddType = oddType;
  }

  public void setOvalue(String ovalue) {
    this.ovalue = ovalue;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public void setValueForType1(String valueForType1) {
    this.valueForType1 = valueForType1;
  }

  public void setValueForType2(String valueForType2) {
    this.valueForType2 = valueForType2;
  }

  public void setValueForTypeX(String valueForTypeX) {
    this.valueForTypeX = valueForTypeX;
  }

  /**
   * Lists only the fields declared in this class; inherited ones such as matchId and ts do not
   * appear. With ovalue "1.5" and the rest unset, the output begins OdsBean{ovalue='1.5',
   * valueForType1='null'.
   */
  @Override public String toString() {
    final StringBuffer sb = new StringBuffer("OdsBean{");
    sb.append("ovalue='").append(ovalue).append('\'');
    sb.append(", valueForType1='").append(valueForType1).append('\'');
    sb.append(", valueForType2='").append(valueForType2).append('\'');
    sb.append(", valueForTypeX='").append(valueForTypeX).append('\'');
    sb.append(", typeId=").append(typeId);
    sb.append(", bookId=").append(bookId);
    sb.append(", oddType='").append(oddType).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
