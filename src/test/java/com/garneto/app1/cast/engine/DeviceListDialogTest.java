/*
 * Puts two media renderers and one media server on the network the DLNA control point searches,
 * then opens the cast dialog for a stream with id "77". Showing the dialog starts DlnaService,
 * which the test runs by hand. The test waits until the manager lists both renderers, then taps
 * the second row and waits for playback. It then checks the cast device and the selection marks,
 * adds a late renderer, and switches to the help page and back. The manager is a singleton, so the
 * control point must be initialised before the dialog is shown.
 */
package com.garneto.app1.cast.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cast dialog of a live room searches through the DLNA service, lists the media
 * renderers on the network (not other devices), and casts the room's stream to the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListDialogTest {

    @Test
    public void searchListsRenderersAndATapCastsTheStream() throws Exception {
        ControlPoint.addNetworkDevice(renderer("uuid:tv-1", "客厅电视"));
        ControlPoint.addNetworkDevice(renderer("uuid:box-2", "卧室盒子"));
        // A MediaServer is not a renderer, so it must not appear in the list.
        ControlPoint.addNetworkDevice(new Device("uuid:nas-3", "家庭存储", "urn:schemas-upnp-org:device:MediaServer:1"));
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // As the live room does: the control point first, then the dialog with the stream.
        DlnaManager.getInstance().initControlPoint();
        // setVideoUrl returns the dialog, and the id "77" is what isCastingMatch is checked
        // against later.
        DeviceListDialog dialog = new DeviceListDialog().setVideoUrl("http://live.test/77.m3u8", "77");
        dialog.showDialog(room.getSupportFragmentManager());
        // Idling runs the dialog's show, so its view exists and the search status text has been
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        View content = dialog.getView();
        assertEquals("正在搜索可投屏设备…", ((TextView) content.findViewById(R.id.tv_search_status)).getText().toString());

        // Showing the dialog asked for DlnaService. The intent is taken from the application's
        // shadow and the service is created and given a start command with flags 0 and startId 1.
        Intent search = shadowOf(app).getNextStartedService();
        assertEquals(DlnaService.class.getName(), search.getComponent().getClassName());
        Robolectric.buildService(DlnaService.class, search).create().startCommand(0, 1);
        // The search fills the manager's list off the main looper, so this waits up to 10 s of
        // wall-clock time for both renderers.
        long end = System.currentTimeMillis() + 10_000;
        while (DlnaManager.getInstance().getDevices().size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // One second of looper time lets the list updates posted by the search reach the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = content.findViewById(R.id.rcv_device_container);
        // Rows are only bound once the RecyclerView is measured and laid out, and without that
        // findViewHolderForAdapterPosition returns null.
        layout(rows);
        // The list keeps the order the devices were added, and the media server is left out.
        assertEquals(List.of("客厅电视", "卧室盒子"), names(rows));
        assertEquals(View.GONE, content.findViewById(R.id.ll_search_status_container).getVisibility());

        // Position 1 is the second renderer, uuid:box-2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        end = System.currentTimeMillis() + 10_000;
        // Casting completes off the main looper, so this waits up to 10 s for isPlaying.
        while (!DlnaManager.getInstance().isPlaying() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        layout(rows);
        assertTrue(DlnaManager.getInstance().isCastingMatch("77"));
        assertEquals("uuid:box-2", DlnaManager.getInstance().getCurrentDevice().getUDN());
        // Only the cast row's icon is selected.
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).isSelected());
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).isSelected());

        // A renderer that turns up later joins the list, and the cast one keeps its mark.
        ControlPoint.addNetworkDevice(renderer("uuid:pj-4", "书房投影"));
        // No new search is started here; idling the clock is enough for the late renderer to reach
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(rows);
        // The new device is appended, so position 1 still holds the cast device and keeps its
        // selected icon.
        assertEquals(List.of("客厅电视", "卧室盒子", "书房投影"), names(rows));
        assertTrue(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).isSelected());

        // The help page replaces the list, and its back arrow brings the list back.
        content.findViewById(R.id.iv_help).performClick();
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_device_help).getVisibility());
        content.findViewById(R.id.iv_help_back).performClick();
        assertEquals(View.VISIBLE, content.findViewById(R.id.cl_device_list).getVisibility());
    }

    private static Device renderer(String udn, String name) {
        Device device = new Device(udn, name, "urn:schemas-upnp-org:device:MediaRenderer:1");
        // Each renderer built here carries an AVTransport service, which the media server added
        // above does not have.
        device.addService(new Service("urn:schemas-upnp-org:service:AVTransport:1"));
        return device;
    }

    private static void layout(RecyclerView rows) {
        // EXACTLY specs give a fixed 480 by 800 size whatever the test screen is.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so every
        // row must fit within the 800 px height.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_device_name)).getText().toString());
        }
        return names;
    }
}
