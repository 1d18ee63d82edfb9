/*
 * Checks the channel report under Robolectric against a local stub backend. The manager is
 * initialised with the stored config forced to channel J33, and repeated reportRegister calls are
 * counted from the requests the server recorded on the report path. The first call must send an
 * activation and a second call on the same day nothing; once the stored open date is moved back, a
 * retention is sent exactly once.
 */
package com.alveren.updata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alveren.updata.config.DataReturnConfig;
import com.alveren.updata.util.AndroidSpUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.DomainCacheManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import testsupport.Backend;

/**
 * The ad-channel report. A build whose channel maps to the Kuaishou API reporter sends the
 * activation once, with the app's headers, and the retention once on a later day.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdDataReturnManagerTest {
    private static final String REPORT = "-support/anonymous/kuaishouSystem/report";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startBackend() {
        backend.answer(REPORT, "\"ok\"");
    }

    @Test
    public void activationOnceThenRetentionOnALaterDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As InitDataManager.initDataReturn does, with the channel "J33" that the config maps.
        Map<String, String> config = new HashMap<>(DataReturnConfig.getConfigMap());
        // The map is copied so that only the copy gets the channel override.
        config.put("channel", "J33");
        ThirdDataReturnManager.init(app, config);
        String apiUrl = DomainCacheManager.getInstance().getApiUrl();

        ThirdDataReturnManager.reportRegister(app, apiUrl, BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        List<BackendServer.Recorded> sent = awaitReports(1);
        JSONObject activation = new JSONObject(sent.get(0).body);
        assertEquals("1", activation.getString("actType"));
        assertEquals("J33", activation.getString("channel"));
        assertEquals(app.getPackageName(), activation.getString("pkg"));
        // The app's shared headers travel with the report, checked here through client-type.
        assertEquals("android", sent.get(0).headers.get("client-type"));

        // The same day sends nothing; a later day sends the retention, and only once.
        ThirdDataReturnManager.reportRegister(app, apiUrl, BaseHttpApi.getHeadMap(), "");
        // A past open date makes the next call count as a later day; the call after it is the same
        // day again and must send nothing.
        AndroidSpUtils.putValue("SP_IS_OPEN_TODAY", "2000-01-01");
        ThirdDataReturnManager.reportRegister(app, apiUrl, BaseHttpApi.getHeadMap(), "");
        ThirdDataReturnManager.reportRegister(app, apiUrl, BaseHttpApi.getHeadMap(), "");
        sent = awaitReports(2);
        // The pause gives any further report time to arrive before the exact count of two is
        // checked.
        Thread.sleep(300);
        assertEquals(2, reports().size());
        // The second report carries actType 7, where the activation carried 1.
        assertEquals("7", new JSONObject(reports().get(1).body).getString("actType"));
    }

    private List<BackendServer.Recorded> reports() {
        List<BackendServer.Recorded> list = new ArrayList<>();
        for (BackendServer.Recorded recorded : backend.server.requests()) {
            if (recorded.path.equals(Backend.PREFIX + REPORT)) {
                list.add(recorded);
            }
        }
        return list;
    }

    /**
     * Polls every 20 ms for up to 10 s; it fails with the list of sent reports if fewer than count
     * arrived, and accepts more.
     */
    private List<BackendServer.Recorded> awaitReports(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (reports().size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("reports sent: " + reports(), reports().size() >= count);
        return reports();
    }
}
