/*
 * Chooses and builds the match-list fragment for a WorldCupBean. It returns null when the bean is
 * null or when its sport type has no branch. E-sports beans go to MatchListESportsFragment with a
 * game sub type and the league id. Other beans are routed by their numeric sport type to a
 * per-sport fragment. Every fragment it builds opens on tab 0 and is filtered by the bean's league
 * id.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.worldcup;

import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.match.ui.fragment.MatchListESportsFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.AllBaseballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.BasketballLeagueFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.football.AllFootballFragment;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.AllTennisFragment;

public class WorldCupFragmentFactory {

    public static BaseFragment buildWorldCupFragment(WorldCupBean worldCupBean) {
        BaseFragment fragment = null;
        // A null bean skips every branch, so the caller receives null and must handle it.
        if (worldCupBean != null) {
            if (worldCupBean.isESports()) {
                int tabIndex = 0;
                // CS is the fallback sub type: a code matching none of LOL, KOG or DOTA, including
                // an unknown one, still opens the CS list.
                int subType = MatchEnum.CS.code;
                if (worldCupBean.getSubType() == MatchEnum.LOL.code) {
                    subType = MatchEnum.LOL.code;
                } else if (worldCupBean.getSubType() == MatchEnum.KOG.code) {
                    subType = MatchEnum.KOG.code;
                } else if (worldCupBean.getSubType() == MatchEnum.DOTA.code) {
                    subType = MatchEnum.DOTA.code;
                }
                fragment = MatchListESportsFragment.newInstance(subType, tabIndex, worldCupBean.getLeagueId());
            } else {
                // Sport types 1, 2, 5 and 3 map to AllFootballFragment, BasketballLeagueFragment,
                // AllTennisFragment and AllBaseballFragment respectively. Any other value leaves
                // fragment null.
                if (worldCupBean.getSportType() == 1) {
                    int tabIndex = 0;
                    fragment = AllFootballFragment.newInstance(tabIndex, worldCupBean.getLeagueId());
                } else if (worldCupBean.getSportType() == 2) {
                    int tabIndex = 0;
                    fragment = BasketballLeagueFragment.newInstance(tabIndex, worldCupBean.getLeagueId());
                } else if (worldCupBean.getSportType() == 5) {
                    int tabIndex = 0;
                    fragment = AllTennisFragment.newInstance(tabIndex, worldCupBean.getLeagueId());
                } else if (worldCupBean.getSportType() == 3) {
                    int tabIndex = 0;
                    fragment = AllBaseballFragment.newInstance(tabIndex, worldCupBean.getLeagueId());
                }
            }
        }
        return fragment;
    }
}
