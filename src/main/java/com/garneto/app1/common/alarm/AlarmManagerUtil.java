/*
 * Schedules a wake-up broadcast of the given Intent through AlarmManager; AlarmCommonReceiver
 * calls it again on each delivery to make the alarm repeat.
 */
package com.garneto.app1.common.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 闹钟管理器
 */
public class AlarmManagerUtil {

    public static void setAlarm(Context context, long triggerAtMillis, Intent intent) {
        // 获取闹钟管理器
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 使用Intent中的id作为PendingIntent的请求码
        PendingIntent pi = PendingIntent.getBroadcast(context, intent.getIntExtra("id", 0), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // 闹钟触发窗口长度，取自循环间隔时间，单位为毫秒
        int intervalMillis = (int) intent.getLongExtra("intervalMillis", 0);

        // 设置闹钟
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pi);

    }

}
