/*
 * Config for BallParser that adds the event-bus send key and a match filter; the with* methods
 * wrap the base setters so chains keep the ParserConfig type.
 */
package com.garneto.app1.common.im.parser;

public class ParserConfig extends Config {
    /**
     * Stays 0 unless withMatchId is called, and 0 makes BallParser accept every match.
     */
    private int matchId;
    private String sendKey;

    public static ParserConfig create() {
        return new ParserConfig();
    }

    @Override
    public Class<?> getEntityClass() {
        return super.getEntityClass();
    }

    public int getMatchId() {
        return matchId;
    }

    public String getSendKey() {
        return sendKey;
    }

    public ParserConfig withEntityClass(Class<?> clas) {
        super.setEntityClass(clas);
        return this;
    }

    public ParserConfig withName(String name) {
        super.setName(name);
        return this;
    }

    public ParserConfig withMatchId(int matchId) {
        this.matchId = matchId;
        return this;
    }

    public ParserConfig withSendKey(String sendKey) {
        this.sendKey = sendKey;
        return this;
    }

    public ParserConfig withSportType(int sportType) {
        super.setSportType(sportType);
        return this;
    }
}
