/*
 * The match version of the floating player's control. Setters store the match id, sport, play
 * type, stream and start-animation addresses, the is45 flag and an extra string map, and a tap
 * copies them all into MatchLiveParams posted on the event bus. The cross closes PIPManagerMatch's
 * window rather than PIPManager's.
 */
package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.util.AttributeSet;

import com.garneto.app1.launcher.entity.MatchLiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The floating match player's own control: a tap goes back to the match with what was playing
 * (play type 1 a video, 2 an animation), the cross closes the window.
 */
public class LivePIPViewMatch extends LivePIPView {
    private int matchId;
    private int sportType;
    private int playType;
    private String playUrl;
    private String startAnimUrl;
    private boolean is45;
    private HashMap<String, String> map;

    public LivePIPViewMatch(Context context) {
        this(context, null);
    }

    public LivePIPViewMatch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMatchInfo(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }

    public void setMatchData(int matchId, int sportType) {
        setMatchInfo(matchId, sportType);
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setMap(Map<String, String> map) {
        // The map is copied, so later changes to the caller's map do not reach the params; null
        // stays null.
        this.map = map == null ? null : new HashMap<>(map);
    }

    @Override
    protected void onClose() {
        PIPManagerMatch.getInstance().close();
    }

    @Override
    protected void onOpen() {
        // Fields that were never set go out as their defaults: 0 for the ids and play type, null
        // for the addresses and map, and false for is45.
        MatchLiveParams params = new MatchLiveParams();
        params.setMatchId(matchId);
        params.setSportId(sportType);
        params.setPlayType(playType);
        params.setPlayUrl(playUrl);
        params.setStartAnimUrl(startAnimUrl);
        params.setIs45(is45);
        params.setMap(map);
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).post(params);
    }
}
