package com.garneto.app1.common.im.entity;

/**
 * A pushed "status code" message: a match reached a period boundary, with the score at that
 * moment.
 */
public class SingleNodeBean {

    public int matchId;
    public int sportId;
    public SingleNodeStatusCode statusCode;

    public static class SingleNodeStatusCode {
        public int code;
        public String hostTeamName;
        public String guestTeamName;
        public int hostTeamScore;
        public int guestTeamScore;
        public String hostTeamLogo;
        public String guestTeamLogo;
    }
}
