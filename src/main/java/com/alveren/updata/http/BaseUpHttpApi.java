package com.alveren.updata.http;

import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.ThirdDataReturnManager;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.AppUtils;
import com.alveren.updata.util.IpAddressUtil;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;

import java.util.Map;

import rxhttp.RxHttp;

/**
 * Shared part of the channel reports: the caller's headers, and the device id (OAID) the
 * reports carry, kept in the preferences once known.
 */
public class BaseUpHttpApi {

    public static final String KEY_OAID = "SP_KEY_OAID";

    protected final String userIdKey = KEY_OAID;

    /**
     * Puts every entry of the header map (none when it is null) on the request.
     */
    protected RxHttp addHeaders(RxHttp rxHttp, Map<String, String> headMap) {
        if (headMap != null) {
            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    rxHttp.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        return rxHttp;
    }

    /**
     * Hands the device id to the call: the saved one, or one loaded first.
     */
    protected void withUserId(Context context, UpDataCall call) {
        String userId = AndroidSpUtils.getString(userIdKey, "");
        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, call);
        } else {
            call.onSuccess(userId);
        }
    }

    /**
     * The device fields each channel report carries; ids that are empty are left out.
     */
    protected RxHttp addDeviceParams(RxHttp rxHttp, Context context, String oaid) {
        String imei = MesUtil.getImei(0, context);
        return rxHttp
                .add("imeiMd5", MD5Utils.md5(imei), !TextUtils.isEmpty(imei))
                .add("oaid", oaid, !TextUtils.isEmpty(oaid))
                .add("ip", IpAddressUtil.getIpAddress(context))
                .add("pkg", context.getPackageName())
                .add("channel", ThirdDataReturnManager.channel)
                .add("ua", MesUtil.getUserAgent())
                .add("version", AppUtils.getAppVersion(context))
                .add("timestamp", System.currentTimeMillis());
    }

    protected void fetchUserId(Context context, UpDataCall call) {
        loadOaid(context, call);
    }

    /**
     * No OAID provider runs in this build, so the Android id stands for the device; it is saved
     * under {@link #KEY_OAID} so later reports read it directly.
     */
    protected void loadOaid(Context context, UpDataCall call) {
        String id = MesUtil.getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            AndroidSpUtils.putValue(KEY_OAID, id);
        }
        call.onSuccess(id);
    }
}
