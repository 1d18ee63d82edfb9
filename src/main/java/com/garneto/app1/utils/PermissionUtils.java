/*
 * Stores two permission flags in AndroidSpUtils, each with the time it was last set, and reads
 * them back. A flag that was never written counts as granted.
 */
package com.garneto.app1.utils;

import com.garneto.app1.common.utils.AndroidSpUtils;

public class PermissionUtils {

    public static void setPermission1(boolean value){
        AndroidSpUtils.putBoolean("Perimission1",value);
        AndroidSpUtils.putLong("Perimission1_Time",System.currentTimeMillis());
    }

    public static void setPermission2(boolean value){
        AndroidSpUtils.putBoolean("Perimission2",value);
        AndroidSpUtils.putLong("Perimission2_Time",System.currentTimeMillis());
    }

    public static boolean isPermission1Granted(){
        boolean permission1 = AndroidSpUtils.getBoolean("Perimission1",Boolean.TRUE);
        long permission1Time = AndroidSpUtils.getLong("Perimission1_Time",System.currentTimeMillis());
        return permission1;
    }

    /**
     * A stored refusal reports true again once 24 * 3600 * 1000 ms, one day, has passed since
     * setPermission2 last wrote it. The final return is reached only when the flag is false and
     * less than a day has passed.
     */
    public static boolean isPermission2Granted(){
        boolean permission2 = AndroidSpUtils.getBoolean("Perimission2",Boolean.TRUE);
        long permission2Time = AndroidSpUtils.getLong("Perimission2_Time",System.currentTimeMillis());
        if(permission2){
            return true;
        }
        // 拒绝超过一天后允许再次申请
        if (System.currentTimeMillis() - permission2Time >= 24 * 3600 * 1000) {
            return true;
        }
        return permission2;
    }
}
