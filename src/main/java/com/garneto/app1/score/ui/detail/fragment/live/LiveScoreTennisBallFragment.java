/*
 * Builds the tab pages of a tennis match detail screen. It loads the match through the shared view
 * model, saves the result in the inherited matchItemBean field and then calls
 * loadMatchInfoSuccess. initTabPages adds up to three tabs, each switched on by its own
 * MatchTennisballConfig flag.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.match.MatchTennisballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.TennisMatchOutsFragment;

@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBaseFragment {

    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this,new LiveDataObserver<MatchItemBean>() {

            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code, message);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The bean is stored before loadMatchInfoSuccess so that the tabs built afterwards
                // can use it.
                LiveScoreTennisBallFragment.this.matchItemBean = matchItemBean;
                loadMatchInfoSuccess();
            }

        });
    }


    @Override
    protected void initTabPages() {
        // Clearing first makes a rebuild replace the tabs, and each branch adds one title and one
        // fragment so the two lists keep matching indexes.
        titles.clear();
        fragments.clear();

        if(MatchTennisballConfig.isTennisballFlag10()){
            titles.add(AppUtils.getString2(R.string.w_s));
            fragments.add(TennisMatchOutsFragment.newInstance(matchItemBean));
        }
        if (MatchTennisballConfig.isTennisballFlag1()) {
            // Unlike the basketball and football screens, this live tab takes its title from the
            // R.string.t_2 resource instead of a hard-coded string.
            titles.add(AppUtils.getString2(R.string.t_2));
            fragments.add(AnchorThisFragment.newInstance(getMatchId(),anchorId));
        }
        if (MatchTennisballConfig.isTennisballFlag4()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams indexParams=new IndexParams();
            indexParams.setMatchId(""+matchId);
            // Match type 5 identifies tennis to the index fragment, and the match time is set only
            // when a bean has been loaded.
            indexParams.setMatchType(5);
            if(matchItemBean!=null)
                indexParams.setMatchTime(matchItemBean.matchTime);
            fragments.add(IndexFragment.newInstance(indexParams,matchItemBean));
        }

    }

    @Override
    protected void loadData() {
        // Requests the match by getMatchId(). Success and failure are both handled by the observer
        // that bindEvent registers.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }


}
