/*
 * Opens the phone-made live screen with an explicit intent carrying LiveParams and checks what it
 * does with the show-detail answer. When the answer carries a play address, a player view is added
 * to the player layout and the anchor card fills in; without one, the screen finishes and starts
 * the ordinary live room with the same anchor id.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;
import com.garneto.app1.main.liveroom.activity.MobileLiveActivity;
import com.tencent.superplayer.SuperPlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * A phone-made live show plays full screen with the anchor's card over it; a room that is not
 * on air is handed to the ordinary live room.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileLiveTest {
    private static final String DETAIL = "/live-product/anonymous/v4/live/detail";

    @Rule
    public final Backend backend = new Backend();

    /**
     * setup() runs the activity through to resumed, with the anchor id wrapped in LiveParams under
     * ParamsUtil.KEY_PARAMS.
     */
    private MobileLiveActivity open(String anchorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileLiveActivity.class);
        intent.putExtra(ParamsUtil.KEY_PARAMS, new LiveParams(anchorId));
        return Robolectric.buildActivity(MobileLiveActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheStreamWithTheAnchorCard() {
        // playAddr is itself a JSON string inside the answer, hence the doubled escapes; its
        // or_flv entry is the address the player must get.
        backend.answer(DETAIL, "{\"roomId\":\"77\",\"chatId\":\"c77\",\"anchorHot\":\"4500\","
                + "\"playAddr\":\"{\\\"or_flv\\\":\\\"http://live.example/60.flv\\\"}\","
                + "\"anchorDetail\":{\"userId\":\"601\",\"nickname\":\"街头篮球\"}}");
        MobileLiveActivity live = open("60");
        ViewGroup player = live.findViewById(R.id.layout_player);
        // The player view is added to the layout only after the answer arrives, so the test waits
        // for exactly one child.
        LiveScreens.waitFor("the player", () -> player.getChildCount() == 1);
        assertEquals("http://live.example/60.flv", ((SuperPlayerView) player.getChildAt(0)).getmUrl());
        TextView name = live.findViewById(R.id.tv_name);
        LiveScreens.waitFor("the anchor card", () -> "街头篮球".equals(name.getText().toString()));
        assertEquals("60", backend.request(DETAIL).param("liveId"));
    }

    @Test
    public void aRoomOffAirGoesToTheLiveRoom() {
        // No playAddr here, which is the off-air case that makes the screen hand over.
        backend.answer(DETAIL, "{\"roomId\":\"77\",\"anchorDetail\":{\"userId\":\"601\",\"nickname\":\"街头篮球\"}}");
        MobileLiveActivity live = open("60");
        // Finishing marks the hand-over; only then is the next started intent read.
        LiveScreens.waitFor("the hand-over", live::isFinishing);
        Intent room = LiveScreens.nextStart(JytyStreamActivity.class);
        // The live room must receive the same anchor id, 60, the mobile screen was opened with.
        assertTrue("60".equals(((LiveParams) room.getSerializableExtra(ParamsUtil.KEY_PARAMS)).getAnchorId()));
    }
}
