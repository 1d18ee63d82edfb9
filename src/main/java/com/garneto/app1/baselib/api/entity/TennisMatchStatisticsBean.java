/*
 * Receives one match's tennis statistics through Gson. Each @SerializedName key in the JSON is
 * written into the lowercase int field beside it, and the getters and setters only read and write
 * those fields. The 41 fields form a guest block of 20, a host block of 20 that mirrors it key for
 * key, and matchId. All values are ints, so absent keys leave 0 and rate fields hold whole numbers
 * only. No field is derived from another in this class.
 */
package com.garneto.app1.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 网球 技术统计
 */
public class TennisMatchStatisticsBean {

	/**
	 * The guest block starts here. Each key pairs with a field of the same letters in lower case.
	 * The annotation, not the field name, decides which JSON key is read, so renaming a field
	 * keeps the mapping while its getter name changes.
	 */
	@SerializedName("guestBreakCount")	private int guestbreakcount ;
	@SerializedName("guestBreakScore")	private int guestbreakscore ;
	/**
	 * Stored as int like every rate in this class, so a value such as 45 is kept as the whole
	 * number 45, with no division or scaling applied here.
	 */
	@SerializedName("guestBreakSuccessRate")	private int guestbreaksuccessrate ;
	@SerializedName("guestDoubleHairMistake")	private int guestdoublehairmistake ;
	/**
	 * The FirstCountServe, FirstServe, TwoCountServe and TwoServe groups each come as a base
	 * value, a Rate and a Success value. This class keeps them independent, so no Rate is
	 * recomputed from its Success and base values.
	 */
	@SerializedName("guestFirstCountServe")	private int guestfirstcountserve ;
	@SerializedName("guestFirstCountServeRate")	private int guestfirstcountserverate ;
	@SerializedName("guestFirstCountServeSuccess")	private int guestfirstcountservesuccess ;
	@SerializedName("guestFirstServe")	private int guestfirstserve ;
	@SerializedName("guestFirstServeRate")	private int guestfirstserverate ;
	@SerializedName("guestFirstServeSuccess")	private int guestfirstservesuccess ;
	/**
	 * Three serve score values and the total score. Nothing here checks that they add up to
	 * guestTotalScore, so any such relation is up to the data itself.
	 */
	@SerializedName("guestServeCatchScore")	private int guestservecatchscore ;
	@SerializedName("guestServeDirectScore")	private int guestservedirectscore ;
	@SerializedName("guestServeScore")	private int guestservescore ;
	@SerializedName("guestTotalScore")	private int guesttotalscore ;
	@SerializedName("guestTwoCountServe")	private int guesttwocountserve ;
	@SerializedName("guestTwoCountServeRate")	private int guesttwocountserverate ;
	@SerializedName("guestTwoCountServeSuccess")	private int guesttwocountservesuccess ;
	@SerializedName("guestTwoServe")	private int guesttwoserve ;
	@SerializedName("guestTwoServeRate")	private int guesttwoserverate ;
	@SerializedName("guestTwoServeSuccess")	private int guesttwoservesuccess ;
	/**
	 * The host block has the same 20 keys with the host prefix, in the same order as the guest
	 * block, so each guest field has its host twin exactly 20 declarations later.
	 */
	@SerializedName("hostBreakCount")	private int hostbreakcount ;
	@SerializedName("hostBreakScore")	private int hostbreakscore ;
	@SerializedName("hostBreakSuccessRate")	private int hostbreaksuccessrate ;
	@SerializedName("hostDoubleHairMistake")	private int hostdoublehairmistake ;
	@SerializedName("hostFirstCountServe")	private int hostfirstcountserve ;
	@SerializedName("hostFirstCountServeRate")	private int hostfirstcountserverate ;
	@SerializedName("hostFirstCountServeSuccess")	private int hostfirstcountservesuccess ;
	@SerializedName("hostFirstServe")	private int hostfirstserve ;
	@SerializedName("hostFirstServeRate")	private int hostfirstserverate ;
	@SerializedName("hostFirstServeSuccess")	private int hostfirstservesuccess ;
	@SerializedName("hostServeCatchScore")	private int hostservecatchscore ;
	@SerializedName("hostServeDirectScore")	private int hostservedirectscore ;
	@SerializedName("hostServeScore")	private int hostservescore ;
	@SerializedName("hostTotalScore")	private int hosttotalscore ;
	@SerializedName("hostTwoCountServe")	private int hosttwocountserve ;
	@SerializedName("hostTwoCountServeRate")	private int hosttwocountserverate ;
	@SerializedName("hostTwoCountServeSuccess")	private int hosttwocountservesuccess ;
	@SerializedName("hostTwoServe")	private int hosttwoserve ;
	@SerializedName("hostTwoServeRate")	private int hosttwoserverate ;
	@SerializedName("hostTwoServeSuccess")	private int hosttwoservesuccess ;
	/**
	 * matchId is the only field outside the two side blocks. It is an int, so a missing key reads
	 * as 0 rather than null.
	 */
	@SerializedName("matchId")	private int matchid ;

