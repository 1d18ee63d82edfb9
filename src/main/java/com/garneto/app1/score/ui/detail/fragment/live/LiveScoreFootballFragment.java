/*
 * Builds the tab pages of a football match detail screen from match data loaded through the shared
 * view model. A caller can create it with newInstance, which stores the match id in the arguments,
 * or through its ARouter path. loadData requests the match by getMatchId(), and the observer set
 * up in bindEvent saves the returned MatchItemBean in the inherited matchItemBean field and then
 * calls loadMatchInfoSuccess. On failure it calls loadMatchInfoFailure instead. initTabPages fills
 * the inherited titles and fragments lists in a fixed order, and each tab is gated by a
 * MatchFootballConfig flag and sometimes by the bean's contents.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballAnalysisFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.garneto.app1.score.ui.detail.fragment.FootballMatchOutsFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.MatchTipsFragment;

@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends LiveScoreBaseFragment {

    /**
     * Puts the id into the argument Bundle under the "matchId" key before the fragment is
     * attached, so it is kept with the arguments when the fragment is recreated.
     */
    public static LiveScoreFootballFragment newInstance(String matchId) {
        LiveScoreFootballFragment liveScoreDetailFragment = new LiveScoreFootballFragment();
        Bundle bundle = new Bundle();
        bundle.putString("matchId",matchId);
        liveScoreDetailFragment.setArguments(bundle);
        return liveScoreDetailFragment;
    }



    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this,new LiveDataObserver<MatchItemBean>(){

            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code,message);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // Assigning the field before loadMatchInfoSuccess lets the work that call starts
                // see this match.
                LiveScoreFootballFragment.this.matchItemBean = matchItemBean;
                loadMatchInfoSuccess();
            }
        });

        // The listener is added to the inherited viewPager, so that view must already exist by the
        // time bindEvent runs.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initTabPages() {
        // Both lists are cleared and then refilled together, one title and one fragment per
        // branch, so index i in titles always labels index i in fragments.
        titles.clear();
        fragments.clear();

        if(MatchFootballConfig.isFootballFlag18()){
            titles.add(AppUtils.getString2(R.string.w_s));
            fragments.add(FootballMatchOutsFragment.newInstance(matchItemBean));
        }

        if (MatchFootballConfig.isFootballFlag3()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchFootballConfig.isFootballFlag5()) { //阵容
            // The lineup tab is added only for a loaded bean whose getHasLineup is "1" or "2". Any
            // other value, including null, leaves the tab out, and the mode 1 is passed to the
            // lineup fragment.
            if(matchItemBean != null&&("1".equals(matchItemBean.getHasLineup()) || "2".equals(matchItemBean.getHasLineup())) ) {
                titles.add(AppUtils.getString2(R.string.w_8));
                fragments.add(FootballMatchBattleArrayFragment.newInstance(matchItemBean,1));
            }
        }

        if (MatchFootballConfig.isFootballFlag7()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams indexParams=new IndexParams();
            indexParams.setMatchId(""+matchId);
            // Match type 1 marks the index tab as football here. The basketball screen passes 2
            // and the tennis screen passes 5.
            indexParams.setMatchType(1);
            if(matchItemBean!=null)
                indexParams.setMatchTime(matchItemBean.matchTime);
            fragments.add(IndexFragment.newInstance(indexParams,matchItemBean));
        }


        if (MatchFootballConfig.isFootballFlag2()) {
            titles.add(AppUtils.getString2(R.string.w_0));
            fragments.add(FootballAnalysisFragment.newInstance(matchItemBean));
        }

        if (MatchFootballConfig.isFootballFlag19()) { //情报
            // The bean's team names are read only when hasMatchTip() allows the tips tab.
            if(hasMatchTip()) {
                titles.add(AppUtils.getString2(R.string.w_i));
                fragments.add(MatchTipsFragment.newInstance(getMatchId(), matchItemBean.getHostTeamName(), matchItemBean.getGuestTeamName()));
            }
        }

        if(MatchFootballConfig.isFootballFlag20()) {
            titles.add("有料");
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(getMatchId() + "");
            // Sport type "1" pairs with the football match type used for the index tab. The match
            // id and the match time are both turned into strings by appending "".
            materialParams.setSportType("1");
            materialParams.setMatchTime(matchItemBean.getMatchTime() + "");
            // The material fragment is built through ARouter, with the params passed under the
            // "params" key, and the result is cast to BaseFragment before it is added.
            BaseFragment materialFragment=(BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params",materialParams).navigation();
            fragments.add(materialFragment);
        }


    }

    @Override
    protected void loadData() {
        // The result arrives asynchronously through the observer on liveScoreBaseVM.data, not as a
        // return value.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }

}
