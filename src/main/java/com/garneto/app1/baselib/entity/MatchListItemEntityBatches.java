/*
 * Queries getByMatchIds slice by slice, batchSize ids at a time, and merges the rows; an empty id
 * list makes no query and yields an empty list.
 */
package com.garneto.app1.baselib.entity;

import java.util.ArrayList;
import java.util.List;

public final class MatchListItemEntityBatches {
    public static List queryByMatchIdsInBatches(MatchListItemEntityDao dao, List matchIds, int batchSize) {
        List result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List nums = matchIds.subList(i, end);
            result.addAll(dao.getByMatchIds(nums));
        }
        return result;
    }
}
