/*
 * Android service that cannot be bound; it keeps a static flag up while an instance is alive and
 * runs a permission check on each start command. The check takes one of three paths by API level:
 * an AppOpsManager lookup through reflection below M, Settings.canDrawOverlays from M up to O, and
 * the "android:system_alert_window" app op from O on.
 */
package com.garneto.app1.score.component.service;

import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Button;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatingButtonService extends Service {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Button button;
    /**
     * Set true in onCreate and false in onDestroy, so other code can read it to tell whether an
     * instance currently exists; it is static and not synchronized.
     */
    public static boolean isStarted;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service can only be started.
        return null;
    }

    public static boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // AppOpsManager is not public API before M, so it is reached through reflection
                Class<?> cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                // For a static field the argument to get is ignored, so passing the Class object
                // simply reads the constant's value.
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String str2 = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, str2);
                cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                // The mode is compared with the MODE_ALLOWED constant, also read by reflection;
                // any other mode, or an exception anywhere in these lookups, gives false.
                return result == declaredField2.getInt(cls);
            } catch (Exception e) {
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return false;
            }

            // checkOpNoThrow returns a mode instead of throwing a SecurityException, and is asked
            // about this process's own uid and package.
            int mode = appOpsManager
                    .checkOpNoThrow("android:system_alert_window",
                            Process.myUid(), context.getPackageName());
            // MODE_IGNORED is accepted as well as MODE_ALLOWED, so only other modes such as
            // MODE_ERRORED or MODE_DEFAULT return false.
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
    }

    @Override
    public void onDestroy() {
        isStarted = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkFloatPermission(this);
        return super.onStartCommand(intent, flags, startId);
    }
}
