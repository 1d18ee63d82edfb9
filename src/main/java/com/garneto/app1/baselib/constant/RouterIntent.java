/*
 * Turns a sport code and an id into the page to open. Esports codes 101 to 104 go straight to the
 * start helpers of their detail activities. Every other code is mapped by matchPage to a score
 * page and launched with an Intent that carries matchId and, if given, tabName. The overloads that
 * take text, boxed or untyped ids only convert them and then funnel into openMatchActivityWithTab.
 * The remaining methods start the league data page, navigate to other modules through ARouter
 * paths, or build the esports tab fragments.
 */
package com.garneto.app1.baselib.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.match.ui.activity.CsDetailESportsActivity;
import com.garneto.app1.match.ui.activity.DotaDetailESportsActivity;
import com.garneto.app1.match.ui.activity.GameDataDetailActivity;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.activity.LolDetailESportsActivity;
import com.garneto.app1.match.ui.fragment.MatchOdsESportsFragment;
import com.garneto.app1.match.ui.fragment.cs.CsgoLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.dota.DotaLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.kog.KogDataESportsFragment;
import com.garneto.app1.match.ui.fragment.kog.KogLeagueESportsFragment;
import com.garneto.app1.match.ui.fragment.lol.LolLeagueESportsFragment;
import com.garneto.app1.score.ui.detail.activity.BaseballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;
import com.garneto.app1.score.ui.detail.activity.TennisballMatchActivity;

import java.util.ArrayList;

/**
 * Where the app's shared entries lead: match pages by sport (1 football, 2 basketball,
 * 3 baseball, 5 tennis, 101 to 104 the esports), the esports detail tabs, and the ARouter pages
 * of other modules.
 */
public class RouterIntent {

    /**
     * ARouter looks up each path at navigation time, so each path has to equal the route its
     * target page registers; the compiler cannot check this.
     */
    public static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    public static final String PATH_WALLET = "/USER/WalletActivity";
    public static final String PATH_MISSION = "/BASE/MissionDetailsActivity";
    public static final String PATH_TEAM_SCORE_RANKING = "/E_MATCH/TEAM_SCORE_RANKING_ACTIVITY";

    /**
     * Android refuses to start an activity from a non-Activity context, such as the application
     * context, unless FLAG_ACTIVITY_NEW_TASK is set; an Activity context starts the page in its
     * own task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only 2, 3 and 5 have their own pages; 1, 0 and any other code fall to JytyFbActivity.
     */
    private static Class<? extends Activity> matchPage(int sportType) {
        switch (sportType) {
            case 2:
                return BasketballMatchActivity.class;
            case 3:
                return BaseballMatchActivity.class;
            case 5:
                return TennisballMatchActivity.class;
            default:
                return JytyFbActivity.class;
        }
    }

    /**
     * Opens the page of a match; tabName, when given, picks its first tab. Esports matches open
     * their own detail pages.
     */
    public static void openMatchActivityWithTab(Context context, int matchId, int sportType, String tabName) {
        // A null context opens nothing and returns quietly.
        if (context == null) {
            return;
        }
        // The esports codes are handled first and return at once. They never reach matchPage, they
        // pass the id as text, and they ignore tabName.
        switch (sportType) {
            case 101:
                CsDetailESportsActivity.start(context, String.valueOf(matchId));
                return;
            case 102:
                LolDetailESportsActivity.start(context, String.valueOf(matchId));
                return;
            case 103:
                KogDetailESportsActivity.start(context, String.valueOf(matchId));
                return;
            case 104:
                DotaDetailESportsActivity.start(context, String.valueOf(matchId));
                return;
            default:
                break;
        }
        // For example, sportType 2 with matchId 88 starts BasketballMatchActivity with an int
        // extra matchId of 88.
        Intent intent = new Intent(context, matchPage(sportType));
        intent.putExtra("matchId", matchId);
        // Without a tabName no extra is put, so hasExtra("tabName") is false on the opened page.
        if (tabName != null) {
            intent.putExtra("tabName", tabName);
        }
        start(context, intent);
    }

    public static void openMatchActivity(Context context, int matchId, int sportType) {
        openMatchActivityWithTab(context, matchId, sportType, null);
    }

