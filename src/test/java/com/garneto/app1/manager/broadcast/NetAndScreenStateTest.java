/*
 * Checks the network and screen broadcast receivers against listeners that record each call in a
 * list. The network receiver is registered for connectivity broadcasts and reports, per broadcast,
 * whether an active network exists; once its listener is removed it reports nothing more. The
 * screen receiver is called directly with each action and forwards to listeners registered on the
 * ScreenManager singleton.
 */
package com.garneto.app1.manager.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garneto.app1.common.receiver.NetWorkStateReceiver;
import com.garneto.app1.manager.ScreenManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A screen's network receiver, registered as the base screens do, tells its listener whether
 * a network is up on each connectivity broadcast; the screen receiver hands on screen off, on and
 * unlock, and other broadcasts are ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class NetAndScreenStateTest {

    @Test
    public void connectivityBroadcastsReachTheScreensListener() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> seen = new ArrayList<>();
        // The listener takes one boolean, so a method reference to List.add records each report in
        // order.
        NetWorkStateReceiver.NetworkLisener screen = seen::add;
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        receiver.addListener(screen);
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // No active network, so the broadcast that follows must be reported as false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcasts are delivered on the main looper, so it is idled after each send before the
        // network state changes again.
        shadowOf(Looper.getMainLooper()).idle();
        // A connected Wi-Fi network makes the second broadcast report true.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // After removal the third broadcast still reaches the receiver but no listener, so seen
        // stays at two entries.
        receiver.removeListener(screen);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), seen);
    }

    @Test
    public void screenBroadcastsReachTheScreenManagersListeners() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ScreenManager.OnScreenChangeListener listener = new ScreenManager.OnScreenChangeListener() {
            @Override
            public void onScreenOn() {
                seen.add("on");
            }

            @Override
            public void onScreenOff() {
                seen.add("off");
            }

            @Override
            public void userPresent() {
                seen.add("present");
            }
        };
        // ScreenManager is a singleton, so the listener is removed in finally; otherwise it would
        // keep recording during later tests.
        ScreenManager.getInstance().registerListener(listener);
        try {
            ScreenStatusReceiver screens = new ScreenStatusReceiver();
            // ACTION_BATTERY_LOW is not a screen action and must add nothing; the other three map
            // in order to off, on and present.
            for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT, Intent.ACTION_BATTERY_LOW}) {
                screens.onReceive(app, new Intent(action));
            }
        } finally {
            ScreenManager.getInstance().unRegisterListener(listener);
        }
        assertEquals(List.of("off", "on", "present"), seen);
    }
}
