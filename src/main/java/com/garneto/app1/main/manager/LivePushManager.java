/*
 * Keeps the app joined to one PsUtils room, whose id comes from getLiveGlobalRoomId2, as a
 * process-wide singleton. start posts pushTask on a main-thread handler. A failed join clears
 * pushing and schedules pushTask again 20 seconds later. This repeats until a join succeeds or
 * stop is called. stop cancels the pending retry before leaving the room.
 */
package com.garneto.app1.main.manager;

import android.os.Handler;
import android.os.Looper;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.PsUtils;

public class LivePushManager {

    private static LivePushManager instance;

    private Handler handler = new Handler(Looper.getMainLooper());

    private boolean pushing;

    /**
     * Lazily creates the single instance with double-checked locking.
     */
    public static LivePushManager getInstance() {
        if (instance == null) {
            synchronized (LivePushManager.class) {
                if (instance == null) {
                    instance = new LivePushManager();
                }
            }
        }
        return instance;
    }

    private Runnable pushTask = new Runnable() {
        @Override
        public void run() {
            // A retry that was queued before a success finds pushing true and does nothing.
            if (isPushing()) {
                return;
            }
            startPush();
        }
    };

    private String getPushId() {
        return String.valueOf(PsUtils.getInstance().getLiveGlobalRoomId2());
    }

    /**
     * 加入推送，失败时20秒后重试
     */
    private void startPush() {
        // When PsUtils is disabled, nothing is joined and no retry is scheduled.
        if (PsUtils.getInstance().isEnabled()) {
            final String pushId = getPushId();
            PsUtils.getInstance().joinRoom(pushId, new ICallback() {
                @Override
                public void onSuccess() {
                    pushing = true;
                    Logan.i("0xLivePuhs", "onSuccess");
                }

                @Override
                public void onFail(int code) {
                    pushing = false;
                    Logan.i("onFail", "code=" + code);
                    handler.postDelayed(pushTask, 20000L);
                }
            });
        }
    }

    /**
     * 离开推送
     */
    private void stopPush() {
        if (PsUtils.getInstance().isEnabled()) {
            final String pushId = getPushId();
            PsUtils.getInstance().leaveRoom(pushId, new ICallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFail(int code) {
                }
            });
        }
    }

    /**
     * 停止推送并取消重试
     */
    public void stop() {
        // Removing the retry first keeps a queued pushTask from rejoining after the leave.
        handler.removeCallbacks(pushTask);
        stopPush();
        pushing = false;
    }

    public void start() {
        if(isPushing()){
            return;
        }
        // Clearing any queued task first leaves at most one pushTask pending.
        handler.removeCallbacks(pushTask);
        handler.post(pushTask);
    }

    public boolean isPushing() {
        return pushing;
    }

    public void setEnabled(boolean enabled) {
        // Disabling only clears the flag; it neither leaves the room nor cancels a queued retry.
        if (!enabled) {
            pushing = false;
        } else {
            start();
        }
    }

}
