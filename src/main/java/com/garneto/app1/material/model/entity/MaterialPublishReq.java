/*
 * Collects the fields of one publish request: match and league details, team names, play and pay
 * type, price, title, reason text, author and label data, and several odd and result strings, plus
 * a nested MaterialPublishReqMatchOdd. Every String getter passes its field through
 * DefaultV.defaultIfNullEmpty, while the nested request object is returned as stored. Setters
 * store their arguments unchanged.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialPublishReq {

    /**
     * The fields starting with ad are reached through accessors with other names: adBothO via
     * BothOds, adBothPResult via BothPtResult, adH via Hp, adO via Ods, adPResult via PtResult,
     * and adProphecyORequest via ProphecyOdsRequest.
     */
    private String adBothO;
    private String adBothPResult;
    private String adH;
    private String adO;
    private String adPResult;
    private MaterialPublishReqMatchOdd adProphecyORequest;

    private String guestTeamName;
    private String hostTeamName;
    /**
     * leagueId and leagueName are set separately; nothing here keeps them matching.
     */
    private String leagueId;

    private String leagueName;
    private String matchId;
    private String sportId;
    /**
     * matchStatus and matchTime are plain strings given by the caller; no format is checked.
     */
    private String matchStatus;
    private String matchTime;
    /**
     * 玩法
     */
    private String playType;
    /**
     * 支付类型
     */
    private String payType;
    /**
     * Price is kept as text; this class does no parsing or range check on it.
     */
    private String price;

    /**
     * 内容
     */
    private String reason;
    /**
     * 标题
     */
    private String title;
    private String userId;

    private String authorName;

    /**
     * 标签
     */
    private String labels;
    /**
     * 等级标签
     */
    private String levelLabel;

    public String getLabels() {
        return DefaultV.defaultIfNullEmpty(labels);
    }

    public String getLevelLabel() {
        return DefaultV.defaultIfNullEmpty(levelLabel);
    }

    public String getAuthorName() {
        return DefaultV.defaultIfNullEmpty(authorName);
    }

    /**
     * Reads adBothO, not adO; the BothOds/BothPtResult pair and the Ods/PtResult pair are stored
     * in separate fields.
     */
    public String getBothOds() {
        return DefaultV.defaultIfNullEmpty(adBothO);
    }

    public String getBothPtResult() {
        return DefaultV.defaultIfNullEmpty(adBothPResult);
    }

    public String getGuestTeamName() {
        return DefaultV.defaultIfNullEmpty(guestTeamName);
    }

    public String getHostTeamName() {
        return DefaultV.defaultIfNullEmpty(hostTeamName);
    }

    public String getHp() {
        return DefaultV.defaultIfNullEmpty(adH);
    }

    public String getLeagueId() {
        return DefaultV.defaultIfNullEmpty(leagueId);
    }

    public String getLeagueName() {
        return DefaultV.defaultIfNullEmpty(leagueName);
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    public String getMatchStatus() {
        return DefaultV.defaultIfNullEmpty(matchStatus);
    }

    public String getMatchTime() {
        return DefaultV.defaultIfNullEmpty(matchTime);
    }

    public String getOds() {
        return DefaultV.defaultIfNullEmpty(adO);
    }

    public String getPayType() {
        return DefaultV.defaultIfNullEmpty(payType);
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getPrice() {
        return DefaultV.defaultIfNullEmpty(price);
    }

    /**
     * The only getter here without a default: it returns null until setProphecyOdsRequest is
     * called with an object.
     */
    public MaterialPublishReqMatchOdd getProphecyOdsRequest() {
        return adProphecyORequest;
    }

    public String getPtResult() {
        return DefaultV.defaultIfNullEmpty(adPResult);
    }

    public String getReason() {
        return DefaultV.defaultIfNullEmpty(reason);
    }

    public String getTitle() {
        return DefaultV.defaultIfNullEmpty(title);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBothOds(String adBothO) {
        this.adBothO = adBothO;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setBothPtResult(String adBothPResult) {
        this.adBothPResult = adBothPResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String adH) {
        this.adH = adH;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String adO) {
        this.adO = adO;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Stores the object reference, so changes the caller makes to that object afterwards are
     * visible through getProphecyOdsRequest.
     */
    public void setProphecyOdsRequest(MaterialPublishReqMatchOdd adProphecyORequest) {
        this.adProphecyORequest = adProphecyORequest;
    }

    public void setPtResult(String adPResult) {
        this.adPResult = adPResult;
    }

    /**
     * Reason and title are stored as given; this class applies no length or empty check.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
