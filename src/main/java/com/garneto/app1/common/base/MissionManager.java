/*
 * Fetches the logged-in user's mission data and keeps refreshing it on a timer. bindActivity
 * stores the owner weakly, and fetchMissionData requests data for that owner. Each outcome
 * reschedules refreshTask on the shared handler: just after the next date boundary on success, or
 * 30 seconds later on failure. When a success reports tasks and a visible check-in,
 * MissionActivity is opened from the bound activity.
 */
package com.garneto.app1.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.common.activity.MissionActivity;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.MissionBaseBean;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.data.FollowedHttpApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 任务管理器
 */
public class MissionManager {

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static MissionManager instance;
    private WeakReference<LifecycleOwner> lifecycleOwner;
    private FollowedHttpApi followedApi = new FollowedHttpApi();
    private long nextDelay = 0L;

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that first creates
     * the instance.
     */
    private Handler handler = new Handler();

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Skips the refresh until bindActivity has run; fetchMissionData then repeats the
            // login and owner checks.
            if (lifecycleOwner != null) fetchMissionData();
        }
    };

    public static MissionManager getInstance() {
        if (instance == null) {
            instance = new MissionManager();
        }
        return instance;
    }

    
    private long getDelayToNextDay() {
        // The value from getServerTimeOffset is used as the current time in milliseconds; adding
        // 86,400,000 gives the same instant one day later.
        long nowTime = ResourceConfigApi.getServerTimeOffset();
        long tomorrowTime = nowTime + (1000 * 60 * 60 * 24);
        String formatTime = DateUtil.formatTime(tomorrowTime, BaseCommonConstant.DATE_PATTERN);
        // Formatting and then parsing with DATE_PATTERN drops every field the pattern lacks. If
        // the result lands 3,600,000 ms after now, the method returns 3,610,000; the extra 10
        // seconds keep the refresh past the boundary.
        long tomorrowMidnightTime = DateUtil.parseTime(formatTime, BaseCommonConstant.DATE_PATTERN);
        long diff = tomorrowMidnightTime - nowTime;
        return diff + 1000 * 10;
    }

    
    public void fetchMissionData() {
        if (!LoginManager.isLogin() || lifecycleOwner == null || lifecycleOwner.get() == null) {
            return;
        }

        followedApi.getMissionData(new LifecycleCallback<MissionBaseBean>(lifecycleOwner.get()) {
            @Override
            public void onSuccess(MissionBaseBean data) {
                // Counts as a mission only with a non-empty task list, a non-empty check-in value
                // and an isShow flag equal to 1.
                boolean hasMission = data != null
                        && data.getTaskList() != null
                        && !data.getTaskList().isEmpty()
                        && data.getUserCheckInVO() != null
                        && !TextUtils.isEmpty(data.getUserCheckInVO().getCheckIn())
                        && data.getUserCheckInVO().getIsShow().equals("1");


                // Removing any queued refreshTask before posting keeps at most one pending
                // refresh, even when fetches overlap.
                cancelPendingRefresh();
                nextDelay = getDelayToNextDay();
                handler.postDelayed(refreshTask, nextDelay);

                // The owner is re-read because the weak reference may have been cleared while the
                // request ran; only an Activity owner can start MissionActivity.
                if (hasMission && lifecycleOwner != null && lifecycleOwner.get() != null) {
                    LifecycleOwner owner = lifecycleOwner.get();
                    if (owner instanceof Activity) {
                        MissionActivity.goActivity((Context) owner, (ArrayList) data.getTaskList(), data.getUserCheckInVO().getCheckIn());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failure retries after a fixed 30,000 ms instead of waiting for the next day.
                cancelPendingRefresh();
                nextDelay = 30 * 1000;
                handler.postDelayed(refreshTask, nextDelay);

            }

        });
    }

    
    public void cancelPendingRefresh() {
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    
    public void bindActivity(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            lifecycleOwner = new WeakReference<>((LifecycleOwner) activity);
        }
    }
}
