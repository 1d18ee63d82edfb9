/*
 * Drives the lucky-box feature for the logged-in user. It loads the box group, computes the
 * remaining countdown of the next box, opens a box, syncs elapsed time, and runs a one-second
 * Timer. Every request first needs a non-zero uid; without one the method returns without calling
 * the server or any callback. Elapsed time for a box is read from SharedPreferenceUtil under a key
 * built from uid, the box's date and its index, and that key is also stored on the box. startTimer
 * and stopTimer share the single timer field.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBox;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LuckyBoxPresenter extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    public MutableLiveData<LuckyBoxGroup> boxsDate = new MutableLiveData<>();

    private Timer timer;

    public LuckyBoxPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns null when LoginManager reports a uid of 0, and each request treats that as a reason
     * to skip.
     */
    private Long getUid() {
        Long uid = LoginManager.getUid2();
        if (uid == 0) {
            return null;
        }
        return uid;
    }

    /**
     * 获取红包数据
     */
    public void getLuckyBoxList() {
        final Long uid = getUid();
        if (uid == null) {
            return;
        }
        api.getLuckyBoxList(uid + "", new ScopeCallback<LuckyBoxGroup>(this) {
            @Override
            public void onSuccess(LuckyBoxGroup luckyBoxGroup) {
                try {
                    // Only the next box is adjusted; the group is posted whether or not this block
                    // succeeds.
                    if (luckyBoxGroup != null && luckyBoxGroup.getNext() != null) {
                        LuckyBox box = luckyBoxGroup.getNext();
                        long uid = LoginManager.getUserInfo().getUid();
                        int index = box.getIndex();
                        String brokenTime = DateUtil.formatTime(StringParser.toLong(box.getCurrentTime()), "yyyy-MM-dd");
                        // The key joins uid, the box's current time formatted as yyyy-MM-dd, and
                        // its index with underscores, so each box gets its own saved value per
                        // day.
                        String key = uid + "_" + brokenTime + "_" + index;
                        SharedPreferenceUtil s = SharedPreferenceUtil.getInstance(AppUtils.getContext());
                        // Remaining time is the countdown minus (saved elapsed + 1000), floored at
                        // 0. With a countdown of 60000 and 20000 saved, openTime becomes 39000;
                        // with 70000 saved it becomes 0.
                        long openedt = s.getLong(key);
                        long opent = openedt + 1000;
                        long coundt = box.getCountdown() - opent;
                        if (coundt < 0)
                            coundt = 0;
                        box.setOpenTime(coundt + "");
                        box.setKey(key);
                    }
                } catch (Exception e) {
                    // Any exception while computing the countdown is printed, and the group is
                    // still posted below with whatever was set so far.
                    e.printStackTrace();
                }
                boxsDate.setValue(luckyBoxGroup);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure posts an empty LuckyBoxGroup rather than an error, so observers always
                // receive a group object.
                boxsDate.setValue(new LuckyBoxGroup());
            }
        });
    }

    /**
     * 开红包
     *
     * @param id
     * @param callback
     */
    public void openLuckyBox(String id, final LifecycleCallback<String> callback) {
        final Long uid = getUid();
        if (uid == null) {
            return;
        }
        api.openLuckyBox(uid + "", id, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                try {
                    // The success body is JSON. Code 200 means the box opened and yields a fixed
                    // success text. Any other code goes to onFailed with the body's msg, and
                    // unparsable JSON goes there with code -1.
                    JSONObject object = new JSONObject(s);
                    int code = object.optInt("code");
                    if (200 == code) {
                        object.optInt("leftAmount");
                        if (callback != null)
                            callback.onSuccess("领取成功");
                    } else {
                        onFailed(code, object.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(-1, "操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if(callback != null){
                    // A null or empty message is replaced with a default network-error text before
                    // it reaches the caller; a null callback receives nothing.
                    callback.onFailed(code, TextUtils.isEmpty(message)
                            ? "网络异常，请稍后重试" : message);
                }
            }
        });
    }

    /**
     * 倒计时定时同步时间
     *
     * @param id
     * @param callback 回调
     */
    public void sendScanTime(final int id, final LifecycleCallback<String> callback) {
        Long uid = getUid();
        if (uid == null) {
            return;
        }
        // The caller's callback is passed straight to the API, so the result goes only there.
        api.sendScanTime(uid + "", id, callback);
    }

    public void startTimer(TimerTask task) {
        // Any running timer is cancelled first, so repeated calls leave only the newest timer. The
        // task first runs after 1000 ms and then every 1000 ms on the Timer's own thread. A null
        // task just stops the timer.
        stopTimer();
        if (task != null) {
            timer = new Timer();
            timer.schedule(task, 1000, 1000);
        }
    }

    public void stopTimer() {
        try {
            // Cancelling and then clearing the field makes repeated calls harmless.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
