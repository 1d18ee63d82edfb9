/*
 * Routed baseball match fragment whose pages depend on three independent config flags: an outs
 * page, a live page and an index page, added in that order when each flag is on. loadData asks the
 * view model for match info by id. The bindEvent observer stores the bean and calls the base
 * success handler, which calls initTabPages and attaches the adapter. Failures go to
 * loadMatchInfoFailure.
 */
package com.garneto.app1.score.ui.detail.fragment.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.config.match.MatchBaseballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.detail.fragment.AnchorThisFragment;
import com.garneto.app1.score.ui.detail.fragment.BaseballMatchOutsFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends LiveScoreBaseFragment {


    @Override
    protected void bindEvent() {

        // The bean is stored before loadMatchInfoSuccess because initTabPages passes it to the
        // outs and index pages.
        liveScoreBaseVM.data.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onFailed(int code, String message) {
                loadMatchInfoFailure(code, message);
            }

            @Override
            public void onSuccess(MatchItemBean liveMatchBean) {
                matchItemBean = liveMatchBean;
                loadMatchInfoSuccess();
            }
        });
    }

    @Override
    protected void initTabPages() {
        // Both lists are emptied first, so rebuilding on a later emission does not add pages
        // again.
        titles.clear();
        fragments.clear();

        // Each block appends a title and a fragment together, which keeps the two lists the same
        // length. If no flag is on, both lists stay empty.
        if(MatchBaseballConfig.isBaseballFlag10()){
            titles.add(AppUtils.getString(R.string.w_s));
            fragments.add(BaseballMatchOutsFragment.newInstance(matchItemBean));
        }

        if (MatchBaseballConfig.isBaseballFlag1()) {
            titles.add("直播");
            // getMatchId gives 0 when matchId cannot be parsed.
            fragments.add(AnchorThisFragment.newInstance(getMatchId(), anchorId));
        }

        if (MatchBaseballConfig.isBaseballFlag4()) {
            titles.add(StringChartEncrypt.zh_sh);
            IndexParams params = new IndexParams();
            // Concatenating a null matchId produces the text "null" rather than throwing.
            params.setMatchId(matchId + "");
            params.setMatchType(3);
            if (matchItemBean != null) {
                // The match time is only set when a bean is present; without one the params keep
                // whatever default IndexParams has.
                params.setMatchTime(matchItemBean.matchTime);
            }
            fragments.add(IndexFragment.newInstance(params, matchItemBean));
        }

    }

    @Override
    protected void loadData() {
        liveScoreBaseVM.loadMatchInfo(getMatchId());
    }
}
