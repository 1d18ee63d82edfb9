/*
 * Checks that MenuConfigHelper, once the third-party start-up flag is set, requests the menu list
 * for the app's channel and then answers whether each menu is shown. The backend rule serves a
 * canned body for each path and records the requests it receives. Each test queues an answer,
 * calls initMenuConfig, then polls the helper's load state, because the request completes
 * asynchronously.
 */
package com.garneto.app1.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.utils.AndroidSpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * Once the third-party start-up has run, the channel's menu config is fetched and decides
 * which menus the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuConfigHelperTest {
    /**
     * Path suffix that the backend matches; the test also uses it to look up the recorded request.
     */
    private static final String MENU_LIST = "-support/v2/support/menu/list";

    private final MenuConfigHelper helper = MenuConfigHelper.getInstance();
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startBackend() {
        // Marks the third-party start-up as done, which the class comment gives as the condition
        // for fetching the menu config.
        AndroidSpUtils.put("init_thirdsdk_key", Boolean.TRUE);
    }

    @Test
    public void theServersMenusDecideWhatShows() {
        backend.answer(MENU_LIST, "{\"list\":[{\"id\":\"menu_live_71\",\"isView\":\"1\"},{\"id\":\"menu_news_71\",\"isView\":\"0\"}]}");
        helper.initMenuConfig();

        Screens.waitFor("the menu config", helper::isLoadSuccess);
        // A successful load leaves loadState at 1; the failure test waits for 2 instead.
        assertEquals(Integer.valueOf(1), helper.loadState.getValue());
        // The request carries the app's channel as channelCode, so the config is per channel.
        assertEquals(AppUtils.getChannel(), backend.request(MENU_LIST).param("channelCode"));
        assertTrue(helper.isShowMenu("menu_live_71"));
        assertFalse(helper.isShowMenu("menu_news_71"));
        // An id absent from the list counts as shown, so only an explicit isView of 0 hides a
        // menu.
        assertTrue("menus the server does not list show", helper.isShowMenu("menu_other_71"));
    }

    @Test
    public void anErrorEnvelopeLeavesTheConfigUnloaded() {
        backend.answerError(MENU_LIST, 500, "busy");
        helper.initMenuConfig();

        Screens.waitFor("the failure", () -> Integer.valueOf(2).equals(helper.loadState.getValue()));
        assertFalse(helper.isLoadSuccess());
        // After a failed load the caller's default is returned, here false.
        assertFalse(helper.isShowMenuOrDefault("menu_never_71", false));
    }
}
