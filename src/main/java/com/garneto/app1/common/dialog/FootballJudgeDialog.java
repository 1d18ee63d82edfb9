/*
 * Shows a referee's card through FootballInfoDialog. The subtitle slot carries the nationality
 * instead of a team, and five facts follow: birthday, age, matches officiated, yellow cards and
 * red cards.
 */
package com.garneto.app1.common.dialog;

import android.content.Context;

import com.garneto.app1.common.data.bean.FootballJudgeInfo;

import java.util.Map;

/**
 * The referee of the match.
 */
public class FootballJudgeDialog extends FootballInfoDialog {
    private final FootballJudgeInfo info;

    public FootballJudgeDialog(Context context, FootballJudgeInfo info) {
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
        // Nationality fills the subtitle, so it is not repeated among the facts.
        return info.getNationality();
    }

    @Override
    protected Map<String, String> getFacts() {
        return facts("生日", info.getBirthday(), "年龄", info.getAge(), "执法场次", info.getMatchCount(), "黄牌", info.getYellowCards(), "红牌", info.getRedCards());
    }
}
