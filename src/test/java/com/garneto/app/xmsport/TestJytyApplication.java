package com.garneto.app.xmsport;

import java.lang.reflect.Field;

/**
 * The Application Robolectric uses in tests (it takes "Test" + the manifest's class when there is
 * one). Robolectric makes a new Application for each test in one process, while ARouter keeps its
 * routes, providers and context in statics: those of the previous test's Application are dropped
 * here, so each test's start registers and initialises ARouter afresh. So are the ids of the data
 * an earlier test's start preloaded for the home screens (from that test's backend), and the
 * times of the last tap and screen opening that the double-tap guards keep: in real time, an
 * earlier test's tap may be less than their half second ago.
 */
public class TestJytyApplication extends JytyApplication {

    @Override
    public void onCreate() {
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            java.lang.reflect.Method clear = warehouse.getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            for (String manager : new String[]{"com.garneto.app1.score.ui.match.manager.MatchHomeDataManager",
                    "com.garneto.app1.main.provider.LiveLoadDataManager"}) {
                Field instance = Class.forName(manager).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            for (String guard : new String[]{"com.garneto.app1.utils.ClickQuitUtil", "com.garneto.app1.utils.ViewUtil",
                    "com.garneto.app1.common.utils.OnMultiClickListener", "com.garneto.app1.common.utils.ButtonUtils",
                    "com.garneto.app1.baselib.utils.ViewUtils", "com.garneto.app1.user.utils.ButtonUtils",
                    "com.garneto.app1.main.liveroom.activity.BaseLiveActivity",
                    "com.garneto.app1.score.ui.detail.activity.BaseMatchActivity"}) {
                for (Field time : Class.forName(guard).getDeclaredFields()) {
                    if (time.getName().equals("lastClickTime") || time.getName().equals("lastOnCreateTime")) {
                        time.setAccessible(true);
                        time.setLong(null, 0);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
