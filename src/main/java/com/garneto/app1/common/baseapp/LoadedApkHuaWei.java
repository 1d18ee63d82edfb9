package com.garneto.app1.common.baseapp;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Some Huawei ROMs cap each app at a fixed number of registered broadcast receivers unless the
 * package is on the ROM's white list (LoadedApk.mReceiverResource.mWhiteList). This puts the app
 * on that list; on other devices it does nothing.
 */
public class LoadedApkHuaWei {

    public interface TooManyBroadcastCallback {
        void tooManyBroadcast(int notFreedCount, int limitCount);
    }

    @SuppressWarnings("unchecked")
    public static void hookHuaWeiVerifier(Application application, TooManyBroadcastCallback callback) throws Exception {
        if (!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return;
        }
        Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
        loadedApkField.setAccessible(true);
        Object loadedApk = loadedApkField.get(application);
        Field resourceField = loadedApk.getClass().getDeclaredField("mReceiverResource");
        resourceField.setAccessible(true);
        Object receiverResource = resourceField.get(loadedApk);
        Field whiteListField = receiverResource.getClass().getDeclaredField("mWhiteList");
        whiteListField.setAccessible(true);
        Object whiteList = whiteListField.get(receiverResource);
        String pkg = application.getPackageName();
        if (whiteList instanceof List) {
            if (!((List<String>) whiteList).contains(pkg)) {
                ((List<String>) whiteList).add(pkg);
            }
        } else if (whiteList instanceof String[]) {
            String[] old = (String[]) whiteList;
            String[] grown = new String[old.length + 1];
            System.arraycopy(old, 0, grown, 0, old.length);
            grown[old.length] = pkg;
            whiteListField.set(receiverResource, grown);
        }
    }
}
