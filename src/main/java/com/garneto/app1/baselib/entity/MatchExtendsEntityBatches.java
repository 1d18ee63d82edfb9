/*
 * Runs getByMatchIds once per slice of at most batchSize ids, so no single IN query binds more ids
 * than that, and appends every slice's rows in order.
 */
package com.garneto.app1.baselib.entity;

import java.util.ArrayList;
import java.util.List;

public final class MatchExtendsEntityBatches {
    public static List queryByMatchIdsInBatches(MatchExtendsEntityDao dao, List matchIds, int batchSize) {
        List result = new ArrayList<>();
        for (int i = 0; i < matchIds.size(); i += batchSize) {
            int end = Math.min(i + batchSize, matchIds.size());
            List nums = matchIds.subList(i, end);
            result.addAll(dao.getByMatchIds(nums));
        }
        return result;
    }
}
