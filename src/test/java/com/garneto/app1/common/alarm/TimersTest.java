/*
 * Calls AlarmCommonReceiver.onReceive directly with two intents and reads what it scheduled from
 * Robolectric's shadow of the AlarmManager. An intent with only an id must leave nothing
 * scheduled. One that adds intervalMillis must leave one RTC_WAKEUP alarm one interval ahead, and
 * its pending intent must carry the same extras.
 */
package com.garneto.app1.common.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A repeating alarm re-arms itself on each delivery, one interval from now, with the same
 * extras; an alarm without an interval ends.
 */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void deliveredAlarmArmsTheNextOne() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadow = shadowOf(alarms);

        // This intent has no intervalMillis extra, so the receiver must not arm another alarm.
        Intent once = new Intent(app, AlarmCommonReceiver.class).putExtra("id", 7);
        new AlarmCommonReceiver().onReceive(app, once);
        assertNull(shadow.getNextScheduledAlarm());

        // This is read before the delivery so the trigger can be bounded from both sides. With an
        // interval of 60000 it must lie between before + 60000 and the time after onReceive +
        // 60000, which allows for the clock moving during the call.
        long before = System.currentTimeMillis();
        Intent repeating = new Intent(app, AlarmCommonReceiver.class).putExtra("id", 7).putExtra("intervalMillis", 60_000L);
        new AlarmCommonReceiver().onReceive(app, repeating);
        ShadowAlarmManager.ScheduledAlarm next = shadow.getNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        // The window length is expected to equal the interval itself.
        assertEquals(60_000L, next.getWindowLengthMs());
        assertTrue(next.getTriggerAtMs() >= before + 60_000L && next.getTriggerAtMs() <= System.currentTimeMillis() + 60_000L);
        // getSavedIntent gives the intent wrapped in the alarm's PendingIntent, so these are the
        // extras the next delivery will bring.
        Intent armed = shadowOf(next.operation).getSavedIntent();
        assertEquals(60_000L, armed.getLongExtra("intervalMillis", 0));
        assertEquals(7, armed.getIntExtra("id", 0));
    }
}
