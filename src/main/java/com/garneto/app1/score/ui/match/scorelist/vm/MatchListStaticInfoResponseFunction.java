/*
 * Parses static match info strings with StaticInfoStringStreamParser and stores each parsed
 * MatchStaticInfoEntity in StaticInfoRepository, one insert per entity, before returning the
 * response. Unlike the other response functions here, it has no try/catch, so a parser or database
 * exception leaves apply and reaches the caller. Null or empty input, or a null parse result,
 * yields a response flagged empty.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.score.ui.match.parser.StaticInfoStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchListStaticInfoResponseFunction implements Function<List<String>, MatchListStaticInfoResponse> {
    @Override
    public MatchListStaticInfoResponse apply(List<String> data ) throws Exception {
        MatchListStaticInfoResponse response = null;
        if (data ==null || data.isEmpty()){
            response = new MatchListStaticInfoResponse();
            response.setEmpty(true);
            return response;
        }
        StaticInfoStringStreamParser parser = new StaticInfoStringStreamParser(data);
        response = parser.startParse();

        if (response != null){
            HashMap<Integer, MatchStaticInfoEntity> matchMap = response.dataList;
            // The entity objects from the parsed map are passed directly to insert, so the
            // returned response holds the same instances that were handed to the repository.
            if (matchMap != null && !matchMap.isEmpty()){
                Set<Map.Entry<Integer, MatchStaticInfoEntity>> entries = matchMap.entrySet();
                Iterator<Map.Entry<Integer, MatchStaticInfoEntity>> iterator = entries.iterator();
                while (iterator.hasNext()){
                    Map.Entry<Integer, MatchStaticInfoEntity> next = iterator.next();
                    MatchStaticInfoEntity entity = next.getValue();
                    StaticInfoRepository.insert(entity); // 存储数据库
                }
            }
        }

        // Covers a null parse result. A response whose map is empty is returned as parsed and is
        // not flagged empty here.
        if (response == null){
            response = new MatchListStaticInfoResponse();
            response.setEmpty(true);
        }
        return response;
    }
}
