package com.garneto.app1.skin;

import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.mission.LineServiceData;

/**
 * The server's line-service settings (H5 hosts, anchor-apply page, switches), fetched once the
 * main screen is up and kept for the next start.
 */
public class ServiceSettingManager {

    private static final String KEY = "SP_LINE_SERVICE";
    private static volatile ServiceSettingManager instance;
    private LineServiceData data;

    public static ServiceSettingManager getInstance() {
        if (instance == null) {
            synchronized (ServiceSettingManager.class) {
                if (instance == null) {
                    instance = new ServiceSettingManager();
                }
            }
        }
        return instance;
    }

    private LineServiceData data() {
        if (data == null) {
            data = SpUtil.getObject(KEY, LineServiceData.class);
        }
        return data;
    }

    public void requestLineService(LifecycleOwner owner) {
        new BaseHttpApi().getEchatUrl(new LifecycleCallback<LineServiceData>(owner) {
            @Override
            public void onSuccess(LineServiceData result) {
                if (result != null) {
                    data = result;
                    SpUtil.putObject(KEY, result);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    public String getH5Url() {
        return data() == null ? null : data().getH5Url();
    }

    public String getAnchorApplyUrl() {
        return data() == null ? null : data().getAnchorApplyAnchorUrl();
    }

    public String getRankH5Url() {
        return data() == null ? null : data().getSsrUrl();
    }

    /**
     * The recharge entrance switch; on unless the server turns it off with "0".
     */
    public boolean isChatEnabled() {
        return data() == null || !"0".equals(data().getIsRechargeEntrance());
    }

    /**
     * Whether chat rooms load their message history; on unless the server sends "0".
     */
    public boolean isAnchorEnabled() {
        return data() == null || !"0".equals(data().getHistoryFlag());
    }
}
