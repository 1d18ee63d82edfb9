/*
 * Builds a map from match id to that match's host and guest events out of event records, one
 * string per match. startParse hands the constructor's list to parserRoot, which splits each
 * record on the caret, takes the id from the first part and side|eventId|time entries from the
 * comma-separated second part, routes them by side and sorts each side by time. The list is only
 * read, so startParse can be called again for a fresh map.
 */
package com.garneto.app1.score.ui.match.parser;

import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchEventsStringStreamParser {
    private List<String> jsonList;

    public MatchEventsStringStreamParser(List<String> jsonList) {
        this.jsonList = jsonList;

    }

    /**
     * Example: "101^1|5|30,2|7|12,1|3|10" maps 101 to host events (eventId 3, time 10) then (5,
     * 30) and guest event (7, 12); a missing eventId or time stays at the EventBean default.
     */
    private MatchEventListResponse parserRoot(List<String> jsonList) {
        MatchEventBean matchEventBean;
        List<MatchEventBean.EventBean> home = null;
        List<MatchEventBean.EventBean> away = null;
        int matchId;
        HashMap<Integer, MatchEventBean> listMap = new HashMap<>();
        for (String value : jsonList) {
            matchEventBean = new MatchEventBean();
            String[] son = ParserUtil.split(value, KeyConst.XOR);
            // An empty record splits to null and adds nothing to the map.
            if (son == null) continue;
            if (son.length > 0) {//matchid
                matchId = ParserUtil.str2Int(son[0]);
                matchEventBean.matchId = matchId;
            }
            // Created per record, so a record with no event part still gets empty lists, not null.
            home = new ArrayList<>();
            away = new ArrayList<>();
            if (son.length > 1) {//event
                String k8 = son[1];
                if (k8 != null) {
                    String[] es = ParserUtil.split(k8, KeyConst.DOT);
                    if (es != null && es.length > 0) {
                        // An empty entry between two commas splits to null and is skipped.
                        for (String ek : es) {
                            String[] ekk = ParserUtil.split(ek, KeyConst.LINE);
                            if (ekk != null && ekk.length > 0) {
                                //side
                                int live = ParserUtil.str2Int(ekk[0]);
                                MatchEventBean.EventBean eventBean = new MatchEventBean.EventBean();
                                //eventId
                                if (ekk.length > 1) {
                                    eventBean.eventId = ParserUtil.str2Int(ekk[1]);
                                }
                                //time
                                if (ekk.length > 2) {
                                    eventBean.time = ParserUtil.str2Int(ekk[2]);
                                }
                                // Side 1 goes to the host list and side 2 to the guest list; any
                                // other value, including unparsable text that str2Int turns into
                                // 0, drops the event.
                                if (live == 1) {
                                    home.add(eventBean);
                                } else if (live == 2) {
                                    away.add(eventBean);
                                }
                            }
                        }

                    }
                }
            }
            matchEventBean.hostEvents = home;
            matchEventBean.guestEvents = away;
            sortEvents(home);
            sortEvents(matchEventBean.guestEvents);
            // A later record with the same matchId replaces the earlier one; an unreadable id is
            // keyed as 0.
            listMap.put(matchEventBean.matchId, matchEventBean);
        }
        return new MatchEventListResponse(listMap);
    }

    /**
     * Sorts in place by ascending time; Collections.sort is stable, so events with equal times
     * keep their record order.
     */
    private void sortEvents(List<MatchEventBean.EventBean> events) {
        if (events != null) {
            Collections.sort(events, new Comparator<MatchEventBean.EventBean>() {
                @Override
                public int compare(MatchEventBean.EventBean v1, MatchEventBean.EventBean v2) {
                    return v1.time - v2.time;
                }
            });
        }
    }


    /**
     * Any exception makes the whole call return null instead of a partial map.
     */
    public MatchEventListResponse startParse() {
        try {
            return parserRoot(jsonList);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
