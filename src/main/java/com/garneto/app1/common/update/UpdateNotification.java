/*
 * Maintains a single download-progress notification that is updated in place. The constructor uses
 * the framework Notification.Builder on API 26 and above and NotificationCompat.Builder below
 * that. setTitle and setProgress change the same builder and repost it through the same version
 * check. Tapping the notification opens UpdateActivity with the package info that UpdateManager
 * held when the notification was built.
 */
package com.garneto.app1.common.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.base.utils.NotificationUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.activity.UpdateActivity;

public class UpdateNotification {
    private NotificationUtils notificationUtils;
    /**
     * Fixed id, so cancel2, setTitle and setProgress all act on the same notification.
     */
    private int notificationId = 100;
    /**
     * Only one of the two builders is ever assigned, chosen by the API 26 check that every method
     * repeats.
     */
    private Notification.Builder builder;
    private NotificationCompat.Builder compatBuilder;

    public UpdateNotification() {
        this.notificationUtils = new NotificationUtils(AppUtils.getApplication());
        this.notificationUtils.setOnlyAlertOnce2(true);
        if (Build.VERSION.SDK_INT >= 26) {
            // Starts at "0/100" with a progress bar maximum of 100.
            builder = this.notificationUtils.buildNotification(BaseCommonConstant.MSG_DOWNLOADING, "0/100", R.mipmap.ic_launcher_5);
            builder.setProgress(100, 0, false);
            builder.setContentIntent(createContentIntent(AppUtils.getApplication(), 123456));
        } else {
            compatBuilder = this.notificationUtils.buildCompatNotification(BaseCommonConstant.MSG_DOWNLOADING, "0/100", R.mipmap.ic_launcher_5);
            compatBuilder.setProgress(100, 0, false);
            compatBuilder.setContentIntent(createContentIntent(AppUtils.getApplication(), 123456));
        }
    }

    /**
     * Using the current time as the action makes each intent distinct when PendingIntents are
     * matched. The extras carry UpdateManager's current package as it was at construction time,
     * with from set to 1.
     */
    private PendingIntent createContentIntent(Context context, int i) {
        Intent intent = new Intent();
        intent.setAction(Long.toString(System.currentTimeMillis()));
        intent.setFlags(268435456);
        intent.putExtra("isForceUpdate", UpdateManager.getInstance().getCurrentPkgInfo());
        intent.putExtra("pkgInfo", UpdateManager.getInstance().getCurrentPkgInfo());
        intent.putExtra("from", 1);
        intent.setComponent(new ComponentName(context, UpdateActivity.class));
        return PendingIntent.getActivity(context, i, intent, 1073741824);
    }

    /**
     * Removes the posted notification; any exception is printed and swallowed.
     */
    public void cancel2() {
        try {
            this.notificationUtils.getNotificationManager().cancel(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null title becomes an empty string. The builder is rebuilt and reposted under the same id,
     * keeping the current progress.
     */
    public void setTitle(String str) {
        try {
            if (str == null) {
                str = "";
            }
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setContentTitle(str);
                this.notificationUtils.getNotificationManager().notify(this.notificationId, builder.build());
                return;
            }
            compatBuilder.setContentTitle(str);
            this.notificationUtils.getNotificationManager().notify(this.notificationId, compatBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is not clamped. For example, 37 sets the bar to 37 of 100 with the text "37/100".
     */
    public void setProgress(int percent) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setProgress(100, percent, false);
                builder.setContentText(percent + "/100");
                notificationUtils.getNotificationManager().notify(notificationId, builder.build());
                return;
            }
            compatBuilder.setProgress(100, percent, false);
            compatBuilder.setContentText(percent + "/100");
            notificationUtils.getNotificationManager().notify(notificationId, compatBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