	/**
	 * Getters return fields unchanged and are named after the lowercase field names, not the JSON
	 * keys; getGuestbreakcount reads the value that arrived under guestBreakCount.
	 */
	public int getGuestbreakcount() {
		return guestbreakcount;
	}

	public int getGuestbreakscore() {
		return guestbreakscore;
	}

	public int getGuestbreaksuccessrate() {
		return guestbreaksuccessrate;
	}

	public int getGuestdoublehairmistake() {
		return guestdoublehairmistake;
	}

	public int getGuestfirstcountserve() {
		return guestfirstcountserve;
	}

	public int getGuestfirstcountserverate() {
		return guestfirstcountserverate;
	}

	public int getGuestfirstcountservesuccess() {
		return guestfirstcountservesuccess;
	}

	public int getGuestfirstserve() {
		return guestfirstserve;
	}

	/**
	 * A rate getter returns the stored int as it is, so 62 stays 62; any percent sign or scaling
	 * is left to the caller.
	 */
	public int getGuestfirstserverate() {
		return guestfirstserverate;
	}

	public int getGuestfirstservesuccess() {
		return guestfirstservesuccess;
	}

	public int getGuestservecatchscore() {
		return guestservecatchscore;
	}

	public int getGuestservedirectscore() {
		return guestservedirectscore;
	}

	public int getGuestservescore() {
		return guestservescore;
	}

	public int getGuesttotalscore() {
		return guesttotalscore;
	}

	public int getGuesttwocountserve() {
		return guesttwocountserve;
	}

	public int getGuesttwocountserverate() {
		return guesttwocountserverate;
	}

	public int getGuesttwocountservesuccess() {
		return guesttwocountservesuccess;
	}

	public int getGuesttwoserve() {
		return guesttwoserve;
	}

	public int getGuesttwoserverate() {
		return guesttwoserverate;
	}

	public int getGuesttwoservesuccess() {
		return guesttwoservesuccess;
	}

	/**
	 * Host getters follow the same order and naming as the guest getters above.
	 */
	public int getHostbreakcount() {
		return hostbreakcount;
	}

	public int getHostbreakscore() {
		return hostbreakscore;
	}

	public int getHostbreaksuccessrate() {
		return hostbreaksuccessrate;
	}

	public int getHostdoublehairmistake() {
		return hostdoublehairmistake;
	}

	public int getHostfirstcountserve() {
		return hostfirstcountserve;
	}

	public int getHostfirstcountserverate() {
		return hostfirstcountserverate;
	}

	public int getHostfirstcountservesuccess() {
		return hostfirstcountservesuccess;
	}

	public int getHostfirstserve() {
		return hostfirstserve;
	}

	public int getHostfirstserverate() {
		return hostfirstserverate;
	}

	public int getHostfirstservesuccess() {
		return hostfirstservesuccess;
	}

	public int getHostservecatchscore() {
		return hostservecatchscore;
	}

	public int getHostservedirectscore() {
		return hostservedirectscore;
	}

	public int getHostservescore() {
		return hostservescore;
	}

	/**
	 * Returned as stored. The guest and host totals are separate fields, so comparing them is left
	 * to the caller.
	 */
	public int getHosttotalscore() {
		return hosttotalscore;
	}

	public int getHosttwocountserve() {
		return hosttwocountserve;
	}

	public int getHosttwocountserverate() {
		return hosttwocountserverate;
	}

	public int getHosttwocountservesuccess() {
		return hosttwocountservesuccess;
	}

	public int getHosttwoserve() {
		return hosttwoserve;
	}

	public int getHosttwoserverate() {
		return hosttwoserverate;
	}

	public int getHosttwoservesuccess() {
		return hosttwoservesuccess;
	}

	/**
	 * Returns 0 when the JSON held no matchId, so callers cannot tell a missing id from an id of
	 * 0.
	 */
	public int getMatchid() {
		return matchid;
	}

	/**
	 * Gson fills the fields directly by reflection, not through these setters, so the setters only
	 * affect beans built or changed by hand. They accept any int without a range check.
	 */
	public void setGuestbreakcount(int guestbreakcount) {
		this.guestbreakcount = guestbreakcount;
	}

	public void setGuestbreakscore(int guestbreakscore) {
		this.guestbreakscore = guestbreakscore;
	}

	public void setGuestbreaksuccessrate(int guestbreaksuccessrate) {
		this.guestbreaksuccessrate = guestbreaksuccessrate;
	}

	public void setGuestdoublehairmistake(int guestdoublehairmistake) {
		this.guestdoublehairmistake = guestdoublehairmistake;
	}

	public void setGuestfirstcountserve(int guestfirstcountserve) {
		this.guestfirstcountserve = guestfirstcountserve;
	}

