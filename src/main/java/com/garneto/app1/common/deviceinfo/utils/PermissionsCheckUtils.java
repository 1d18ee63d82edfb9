/*
 * Answers whether any of a set of runtime permissions is denied by asking ContextCompat for each
 * one's grant state and comparing it with PackageManager.PERMISSION_DENIED.
 */
package com.garneto.app1.common.deviceinfo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsCheckUtils {

    /**
     * 判断某个权限是否被用户拒绝
     *
     * @return true:权限用户拒绝 false:用户同意授权
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 某个权限数组中有没有用户拒绝授权
     *
     * @return true:其中一个权限被拒绝,false:没有权限被拒绝
     */
    public static boolean anyPermissionDenied(Context context, String... permissions) {
        // Stays false when no permissions are passed, since the loop never runs; the first denied
        // permission returns at once, so later ones are not checked.
        boolean result = false;
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                //用户拒绝授权返回true
                return true;
            }
        }
        return result;
    }

}
