/*
 * A background service that posts a TimeToRefreshScoreDataEvent on the
 * "KEY_TimeToRefreshScoreData" LiveEventBus channel once a minute, starting one minute after
 * creation, but only while the app is in front. initService() starts the Timer when
 * BaseService.onCreate runs. onDestroy cancels the timer before BaseService restarts the service.
 * Binding is not supported: onBind returns null.
 */
package com.garneto.app1.common.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.common.api.StatisticsHttpApi;
import com.garneto.app1.common.baseapp.AppContext;

import java.util.Timer;
import java.util.TimerTask;

public class TimeToRefreshService extends BaseService{

    private StatisticsHttpApi statisticsApi = new StatisticsHttpApi();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Timer timer;

    private int tickCount = 0;

    /**
     * Runs on the Timer's own thread, not the main thread.
     */
    private TimerTask refreshTask = new TimerTask() {

        @Override
        public void run() {
            try {
                int remainder = tickCount % 2;
            }catch (Exception e){
                e.printStackTrace();
            }

            // Ticks that happen while the app is in the background post nothing, but tickCount
            // still goes up.
            if(AppContext.isFront()){
                LiveEventBus.get("KEY_TimeToRefreshScoreData",TimeToRefreshScoreDataEvent.class).post(new TimeToRefreshScoreDataEvent());
            }
            tickCount++;
        }
    };
    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getServerName() {
        return "TimeToRefreshService";
    }

    @Override
    public void initService() {
        if (timer == null)
            timer = new Timer();
        // A TimerTask can be scheduled only once. This works because initService runs from
        // onCreate, which is called once per instance.
        timer.schedule(refreshTask,60 * 1000, 60 * 1000);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy starts the service again, so this timer's thread stops.
        // The new instance creates its own timer and task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
