/*
 * Holds one book's odds entry for a match as parsed by Gson and turns raw values into display
 * text. Empty odds come back as "-", the book name is masked unless it contains one of four listed
 * words, and typeId is mapped to a query type. The same object also serves three other roles: a
 * Comparator ordering entries by createTime, a wheel-picker entry showing the masked name, and a
 * multi-item adapter entry of view type 0. Public flashing, timing and selection fields carry
 * per-item UI state alongside the parsed data.
 */
package com.garneto.app1.score.data;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.picker.wheel.IWheelEntity;
import com.garneto.app1.score.utils.StringUtils;

import java.io.Serializable;
import java.util.Comparator;

public class MatchIndex implements Serializable, Comparator<MatchIndex>, IWheelEntity, MultiItemEntity {

    @SerializedName("bookId")
    private String bookId;

    @SerializedName("bookName")
    private String bookName;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("isAvgBookId")
    private boolean isAvgBookId;

    @SerializedName("isMaxBookId")
    private boolean isMaxBookId;

    @SerializedName("isMinBookId")
    private boolean isMinBookId;

    @SerializedName("matchId")
    private String matchId;

    @SerializedName("oddTime")
    private String oddTime;

    @SerializedName("oddType")
    private String oddType;

    @SerializedName("ovalue")
    public String ovalue;

    @SerializedName("ovalue0")
    private String ovalue0;

    @SerializedName("ovalue0Num")
    private String ovalue0Num;

    @SerializedName("ovalue0Slash")
    private String ovalue0Slash;

    @SerializedName("ovalueNum")
    private String ovalueNum;

    @SerializedName("ovalueSlash")
    private String ovalueSlash;

    @SerializedName("typeId")
    private String typeId;

    @SerializedName("value0ForType1")
    public String value0ForType1;

    @SerializedName("value0ForType2")
    public String value0ForType2;

    @SerializedName("value0ForTypeX")
    public String value0ForTypeX;

    @SerializedName("valueForType1")
    public String valueForType1;

    @SerializedName("valueForType2")
    public String valueForType2;

    @SerializedName("valueForTypeX")
    public String valueForTypeX;

    @SerializedName("vsScore")
    private String vsScore;

    private String retrunRate;
    private String retrunRate0;
    private String value2;

    /**
     * Public with no accessor, so callers toggle it directly on the shared instance.
     */
    public boolean isSelected;

    /**
     * Defaults to false, the same value an omitted JSON key would leave.
     */
    @SerializedName("showIcon")
    private boolean showIcon = false;

    @SerializedName("fisertJS")
    private boolean fisertJS = false;


    @SerializedName("isSort")
    private boolean isSort; //是否正序


    private boolean majorFlag;


    public boolean flashing1 = false;//闪烁效果
    public boolean flashing2 = false;
    public boolean flashing3 = false;

    /**
     * Both start at zero and change only through outside code; this class neither reads nor resets
     * them, so callers own their lifecycle.
     */
    public long startTime = 0;
    public int stepNum = 0;

    public boolean isAvgBookId() {
        return isAvgBookId;
    }

    public boolean isFisertJS() {
        return fisertJS;
    }

    public boolean isMajorFlag() {
        return majorFlag;
    }

    public boolean isMaxBookId() {
        return isMaxBookId;
    }

