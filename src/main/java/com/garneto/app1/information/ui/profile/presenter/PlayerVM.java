/*
 * Loads a team's squad through ProfileHttp.getTeamPlayers and keeps the request with onScopeStart.
 * It reorders the reply with group before publishing it on playerSeasonStat. A null reply is
 * published as null, and a failure is published as the error code and message.
 */
package com.garneto.app1.information.ui.profile.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.profile.data.PlayerStat;
import com.garneto.app1.information.ui.profile.http.ProfileHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵容：教练在前，其后按位置分组，每组前插入一个标题行。
 */
public class PlayerVM extends BaseViewModel {
    private ProfileHttp http = new ProfileHttp();
    public LiveDataWrap<List<PlayerStat>> playerSeasonStat = new LiveDataWrap<>();

    public PlayerVM(@NonNull Application application) {
        super(application);
    }

    public void loadPlayerData(String teamId, String seasonId) {
        onScopeStart(http.getTeamPlayers(teamId, seasonId, new ScopeCallback<List<PlayerStat>>(this) {
            @Override
            public void onSuccess(List<PlayerStat> data) {
                // A null list passes through as null rather than an empty grouped list.
                playerSeasonStat.setData(data == null ? null : group(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                playerSeasonStat.setError(code, msg);
            }
        }));
    }

    /**
     * Coaches (posSection 0) become type 1 rows; the players of each section 1 to 5 follow a type 2
     * title, as type 3 rows with the first and last of the group marked.
     */
    static List<PlayerStat> group(List<PlayerStat> squad) {
        // Changes the given PlayerStat objects in place and adds new title rows. Coaches keep
        // their input order. Any posSection outside 0 to 5 is left out of the result. The input
        // list is scanned once for coaches and once for each of the five sections.
        List<PlayerStat> result = new ArrayList<>();
        for (PlayerStat stat : squad) {
            if (stat.getPosSection() == 0) {
                stat.setItemType(1);
                result.add(stat);
            }
        }
        for (int section = 1; section <= 5; section++) {
            List<PlayerStat> players = new ArrayList<>();
            for (PlayerStat stat : squad) {
                if (stat.getPosSection() == section) {
                    players.add(stat);
                }
            }
            if (players.isEmpty()) {
                continue;
            }
            // A title row carries only its type and section, so its other fields stay null.
            PlayerStat title = new PlayerStat();
            title.setItemType(2);
            title.setPosSection(section);
            result.add(title);
            for (int i = 0; i < players.size(); i++) {
                PlayerStat player = players.get(i);
                player.setItemType(3);
                // For three players the marks are 1, 0, 2, and for two they are 1, 2. A lone
                // player gets 1, because the first-row check comes first, so it is never marked as
                // last.
                player.setContentPos(i == 0 ? 1 : (i == players.size() - 1 ? 2 : 0));
                result.add(player);
            }
        }
        return result;
    }
}
