/*
 * Holds the full lineup data for one match, with a mirrored set of host and guest fields plus a
 * match timestamp and referee. Each side has coach details, formation, formation history counts,
 * market value, team id, logo, name, score, an event list and a lineup list. Everything is read
 * through getters only, and nothing here checks that the host and guest data are consistent, for
 * example that the formations match the lineup lists.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class MatchLineup {
    /**
     * Coach and team ids are primitive ints, so a missing value reads as 0 rather than null.
     */
    private int guestCoachId;
    private String guestCoachName;
    private String guestCoachPic;
    /**
     * Events for each side are kept as MatchLineupEventItem entries, separate from the lineup
     * lists.
     */
    private List<MatchLineupEventItem> guestEventList;
    private String guestFormation;
    /**
     * The draw, lose and win history counts are strings, so they need parsing before any
     * arithmetic.
     */
    private String guestFormationHistoryDrawNum;
    private String guestFormationHistoryLoseNum;
    private String guestFormationHistoryWinNum;
    private String guestMarketValue;
    private int guestTeamId;
    private String guestTeamLogo;
    private List<MatchLineupItemBean> guestTeamMatchLineupList;
    private String guestTeamName;
    /**
     * Scores are strings here, while ScheduleMatch stores its scores as ints.
     */
    private String guestTeamScore;
    private int hostCoachId;
    private String hostCoachName;
    private String hostCoachPic;
    private List<MatchLineupEventItem> hostEventList;
    private String hostFormation;
    private String hostFormationHistoryDrawNum;
    private String hostFormationHistoryLoseNum;
    private String hostFormationHistoryWinNum;
    private String hostMarketValue;
    private int hostTeamId;
    private String hostTeamLogo;
    private List<MatchLineupItemBean> hostTeamMatchLineupList;
    private String hostTeamName;
    private String hostTeamScore;
    /**
     * A long, so it holds a full timestamp value; nothing here says what unit it uses.
     */
    private long matchTimeTimestamp;
    /**
     * The referee id is a primitive int, so it reads as 0 when absent.
     */
    private int refereeId;
    private String refereeName;

    public int getGuestCoachId() {
        return guestCoachId;
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestCoachPic() {
        return guestCoachPic;
    }

    public List<MatchLineupEventItem> getGuestEventList() {
        return guestEventList;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public String getGuestFormationHistoryDrawNum() {
        return guestFormationHistoryDrawNum;
    }

    public String getGuestFormationHistoryLoseNum() {
        return guestFormationHistoryLoseNum;
    }

    public String getGuestFormationHistoryWinNum() {
        return guestFormationHistoryWinNum;
    }

    public String getGuestMarketValue() {
        return guestMarketValue;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public List<MatchLineupItemBean> getGuestTeamMatchLineupList() {
        return guestTeamMatchLineupList;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCoachId() {
        return hostCoachId;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostCoachPic() {
        return hostCoachPic;
    }

    public List<MatchLineupEventItem> getHostEventList() {
        return hostEventList;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public String getHostFormationHistoryDrawNum() {
        return hostFormationHistoryDrawNum;
    }

    public String getHostFormationHistoryLoseNum() {
        return hostFormationHistoryLoseNum;
    }

    public String getHostFormationHistoryWinNum() {
        return hostFormationHistoryWinNum;
    }

    public String getHostMarketValue() {
        return hostMarketValue;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public List<MatchLineupItemBean> getHostTeamMatchLineupList() {
        return hostTeamMatchLineupList;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public long getMatchTimeTimestamp() {
        return matchTimeTimestamp;
    }

    public int getRefereeId() {
        return refereeId;
    }

    public String getRefereeName() {
        return refereeName;
    }
}
