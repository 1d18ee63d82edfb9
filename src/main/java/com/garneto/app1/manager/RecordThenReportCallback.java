/*
 * Queues a database result for upload through manager.report when it is non-null and not yet
 * uploaded; errors are ignored.
 */
package com.garneto.app1.manager;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BehaviorEntity;

class RecordThenReportCallback implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
    /**
     * Must be set before onSuccess runs.
     */
    BehaviorReportManger manager;
    @Override
    public void onSuccess(BehaviorEntity result) {
        if (result != null) {
            if (!result.isUpSuc()) {
                manager.report(result);
            }
        }
    }
    @Override
    public void onError(Exception e) {
    }
}
