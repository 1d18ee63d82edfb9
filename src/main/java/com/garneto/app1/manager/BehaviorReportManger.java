/*
 * Queues behavior records for upload on one background worker, and turns main-thread messages into
 * stored records. Class initialization builds the single instance through Holder and starts the
 * worker, which blocks on uploadQueue and hands each entity to uploadEntity in arrival order,
 * while report() feeds that queue. BehaviorHandler, on the main looper, takes the pending entry
 * named by msg.what, records it through BehaviorRepository, and on success passes a
 * not-yet-uploaded result straight to uploadEntity.
 */
package com.garneto.app1.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.BaseBehavior;
import com.garneto.app1.baselib.entity.BehaviorEntity;
import com.garneto.app1.baselib.repository.BehaviorRepository;

import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BehaviorReportManger {

    /**
     * Keyed by behavior type in insertion order, so each type holds at most one pending entity
     * until its message removes it.
     */
    private LinkedHashMap<BaseBehavior.BehaviorType, BehaviorEntity> pendingBehaviors = new LinkedHashMap<>();
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private final BlockingQueue<BehaviorEntity> uploadQueue = new LinkedBlockingQueue<>();
    private final Thread workerThread = new Thread(this::processQueue);

    static {
        // Runs once, when this class is initialized, so the worker is started once and not on each
        // getInstance() call.
        getInstance().workerThread.start();
    }

    private static class Holder {
        private static final BehaviorReportManger INSTANCE = new BehaviorReportManger();
    }

    public static BehaviorReportManger getInstance() {
        return Holder.INSTANCE;
    }

    private void processQueue() {
        while (true) {
            try {
                // the thread will be blocked till elements present into the queue
                BehaviorEntity entity = uploadQueue.take();
                uploadEntity(entity);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the break then ends the loop and the worker, after
                // which queued entities are no longer taken.
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    private void uploadEntity(BehaviorEntity entity) {
        // Only the upload state is read; no upload request is sent here
        entity.isUpSuc();
    }

    public void report(BehaviorEntity entity) {
        try {
            // The queue is unbounded, so put only fails when the calling thread is interrupted;
            // the entity is then not queued and the flag is set again.
            uploadQueue.put(entity);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private BehaviorReportManger() {
        handler = new BehaviorHandler(Looper.getMainLooper(), this);
    }

    private final Handler handler;

    private static class BehaviorHandler extends Handler {
        private final BehaviorReportManger manager;
        public BehaviorHandler(Looper looper, BehaviorReportManger manager) {
            super(looper);
            this.manager = manager;
        }
        @Override
        public void handleMessage(Message msg) {
            // remove() makes each pending entry handled once; a message whose type has no pending
            // entry does nothing.
            BehaviorEntity entity = manager.pendingBehaviors.remove(BaseBehavior.BehaviorType.typeOfValue(msg.what));
            if (entity != null) {
                if (entity.getBevaviorTypeName() != BaseBehavior.BehaviorType.NONE) {
                    BehaviorRepository.recordBehavior(entity, new DatabaseManager.DatabaseCallback<BehaviorEntity>() {
                        @Override
                        public void onSuccess(BehaviorEntity result) {
                            if (result != null) {
                                if (!result.isUpSuc()) {
                                    manager.uploadEntity(result);
                                }
                            }
                        }
                        @Override
                        public void onError(Exception e) {
                        }
                    });
                }
            }
        }
    }

}
