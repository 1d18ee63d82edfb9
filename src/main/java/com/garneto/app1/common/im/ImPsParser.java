/*
 * Entry point for push payloads. parseAndDispatch logs each raw payload, then hands it to
 * PushParsers only when PsUtils reports that parsing is enabled. registerMatch keeps a static list
 * of (match, sport) pairs and tells PushParsers that a detail room was joined. All of the state is
 * static and shared.
 */
package com.garneto.app1.common.im;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.im.entity.SingleMatch;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.common.im.parser.PushParsers;
import com.garneto.app1.score.log.ScoreLogUtils;

import java.util.ArrayList;

/**
 * 推送消息解析，分发中心
 */

public final class ImPsParser {


    /**
     * Starts at 1 and changes only through setParseMode.
     */
    private static int parseMode = 1; //默认解析模式

    /**
     * rangeStart and rangeEnd are volatile so that values written by setRange on one thread are
     * seen by readers on others; both stay -1 until set.
     */
    private static volatile int rangeStart = -1;

    private static volatile int rangeEnd = -1;


    private static ArrayList<SingleMatch> matchList = new ArrayList<>();

    public static int matchPushType = 18;
    public static int matchUpdateType = 19;


    private static boolean initialized = false;


    public static void setParseMode(int mode) {
        ImPsParser.parseMode = mode;
    }

    public static int getRangeEnd() {
        return rangeEnd;
    }


    @Deprecated
    public static void setRange(int min, int max) {
        ImPsParser.rangeStart = min;
        ImPsParser.rangeEnd = max;
    }


    /**
     * The ScoreLogUtils write happens whether or not parsing is enabled; the return value tells
     * the caller whether the payload reached PushParsers (true) or was dropped (false).
     */
    public static boolean parseAndDispatch(String psId, String jsonData) {

        ScoreLogUtils.writeLog(psId, jsonData);


        if (PsUtils.getInstance().isEnabled()) {
            Logan.d("PARSER", jsonData);

            PushParsers.getInstance().parse(psId, jsonData);


            return true;
        } else {
            return false;
        }

    }



    /**
     * Follows the pushes of one match (a match page opened): its sport's parser for that match
     * is set up.
     */
    public static synchronized void registerMatch(int sportType, int matchId) {
        // Synchronized because matchList is a plain ArrayList. A repeated pair is not added again,
        // but onDetailRoomJoined still fires: registering sport 1, match 100 twice leaves one
        // entry and makes two calls.
        for (SingleMatch m : matchList) {
            if (m.matchId == matchId && m.sportId == sportType) {
                PushParsers.getInstance().onDetailRoomJoined(0, matchId, sportType, true);
                return;
            }
        }
        matchList.add(new SingleMatch(matchId, sportType));
        PushParsers.getInstance().onDetailRoomJoined(0, matchId, sportType, true);
    }

    /**
     * Alias that delegates to registerMatch, so it shares the same locking and duplicate handling.
     */
    public static void subscribeMatch(int sportType, int matchId) {
        registerMatch(sportType, matchId);
    }
}
