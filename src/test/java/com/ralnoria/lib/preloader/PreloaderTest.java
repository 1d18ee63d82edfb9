/*
 * Tests Preloader against the fake Backend, with the live provider's getLiveRoomData used as the
 * loader. preLoad starts the load and returns an id; listenData attaches a listener to that id,
 * and destroy drops it. Results reach listeners through the main looper, which the tests idle by
 * hand. The first test checks both the successful hand-over and what a destroyed id gives; the
 * second checks a failing request.
 */
package com.ralnoria.lib.preloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.provider.ILiveProvider;
import com.garneto.app1.common.Screens;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testsupport.Backend;

/**
 * A live-room preload started as the app's start does hands the loaded rooms to the screen
 * that listens by its id, also when the screen listens after the load ended; a destroyed id gives
 * the screen nothing, so it loads on its own. A load whose request fails ends as a failed result.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloaderTest {
    /**
     * Path of the request getLiveRoomData sends; both tests answer it and the first also waits for
     * it.
     */
    private static final String HOT_MATCH = "/live-product/anonymous/v1/anchor/hot/match";

    @Rule
    public final Backend backend = new Backend();

    @Test
    @SuppressWarnings("unchecked")
    public void preloadedRoomsReachTheListenerByItsId() throws Exception {
        // Two rooms whose host team names are asserted in this order below.
        backend.answer(HOT_MATCH, "[{\"matchId\":\"11\",\"hostTeamName\":\"曼联\"},{\"matchId\":\"12\",\"hostTeamName\":\"湖人\"}]");
        ILiveProvider live = (ILiveProvider) ARouter.getInstance().build("/LIVE/live_service").navigation();
        // The method reference is cast to a raw DataLoader to fit preLoad; the returned id is the
        // key for listenData and destroy.
        int id = Preloader.preLoad((DataLoader<PreloaderResult>) live::getLiveRoomData);
        // One 10 s deadline covers both waiting loops below.
        long end = System.currentTimeMillis() + 10_000;
        while (backend.request(HOT_MATCH) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // After the request is seen, the extra 200 ms lets the load end before the listener is
        // attached, which is the late-listener case.
        Thread.sleep(200);

        AtomicReference<PreloaderResult<List<AnchorHotMatch>>> result = new AtomicReference<>();
        // listenData returns true for a live id. The result is posted to the main looper, so the
        // loop idles it until the listener has run.
        assertTrue(Preloader.listenData(id, data -> result.set((PreloaderResult<List<AnchorHotMatch>>) data)));
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(result.get());
        assertTrue(result.get().isSuccess());
        List<AnchorHotMatch> rooms = result.get().getData();
        assertEquals(2, rooms.size());
        assertEquals("曼联", rooms.get(0).getHostTeamName());
        assertEquals("湖人", rooms.get(1).getHostTeamName());

        assertTrue(Preloader.destroy(id));
        AtomicBoolean told = new AtomicBoolean();
        AtomicReference<Object> late = new AtomicReference<>("unset");
        // For a destroyed id, listenData returns false but still calls the listener once the
        // looper idles. late starts as "unset", so a null afterwards proves the listener was given
        // null.
        assertFalse(Preloader.listenData(id, data -> {
            told.set(true);
            late.set(data);
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.get());
        assertNull(late.get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLoadWhoseRequestFailsEndsAsAFailureTheListenerGets() {
        backend.answerError(HOT_MATCH, 500, "服务繁忙");
        ILiveProvider live = (ILiveProvider) ARouter.getInstance().build("/LIVE/live_service").navigation();
        int id = Preloader.preLoad((DataLoader<PreloaderResult>) live::getLiveRoomData);

        AtomicReference<PreloaderResult> result = new AtomicReference<>();
        Preloader.listenData(id, data -> result.set((PreloaderResult) data));
        // Waits until the listener has received a result.
        Screens.waitFor("the failed load", () -> result.get() != null, 20);
        assertFalse(result.get().isSuccess());
        // The failure is also logged under the PreLoader tag.
        assertFalse(ShadowLog.getLogsForTag("PreLoader").isEmpty());
    }
}
