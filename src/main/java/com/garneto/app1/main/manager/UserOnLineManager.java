/*
 * Counts down in one-second steps on a Handler and tells the listener each time the count resets
 * to 30, which gives a callback every 30 runs while not paused.
 */
package com.garneto.app1.main.manager;

import android.os.Handler;

public class UserOnLineManager {
    private onUpDateListener listener;

    public void setOnUpdateListener(onUpDateListener listener){
        this.listener=listener;
    }


    private boolean paused = false;
    /**
     * Starts at 0, so the first run immediately resets to 30 and notifies.
     */
    private int remainingSeconds;

    /**
     * Trace: run 1 sees 0, resets to 30, calls onTick(30), reposts, drops to 29; runs 2 to 30
     * bring it to 0; run 31 resets and notifies again.
     */
    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {

            if(remainingSeconds<=0){
                remainingSeconds=30;
                if(listener!=null){
                    listener.onTick(30);
                }
            }
            // When paused, no further run is scheduled, but the count for this run is still
            // decremented.
            if(!paused){
                //每隔1秒倒计时器
                handler.postDelayed(this,1000L);
            }
            remainingSeconds--;
        }
    };

    /**
     * The no-argument Handler uses the looper of the thread that constructs this object.
     */
    private Handler handler = new Handler();

    public interface onUpDateListener{
        void onTick(int remainingSeconds);
    }
}
