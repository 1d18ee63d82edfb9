/*
 * Shows one line-up player's card by passing the player's logo, name and team name to
 * FootballInfoDialog. It then lists seven facts: number, position, nationality, age, height,
 * weight and market value.
 */
package com.garneto.app1.common.dialog;

import android.content.Context;

import com.garneto.app1.common.data.bean.FootballPlayerInfo;

import java.util.Map;

/**
 * A player of the line-up: number, position and body facts.
 */
public class FootballBattleArrayDialog extends FootballInfoDialog {
    private final FootballPlayerInfo info;

    public FootballBattleArrayDialog(Context context, FootballPlayerInfo info) {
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
        // Height and weight get a cm or kg suffix by string concatenation, so those two values are
        // never null and never shown as the "-" placeholder.
        return facts("号码", info.getShirtNumber(), "位置", info.getPosition(), "国籍", info.getNationality(), "年龄", info.getAge(), "身高", info.getHeight() + "cm", "体重", info.getWeight() + "kg", "身价", info.getMarketValue());
    }
}
