/*
 * Robolectric tests that drive the live room through its launcher. Each test registers canned JSON
 * answers on the Backend rule for the room's paths, starts the room with LiveLauncher, and builds
 * the JytyStreamActivity whose start the app queued. It then polls the main looper until the
 * screen shows the answered data, and checks the views and the requests the Backend recorded. The
 * last two tests show a dialog on an existing activity instead. The follow-prompt test logs a user
 * in and must clear that login in its finally block.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;
import com.garneto.app1.main.liveroom.vm.LiveBtVM;
import com.garneto.app1.main.manager.LiveActivitiesInviteManager;
import com.garneto.app1.main.ui.dialog.LiveBtDialog;
import com.garneto.app1.score.ui.detail.fragment.live.LiveScoreFootballFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/**
 * An anchor's live room loads the room's detail and shows who is on air, with the room's
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Path of the room-detail request; every room test answers it, and the first test checks the
     * liveId it carried.
     */
    private static final String DETAIL = "/live-product/anonymous/v4/live/detail";

    /**
     * JUnit rule holding the canned answers and the recorded requests that each test both feeds
     * and inspects.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void roomShowsItsAnchorAndTabs() {
        // The header's anchor ID comes from the "stb" field, not from userId 501 or roomId 9001:
        // with stb 66 the view must read "主播ID:66".
        backend.answer(DETAIL, "{\"roomId\":\"9001\",\"chatId\":\"c9001\",\"stb\":\"66\",\"liveTitle\":\"英超夜场\",\"hotCount\":\"3200\","
                + "\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"fans\":\"88\",\"fansType\":\"0\",\"roomId\":\"9001\"}}");
        // LiveParams("50") only queues a start of the room; startedActivity picks that intent up
        // and builds the activity from it.
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("50"));
        JytyStreamActivity room = LiveScreens.startedActivity(JytyStreamActivity.class);

        TextView nick = room.findViewById(R.id.tv_nick);
        // The detail answer arrives off the main thread, so the nickname is polled; an assert
        // right after the start would see it still empty.
        LiveScreens.waitFor("the anchor", () -> "老王说球".equals(nick.getText().toString()));
        assertEquals("主播ID:66", ((TextView) room.findViewById(R.id.tv_anchor_id)).getText().toString());
        // The tabs are built once the room's match info has answered.
        LiveScreens.waitFor("the tabs", () -> LiveScreens.texts(room.findViewById(R.id.slidingTabLayout)).contains("聊天"));
        // The detail request's liveId is the "50" handed to LiveParams, not the room's 9001.
        assertEquals("50", backend.request(DETAIL).param("liveId"));
    }

    /** A room whose anchor covers a match shows the "数据" tab, whose drawer holds the match's live score. */
    @Test
    public void roomCoveringAMatchShowsItsDataTab() {
        // With matchId 31 in the detail, the room asks the match-info path for match 31; that
        // answer carries sportId 1, and the panel is then expected to hold the football live
        // score.
        backend.answer(DETAIL, "{\"roomId\":\"9001\",\"chatId\":\"c9001\",\"stb\":\"66\",\"matchId\":\"31\","
                + "\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"roomId\":\"9001\"}}");
        backend.answer("/live-product/anonymous/v1/match/info", "{\"matchId\":31,\"sportId\":1}");
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("50"));
        JytyStreamActivity room = LiveScreens.startedActivity(JytyStreamActivity.class);

        // The room may add its match panel again when the match info answers: look it up each time.
        LiveScreens.waitFor("the data tab", () -> room.findViewById(R.id.layout_bt) != null && room.findViewById(R.id.layout_bt).isShown());
        assertTrue(LiveScreens.texts(room.findViewById(R.id.layout_bt)).contains("数据"));
        assertEquals("31", backend.request("/live-product/anonymous/v1/match/info").param("matchId"));
        // The match panel is the fragment in layout_live_match, and its own child in flContent
        // must be a LiveScoreFootballFragment.
        Fragment panel = room.getSupportFragmentManager().findFragmentById(R.id.layout_live_match);
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.flContent) instanceof LiveScoreFootballFragment);
    }

    /** The follow prompt, shown ten seconds into the room of an anchor the viewer doesn't follow, tells the room when it closes. */
    @Test
    public void closingTheFollowPromptIsReported() {
        // The follow prompt is tested with logged-in user 7; the finally block clears that login
        // so it does not carry into later tests.
        Screens.login(7);
        try {
            backend.answer(DETAIL, "{\"roomId\":\"9001\",\"chatId\":\"c9001\",\"stb\":\"66\","
                    + "\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"fansType\":\"0\",\"roomId\":\"9001\"}}");
            List<Boolean> shown = new ArrayList<>();
            // Every value posted on the KEY_ATTENTION_DIALOG_SHOW bus key is collected in order,
            // so the test can check the prompt opened (true) and then closed (false).
            LiveEventBus.get("KEY_ATTENTION_DIALOG_SHOW", Boolean.class).observeForever(shown::add);
            LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("50"));
            LiveScreens.startedActivity(JytyStreamActivity.class);

            // Polls until a true has been posted; the idle that follows lets the dialog finish
            // showing before its background is clicked.
            LiveScreens.waitFor("the follow prompt", () -> shown.contains(true));
            LiveScreens.idle();
            // Clicking view_bg closes the prompt, which should post false.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_bg).performClick();
            LiveScreens.idle();
            // Comparing the exact list also fails if either value was posted twice or another
            // value was posted.
            assertEquals(List.of(true, false), shown);
        } finally {
            LoginManager.clearUserData();
        }
    }

    /** The room's invite activity (a "1" banner) lists each tier's reward with its count of diamonds. */
    @Test
    public void inviteTierShowsItsDiamondReward() {
        backend.answer(DETAIL, "{\"roomId\":\"9001\",\"chatId\":\"c9001\",\"stb\":\"66\","
                + "\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"roomId\":\"9001\"}}");
        // The one invite tier has regCount 3 of requiredRegCount 5 and qzCount 500, which the
        // dialog should show as "3/5" and "x500".
        backend.answer("/live-product/v1/activities/invite/list", "[{\"id\":\"1\",\"activityId\":\"7\","
                + "\"requiredRegCount\":\"5\",\"regCount\":\"3\",\"qzCount\":\"500\",\"status\":\"0\"}]");
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("50"));
        JytyStreamActivity room = LiveScreens.startedActivity(JytyStreamActivity.class);
        // The invite manager is built on the room with an empty banner info and shown directly;
        // its list request is answered after show, so the tier text is polled.
        new LiveActivitiesInviteManager(room, new CommonBannerInfo()).show();

        // The dialog's decor view is read once; its texts are polled because the tier rows appear
        // only after the list answer is handled.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LiveScreens.waitFor("the invite tier", () -> LiveScreens.texts(dialog).contains("3/5"));
        List<String> tier = LiveScreens.texts(dialog);
        assertTrue("tier: " + tier, tier.containsAll(List.of("球钻", "x500")));
    }

    /** A bet typed past what the bet's amount holds, while the balance is unknown, is refused with a word, not a crash. */
    @Test
    public void aBetTooLargeIsRefused() {
        // The bet dialog needs only a FragmentActivity host and a LiveBtVM from that host's
        // ViewModelProvider, not a live room.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> sent = new ArrayList<>();
        // Each amount passed to the commit listener is collected; an empty list at the end shows
        // no bet was sent.
        LiveBtDialog bet = new LiveBtDialog().setBtInfo(new ViewModelProvider(host).get(LiveBtVM.class), new BtInfo(), 1)
                .setOnCommitBtListener((amount, type, button) -> sent.add(amount));
        bet.showDialog(host.getSupportFragmentManager());
        // Waits until the balance request has gone out, then idles so its outcome is handled
        // before typing; no answer is registered for the balance path.
        LiveScreens.waitFor("the balance's answer", () -> backend.request("/live-product/v1/bt/balance") != null);
        LiveScreens.idle();

        ((EditText) bet.requireView().findViewById(R.id.et_bt_dialog_input)).setText("3000000000");
        bet.requireView().findViewById(R.id.tv_bt_dialog_confirm).performClick();
        assertEquals("输入的球钻过多", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
    }
}
