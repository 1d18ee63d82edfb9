/*
 * Parses per-match period scores and match statistics into a map from match id to
 * MatchPeriodAndStatsBean. startParse passes the constructor's list to parserRoot, which splits
 * each record on the caret into a comma-separated period part and a pipe-separated statistics
 * part. Each comma slot goes to parsePeriod or parseTime by its fixed position, and parserPenalty
 * reads the statistics. All three helpers receive the bean being filled and write any positive
 * match id they read into it, and that id becomes the map key.
 */
package com.garneto.app1.score.ui.match.parser;

import android.text.TextUtils;

import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import java.util.HashMap;
import java.util.List;

public class PeriodAndStatsStringStreamParser {
    /**
     * Read on each startParse call and never changed, so parsing can be repeated.
     */
    private List<String> jsonList;

    public PeriodAndStatsStringStreamParser(List<String> jsonList) {
        this.jsonList = jsonList;
    }

    /**
     * Reads matchId|team1|team2|typeCode|typeId and leaves absent trailing fields at their
     * defaults; an empty slot, or the text "null" in any case, gives null, so the setter stores
     * null.
     */
    private MatchScheduleTodayPeriodItemBean parsePeriod(String periodSon, MatchPeriodAndStatsBean matchPeriodBean) {
        if (TextUtils.isEmpty(periodSon) || "null".equalsIgnoreCase(periodSon)) {
            return null;
        }
        String[] son = ParserUtil.split(periodSon, "\\|");
        if (son == null) {
            return null;
        }
        MatchScheduleTodayPeriodItemBean period1 = new MatchScheduleTodayPeriodItemBean();
        if (son.length > 0) {
            period1.matchId = ParserUtil.str2Int(son[0]);
        }
        if (son.length > 1) {
            period1.team1 = ParserUtil.str2Int(son[1]);
        }
        if (son.length > 2) {
            period1.team2 = ParserUtil.str2Int(son[2]);
        }
        if (son.length > 3) {
            period1.typeCode = son[3];
        }
        if (son.length > 4) {
            period1.typeId = ParserUtil.str2Int(son[4]);
        }
        // Only a positive id overwrites the bean's matchId, so slots with a missing or zero id
        // don't erase one found earlier; the last positive id in the record wins.
        if(period1.matchId>0){
            matchPeriodBean.matchId = period1.matchId;
        }
        return period1;
    }

    /**
     * Reads matchId|team1|team2; the id only feeds the bean and is not kept on the score object.
     * Unlike parsePeriod, this method does not reject the text "null": it still returns a score
     * object, whose team fields keep their defaults.
     */
    private MatchScheduleTodayPeriodItemScoreBean parseTime(String scoreSon, MatchPeriodAndStatsBean matchPeriodBean) {
        if (TextUtils.isEmpty(scoreSon)) {
            return null;
        }
        String[] son = ParserUtil.split(scoreSon, "\\|");
        MatchScheduleTodayPeriodItemScoreBean score = new MatchScheduleTodayPeriodItemScoreBean();
        int matchId = 0;
        if (son.length > 0) {
            matchId = ParserUtil.str2Int(son[0]);
        }
        if (son.length > 1) {
            score.team1 = ParserUtil.str2Int(son[1]);
        }
        if (son.length > 2) {
            score.team2 = ParserUtil.str2Int(son[2]);
        }
        if(matchId>0){
            matchPeriodBean.matchId = matchId;
        }
        return score;
    }

    /**
     * Expects at least seven fields in the order
     * matchId|yellowCardNumber|redCardNumber|cornerKicks|timePlayed|yellowNumber|redNumber. An
     * empty string yields an all-zero bean, but a non-empty one with fewer fields throws out of
     * the method and, through startParse, ends the whole parse.
     */
    private MatchScheduleTodayStatsResponseItemBean parserPenalty(String scoreSon, MatchPeriodAndStatsBean matchPeriodBean) {
        String[] son = null;
        int matchId = 0;
        int yellowCardNumber = 0;
        int redCardNumber = 0;
        int cornerKicks = 0;
        int timePlayed = 0;
        int yellowNumber = 0;
        int redNumber = 0;
        if (!TextUtils.isEmpty(scoreSon)) {
            son = ParserUtil.split(scoreSon, "\\|");
            if (son != null && son.length > 0) {
                matchId = ParserUtil.str2Int(son[0]);
                yellowCardNumber = ParserUtil.str2Int(son[1]);
                redCardNumber = ParserUtil.str2Int(son[2]);
                cornerKicks = ParserUtil.str2Int(son[3]);
                timePlayed = ParserUtil.str2Int(son[4]);
                yellowNumber = ParserUtil.str2Int(son[5]);
                redNumber = ParserUtil.str2Int(son[6]);
            }
        }
        if(matchId>0){
            matchPeriodBean.matchId = matchId;
        }
        // The constructor order differs from the text order: corners and time played come before
        // the four card counts, so swapping arguments here mislabels values without any error.
        return new MatchScheduleTodayStatsResponseItemBean(matchId, cornerKicks, timePlayed, yellowNumber, redNumber, yellowCardNumber, redCardNumber);
    }

