package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.ui.activity.QrCodeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/**
 * The live tab's scan button opens the code scanner; the room code it reads is sent on to the
 * main screen, which opens that anchor's live room.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void scannedRoomCodeOpensTheRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        List<LiveParams> opened = new ArrayList<>();
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observeForever(opened::add);

        home.requireView().findViewById(R.id.iv_anchor_code_scan).performClick();
        QrCodeActivity scanner = LiveScreens.startedActivity(QrCodeActivity.class);
        TextView light = scanner.findViewById(R.id.tv_qr_code_light);
        scanner.findViewById(R.id.ll_qr_code_light).performClick();
        assertEquals("关灯", light.getText().toString());

        // What the scanner hands back for a room code (its camera is a device's work).
        Intent read = new Intent().putExtra("result_type", 1).putExtra("result_string", "88");
        shadowOf(home.requireActivity()).receiveResult(scanner.getIntent(), Activity.RESULT_OK, read);
        LiveScreens.idle();
        assertEquals(1, opened.size());
        assertEquals("88", opened.get(0).getAnchorId());
    }
}
