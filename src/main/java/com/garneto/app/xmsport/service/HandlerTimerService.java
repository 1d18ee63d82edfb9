package com.garneto.app.xmsport.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnoria.tydomain.provider.TYDomainProviderSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.event.TimeToRefreshScoreDataEvent;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.baseapp.AppContext;

/**
 * App-wide refresh clock on the main looper: every 10 s it posts KEY_REFRESH_RATE_10S, and
 * KEY_REFRESH_RATE_30S, _60S, _180S and _300S on each multiple of those seconds, while the app is
 * in the foreground. Screens reload their data on these events.
 */
public class HandlerTimerService {

    private static final int TICK_SECONDS = 10;
    private static final int[] RATES = {10, 30, 60, 180, 300};
    /**
     * The least common multiple of the rates, where the count starts over.
     */
    private static final int CYCLE_SECONDS = 900;

    private static volatile HandlerTimerService instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean live = false;
    private int seconds = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds = (seconds + TICK_SECONDS) % CYCLE_SECONDS;
            if (AppContext.isFront()) {
                for (int rate : RATES) {
                    if (seconds % rate == 0) {
                        LiveEventBus.get("KEY_REFRESH_RATE_" + rate + "S", TimeToRefreshScoreDataEvent.class)
                                .post(new TimeToRefreshScoreDataEvent());
                    }
                }
            }
            handler.postDelayed(this, TICK_SECONDS * 1000L);
        }
    };

    private HandlerTimerService() {
    }

    public static HandlerTimerService getInstance(Context context) {
        if (instance == null) {
            synchronized (HandlerTimerService.class) {
                if (instance == null) {
                    instance = new HandlerTimerService();
                }
            }
        }
        return instance;
    }

    /**
     * Starting a running clock does nothing.
     */
    public void start() {
        if (live) {
            return;
        }
        live = true;
        handler.postDelayed(tick, TICK_SECONDS * 1000L);
    }

    public boolean isLive() {
        return live;
    }

    public void onFinish() {
        live = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Makes the domain the domain SDK now prefers the app's API domain. A domain without a url is
     * ignored by DomainCacheManager, so the saved one stays.
     */
    public static void updateDomain() {
        DomainCacheManager.getInstance().saveDomain(TYDomainProviderSDK.getCurrentDomain());
    }
}
