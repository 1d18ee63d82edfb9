/*
 * Sets up the Dota match-detail screen on MatchDetailESportsActivity. It reports MatchEnum.DOTA
 * and sport type 6, and builds its tabs from the Dota switches in MatchESportConfig. Each enabled
 * switch appends one title to titleList and one fragment to fragmentList, so the two lists stay
 * index-aligned in block order. The static start methods open the screen with the match id and
 * battle id as intent extras.
 */
package com.garneto.app1.match.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.config.match.MatchESportConfig;
import com.garneto.app1.match.ui.fragment.dota.DotaDataESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaOutsESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaPlayerESportsFragment;

@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class DotaDetailESportsActivity extends MatchDetailESportsActivity {

    /**
     * Delegates with an empty battle id.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    /**
     * A null context returns without starting anything. Otherwise the ids go into the intent under
     * the keys "matchId" and "battleId".
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) return;
        Intent intent = new Intent(context, DotaDetailESportsActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.DOTA;
    }

    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();
        // Resets fragmentList before the enabled blocks append to it.
        fragmentList.clear();
        if (MatchESportConfig.isDotaOutsEnabled()) {
            titleList.add("赛况");
            // The same DotaOutsESportsFragment class backs two tabs: "DOTA_OUTS" here and
            // "DOTA_BATTLE" for the lineup tab. Both receive the base class's battle id.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_OUTS", getBattleId()));
        }

        if (MatchESportConfig.isDotaChatEnabled()) {
            titleList.add("聊天");
            // The chat fragment is resolved by ARouter path and cast to Fragment. The match id
            // serves as both room id and live id, the league name is the title, and liveRoomParams
            // goes in as a serializable extra.
            fragmentList.add((Fragment) ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation());
        }
        if (MatchESportConfig.isDotaLiveEnabled()) {
            titleList.add("直播");
            // The live fragment gets the same id and title extras as chat, without liveRoomParams,
            // plus LIVE_MATCH_IS_ESPORT set to 1.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.isDotaLineupEnabled()) {
            titleList.add("阵容");
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_BATTLE", getBattleId()));
        }
        if (MatchESportConfig.isDotaPlayerEnabled()) {
            titleList.add("选手");
            fragmentList.add(DotaPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isDotaOddsEnabled()) {
            // The odds title comes from a StringChartEncrypt constant, and the fragment is built
            // by RouterIntent.
            titleList.add(StringChartEncrypt.zh_sh);
            fragmentList.add(RouterIntent.getEmatchOdsFragment(matchInfo));
        }
        if (MatchESportConfig.isDotaDataEnabled()) {
            titleList.add("数据");
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isDotaLeagueEnabled()) {
            titleList.add("联赛");
            // The league tab uses the Dota-specific RouterIntent builder.
            fragmentList.add(RouterIntent.getDotaLeagueFragment(matchInfo));
        }
    }

    /**
     * Animation and video visibility follow the Dota config switches.
     */
    @Override
    public boolean showAnim() {
        return MatchESportConfig.isDotaAnimEnabled();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isDotaVideoEnabled();
    }

    /**
     * A fixed sport-type code for this screen. The CS and KOG screens shown here return 8 and 9.
     */
    @Override
    public int getSportType() {
        return 6;
    }
}
