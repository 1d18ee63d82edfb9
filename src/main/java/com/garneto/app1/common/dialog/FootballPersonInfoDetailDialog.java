/*
 * Shows a player's card for one match through FootballInfoDialog, with logo, name and team name on
 * top. Ten facts follow: number, position, rating, minutes played, goals, assists, shots, passes,
 * yellow cards and red cards.
 */
package com.garneto.app1.common.dialog;

import android.content.Context;

import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;

import java.util.Map;

/**
 * A player's play in this match.
 */
public class FootballPersonInfoDetailDialog extends FootballInfoDialog {
    private final FootballPlayerInfoDetail info;

    public FootballPersonInfoDetailDialog(Context context, FootballPlayerInfoDetail info) {
        super(context);
        this.info = info;
    }

    @Override
    protected String getLogo() {
        return info.getLogo();
    }

    @Override
    protected String getName() {
        return info.getName();
    }

    @Override
    protected String getSubtitle() {
        return info.getTeamName();
    }

    @Override
    protected Map<String, String> getFacts() {
        // Minutes get a trailing apostrophe, so 90 shows as 90'. Because that entry is built by
        // concatenation, it is never the "-" placeholder.
        return facts("号码", info.getShirtNumber(), "位置", info.getPosition(), "评分", info.getRating(), "出场时间", info.getMinutesPlayed() + "'", "进球", info.getGoals(), "助攻", info.getAssists(), "射门", info.getShots(), "传球", info.getPasses(), "黄牌", info.getYellowCards(), "红牌", info.getRedCards());
    }
}
