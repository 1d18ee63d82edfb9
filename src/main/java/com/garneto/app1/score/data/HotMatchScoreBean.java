package com.garneto.app1.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the hot match list and of the match search result. The item type is the sport id
 * (1 football, 2 basketball, 3 baseball, 5 tennis), and 11 for a football match with an
 * animation.
 */
public class HotMatchScoreBean implements MultiItemEntity {

    public MatchScheduleListItemBean match;
    private int sportType;

    public HotMatchScoreBean(MatchScheduleListItemBean match, int sportType) {
        this.match = match;
        this.sportType = sportType;
    }

    /**
     * A search result is copied into a schedule item under the names the list rows read.
     */
    public HotMatchScoreBean(SearchScheduleListItemBean item) {
        MatchScheduleListItemBean bean = new MatchScheduleListItemBean();
        bean.matchId = item.matchId;
        bean.animUrl = item.animUrl;
        bean.matchTime = item.matchTime;
        bean.hostTeamName = item.homeTeamName;
        bean.guestTeamName = item.awayTeamName;
        bean.hostTeamFullName = item.hostTeamFullName;
        bean.guestTeamFullName = item.guestTeamFullName;
        bean.leagueName = item.leagueName;
        bean.leagueColor = item.leagueLevelColor;
        bean.hostTeamScore = item.homeTeamScore;
        bean.guestTeamScore = item.awayTeamScore;
        bean.status = item.status;
        bean.statusCode = item.statusCode;
        bean.statusLable = item.statusName;
        bean.timePlayed = item.timePlayed;
        bean.hostTeamLogo = item.hostTeamLogo;
        bean.guestTeamLogo = item.guestTeamLogo;
        bean.hasTips = item.hasTips;
        bean.sportType = item.sportType;
        bean.jcRound = item.jcRound;
        bean.focus = item.focus;
        this.match = bean;
        this.sportType = item.sportType;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public long getMatchTime() {
        return match == null ? 0 : match.matchTime;
    }

    /**
     * The day of the match, the group header of the list.
     */
    public String getMatchDate() {
        return new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(new Date(getMatchTime()));
    }

    @Override
    public int getItemType() {
        if (sportType == 1 && match != null && match.animUrl != null && !match.animUrl.isEmpty()) {
            return 11;
        }
        return sportType;
    }
}
