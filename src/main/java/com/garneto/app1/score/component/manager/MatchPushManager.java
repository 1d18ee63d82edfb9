/*
 * Keeps a single process-wide chat room membership and retries the join until it succeeds.
 * joinChatRoom records the room and asks PsUtils to join. A failure or a network loss clears
 * isEnter and posts the retry runnable 20 seconds later on the main-thread handler. A restored
 * network calls enterRoom, which retries at once. The runnable rejoins currentRoomId only while
 * isEnter is false, and destroy cancels queued retries and leaves the room.
 */
package com.garneto.app1.score.component.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.score.ui.match.score.ScoreRoomCallback;

public class MatchPushManager {

    private static MatchPushManager instance;
    private final static long DELAY_TIME = 20000;
    private boolean isEnter;
    /**
     * A room id of "0" means no room: joinChatRoom stores it but returns before joining, so
     * retries with it do nothing.
     */
    private String currentRoomId = "0";
    private final static String Tag = "MatchPushManager";
    private Handler handler = new Handler(Looper.getMainLooper());


    public static MatchPushManager getInstance() {
        if (instance == null) {
            synchronized (MatchPushManager.class) {
                if (instance == null) {
                    instance = new MatchPushManager();
                }
            }
        }
        return instance;
    }

    public void destroy() {
        // Queued retries are cancelled first so that none can rejoin the room being left.
        handler.removeCallbacks(runnable);
        leaveChatRoom(getCurrentRoomId());
        isEnter = false;
    }

    /**
     * 进入房间
     */
    public void enterRoom() {
        if (isEnterRoom()) return;
        // Any queued retry is dropped, including a 20-second one, so only this immediate attempt
        // remains.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }


    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public boolean isEnterRoom() {
        return isEnter;
    }

    public void joinChatRoom(String roomId) {
        // The id is stored before the checks, so later retries target this room even when this
        // attempt is skipped.
        currentRoomId = roomId;
        Log.v(Tag, "开始连接房间:" + roomId);
        if (roomId.equals("0")) return;
        if (!PsUtils.getInstance().isEnabled()) return;

        PsUtils.getInstance().joinRoom(roomId, new ScoreRoomCallback(roomId) {
            @Override
            public void onFail(int errCode) {
                isEnter = false;
                // Each failed retry schedules the next one, so attempts repeat every 20 seconds
                // until one succeeds or destroy runs.
                handler.postDelayed(runnable, DELAY_TIME);
                Log.v(Tag, "连接房间(失败):" + roomId);
            }

            @Override
            public void onSuccess() {
                isEnter = true;
                Log.v(Tag, "连接房间(成功):" + roomId);
            }
        });
    }

    public void leaveChatRoom(String roomId) {
        if (!PsUtils.getInstance().isEnabled()) return;
        PsUtils.getInstance().leaveRoom(roomId.toString(), new ICallback() {
            @Override
            public void onFail(int errCode) {
                Log.v(Tag, "退出房间(失败):" + roomId);
            }

            @Override
            public void onSuccess() {
                Log.v(Tag, "退出房间(成功):" + roomId);
            }
        });
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isEnterRoom()) return;
            Log.v(Tag, "尝试重连...");
            joinChatRoom(getCurrentRoomId());
        }
    };

    public void onNetWorkChange(boolean isConnect) {
        Log.v(Tag, "网络发生改变 当前状态连接:" + isConnect);
        if (!isConnect) {
            //如果网络断开，则切设置20s后，重连
            isEnter = false;
            // Example: the network drops at 0 s and a retry is queued for 20 s. If it comes back
            // at 5 s, enterRoom removes that retry and posts one immediately.
            handler.postDelayed(runnable, DELAY_TIME);
            return;
        } else {
            enterRoom();
        }
    }


}
