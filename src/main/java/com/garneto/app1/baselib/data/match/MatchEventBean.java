/*
 * Holds one match's events split into host and guest lists of EventBean, each a flat record of
 * team names, counts and times.
 */
package com.garneto.app1.baselib.data.match;

import java.util.List;

public class MatchEventBean {
    public List<EventBean> guestEvents;
    public List<EventBean> hostEvents;
    /**
     * An Integer, so it can be null where an int would read 0.
     */
    public Integer matchId;

    /**
     * EventBean keeps matchId as a String while the outer bean uses Integer, so matching the two
     * needs a conversion.
     */
    public static class EventBean {
        public String awayNum;
        public String awayTeamName;
        public String enAwayTeamName;
        public String enHomeTeamName;
        public int eventId;
        public String eventType;
        public String homeNum;
        public String homeTeamName;
        public String matchId;
        public String matchTime;
        public String occurTime;
        public String tcAwayTeamName;
        public String tcHostTeamName;
        public String team;
        public int time;
        public String totalNum;

        public String getAwayNum() {
            return awayNum;
        }

        public String getHomeNum() {
            return homeNum;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }
    }
}
