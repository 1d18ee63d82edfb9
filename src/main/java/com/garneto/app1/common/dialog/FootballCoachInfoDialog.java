/*
 * Shows a coach's card by giving FootballInfoDialog the coach's logo, name and team name. Four
 * facts follow in this order: nationality, birthday, age and formation.
 */
package com.garneto.app1.common.dialog;

import android.content.Context;

import com.garneto.app1.common.data.bean.FootballCoachInfo;

import java.util.Map;

/**
 * A team's coach.
 */
public class FootballCoachInfoDialog extends FootballInfoDialog {
    private final FootballCoachInfo info;

    public FootballCoachInfoDialog(Context context, FootballCoachInfo info) {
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
        // Any of these values that is null is shown as "-" by facts.
        return facts("国籍", info.getNationality(), "生日", info.getBirthday(), "年龄", info.getAge(), "阵型", info.getFormation());
    }
}
