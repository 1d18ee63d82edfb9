/*
 * Turns screen broadcasts into ScreenManager callbacks: screen on, screen off and user unlock each
 * call their matching notify method, and any other action is ignored.
 */
package com.garneto.app1.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.manager.ScreenManager;

public class ScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action may be null; the constant-first equals calls then all return false and
        // nothing is notified.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) { // 屏幕点亮
            Logan.w2("ACTION_SCREEN_ON");
            ScreenManager.getInstance().notifyScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 屏幕锁屏
            Logan.w2("ACTION_SCREEN_OFF");
            ScreenManager.getInstance().notifyScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁成功
            Logan.w2("ACTION_USER_PRESENT");
            ScreenManager.getInstance().notifyUserPresent();
        }
    }
}