    /**
     * An id of any type is turned into an int by StringParser.parseInt before routing.
     */
    public static void openMatchActivity(Context context, Object matchId, int sportType) {
        openMatchActivity(context, StringParser.parseInt(matchId), sportType);
    }

    /**
     * toMatchDetail and openMatchDetail route exactly as openMatchActivityWithTab does.
     */
    public static void toMatchDetail(Context context, int matchId, int sportType, String tabName) {
        openMatchActivityWithTab(context, matchId, sportType, tabName);
    }

    public static void openMatchDetail(Context context, int matchId, int sportType, String tabName) {
        openMatchActivityWithTab(context, matchId, sportType, tabName);
    }

    /**
     * Null boxed values become 0 instead of failing on unboxing. A null sport therefore opens
     * JytyFbActivity, and a null id sends matchId 0.
     */
    public static void startMatchDetail(Context context, Integer matchId, Integer sportType) {
        openMatchActivity(context, matchId == null ? 0 : matchId, sportType == null ? 0 : sportType);
    }

    /**
     * A match given as texts: its id and its sport.
     */
    public static void openMatchDetail(Context context, String matchId, String sportType) {
        openMatchActivity(context, StringParser.parseInt(matchId), StringParser.parseInt(sportType));
    }

    /**
     * Opens an esports match page, on the given battle when one is named.
     */
    public static void openGameDetail(Context context, int sportId, String matchId, String battleId, boolean hasLive) {
        if (context == null) {
            return;
        }
        // Only 101 to 103 are matched. Every other sportId, a non-esports code included, opens the
        // Dota page with the given matchId and battleId.
        switch (sportId) {
            case 101:
                CsDetailESportsActivity.start(context, matchId, battleId);
                break;
            case 102:
                LolDetailESportsActivity.start(context, matchId, battleId);
                break;
            case 103:
                KogDetailESportsActivity.start(context, matchId, battleId);
                break;
            default:
                DotaDetailESportsActivity.start(context, matchId, battleId);
                break;
        }
    }

    /**
     * Opens the data-bank page of an esports league, with the list of leagues it was picked from.
     */
    public static void openRouterGameDetail(Context context, long leagueId, int sportId, boolean isFollow, ArrayList<MatchLib> matchLibs) {
        // leagueId goes in as a long, so a reader must use getLongExtra. matchLibs travels as a
        // Parcelable list, which requires MatchLib to implement Parcelable.
        Intent intent = new Intent(context, GameDataDetailActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("isFollow", isFollow);
        intent.putParcelableArrayListExtra("matchLibs", matchLibs);
        start(context, intent);
    }

    public static void openLoginRegister(Context context) {
        // Each of these navigations builds a fresh ARouter postcard for its path and starts it
        // from the given context.
        ARouter.getInstance().build(PATH_LOGIN).navigation(context);
    }

    public static void openWallet(Context context) {
        ARouter.getInstance().build(PATH_WALLET).navigation(context);
    }

    public static void openMissionDetails(Context context) {
        ARouter.getInstance().build(PATH_MISSION).navigation(context);
    }

    public static void openTeamScoreRanking(Context context) {
        ARouter.getInstance().build(PATH_TEAM_SCORE_RANKING).navigation(context);
    }

    /**
     * Each getter passes the match info to that fragment's newInstance and returns a new fragment
     * on every call.
     */
    public static Fragment getEmatchOdsFragment(MatchInfo matchInfo) {
        return MatchOdsESportsFragment.newInstance(matchInfo);
    }

    public static Fragment getCsgoLeagueFragment(MatchInfo matchInfo) {
        return CsgoLeagueESportsFragment.newInstance(matchInfo);
    }

    public static Fragment getDotaLeagueFragment(MatchInfo matchInfo) {
        return DotaLeagueESportsFragment.newInstance(matchInfo);
    }

    public static Fragment getLolLeagueFragment(MatchInfo matchInfo) {
        return LolLeagueESportsFragment.newInstance(matchInfo);
    }

    public static Fragment getKogLeagueFragment(MatchInfo matchInfo) {
        return KogLeagueESportsFragment.newInstance(matchInfo);
    }

    public static Fragment getKogDataFragment(MatchInfo matchInfo) {
        return KogDataESportsFragment.newInstance(matchInfo);
    }
}
