/*
 * Re-arms a repeating alarm on each broadcast by passing the same Intent back to
 * AlarmManagerUtil.setAlarm, one intervalMillis later; a missing or zero interval ends the chain.
 */
package com.garneto.app1.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmCommonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取循环间隔时间
        long intervalMillis = intent.getLongExtra("intervalMillis", 0);

        // 如果间隔时间有效，则设置下一个闹钟
        if (intervalMillis != 0) {
            AlarmManagerUtil.setAlarm(context, System.currentTimeMillis() + intervalMillis, intent);
        }
    }

}
