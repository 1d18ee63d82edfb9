/*
 * Builds the tab pages of a basketball match detail screen and connects them to match data loaded
 * through the shared view model. loadData asks liveScoreBaseVM for the match by getMatchId(), and
 * the observer registered in bindEvent either passes the failure to loadMatchInfoFailure or stores
 * the returned MatchItemBean in the inherited matchItemBean field before calling
 * loadMatchInfoSuccess. initTabPages then fills the inherited titles and fragments lists with one
 * tab per enabled config flag, and some tabs also depend on fields of the loaded bean.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.match.MatchBasketballConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.BasketballAnalysisFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.garneto.app1.score.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;

/**
 * Registered with ARouter, so the fragment can be created from this path rather than by a direct
 * constructor call.
 */
@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreBaseFragment {


    @Override
    protected void bindEvent() {
        liveScoreBaseVM.data.observe(this,new LiveDataObserver<MatchItemBean>(){

            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code,message);
            }

            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The bean is stored in the shared field before loadMatchInfoSuccess runs, so
                // anything that call triggers reads the new match rather than an older or null
                // one.
                LiveScoreBasketballFragment.this.matchItemBean = matchItemBean;
                loadMatchInfoSuccess();
            }
        });
    }

    @Override
    protected void initTabPages() {
        // Clearing both lists first means each call rebuilds the tabs from scratch instead of
        // appending. Every branch below adds exactly one title and one fragment, which keeps the
        // two lists aligned by index, and the order of the branches is the order of the tabs.
        titles.clear();
        fragments.clear();

        if(MatchBasketballConfig.isBasketballFlag14()){
            titles.add(AppUtils.getString2(R.string.w_s));
            fragments.add(BasketballMatchOutsLiveFragment.newInstance(matchItemBean));
        }

        if (MatchBasketballConfig.isBasketballFlag2()) {
            titles.add("直播");
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchBasketballConfig.isBasketballFlag4()) { //阵容
            // The lineup tab needs a loaded bean whose getHasPlayerStat is "1". The constant-first
            // equals returns false on a null value instead of throwing.
            if(matchItemBean != null&&"1".equals(matchItemBean.getHasPlayerStat())) {
                titles.add(AppUtils.getString2(R.string.w_b));
                fragments.add(BasketballMatchBattleArrayFragment.newInstance(matchItemBean));
            }
        }

        if (MatchBasketballConfig.isBasketballFlag6()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams indexParams=new IndexParams();
            indexParams.setMatchId(""+matchId);
            // Match type 2 is used here, while the football and tennis screens pass 1 and 5 for
            // the same kind of index tab.
            indexParams.setMatchType(2);
            if(matchItemBean!=null)
                indexParams.setMatchTime(matchItemBean.matchTime);
            fragments.add(IndexFragment.newInstance(indexParams,matchItemBean));
        }


        if (MatchBasketballConfig.isBasketballFlag1()) { //分析
            titles.add(AppUtils.getString2(R.string.w_0));
            fragments.add(BasketballAnalysisFragment.newInstance(matchItemBean));
        }

        if(MatchFootballConfig.isFootballFlag20()){
            // Falls back to 0 when no bean is loaded, so the params then carry the match time "0".
            long macthTime=0l;
            if(matchItemBean!=null)
                macthTime=matchItemBean.getMatchTime();
            titles.add(AppUtils.getString2(R.string.w_3));
            MaterialParams materialParams = new MaterialParams();
            materialParams.setMatchId(getMatchId()+"");
            materialParams.setSportType("2");
            materialParams.setMatchTime(macthTime+"");
            // The material page is created through ARouter from the route path. The params object
            // goes in as a Serializable under the "params" key, and the returned instance is cast
            // to BaseFragment.
            BaseFragment materialFragment=(BaseFragment) ARouter.getInstance().build("/MATERIAL/MaterialMatchFragment")
                    .withSerializable("params",materialParams).navigation();
            fragments.add(materialFragment);

        }
    }

    @Override
    protected void loadData() {
        // Only starts the request. Its outcome is handled by the observer that bindEvent registers
        // on the view model's data.
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
