/*
 * Carries purchase display data for one item: author, match, price and seven-day figures. Most
 * String getters pass through checkNull, which turns null or empty into "-", so callers never
 * receive null or empty from them. getProphecyResult substitutes "0" instead, and isFinishMatch
 * builds on that substitute. Int and boolean fields get no such handling and read as 0 or false
 * when unset.
 */
package com.garneto.app1.material.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class MtlBuyInfoBean implements Serializable {
	/**
	 * Unlike the String fields, these ints have no substitution; an unset value reads as 0.
	 */
	private int continueRed;
	private String hasMoney;
	private String headImgUrl;
	private int level;
	private String matchHostTeamName;
	private String matchLegName;
	private String matchTime;
	private String matchTimeRound;
	private String matchguestTeamName;
	private int platform;
	private String price;
	private String prophecyResult;
	private boolean isSevenDayReturn;
	private String sevenNum;
	private String sevenPercent;
	private String sevenWin;
	private String userName;

	/**
	 * TextUtils.isEmpty is true for null and for length zero, so both become "-"; a string of
	 * spaces is kept.
	 */
	private String checkNull(String value) {
		return TextUtils.isEmpty(value) ? "-" : value;
	}

	public int getContinueRed() {
		return this.continueRed;
	}

	public String getHasMoney() {
		return checkNull(this.hasMoney);
	}

	public String getHeadImgUrl() {
		return checkNull(this.headImgUrl);
	}

	public int getLevel() {
		return this.level;
	}

	public String getMatchHostTeamName() {
		return checkNull(this.matchHostTeamName);
	}

	public String getMatchLegName() {
		return checkNull(this.matchLegName);
	}

	public String getMatchTime() {
		return checkNull(this.matchTime);
	}

	public String getMatchTimeRound() {
		return checkNull(this.matchTimeRound);
	}

	public String getMatchguestTeamName() {
		return checkNull(this.matchguestTeamName);
	}

	public int getPlatform() {
		return this.platform;
	}

	public String getPrice() {
		return checkNull(this.price);
	}

	public String getProphecyResult() {
		// A null or empty value becomes "0" rather than "-"; for example, "" gives "0".
		// isFinishMatch depends on this.
		return !TextUtils.isEmpty(this.prophecyResult) ? this.prophecyResult : "0";
	}

	public String getSevenNum() {
		// Gives the same result as checkNull, written inline.
		return !TextUtils.isEmpty(this.sevenNum) ? this.sevenNum : "-";
	}

	public String getSevenPercent() {
		return checkNull(this.sevenPercent);
	}

	public String getSevenWin() {
		return !TextUtils.isEmpty(this.sevenWin) ? this.sevenWin : "-";
	}

	public String getUserName() {
		return checkNull(this.userName);
	}

	public boolean isFinishMatch() {
		// Reads through the getter, so an unset result counts as "0": null gives false, "0" gives
		// false, and "1" gives true.
		return !"0".equals(getProphecyResult());
	}

	/**
	 * The field isSevenDayReturn is paired with setSevenDayReturn, not setIsSevenDayReturn.
	 */
	public boolean isSevenDayReturn() {
		return this.isSevenDayReturn;
	}

	public void setContinueRed(int continueRed) {
		this.continueRed = continueRed;
	}

	public void setHasMoney(String hasMoney) {
		this.hasMoney = hasMoney;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setMatchHostTeamName(String matchHostTeamName) {
		this.matchHostTeamName = matchHostTeamName;
	}

	public void setMatchLegName(String matchLegName) {
		this.matchLegName = matchLegName;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setMatchTimeRound(String matchTimeRound) {
		this.matchTimeRound = matchTimeRound;
	}

	public void setMatchguestTeamName(String matchguestTeamName) {
		this.matchguestTeamName = matchguestTeamName;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProphecyResult(String prophecyResult) {
		this.prophecyResult = prophecyResult;
	}

	public void setSevenDayReturn(boolean isSevenDayReturn) {
		this.isSevenDayReturn = isSevenDayReturn;
	}

	public void setSevenNum(String sevenNum) {
		this.sevenNum = sevenNum;
	}

	public void setSevenPercent(String sevenPercent) {
		this.sevenPercent = sevenPercent;
	}

	public void setSevenWin(String sevenWin) {
		this.sevenWin = sevenWin;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