    public boolean isMinBookId() {
        return isMinBookId;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setAvgBookId(boolean avgBookId) {
        isAvgBookId = avgBookId;
    }

    public void setFisertJS(boolean fisertJS) {
        this.fisertJS = fisertJS;
    }

    public void setMajorFlag(boolean majorFlag) {
        this.majorFlag = majorFlag;
    }

    public void setMaxBookId(boolean maxBookId) {
        isMaxBookId = maxBookId;
    }

    public void setMinBookId(boolean minBookId) {
        isMinBookId = minBookId;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    /**
     * Null becomes "" for identifiers and times, while an empty string passes through unchanged;
     * the odds getters below use "-" instead.
     */
    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    /**
     * Returns a masked name for display. Null or empty goes to DefaultV.defaultIfNullEmpty, and a
     * name containing any of the four listed words is returned whole. Any other name loses its
     * last character to "*", so "Abc" becomes "Ab*" and a one-character "A" becomes "*".
     */
    public String getBookName() {
        if (bookName == null || bookName.length() <= 0) {
            return com.garneto.app1.baselib.utils.DefaultV.defaultIfNullEmpty(bookName);
        } else {
            if (bookName.contains("最高") || bookName.contains("最低") || bookName.contains("平局") || bookName.contains("平均")) {
                return bookName;
            } else {
                return bookName.substring(0, bookName.length() - 1) + "*";
            }
        }
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getMatchId() {
        return matchId == null ? "" : matchId;
    }

    public String getOddTime() {
        return StringUtils.checkNull(oddTime);
    }

    public String getOddType() {
        return oddType == null ? "" : oddType;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either shows as "-"; whitespace-only values
     * are not empty and pass through.
     */
    public String getOvalue() {
        return TextUtils.isEmpty(ovalue) ? "-" : ovalue;
    }

    public String getOvalue0() {
        return TextUtils.isEmpty(ovalue0) ? "-" : ovalue0;
    }

    public String getOvalue0Num() {
        return TextUtils.isEmpty(ovalue0Num) ? "-" : ovalue0Num;
    }

    public String getOvalue0Slash() {
        return TextUtils.isEmpty(ovalue0Slash) ? "-" : ovalue0Slash;
    }

    public String getOvalueNum() {
        return TextUtils.isEmpty(ovalueNum) ? "-" : ovalueNum;
    }

    public String getOvalueSlash() {
        return TextUtils.isEmpty(ovalueSlash) ? "-" : ovalueSlash;
    }

    public String getRetrunRate() {
        return TextUtils.isEmpty(retrunRate) ? "-" : retrunRate;
    }

    public String getRetrunRate0() {
        return TextUtils.isEmpty(retrunRate0) ? "-" : retrunRate0;
    }

    /**
     * Null handling is left to StringUtils.checkNull, unlike getTypeId4Query below, which compares
     * against the raw field.
     */
    public String getTypeId() {
        return StringUtils.checkNull(typeId);
    }

    /**
     * Maps four pairs of type ids to one query id each, chosen by isEuro. "121" or "1" gives "13"
     * when isEuro is true and "1" otherwise; "122" or "3" gives "14" or "3"; "128" or "2" gives
     * "12" or "2"; "130" or "9" gives "26" or "9". Any other value, including null, is returned as
     * stored. Calling equals on the constants keeps a null typeId from throwing.
     */
    public String getTypeId4Query(boolean isEuro) {
        if ("121".equals(typeId) || "1".equals(typeId)) {
            return isEuro ? "13" : "1";
        } else if ("122".equals(typeId) || "3".equals(typeId)) {
            return isEuro ? "14" : "3";
        } else if ("128".equals(typeId) || "2".equals(typeId)) {
            return isEuro ? "12" : "2";
        } else if ("130".equals(typeId) || "9".equals(typeId)) {
            return isEuro ? "26" : "9";
        }
        return typeId;
    }

    public String getValue0ForType1() {
        return TextUtils.isEmpty(value0ForType1) ? "-" : value0ForType1;
    }

    public String getValue0ForType2() {
        return TextUtils.isEmpty(value0ForType2) ? "-" : value0ForType2;
    }

    public String getValue0ForTypeX() {
        return TextUtils.isEmpty(value0ForTypeX) ? "-" : value0ForTypeX;
    }

    public String getValueForType1() {
        return TextUtils.isEmpty(valueForType1) ? "-" : valueForType1;
    }

    public String getValueForType2() {
        return TextUtils.isEmpty(valueForType2) ? "-" : valueForType2;
    }

    public String getValueForTypeX() {
        return TextUtils.isEmpty(valueForTypeX) ? "-" : valueForTypeX;
    }

    /**
     * The empty check runs first, so DefaultV.defaultIfNullEmpty only ever sees a non-empty score.
     */
    public String getVsScore() {
        return TextUtils.isEmpty(vsScore) ? "-" : DefaultV.defaultIfNullEmpty(vsScore);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOddTime(String oddTime) {
        this.oddTime = oddTime;
    }

    public void setOddType(String oddType) {
        this.oddType = oddType;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(String ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }

    public void setOvalueNum(String ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public void setRetrunRate(String retrunRate) {
        this.retrunRate = retrunRate;
    }

    public void setRetrunRate0(String retrunRate0) {
        this.retrunRate0 = retrunRate0;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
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

    public void setVsScore(String vsScore) {
        this.vsScore = vsScore;
    }


    /**
     * Order depends on the comparator instance's own isSort flag, not on either item's. When it is
     * true, entries sort by createTime ascending; when false, descending. Times compare as
     * Strings, so "09:00" precedes "10:00" but "9:00" follows it, and values need one fixed-width
     * format. Both items must have a non-null createTime, because the raw field is read rather
     * than getCreateTime().
     */
    @Override
    public int compare(MatchIndex matchIndex, MatchIndex t1) {
        if (this.isSort) {
            return matchIndex.createTime.compareTo(t1.createTime);
        } else {
            return t1.createTime.compareTo(matchIndex.createTime);
        }
    }

    /**
     * The picker shows the same masked name as getBookName, so names containing the listed words
     * keep their full wording.
     */
    @Override
    public String getWheelText() {
        return getBookName();
    }

    /**
     * Constant 0, so every MatchIndex uses one adapter view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
