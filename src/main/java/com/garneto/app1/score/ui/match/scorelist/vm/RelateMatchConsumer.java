package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.response.MatchRelateResponse;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.detail.vm.MatchDetailVM;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the related-league matches, their period scores and their odds in any order. Once the
 * matches and the periods are in, it merges them, with the odds (or those cached from earlier
 * lists), and publishes the going and upcoming rows as JSON on relateLiveData, once, tagged with
 * the type it was made for.
 */
public class RelateMatchConsumer implements Consumer<Object> {

    private final MatchDetailVM matchDetailVM;
    private final int type;
    private MatchListOdsResponse odsResponse;
    private MatchListPeriodAndStatsResponse periodResponse;
    private MatchRelateResponse relateResponse;
    private boolean published;

    public RelateMatchConsumer(MatchDetailVM matchDetailVM, int type, int sportType) {
        this.matchDetailVM = matchDetailVM;
        this.type = type;
    }

    @Override
    public void accept(Object object) throws Exception {
        if (object instanceof MatchListOdsResponse) {
            odsResponse = (MatchListOdsResponse) object;
        } else if (object instanceof MatchListPeriodAndStatsResponse) {
            periodResponse = (MatchListPeriodAndStatsResponse) object;
        } else if (object instanceof MatchRelateResponse) {
            relateResponse = (MatchRelateResponse) object;
        }
        if (published || relateResponse == null || periodResponse == null) {
            return;
        }
        published = true;
        MergeDataUtil.mergeOdsResponseForRelateMatch(relateResponse,
                odsResponse != null ? odsResponse : MatchConsumer.getMatchOdsResponse());
        MergeDataUtil.mergePeriodAndStatsResponseForRelateMatch(relateResponse, periodResponse);
        // Rows as the score lists build them: going matches use the started layout (1) and
        // status 2, upcoming ones the not-started layout (2) and status 1.
        List<MatchScheduleScoreBean> rows = new ArrayList<>();
        if (relateResponse.going != null) {
            for (MatchScheduleListItemBean match : relateResponse.going) {
                rows.add(new MatchScheduleScoreBean(match, 1, 2));
            }
        }
        if (relateResponse.uncoming != null) {
            for (MatchScheduleListItemBean match : relateResponse.uncoming) {
                rows.add(new MatchScheduleScoreBean(match, 2, 1));
            }
        }
        matchDetailVM.relateLiveData.setData(JsonUtil.toJson(rows), type);
    }
}
