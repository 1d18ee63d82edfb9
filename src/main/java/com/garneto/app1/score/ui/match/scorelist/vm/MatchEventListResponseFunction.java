/*
 * Converts a list of raw event strings into a MatchEventListResponse with
 * MatchEventsStringStreamParser. As a side effect, each parsed event is copied into the
 * MatchEventDataManager singleton. A null or empty input, or a null parse result, yields a
 * response flagged empty instead of null, so this mapper never returns null.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.score.ui.match.manager.MatchEventDataManager;
import com.garneto.app1.score.ui.match.parser.MatchEventsStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchEventListResponseFunction implements Function<List<String>, MatchEventListResponse> {

    @Override
    public MatchEventListResponse apply(@NonNull List<String> dataStrings) throws Exception {
        if (dataStrings == null || dataStrings.isEmpty()) {
            MatchEventListResponse matchEventListResponse = new MatchEventListResponse();
            matchEventListResponse.setEmpty(true);
            return matchEventListResponse;
        }
        MatchEventsStringStreamParser matchEventsStringStreamParser = new MatchEventsStringStreamParser(dataStrings);
        MatchEventListResponse matchEventListResponse = matchEventsStringStreamParser.startParse();

        if (matchEventListResponse != null) {
            HashMap<Integer, MatchEventBean> dataList = matchEventListResponse.dataList;
            if (dataList != null) {
                // Only the values are handed to the manager; the map keys are not passed on.
                for (Map.Entry<Integer, MatchEventBean> one : dataList.entrySet()) {
                    MatchEventDataManager.getInstance().put(one.getValue());
                }
            }
        }

        if (matchEventListResponse == null) {
            matchEventListResponse = new MatchEventListResponse();
            matchEventListResponse.setEmpty(true);
        }
        return matchEventListResponse;
    }
}
