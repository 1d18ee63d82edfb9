/*
 * Passes screen-on, screen-off and user-present broadcasts to a single ScreenStatusListener.
 * register() subscribes an inner receiver for those three actions, and unregister() removes it.
 * The receiver reads the listener field on every broadcast, so setListener can be called at any
 * time. With no listener set, the broadcasts are ignored.
 */
package com.garneto.app1.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenStatusController {

    private Context context;
    private IntentFilter intentFilter = null;
    private ScreenStatusListener listener = null;

    public ScreenStatusController(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
    }

    public void setListener(ScreenStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Registration errors are printed and swallowed. A null context turns both register and
     * unregister into no-ops.
     */
    public void register() {
        try {
            if (context != null) {
                context.registerReceiver(screenReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        if (context != null) {
            try {
                // Unregistering a receiver that is not registered throws; that exception is caught
                // here, so extra unregister calls do not propagate an error.
                context.unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than these three is ignored.
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (listener != null) {
                    listener.onScreenOn();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (listener != null) {
                    listener.onScreenOff();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                if (listener != null) {
                    listener.userPresent();
                }
            }
        }
    };

}
