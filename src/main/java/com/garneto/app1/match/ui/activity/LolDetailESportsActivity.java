/*
 * An LOL match detail screen built on the shared esports detail activity, reachable by ARouter
 * path or the static start helpers, which pass the match id and battle id as intent extras.
 * setFragmentList appends each tab title and its fragment in the same step, so the two lists stay
 * index-aligned. Each tab appears only when its MatchESportConfig flag is on, and tab order
 * follows the order of the checks. The other overrides return fixed values (sport type 7 and
 * MatchEnum.LOL) or read config flags for the animation and video areas.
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
import com.garneto.app1.match.ui.fragment.MatchOdsESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaDataESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaOutsESportsFragment;
import com.garneto.app1.match.ui.fragment.lol.LolPlayerESportsFragment;

/**
 * LOL详情
 */

@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class LolDetailESportsActivity extends MatchDetailESportsActivity {

    /**
     * Delegates with an empty battle id, so the "battleId" extra is always written, even when the
     * caller has none.
     */
    public static void start(Context context, String matchId) {
        start(context, matchId, "");
    }
    public static void start(Context context, String matchId, String battleId) {
        // A null context returns quietly without launching anything.
        if (context == null) return;
        Intent intent = new Intent(context, LolDetailESportsActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected void setFragmentList() {
        // Fetched once and shared by every tab; the chat and live branches read its match id and
        // league name directly.
        MatchInfo matchInfo = getMatchInfo();
        // LOL赛况
        if(MatchESportConfig.isESportUpperFlag15()) {
            titleList.add("赛况");
            // The same fragment class also backs the lineup tab; the "LOL_OUTS" key and the battle
            // id select what this instance shows.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_OUTS", getBattleId()));
        }

        // LOL聊天室
        if(MatchESportConfig.isESportUpperFlag10()) {
            titleList.add("聊天");
            // Resolved by route path instead of a direct constructor; navigation() returns an
            // Object, hence the cast. The match id fills both the room id and the live id.
            fragmentList.add((Fragment) ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", liveRoomParams)
                    .navigation());
        }
        // LOL 直播
        if(MatchESportConfig.isESportUpperFlag13()) {
            // LOL直播
            titleList.add("直播");
            // The live tab gets the same ids and title as chat, plus LIVE_MATCH_IS_ESPORT = 1; the
            // extra liveRoomParams are not passed here.
            fragmentList.add((Fragment) ARouter.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }

        // LOL阵容
        if(MatchESportConfig.isESportUpperFlag18()) {
            titleList.add("阵容");
            // Same fragment as the status tab, switched to the "LOL_BATTLE" key.
            fragmentList.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_BATTLE", getBattleId()));
        }

        // 选手
        if(MatchESportConfig.isESportUpperFlag16()) {
            // 选手
            titleList.add("选手");
            fragmentList.add(LolPlayerESportsFragment.newInstance(matchInfo));
        }

        // 赔率
        if(MatchESportConfig.isESportUpperFlag14()) {
            // This title comes from a constant rather than a literal like the other tabs.
            titleList.add(StringChartEncrypt.zh_sh);
            fragmentList.add(MatchOdsESportsFragment.newInstance(matchInfo));
        }

        // 数据
        if(MatchESportConfig.isESportUpperFlag11()) {
            titleList.add("数据");
            fragmentList.add(DotaDataESportsFragment.newInstance(matchInfo));
        }

        // 联赛
        if(MatchESportConfig.isESportUpperFlag12()) {
            titleList.add("联赛");
            // The league tab is built by RouterIntent rather than constructed here.
            fragmentList.add(RouterIntent.getLolLeagueFragment(matchInfo));
        }

    }

    @Override
    public int getSportType() {
        return 7;
    }

    @Override
    public boolean showAnim() {
        // The animation and video toggles are config-driven, so they can change without touching
        // this class.
        return MatchESportConfig.isESportUpperFlag9();
    }

    @Override
    public boolean showVideo() {
        return MatchESportConfig.isESportUpperFlag17();
    }

    @Override
    protected MatchEnum getMatchEnum() {
        return MatchEnum.LOL;
    }
}
