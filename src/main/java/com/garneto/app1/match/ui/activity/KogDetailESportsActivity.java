/*
 * Sets up the KOG match-detail screen on MatchDetailESportsActivity. It reports MatchEnum.KOG and
 * sport type 9, and picks its tabs from the KOG switches in MatchESportConfig. Each enabled block
 * adds a title and a fragment together, so both lists stay index-aligned in block order. The outs
 * tab reuses the Dota outs fragment class with "KOG_OUTS"; the odds, data and league fragments
 * come from RouterIntent. The static start methods launch it with the match id and battle id.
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
import com.garneto.app1.match.ui.fragment.dota.DotaOutsESportsFragment;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class KogDetailESportsActivity extends MatchDetailESportsActivity {
    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.KOG;
    }

    /**
     * Only appends to the inherited lists. With every switch on, this yields six tabs in block
     * order: outs, chat, live, odds, data and league.
     */
    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();
        if (MatchESportConfig.isKogOutsEnabled()) {
            titleList.add("赛况");
            // Passes the "KOG_OUTS" type string and the battle id from the base class to the
            // shared outs fragment.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "KOG_OUTS", getBattleId()));
        }
        if (MatchESportConfig.isKogChatEnabled()) {
            titleList.add("聊天");
            // The chat fragment is resolved through ARouter and cast to Fragment. The match id is
            // both room id and live id, the league name is the title, and liveRoomParams is passed
            // as a serializable extra.
            fragmentList.add((Fragment) ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation());
        }

        if (MatchESportConfig.isKogLiveEnabled()) {
            titleList.add("直播");
            // Same extras as chat except liveRoomParams, plus LIVE_MATCH_IS_ESPORT set to 1.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }

        if (MatchESportConfig.isKogOddsEnabled()) {
            // The odds title comes from a StringChartEncrypt constant, not a literal.
            titleList.add(StringChartEncrypt.zh_sh);
            fragmentList.add(RouterIntent.getEmatchOdsFragment(matchInfo));
        }
        if (MatchESportConfig.isKogDataEnabled()) {
            titleList.add("数据");
            // Data and league both come from KOG-specific RouterIntent builders.
            fragmentList.add(RouterIntent.getKogDataFragment(matchInfo));
        }
        if (MatchESportConfig.isKogLeagueEnabled()) {
            titleList.add("联赛");
            fragmentList.add(RouterIntent.getKogLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean showAnim() {
        return MatchESportConfig.isKogAnimEnabled();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isKogVideoEnabled();
    }

    /**
     * Delegates with an empty battle id.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }

    /**
     * A null context returns without starting anything. Otherwise the ids go in under "matchId"
     * and "battleId".
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) return;
        Intent intent = new Intent(context, KogDetailESportsActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    /**
     * A fixed sport-type code for this screen, distinct from the 6 and 8 used by the Dota and CS
     * screens shown here.
     */
    @Override
    public int getSportType() {
        return 9;
    }
}
