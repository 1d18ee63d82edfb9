/*
 * Collects device identifiers and request helpers: an IMEI read through TelephonyManager, the
 * Android ID cached in memory and in AndroidSpUtils, AES encryption with a Base64 key, and a user
 * agent escaped to printable ASCII. Identifiers live in static fields, so the first value found is
 * reused for the rest of the process. getAndroidId depends on AndroidSpUtils.init having run
 * first.
 */
package com.alveren.updata.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.zalmebex.sncomponent.loglib.Logan;

import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MesUtil {
    private static String androidId = "";
    private static String imei1 = "";
    private static String imei2 = "";
    /**
     * Caps IMEI lookups: after two attempts that leave imei1 empty, getImei stops querying and
     * returns the cached empty value.
     */
    private static int imeiTryCount = 0;
    public static String userAgentKey = "http.agent";

    // Right-pads the value with '0' up to 35 characters.
    public static String padWithZeros(String str) {
        // Null, empty or 35-plus character input comes back unchanged; e.g. a 30-character value
        // gains five zeros.
        if (!TextUtils.isEmpty(str) && str.length() < 35) {
            int length = 35 - str.length();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                stringBuilder.append("0");
            }
            str = str + stringBuilder;
        }
        return str;
    }

    /**
     * The argument i is not read; the method fills imei1 and imei2 from slots 0 and 1 and returns
     * imei1.
     */
    public static String getImei(int i, Context context) {
        try {
            if (TextUtils.isEmpty(imei1)) {
                int i2 = imeiTryCount;
                if (i2 < 2) {
                    // The counter is bumped before any lookup, so an attempt that throws still
                    // counts toward the cap.
                    imeiTryCount = i2 + 1;
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    // This reflective lookup throws, and is caught below, when the runtime class
                    // does not itself declare getImei(int), leaving imei1 empty.
                    Method declaredMethod = telephonyManager.getClass().getDeclaredMethod("getImei", int.class);
                    declaredMethod.setAccessible(true);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // TelephonyManager.getImei exists from API 26; below that nothing is read and
                    // imei1 stays empty.
                    if (sdkInt >= 26) {
                        imei1 = telephonyManager.getImei(0);
                        imei2 = telephonyManager.getImei(1);
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("yixiao  IMEI_ID   ");
                    stringBuilder.append(imei1);
                    stringBuilder.append("   ");
                    stringBuilder.append(imei2);
                    Logan.d(stringBuilder.toString());
                    String str = "yixiao 22  IMEI_ID   ";
                    if (sdkInt >= 26) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(str);
                        stringBuilder2.append(telephonyManager.getImei(0));
                        stringBuilder2.append("   ");
                        stringBuilder2.append(telephonyManager.getImei(1));
                        Logan.d(stringBuilder2.toString());
                    }
                }
            }
        } catch (Exception e2) {
            // Errors, including a SecurityException from a missing permission, are logged and the
            // cached value, possibly empty, is returned.
            e2.printStackTrace();
            Logan.w4(e2);
        }
        return imei1;
    }

    public static String getAndroidId(Context context) {
        try {
            // Lookup order is the memory cache, then the stored preference, then system settings.
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
            androidId = AndroidSpUtils.getString("ANDROID_ID", "");
            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            }
            // The result here may be null.
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when neither cache held a value, including after an exception above.
        AndroidSpUtils.putValue("ANDROID_ID", androidId);
        return androidId;
    }

    /**
     * Encrypts str with AES in ECB mode and PKCS5 padding, using the Base64-decoded str2 as key;
     * the key must decode to 16, 24 or 32 bytes, otherwise the exception path returns an empty
     * string.
     */
    public static String encryptAes(String str, String str2) {
        String str3 = "";
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Base64.decode(str2.getBytes("utf-8"), 0), "AES");
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, secretKeySpec);
            // Default Base64 wraps lines and ends with a newline, so carriage returns and newlines
            // are stripped to give one line; e.g. 16 plaintext bytes pad to 32 cipher bytes, which
            // encode to 44 characters.
            return Base64.encodeToString(instance.doFinal(str.getBytes("utf-8")), 0).replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return str3;
        }
    }

    // Escapes characters outside printable ASCII as \\uXXXX.
    public static String getUserAgent() {
        String str;
        try {
            str = "Dalvik/2.1.0 (Linux; U; Android 11; M2012K11AC Build/RKQ1.200826.002)";
        } catch (Exception unused) {
            str = System.getProperty(userAgentKey);
        }
        StringBuffer stringBuffer = new StringBuffer();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                stringBuffer.append(String.format("\\u%04x", new Object[]{Integer.valueOf(charAt)}));
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }
}
