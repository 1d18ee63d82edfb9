/*
 * Wraps a Context to build notifications on a channel with id "default", which the constructor
 * creates on API 26 and above. Notifications come from one of two builders: buildNotification uses
 * the framework builder and needs API 26, while buildCompatNotification uses NotificationCompat
 * for any level. Both copy the same stored option fields, apply the optional ones only when they
 * differ from their initial values, and always set auto-cancel. setOnlyAlertOnce2 changes a field
 * and returns this, so it can be chained before a build call.
 */
package com.garneto.app1.base.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class NotificationUtils extends ContextWrapper {
    /**
     * Filled lazily by getNotificationManager; read through that method rather than directly.
     */
    private NotificationManager notificationManager;

    /**
     * These starting values mean "unset": the builders skip null, empty, and zero values, so the
     * system defaults apply.
     */
    private boolean ongoing = false;
    private RemoteViews contentView = null;
    private PendingIntent contentIntent = null;
    private String ticker = "";
    private int priority = 0;
    private boolean onlyAlertOnce = false;
    private long when = 0;
    private Uri sound = null;
    private int defaults = 0;
    private long[] vibratePattern = null;

    public NotificationUtils(Context base) {
        super(base);
        // Notification channels exist only from API 26, so older devices skip this and rely on the
        // channel-less compat builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // The id "default" must match the channel id passed to both builders, or posts on API 26
        // and above have no channel.
        NotificationChannel notificationChannel = new NotificationChannel("default", "Default_Channel", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.canShowBadge();
        notificationChannel.enableVibration(true);
        notificationChannel.getAudioAttributes();
        notificationChannel.getGroup();
        notificationChannel.setBypassDnd(true);
        // Alternates off and on durations in milliseconds: wait 100, vibrate 100, wait 200.
        notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
        notificationChannel.shouldShowLights();
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content, int resId) {
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle(title).setContentText(content).setSmallIcon(resId)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setAutoCancel(true);
        if (contentView != null) {
            builder.setContent(contentView);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        // A zero when leaves the builder's own timestamp in place.
        if (when != 0) {
            builder.setWhen(when);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        // A zero defaults applies none of the DEFAULT_ flags, so sound, vibration and lights come
        // only from the other settings.
        if (defaults != 0) {
            builder.setDefaults(defaults);
        }
        if (vibratePattern != null) {
            builder.setVibrate(vibratePattern);
        }
        return builder;
    }

    /**
     * Caches the system service on first call; createChannel goes through here, so the constructor
     * also triggers it on API 26 and above.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationCompat.Builder buildCompatNotification(String title, String content, int resId) {
        // Below API 26 the channel-less constructor is used; its PRIORITY_DEFAULT is overwritten
        // by the priority field a few lines later, whose initial 0 is the same value.
        NotificationCompat.Builder builder =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(getApplicationContext(), "default") :
                new NotificationCompat.Builder(getApplicationContext()).setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(resId);
        builder.setPriority(priority);
        builder.setOnlyAlertOnce(onlyAlertOnce);
        builder.setOngoing(ongoing);
        // Unlike buildNotification, the vibratePattern field is not applied here.
        if (contentView != null) {
            builder.setContent(contentView);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (ticker != null && ticker.length() > 0) {
            builder.setTicker(ticker);
        }
        if (when != 0) {
            builder.setWhen(when);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (defaults != 0) {
            builder.setDefaults(defaults);
        }
        builder.setAutoCancel(true);
        return builder;
    }

    /**
     * Sets onlyAlertOnce and returns this for chaining.
     */
    public NotificationUtils setOnlyAlertOnce2(boolean onlyAlertOnce2) {
        this.onlyAlertOnce = onlyAlertOnce2;
        return this;
    }
}
