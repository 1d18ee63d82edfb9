package com.garneto.app1.baselib.data.match;

import java.util.List;

public class MatchEventBean {
    public List<EventBean> guestEvents;
    public Object hostEvents;
    public Integer matchId;

    public static class EventBean {
        public Object awayNum;
        public Object awayTeamName;
        public Object enAwayTeamName;
        public Object enHomeTeamName;
        public int eventId;
        public Object eventType;
        public Object homeNum;
        public Object homeTeamName;
        public Object matchId;
        public Object matchTime;
        public Object occurTime;
        public Object tcAwayTeamName;
        public Object tcHostTeamName;
        public Object team;
        public float time;
        public Object totalNum;

        public Object getAwayNum() {
            return awayNum;
        }

        public Object getHomeNum() {
            return homeNum;
        }

        public Object getMatchId() {
            return matchId;
        }

        public Object getTotalNum() {
            return totalNum;
        }

        public void setEventType(Object eventType) {
            this.eventType = eventType;
        }
    }
}
