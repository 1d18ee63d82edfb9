/*
 * Holds the sign-key data and app id in memory, backed by the preferences keys "SIGN_KEY" and
 * "SIGN_KEY_APPID". ResourceConfigApi.handleSignKey fills them. Each getter loads from preferences
 * while its field is empty, and each setter updates memory first and then storage.
 */
package com.garneto.app1.common.api;

import android.text.TextUtils;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.SpUtil;

public class SignKeyHelper {

    /**
     * Used with double-checked locking in getInstance. The field is volatile so that no thread can
     * see a partly constructed instance.
     */
    private volatile static SignKeyHelper INSTANCE;

    private SignKeyData signKeyData = null;

    private String appId = null;

    public static SignKeyHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (SignKeyHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SignKeyHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * While the field stays null, each call reads preferences again. A parse failure is printed
     * and the current field value is returned.
     */
    public SignKeyData getSignKeyData() {
        try {
            if (null == signKeyData) {
                signKeyData = JsonUtil.parseObject(SpUtil.getString("SIGN_KEY", ""), SignKeyData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signKeyData;
    }

    /**
     * Prefers memory, then the stored id. When both are empty, it returns AppUtils' app key, which
     * is not stored in the field, so the next call reads preferences again.
     */
    public String getAppId() {
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = SpUtil.getString("SIGN_KEY_APPID", "");
            }

            if (TextUtils.isEmpty(appId)) {
                return AppUtils.getRongCloudAppKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appId;
    }

    public void setSignKeyData(SignKeyData data) {
        try {
            this.signKeyData = data;
            SpUtil.putString("SIGN_KEY", JsonUtil.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storing a null or empty id makes getAppId fall back again on later calls.
     */
    public void setAppId(String appId) {
        try {
            this.appId = appId;
            SpUtil.putString("SIGN_KEY_APPID", appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
