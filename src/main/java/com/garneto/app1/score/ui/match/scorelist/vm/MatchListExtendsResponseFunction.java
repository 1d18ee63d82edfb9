/*
 * Parses a list of raw extends strings with ExtendsStringStreamParser and saves the parsed records
 * through MatchExtendsRepository, the repository HotMatchResponseFunction reads extends maps from.
 * A null or empty input, or a null parse result, returns a response flagged empty instead of null.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.score.ui.match.parser.ExtendsStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MatchListExtendsResponseFunction implements Function<List<String>, MatchListExtendsResponse> {

    @Override
    public MatchListExtendsResponse apply(List<String> dataStringList) throws Exception {
        if (dataStringList == null || dataStringList.isEmpty()) {
            MatchListExtendsResponse matchListExtendsResponse = new MatchListExtendsResponse();
            matchListExtendsResponse.setEmpty(true);
            return matchListExtendsResponse;
        }
        ExtendsStringStreamParser extendsStringStreamParser = new ExtendsStringStreamParser(dataStringList);
        MatchListExtendsResponse matchListExtendsResponse = extendsStringStreamParser.startParse();

        if (matchListExtendsResponse != null) {
            if (matchListExtendsResponse.dataList != null) {
                // The values are copied into a new list and the keys dropped; saving happens
                // inside apply, so it runs on whichever thread the stream maps on.
                MatchExtendsRepository.saveExtends(new ArrayList<>(matchListExtendsResponse.dataList.values()));
            }
        }
        if (matchListExtendsResponse == null) {
            matchListExtendsResponse = new MatchListExtendsResponse();
            matchListExtendsResponse.setEmpty(true);
        }
        return matchListExtendsResponse;
    }
}
