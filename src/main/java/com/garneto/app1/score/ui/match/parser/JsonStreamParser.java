/*
 * Turns a JSON text of today's match schedule into a MatchScheduleTodayResponse by walking it in
 * one pass with a single JsonReaderWrapper cursor. startParse enters parserRoot, which reads up to
 * four match groups through parserMatches. Each array entry in a group goes to parserMatch, which
 * calls parserPeriods, parserPenalty and parserOds, and those call parserPeriod, parserPeriodScore
 * and parserOdsBean for nested objects. All methods share the one reader, so each must consume
 * exactly the value it is positioned on, by reading it or by skipValue, before it returns. The
 * reader is closed and dropped after the parse, so an instance serves one parse only.
 */
package com.garneto.app1.score.ui.match.parser;

import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.match.MatchOdsItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleIncrementBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.baselib.data.response.MathScheduleTodayResponseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * json 字符串流解析
 */
public class JsonStreamParser {

    /**
     * Shared streaming cursor over the source text; every parser method advances it, and close
     * sets it to null, after which any parser call fails with a NullPointerException.
     */
    private JsonReaderWrapper jsonReader;


    /**
     * Only wraps the text; nothing is read until startParse is called.
     */
    public JsonStreamParser(String src) {
        this.jsonReader = new JsonReaderWrapper(src);
    }

