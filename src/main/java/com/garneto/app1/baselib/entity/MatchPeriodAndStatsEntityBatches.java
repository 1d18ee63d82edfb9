/*
 * Fetches rows for many match ids through repeated getByMatchIds calls over batchSize-sized
 * sublists; an id repeated in two different slices can return its rows twice.
 */
package com.garneto.app1.baselib.entity;

import java.util.ArrayList;
import java.util.List;

public final class MatchPeriodAndStatsEntityBatches {
    public static List queryByMatchIdsInBatches(MatchPeriodAndStatsEntityDao dao, List matchIds, int batchSize) {
        List result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List nums = matchIds.subList(i, end);
            result.addAll(dao.getByMatchIds(nums));
        }
        return result;
    }
}
