/*
 * Base class for the app's services. onCreate is final and calls the subclass's initService().
 * onStartCommand passes START_STICKY, and onDestroy starts the same service class again.
 * Subclasses supply the channel id and name used by createChannel(). The static startService
 * checks on a background thread whether a service of the given class is already running in this
 * process, then starts it on the UI thread only if it is not.
 */
package com.garneto.app1.common.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.ArrayList;

public abstract class BaseService extends Service {

    /**
     * A default channel id that a subclass can return from getChannelId().
     */
    public static final String CHANNEL_ID = "com.new.base";

    private final int NOTIFY_ID = android.os.Process.myPid();
    private ServiceConnection mConnection;

    private Notification getNotification() {
        Notification notification = new NotificationCompat.Builder(this,getChannelId())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .build();
        return notification;
    }

    /**
     * Returns false for an empty name. Otherwise it scans up to 60 running services and matches
     * only one whose pid is this process's and whose class name equals serviceName exactly.
     * startService passes the fully qualified name.
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        } else {
            ActivityManager mAM = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
            ArrayList<ActivityManager.RunningServiceInfo> myList = (ArrayList<ActivityManager.RunningServiceInfo>) mAM.getRunningServices(60);
            for(int i = 0; i < myList.size(); ++i) {
                ActivityManager.RunningServiceInfo runningServiceInfo = myList.get(i);
                if (runningServiceInfo != null) {
                    // Services running in other processes are skipped.
                    if (runningServiceInfo.pid != android.os.Process.myPid()) {
                        continue;
                    }

                    if (myList.get(i).service.getClassName().equals(serviceName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }


    /**
     * The "" argument is passed to doInThread and not used there. The running check happens off
     * the main thread; the start happens in doInUIThread.
     */
    public static void startService(Context context, Class<?> serviceClass){

        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String,Boolean>(""){
            @Override
            public Boolean doInThread(String pStr) {
                return isServiceRunning(context,serviceClass.getName());
            }

            @Override
            public void doInUIThread(Boolean pBoolean) {
                // The service is already running in this process, so no second start command is
                // sent.
                if(pBoolean){
                    return;
                }
                Intent intent = null;
                try {
                    intent = new Intent(context, serviceClass);
                    // Exceptions from startService are printed and dropped. This includes the
                    // platform refusing to start a background service.
                    context.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Notification channels only exist from API 26, so nothing is done on older versions.
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(getChannelId(), getServerName(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    public abstract String getChannelId();

    public abstract String getServerName();

    public abstract void initService();

    @Override
    public final void onCreate() {
        super.onCreate();
        Logan.d("BaseService","onCreate");
        initService();
    }

    /**
     * 销毁时重新启动服务
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Starts the same concrete class again from the application context whenever the
            // service is destroyed. Any failure is printed.
            startService(new Intent(getApplicationContext(), getClass()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY is passed in place of the flags that were received, which is why the
        // WrongConstant lint check is suppressed. The value returned is whatever super returns.
        return super.onStartCommand(intent, START_STICKY, startId);
    }
}
