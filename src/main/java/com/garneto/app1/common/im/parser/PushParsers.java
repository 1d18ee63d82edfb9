package com.garneto.app1.common.im.parser;

import com.garneto.app1.common.im.iminterface.PsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The push parsers in use: one list parser per sport whose list room was joined, and one parser
 * for the match whose detail room is open. Every push message goes to all of them.
 */
public class PushParsers implements PsUtils.ListRoomJoinListener, PsUtils.DetailRoomJoinListener {

    private static volatile PushParsers instance;
    private final Map<Integer, IParser> listParsers = new HashMap<>();
    private volatile IParser detailParser;
    /** The football list's scores, which its event set leaves to the default parser. */
    private volatile IParser footballListScoreParser;
    private int detailMatchId;

    public static PushParsers getInstance() {
        if (instance == null) {
            synchronized (PushParsers.class) {
                if (instance == null) {
                    instance = new PushParsers();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void onListRoomJoined(int sportType) {
        if (!listParsers.containsKey(sportType)) {
            listParsers.put(sportType, ParserFactory.createEventParser(sportType));
        }
        if (sportType == Constants.SportType.FOOTBALL && footballListScoreParser == null) {
            footballListScoreParser = ParserFactory.createDefaultParser();
        }
    }

    /**
     * The match detail room was joined (enabled) or left; the match's sport comes as sportId.
     */
    @Override
    public synchronized void onDetailRoomJoined(int roomId, int matchId, int sportId, boolean enabled) {
        if (enabled) {
            detailParser = ParserFactory.createParser(sportId, matchId);
            detailMatchId = matchId;
        } else if (matchId == detailMatchId) {
            detailParser = null;
            detailMatchId = 0;
        }
    }

    public void parse(String serverId, String message) {
        IParser[] parsers;
        synchronized (this) {
            parsers = listParsers.values().toArray(new IParser[0]);
        }
        for (IParser parser : parsers) {
            parser.parseMessage(serverId, message);
        }
        IParser scores = footballListScoreParser;
        if (scores != null) {
            scores.parseMessage(serverId, message);
        }
        IParser detail = detailParser;
        if (detail != null) {
            detail.parseMessage(serverId, message);
        }
    }
}