	public void setGuestfirstcountserverate(int guestfirstcountserverate) {
		this.guestfirstcountserverate = guestfirstcountserverate;
	}

	public void setGuestfirstcountservesuccess(int guestfirstcountservesuccess) {
		this.guestfirstcountservesuccess = guestfirstcountservesuccess;
	}

	public void setGuestfirstserve(int guestfirstserve) {
		this.guestfirstserve = guestfirstserve;
	}

	public void setGuestfirstserverate(int guestfirstserverate) {
		this.guestfirstserverate = guestfirstserverate;
	}

	public void setGuestfirstservesuccess(int guestfirstservesuccess) {
		this.guestfirstservesuccess = guestfirstservesuccess;
	}

	public void setGuestservecatchscore(int guestservecatchscore) {
		this.guestservecatchscore = guestservecatchscore;
	}

	public void setGuestservedirectscore(int guestservedirectscore) {
		this.guestservedirectscore = guestservedirectscore;
	}

	public void setGuestservescore(int guestservescore) {
		this.guestservescore = guestservescore;
	}

	public void setGuesttotalscore(int guesttotalscore) {
		this.guesttotalscore = guesttotalscore;
	}

	public void setGuesttwocountserve(int guesttwocountserve) {
		this.guesttwocountserve = guesttwocountserve;
	}

	public void setGuesttwocountserverate(int guesttwocountserverate) {
		this.guesttwocountserverate = guesttwocountserverate;
	}

	public void setGuesttwocountservesuccess(int guesttwocountservesuccess) {
		this.guesttwocountservesuccess = guesttwocountservesuccess;
	}

	public void setGuesttwoserve(int guesttwoserve) {
		this.guesttwoserve = guesttwoserve;
	}

	public void setGuesttwoserverate(int guesttwoserverate) {
		this.guesttwoserverate = guesttwoserverate;
	}

	public void setGuesttwoservesuccess(int guesttwoservesuccess) {
		this.guesttwoservesuccess = guesttwoservesuccess;
	}

	/**
	 * Host setters mirror the guest setters in order; setting a host value never touches its guest
	 * twin.
	 */
	public void setHostbreakcount(int hostbreakcount) {
		this.hostbreakcount = hostbreakcount;
	}

	public void setHostbreakscore(int hostbreakscore) {
		this.hostbreakscore = hostbreakscore;
	}

	public void setHostbreaksuccessrate(int hostbreaksuccessrate) {
		this.hostbreaksuccessrate = hostbreaksuccessrate;
	}

	public void setHostdoublehairmistake(int hostdoublehairmistake) {
		this.hostdoublehairmistake = hostdoublehairmistake;
	}

	public void setHostfirstcountserve(int hostfirstcountserve) {
		this.hostfirstcountserve = hostfirstcountserve;
	}

	public void setHostfirstcountserverate(int hostfirstcountserverate) {
		this.hostfirstcountserverate = hostfirstcountserverate;
	}

	public void setHostfirstcountservesuccess(int hostfirstcountservesuccess) {
		this.hostfirstcountservesuccess = hostfirstcountservesuccess;
	}

	public void setHostfirstserve(int hostfirstserve) {
		this.hostfirstserve = hostfirstserve;
	}

	public void setHostfirstserverate(int hostfirstserverate) {
		this.hostfirstserverate = hostfirstserverate;
	}

	public void setHostfirstservesuccess(int hostfirstservesuccess) {
		this.hostfirstservesuccess = hostfirstservesuccess;
	}

	public void setHostservecatchscore(int hostservecatchscore) {
		this.hostservecatchscore = hostservecatchscore;
	}

	public void setHostservedirectscore(int hostservedirectscore) {
		this.hostservedirectscore = hostservedirectscore;
	}

	public void setHostservescore(int hostservescore) {
		this.hostservescore = hostservescore;
	}

	public void setHosttotalscore(int hosttotalscore) {
		this.hosttotalscore = hosttotalscore;
	}

	public void setHosttwocountserve(int hosttwocountserve) {
		this.hosttwocountserve = hosttwocountserve;
	}

	public void setHosttwocountserverate(int hosttwocountserverate) {
		this.hosttwocountserverate = hosttwocountserverate;
	}

	public void setHosttwocountservesuccess(int hosttwocountservesuccess) {
		this.hosttwocountservesuccess = hosttwocountservesuccess;
	}

	public void setHosttwoserve(int hosttwoserve) {
		this.hosttwoserve = hosttwoserve;
	}

	public void setHosttwoserverate(int hosttwoserverate) {
		this.hosttwoserverate = hosttwoserverate;
	}

	public void setHosttwoservesuccess(int hosttwoservesuccess) {
		this.hosttwoservesuccess = hosttwoservesuccess;
	}

	/**
	 * Overwrites the id read from JSON; nothing else in the bean depends on it.
	 */
	public void setMatchid(int matchid) {
		this.matchid = matchid;
	}
}
