/*
 * Parses period and stats strings into a MatchListPeriodAndStatsResponse and, as a side effect,
 * stores each parsed match's period and penalty data in MatchPeriodAndStatsRepository as JSON.
 * Each map value becomes one MatchPeriodAndStatsEntity keyed by matchId, and all of them are
 * written in a single insertAll call after the loop. The parsed response is returned whether or
 * not the write succeeds. Null or empty input, or a failure before parsing finishes, gives a
 * response flagged empty.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.entity.MatchPeriodAndStatsEntity;
import com.garneto.app1.baselib.repository.MatchPeriodAndStatsRepository;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.score.ui.match.parser.PeriodAndStatsStringStreamParser;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchPeriodAndStatsBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchListPeriodAndStatsResponseFunction implements Function<List<String>, MatchListPeriodAndStatsResponse> {

    public static MatchListPeriodAndStatsResponse buildEmpty() {
        MatchListPeriodAndStatsResponse periodAndStatsResponse = new MatchListPeriodAndStatsResponse();
        periodAndStatsResponse.setEmpty(true);
        return periodAndStatsResponse;
    }

    @Override
    public MatchListPeriodAndStatsResponse apply(List<String> data) throws Exception {
        MatchListPeriodAndStatsResponse response = null;
        try {
            if (data == null || data.isEmpty()) {
                return buildEmpty();
            }
            PeriodAndStatsStringStreamParser parser = new PeriodAndStatsStringStreamParser(data);
            response = parser.startParse();
            // The parser may return null or a response without a map. Either case skips the
            // database write and falls through to the return.
            if (response != null && response.dataList != null) {
                List<MatchPeriodAndStatsEntity> entities = new ArrayList<>();

                Set<Map.Entry<Integer, MatchPeriodAndStatsBean>> entries = response.dataList.entrySet();
                Iterator<Map.Entry<Integer, MatchPeriodAndStatsBean>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    // Catching per entry means one bean that fails to convert is skipped, and the
                    // rest are still collected and saved.
                    try {
                        Map.Entry<Integer, MatchPeriodAndStatsBean> next = iterator.next();
                        MatchPeriodAndStatsBean value = next.getValue();
                        MatchPeriodAndStatsEntity entity = new MatchPeriodAndStatsEntity();
                        entity.matchId = value.matchId;
                        // penalty and period are stored as JSON strings, in the same columns that
                        // saveMatchScheduleListItemBean fills for finished matches.
                        entity.penaltyJson = JsonUtil.toJson(value.penalty);
                        entity.periodJson = JsonUtil.toJson(value.period);
                        entities.add(entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs once with the collected list, which is empty when dataList had no entries.
                // A failure here is caught below and the parsed response is still returned.
                MatchPeriodAndStatsRepository.insertAll(entities);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logan.d("scorelist--> MatchListPeriodAndStatsResponse, e=" + e);
        }
        return response != null ? response : buildEmpty();
    }
}
