/*
 * On a successful database callback, rewrites the held entity as a float-window-close behavior
 * with empty upload content and operateStatus "-1", records it with no callback, then queues the
 * returned result via manager.report if it is not yet uploaded; both fields must be set before
 * onSuccess runs.
 */
package com.garneto.app1.manager;

import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BaseBehavior;
import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.baselib.repository.BehaviorRepository;

class FloatWindowCloseCallback implements DatabaseManager.DatabaseCallback<BehaviorEntity> {
    BehaviorEntity entity;
    BehaviorReportManger manager;
    @Override
    public void onSuccess(BehaviorEntity result) {
        entity.setBehaviorType(BaseBehavior.BehaviorType.FLOAT_WINDOW_CLOSE.getType());
        entity.setUploadContent("");
        if (entity.param != null) {
            entity.param.put("operateStatus", "-1");
        }
        BehaviorRepository.recordBehavior(entity, null);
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