    /**
     * Example: "55|24|20|a|4^55|2|0|6|90|1|0" fills only the Period4 slot (matchId 55, team1 24,
     * team2 20, typeCode "a", typeId 4). Its stats are 2 and 0 for the card numbers, 6 corners, 90
     * time played, and 1 and 0 for yellowNumber and redNumber, all keyed 55.
     */
    private MatchListPeriodAndStatsResponse parserRoot(List<String> jsonList) {
        MatchPeriodAndStatsBean matchListPeriodAndStatsBean;
        MatchScheduleTodayPeriodBean period;
        HashMap<Integer, MatchPeriodAndStatsBean> listMap = new HashMap<>();
        for (String value : jsonList) {
            matchListPeriodAndStatsBean = new MatchPeriodAndStatsBean();
            String[] son = ParserUtil.split(value, KeyConst.XOR);
            // An empty record splits to null and is skipped.
            if (son == null) {
                continue;
            }
            if (son.length > 0) {
                period = new MatchScheduleTodayPeriodBean();
                String e = son[0];
                // With an empty period part the bean's period stays unset, while the statistics
                // are still read.
                if (!TextUtils.isEmpty(e)) {
                    String[] p = ParserUtil.split(e, ",");
                    if (p != null) {
                        // Slots are positional and not in period order: 0 to 3 hold Period4 down
                        // to Period1, 4 to 6 the normal time, overtime and current scores, 7 to 12
                        // Period5 to Period10, and 13 to 17 the aggregated, Extra1, penalties, ot
                        // and pt scores; anything past 17 is ignored.
                        if (p.length > 0) {
                            //Period4
                            period.setPeriod4(parsePeriod(p[0], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 1) {
                            //Period3
                            period.setPeriod3(parsePeriod(p[1], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 2) {
                            //Period2
                            period.setPeriod2(parsePeriod(p[2], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 3) {
                            //Period1
                            period.setPeriod1(parsePeriod(p[3], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 4) {
                            //Normaltime
                            period.setNormaltime(parseTime(p[4], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 5) {
                            //Overtime
                            period.setOvertime(parseTime(p[5], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 6) {
                            //Current
                            period.setCurrent(parseTime(p[6], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 7) {
                            //Period5
                            period.setPeriod5(parsePeriod(p[7], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 8) {
                            //Period6
                            period.setPeriod6(parsePeriod(p[8], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 9) {
                            //Period7
                            period.setPeriod7(parsePeriod(p[9], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 10) {
                            //Period8
                            period.setPeriod8(parsePeriod(p[10], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 11) {
                            //Period9
                            period.setPeriod9(parsePeriod(p[11], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 12) {
                            //Period10
                            period.setPeriod10(parsePeriod(p[12], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 13) {
                            //Aggregated
                            period.setAggregated(parseTime(p[13], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 14) {
                            //Extra1
                            period.setExtra1(parseTime(p[14], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 15) {
                            //Penalties
                            period.setPenalties(parseTime(p[15], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 16) {
                            //ot
                            period.setOt(parseTime(p[16], matchListPeriodAndStatsBean));
                        }
                        if (p.length > 17) {
                            //pt
                            period.setPt(parseTime(p[17], matchListPeriodAndStatsBean));
                        }
                        matchListPeriodAndStatsBean.period = period;
                    }
                }
            }
            // A record with no caret has no statistics part, so penalty stays unset.
            if (son.length > 1) {
                matchListPeriodAndStatsBean.penalty = parserPenalty(son[1], matchListPeriodAndStatsBean);
            }
            // A later record with the same match id replaces the earlier one; if no part held a
            // positive id, the key is whatever matchId the new bean started with.
            listMap.put(matchListPeriodAndStatsBean.matchId, matchListPeriodAndStatsBean);
        }
        return new MatchListPeriodAndStatsResponse(listMap);
    }

    /**
     * Any exception, such as a short statistics part or a null list, drops every entry and returns
     * null rather than a partial map.
     */
    public MatchListPeriodAndStatsResponse startParse() {
        try {
            return parserRoot(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