    /**
     * Reads the match object at the reader's position into a MatchScheduleListItemBean, or
     * consumes a JSON null and returns null, which parserMatches then drops. Each known key fills
     * a local, unknown keys are skipped, and the locals go to the constructor after the object is
     * closed.
     */
    private MatchScheduleListItemBean parserMatch() {
        // Created before the null check so the switch can write its fields directly; for a null
        // match it is simply discarded.
        MatchScheduleIncrementBean scheduleIncrementBean = new MatchScheduleIncrementBean();
        // A null entry is consumed with skipValue so the cursor stays aligned for the next array
        // element.
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        jsonReader.beginObject();

        // Defaults apply when a key is absent: most names start as empty strings, English names
        // and ranks as null, counters as 0, and the current game score as "0:0".
        MatchOdsBean odsBean = null;
        int sportType = 0;
        String leagueName = "";
        String leagueTcName = "";
        String leagueNameEn = null;
        String hostName = "";
        String hostTcName = "";
        String guestName = "";
        String guestTcName = "";
        String hostNameEn = null;
        String guestNameEn = null;
        String currentGame = "0:0";
        String hostGameScore = null;
        String guestGameScore = null;
        String statusTv = null;
        String leagueColor = null;
        String fontColor = null;
        String anchorImg = "";
        long timePlayed = 0;
        long matchTime = 0;
        int lmtMode = 0;
        int site = 0;
        MatchScheduleTodayPeriodBean periodBean = null;
        MatchScheduleTodayStatsResponseItemBean penaltyBean = null;
        String roundName = "";
        String rank_1 = null;
        String rank_2 = null;
        int score_1 = 0;
        int score_2 = 0;
        int currentDisk_1 = 0;
        int currentDisk_2 = 0;
        int matchId = 0;
        int status = 0;
        int statusCode = 0;
        int live = 0;
        int vid = 0;
        int hasNews = 0;
        int hasTips = 0;
        int hasAnchor = 0;
        int hasHot = 0;
        int level = 0;
        int $hostHalfScore = 0;
        int $guestHalfScore = 0;

        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            // A null key stops reading members; endObject below is still called.
            if (key == null) {
                break;
            }
            // Once the odds key is reached the loop ends, so any member after it in the object is
            // not read into the locals and keeps its default; fields meant to reach the result
            // must come before it.
            if (key.equals(KeyConst.ODS)) { // 赔率
                odsBean = parserOds();
                // 读取赔率后结束本对象的解析
                break;
            }
            switch (key) {
                case "hostTeamName":
                    // getValue turns a null string into "", unlike the tc and en names below,
                    // which keep whatever nextString returns.
                    hostName = getValue(jsonReader.nextString()); // 主队名称
                    break;
                case "guestTeamName": // 客队名称
                    guestName = getValue(jsonReader.nextString());
                    break;
                case "leagueName": // 联赛
                    leagueName = getValue(jsonReader.nextString());
                    break;
                case "tcHostTeamName":
                    hostTcName = jsonReader.nextString();
                    break;
                case "tcGuestTeamName":
                    guestTcName = jsonReader.nextString();
                    break;
                case "enHostTeamName":
                    hostNameEn = jsonReader.nextString();
                    break;
                case "enGuestTeamName":
                    guestNameEn = jsonReader.nextString();
                    break;

                case "hostTeamScore": // 主队比分
                    score_1 = jsonReader.nextInt();
                    break;
                case "guestTeamScore": // 客队比分
                    score_2 = jsonReader.nextInt();
                    break;
                case "status":
                    status = jsonReader.nextInt();
                    break;
                case "statusLable": // 比赛状态
                    statusTv = jsonReader.nextString();
                    break;
                case "statusCode":
                    statusCode = jsonReader.nextInt();
                    break;
                case "timePlayed": // 比赛进度时间
                    timePlayed = jsonReader.nextLong();
                    break;
                case "jcRound":
                    roundName = jsonReader.nextString();
                    break;
                case "sportType":
                    sportType = jsonReader.nextInt();
                    break;
                case "matchTime":
                    matchTime = jsonReader.nextLong();
                    break;
                case "period":
                    // sportType is taken as it stands at this point, so if period comes before
                    // sportType in the object, parserPeriods receives 0 and keeps only Current and
                    // Normaltime.
                    periodBean = parserPeriods(sportType); // 比分
                    break;
                case "boutNum":
                    // Increment fields are written straight into scheduleIncrementBean instead of
                    // into locals.
                    scheduleIncrementBean.boutNum = jsonReader.nextInt();
                    break;
                case "roundCountChineseName":
                    scheduleIncrementBean.roundCountChineseName = jsonReader.nextString();
                    break;
                case "roundCountTypeChineseName":
                    scheduleIncrementBean.roundCountTypeChineseName = jsonReader.nextString();
                    break;
                case "matchId":
                    matchId = jsonReader.nextInt();
                    break;
                case "leagueColor":// 联赛背景色
                    leagueColor = jsonReader.nextString();
                    break;
                case "hasAnchor":
                    hasAnchor = jsonReader.nextInt();
                    break;
                case "fontColor":
                    fontColor = jsonReader.nextString();
                    break;
                case "hotValue":
                    // 读取后不使用
                    jsonReader.nextInt();
                    break;
                case "hasVid":
                    vid = jsonReader.nextInt();
                    break;
                case "hasNews":
                    hasNews = jsonReader.nextInt();
                    break;
                case "upBoutAwayName":
                    scheduleIncrementBean.upBoutAwayName = jsonReader.nextString();
                    break;
                case "ballArenaName":
                    scheduleIncrementBean.ballArenaName = jsonReader.nextString();
                    break;
                case "lmtMode":
                    lmtMode = jsonReader.nextInt();
                    break;
                case "hasTips":
                    hasTips = jsonReader.nextInt();
                    break;
                case "upBoutAwayTeamGetScore":
                    scheduleIncrementBean.upBoutAwayTeamGetScore = jsonReader.nextString();
                    break;
                case "hasHot":
                    hasHot = jsonReader.nextInt();
                    break;
                case "guestTeamRank": // 客队排名
                    rank_2 = jsonReader.nextString();
                    break;
                case "hasLive":
                    live = jsonReader.nextInt();
                    break;
                case "enLeagueName":
                    leagueNameEn = jsonReader.nextString();
                    break;
                case "tcLeagueName":
                    leagueTcName = jsonReader.nextString();
                    break;
                case "hostTeamRank": // 主队排名
                    rank_1 = jsonReader.nextString();
                    break;
                case "anchorImg":
                    anchorImg = jsonReader.nextString();
                    break;
                case "level":
                    level = jsonReader.nextInt();
                    break;
                case "upBoutHostTeamGetScore":
                    scheduleIncrementBean.upBoutHostTeamGetScore = jsonReader.nextString();
                    break;
                case "upBoutHostName":
                    scheduleIncrementBean.upBoutHostName = jsonReader.nextString();
                    break;
                case "isMiddleMatch":
                    scheduleIncrementBean.isMiddleMatch = jsonReader.nextInt();
                    break;
                default:
                    // Sport-specific keys depend on sportType having been read earlier in the same
                    // object. For example, with sportType 1 already read, a hostHalfScore of 2
                    // sets $hostHalfScore to 2, but the same key arriving before sportType is
                    // skipped and the half score stays 0.
                    if (sportType == 1) {
                        if ("hostHalfScore".equals(key)) {
                            $hostHalfScore = jsonReader.nextInt();
                        } else if ("guestHalfScore".equals(key)) {
                            $guestHalfScore = jsonReader.nextInt();
                        } else if ("penalty".equals(key)) {
                            penaltyBean = parserPenalty();
                        } else {
                            jsonReader.skipValue();
                        }
                    } else if (sportType == 5 || sportType == 3) {
                        switch (key) {
                            case "hostGameScore":
                                hostGameScore = jsonReader.nextString();
                                break;
                            case "guestGameScore":
                                guestGameScore = jsonReader.nextString();
                                break;
                            case "gameScore": // hostScore:guestScore
                                // Kept as one host:guest string; a null value becomes "" rather
                                // than the "0:0" default.
                                currentGame = getValue(jsonReader.nextString());
                                break;
                            case "side":
                                site = jsonReader.nextInt();
                                break;
                            case "hostCurrentDisk":
                                currentDisk_1 = jsonReader.nextInt();
                                break;
                            case "guestCurrentDisk":
                                currentDisk_2 = jsonReader.nextInt();
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    } else {
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
        // Closes the match object so the reader sits at the next array element for parserMatches.
        jsonReader.endObject();
        // Fields this parser does not read are passed as fixed 0, 0L, 0.0F, false or empty
        // strings; scheduleIncrementBean is passed last, carrying whichever of its fields were
        // set.
        return new MatchScheduleListItemBean(0, sportType,
                leagueName, leagueTcName, leagueNameEn, matchId, matchTime, 0, hostName, hostTcName, hostNameEn, 0,
                guestName, guestTcName, guestNameEn, score_1, score_2, $hostHalfScore, $guestHalfScore, 0,
                lmtMode, live, vid, status, statusCode, statusTv, timePlayed, leagueColor, "", "",
                "", 0L, 0L, currentDisk_1, currentDisk_2, 0, currentGame,
                hostGameScore, guestGameScore, 0, 0, site, 0,
                "", 0, 0, rank_1,
                rank_2, false, false, 0.0F, 0, periodBean, penaltyBean, odsBean,
                hasNews, hasTips, hasAnchor, hasHot, fontColor,
                level, roundName, anchorImg,
                scheduleIncrementBean
        );
    }


    /**
     * Null-to-empty helper; any non-null string is returned unchanged.
     */
    public String getValue(String val) {
        return val == null ? "" : val;
    }

    /**
     * Reads one match group object holding a count and a matches array. A JSON null group gives a
     * result with count 0 and two empty lists, never null.
     */
    private MathScheduleTodayResponseItem parserMatches() {
        List<MatchScheduleListItemBean> dataList = new ArrayList<>();
        List<Integer> matchIds = new ArrayList<>();
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return new MathScheduleTodayResponseItem(0, dataList, matchIds);
        }
        jsonReader.beginObject();
        int count = 0;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            // count is taken from the JSON as given and is not checked against the number of
            // parsed matches.
            if ("count".equals(key)) {
                count = jsonReader.nextInt();
            } else if ("matches".equals(key)) {
                // A null matches array is consumed and the loop moves on to the next key, leaving
                // the lists empty.
                if (jsonReader.isNull()) {
                    jsonReader.skipValue();
                    continue;
                }
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Null array entries make parserMatch return null and are left out, so the
                    // lists can be shorter than the array.
                    MatchScheduleListItemBean bean = parserMatch();
                    if (bean != null) {
                        dataList.add(bean);
                        // matchIds is filled in step with dataList, so index i in both refers to
                        // the same match; duplicate ids are kept.
                        matchIds.add(bean.matchId);
                    }
                }
                jsonReader.endArray();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new MathScheduleTodayResponseItem(count, dataList, matchIds);
    }


    /**
     * Reads the odds object, whose member names are numeric strings, each selecting one of eight
     * slots filled by parserOdsBean. A slot whose key is absent stays null, other keys are
     * skipped, and a JSON null returns null.
     */
    private MatchOdsBean parserOds() {
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        MatchOdsItemBean european = null;
        MatchOdsItemBean asianHandicap = null;
        MatchOdsItemBean overUnder = null;
        MatchOdsItemBean euroTime = null;
        MatchOdsItemBean asianTime = null;
        MatchOdsItemBean overUnderTime = null;
        MatchOdsItemBean euroSecond = null;
        MatchOdsItemBean ov = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            switch (key) {
                case "1":
                    european = parserOdsBean();
                    break;
                case "2":
                    asianHandicap = parserOdsBean();
                    break;
                case "3":
                    overUnder = parserOdsBean();
                    break;
                case "9":
                    euroSecond = parserOdsBean();
                    break;
                case "121":
                    euroTime = parserOdsBean();
                    break;
                case "122":
                    overUnderTime = parserOdsBean();
                    break;
                case "128":
                    asianTime = parserOdsBean();
                    break;
                case "130":
                    ov = parserOdsBean();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Slots are passed in a fixed positional order that differs from the key order above; for
        // example, key 9 fills euroSecond, the seventh argument.
        return new MatchOdsBean(european, asianHandicap, overUnder, euroTime, asianTime, overUnderTime, euroSecond, ov);
    }

    /**
     * 解析单项赔率
     */
    private MatchOdsItemBean parserOdsBean() {
        // Reads one odds entry; its string fields stay null when absent, while active defaults to
        // "" and the numeric values to 0.
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        jsonReader.beginObject();
        String ovalue0 = null;
        String ovalue = null;
        String value_type1 = null;
        String value0_type1 = null;
        String value_type2 = null;
        String value0_type2 = null;
        String value_typex = null;
        String value0_typex = null;
        String active = "";
        float ovalue0Num = 0F;
        float ovalueNum = 0F;
        String ovalue0Slash = null;
        String ovalueSlash = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            switch (key) {
                case "ovalue":
                    ovalue = jsonReader.nextString();
                    break;
                case "ovalue0":
                    ovalue0 = jsonReader.nextString();
                    break;
                case "valueForType1":
                    value_type1 = jsonReader.nextString();
                    break;
                case "value0ForType1":
                    value0_type1 = jsonReader.nextString();
                    break;
                case "valueForType2":
                    value_type2 = jsonReader.nextString();
                    break;
                case "value0ForType2":
                    value0_type2 = jsonReader.nextString();
                    break;
                case "valueForTypeX":
                    value_typex = jsonReader.nextString();
                    break;
                case "value0ForTypeX":
                    value0_typex = jsonReader.nextString();
                    break;
                case "active":
                    active = jsonReader.nextString();
                    break;
                case "ovalueNum":
                    // The double is narrowed to float, so the value keeps only about seven
                    // significant digits.
                    ovalueNum = (float) jsonReader.nextDouble();
                    break;
                case "ovalue0Num":
                    ovalue0Num = (float) jsonReader.nextDouble();
                    break;
                case "ovalueSlash":
                    ovalueSlash = jsonReader.nextString();
                    break;
                case "ovalue0Slash":
                    ovalue0Slash = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The eighth argument is fixed at 0; every other argument comes from the keys read above.
        return new MatchOdsItemBean(ovalue, ovalue0, value_type1, value0_type1, value_type2, value0_type2, ovalueNum, 0,
                ovalue0Num, ovalueSlash, ovalue0Slash, value0_typex, value_typex, active);
    }


    /**
     * Reads the card and corner counts that parserMatch fetches under penalty for sportType 1;
     * absent counts stay 0, and a JSON null returns null.
     */
    private MatchScheduleTodayStatsResponseItemBean parserPenalty() {
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        jsonReader.beginObject();
        int hostYellow = 0;
        int guestYellow = 0;
        int hostRed = 0;
        int guestRed = 0;
        int hostCorner = 0;
        int guestCorner = 0;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            switch (key) {
                case "hostYellow":
                    hostYellow = jsonReader.nextInt();
                    break;
                case "guestYellow":
                    guestYellow = jsonReader.nextInt();
                    break;
                case "hostRed":
                    hostRed = jsonReader.nextInt();
                    break;
                case "guestRed":
                    guestRed = jsonReader.nextInt();
                    break;
                case "hostCorner":
                    hostCorner = jsonReader.nextInt();
                    break;
                case "guestCorner":
                    guestCorner = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // The first constructor argument is fixed at 0.
        return new MatchScheduleTodayStatsResponseItemBean(0, hostYellow, guestYellow, hostRed, guestRed,
                hostCorner, guestCorner);
    }


    /**
     * Reads a team1/team2 pair for the numbered period keys into a
     * MatchScheduleTodayPeriodItemBean; a missing side stays 0 and a JSON null returns null.
     */
    private MatchScheduleTodayPeriodItemBean parserPeriod() {
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        int home = 0;
        int away = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            if ("team1".equals(key)) {
                home = jsonReader.nextInt();
            } else if ("team2".equals(key)) {
                away = jsonReader.nextInt();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Only home and away come from the JSON; the other three arguments are fixed as 0, 0 and
        // "".
        return new MatchScheduleTodayPeriodItemBean(0, 0, "", home, away);
    }


    /**
     * Reads the same team1/team2 shape as parserPeriod but returns the score bean type, used for
     * Current, Normaltime, Overtime, Penalties and the later type 5 periods.
     */
    private MatchScheduleTodayPeriodItemScoreBean parserPeriodScore() {
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        int home = 0;
        int away = 0;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            if ("team1".equals(key)) {
                home = jsonReader.nextInt();
            } else if ("team2".equals(key)) {
                away = jsonReader.nextInt();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new MatchScheduleTodayPeriodItemScoreBean(home, away);
    }

    /**
     * 解析各节比分
     */
    private MatchScheduleTodayPeriodBean parserPeriods(int sportType) {
        // Reads the period object; which keys are kept depends on the sportType passed in from
        // parserMatch, and every other key is skipped. A JSON null returns null.
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        MatchScheduleTodayPeriodItemBean Period1 = null;
        MatchScheduleTodayPeriodItemBean Period2 = null;
        MatchScheduleTodayPeriodItemBean Period3 = null;
        MatchScheduleTodayPeriodItemBean Period4 = null;
        MatchScheduleTodayPeriodItemScoreBean overTime = null;
        MatchScheduleTodayPeriodItemScoreBean Current = null;
        MatchScheduleTodayPeriodItemScoreBean penal = null;
        MatchScheduleTodayPeriodItemScoreBean Normaltime = null;
        String key;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            // Current and Normaltime are read for every sport type.
            switch (key) {
                case "Current":
                    Current = parserPeriodScore();
                    break;
                case "Normaltime":
                    Normaltime = parserPeriodScore();
                    break;
                default:
                    // Type 1 keeps Penalties and Overtime beside the shared keys; its Period keys
                    // are skipped, so Period1 to Period4 stay null.
                    if (sportType == 1) {
                        if ("Penalties".equals(key)) {
                            penal = parserPeriodScore();
                        } else if ("Overtime".equals(key)) {
                            overTime = parserPeriodScore();
                        } else {
                            jsonReader.skipValue();
                        }
                    } else if (sportType == 2) {
                        if ("Period1".equals(key)) {
                            Period1 = parserPeriod();
                        } else if ("Period2".equals(key)) {
                            Period2 = parserPeriod();
                        } else if ("Period3".equals(key)) {
                            Period3 = parserPeriod();
                        } else if ("Period4".equals(key)) {
                            Period4 = parserPeriod();
                        } else if ("Overtime".equals(key)) {
                            overTime = parserPeriodScore();
                        } else {
                            jsonReader.skipValue();
                        }
                    } else if (sportType == 5) {
                        if ("Period1".equals(key)) {
                            Period1 = parserPeriod();
                        } else if ("Period2".equals(key)) {
                            Period2 = parserPeriod();
                        } else if ("Period3".equals(key)) {
                            Period3 = parserPeriod();
                        } else if ("Period4".equals(key)) {
                            Period4 = parserPeriod();
                        } else if ("Period5".equals(key)) {
                            // Period5, PERIOD6 and PERIOD7 all write overTime, so when several
                            // appear the one read last wins; for example, Period5 followed by
                            // PERIOD6 leaves PERIOD6's pair. Matching is case-sensitive, so any
                            // other casing is skipped.
                            overTime = parserPeriodScore();
                        } else if ("PERIOD6".equals(key)) {
                            overTime = parserPeriodScore();
                        } else if ("PERIOD7".equals(key)) {
                            overTime = parserPeriodScore();
                        } else {
                            jsonReader.skipValue();
                        }
                    } else {
                        // Every other sport type, including 3, keeps only Current and Normaltime.
                        jsonReader.skipValue();
                    }
                    break;
            }
        }
        jsonReader.endObject();


        // Constructor positions five to seven and ten are always null; the remaining slots hold
        // whatever the loop filled.
        return new MatchScheduleTodayPeriodBean(
                Period1, Period2, Period3, Period4,
                null, null, null,
                overTime, Current, null, penal, Normaltime
        );
    }

    /**
     * Reads the top-level object, sending each known group key to parserMatches for one result
     * slot. A group whose key is absent stays null, while a group present as JSON null becomes an
     * empty item.
     */
    private MatchScheduleTodayResponse parserRoot() {
        if (jsonReader.isNull()) {
            jsonReader.skipValue();
            return null;
        }
        MathScheduleTodayResponseItem running = null;
        MathScheduleTodayResponseItem coming = null;
        MathScheduleTodayResponseItem finished = null;
        MathScheduleTodayResponseItem unknown = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (key == null) {
                break;
            }
            // The JSON keys differ from the slot names: going fills running and uncoming fills
            // coming.
            if ("finished".equals(key)) {
                finished = parserMatches();
            } else if ("going".equals(key)) {
                running = parserMatches();
            } else if ("uncoming".equals(key)) {
                coming = parserMatches();
            } else if ("unknown".equals(key)) {
                unknown = parserMatches();
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Arguments go in the order running, coming, finished, unknown, not in the order the keys
        // are checked.
        return new MatchScheduleTodayResponse(
                running, coming, finished, unknown
        );
    }

    /**
     * Releases the reader and drops the reference, so this instance cannot parse again.
     */
    public void close() {
        jsonReader.close();
        jsonReader = null;
    }

    /**
     * Parses the whole document and then closes the reader. The result is null when the top-level
     * value is JSON null.
     */
    public MatchScheduleTodayResponse startParse() {
        MatchScheduleTodayResponse response = parserRoot();
        close();
        return response;
    }
}
