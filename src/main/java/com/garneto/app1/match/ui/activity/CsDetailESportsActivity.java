/*
 * Sets up the CS match-detail screen on top of MatchDetailESportsActivity. It reports MatchEnum.CS
 * and sport type 8, and fills the inherited titleList and fragmentList with one tab for each
 * feature switch that MatchESportConfig turns on. Each block adds its title and its fragment
 * together, so the two lists keep the same length and index i in one pairs with index i in the
 * other. The order of the blocks is the tab order. The static start methods open the screen with a
 * match id and an optional battle id as intent extras, and showAnim and showVideo return the
 * matching config switches.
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
import com.garneto.app1.match.ui.fragment.cs.CsLogESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsMapESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsPlayerESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaDataESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaOutsESportsFragment;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class CsDetailESportsActivity extends MatchDetailESportsActivity {
    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.CS;
    }

    /**
     * Only appends to the inherited lists. Example: with just the outs and odds switches on,
     * titleList ends with the outs title and then the odds title, and fragmentList ends with those
     * two fragments in the same order.
     */
    @Override
    protected void setFragmentList() {
        MatchInfo matchInfo = getMatchInfo();
        if (MatchESportConfig.isCsOutsEnabled()) {
            titleList.add("赛况");
            // Reuses the Dota outs fragment class and passes it the "CS_OUTS" type string and the
            // battle id held by the base class.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "CS_OUTS", getBattleId()));
        }
        if (MatchESportConfig.isCsChatEnabled()) {
            titleList.add("聊天");
            // The chat fragment is looked up by ARouter path and cast to Fragment. The match id is
            // used as both the room id and the live id, the league name is the title, and the
            // inherited liveRoomParams go in as a serializable extra.
            fragmentList.add((Fragment) ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams).navigation());
        }
        if (MatchESportConfig.isCsLiveEnabled()) {
            titleList.add("直播");
            // The live fragment gets the same id and title extras as chat, but not liveRoomParams,
            // and it adds LIVE_MATCH_IS_ESPORT set to 1.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (MatchESportConfig.isCsLogEnabled()) {
            titleList.add("日志");
            fragmentList.add(CsLogESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsMapEnabled()) {
            titleList.add("地图");
            fragmentList.add(CsMapESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsPlayerEnabled()) {
            titleList.add("选手");
            fragmentList.add(CsPlayerESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsOddsEnabled()) {
            // The odds tab title comes from a StringChartEncrypt constant rather than a literal,
            // and its fragment is built by RouterIntent.
            titleList.add(StringChartEncrypt.zh_sh);
            fragmentList.add(RouterIntent.getEmatchOdsFragment(matchInfo));
        }
        if (MatchESportConfig.isCsDataEnabled()) {
            titleList.add("数据");
            // The data tab also reuses a Dota fragment class, with no CS-specific argument.
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (MatchESportConfig.isCsLeagueEnabled()) {
            titleList.add("联赛");
            // The league tab is the only one that uses a CS-specific RouterIntent builder.
            fragmentList.add(RouterIntent.getCsgoLeagueFragment(matchInfo));
        }
    }

    @Override
    public boolean showAnim() {
        return MatchESportConfig.isCsAnimEnabled();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isCsVideoEnabled();
    }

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
        Intent intent = new Intent(context, CsDetailESportsActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    /**
     * A fixed sport-type code for this screen. The Dota and KOG screens shown here return 6 and 9.
     */
    @Override
    public int getSportType() {
        return 8;
    }

}
