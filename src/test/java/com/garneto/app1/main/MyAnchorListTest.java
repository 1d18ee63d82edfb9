/*
 * Exercises the reservation and followed-anchor screens of a signed-in user, plus an anchor zone's
 * reservation list. Each test registers backend answers, reaches its screen through the live tab's
 * follow button or an ARouter path, finds the wanted tab fragment in the activity's fragment
 * manager by type, and polls its RecyclerView until rows are bound. Sign-in state lives in
 * LoginManager, so it is set before and cleared after every test; the uid 8801 set there is what
 * the followed-anchor request must carry.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.main.anchor.widget.AnchorReservationSelectDialog;
import com.garneto.app1.main.ui.activity.MyAnchorListActivity;
import com.garneto.app1.main.ui.fragment.MyAttentionRcvFragment;
import com.garneto.app1.main.ui.fragment.MyReservationRcvFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.Backend;

/**
 * A signed-in user's "关注" button on the live tab opens their reservations (a match row with its
 * teams and reserve button, its anchors to pick) and the anchors they follow; an anchor's zone
 * lists the matches one can reserve.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAnchorListTest {
    /**
     * Answered with a plain array of anchors, each with name, fan count and follow flag.
     */
    private static final String FOLLOWED = "/live-product/v1/anchor/attention/list";
    /**
     * Answered with a paged object of totalPage, totalCount and list, each match carrying its own
     * anchors.
     */
    private static final String RESERVED = "/live-product/v1/appointment/match/list";
    /**
     * Anonymous list of matches reservable in an anchor's zone; the last test answers it twice to
     * model the match changing state.
     */
    private static final String APPOINTMENTS = "/live-product/anonymous/v1/anchor/appointment/list";

    @Rule
    public final Backend backend = new Backend();

    /**
     * LoginManager state outlives a single test, so it is set here for each one and cleared in
     * signOut; without the clear a later test would start signed in.
     */
    @Before
    public void signIn() {
        UserInfo user = new UserInfo();
        user.setUid(8801L);
        LoginManager.setUserInfo(user);
    }

    @After
    public void signOut() {
        LoginManager.clearUserData();
    }

    @Test
    public void followButtonOpensReservationsAndFollowedAnchors() {
        backend.answer(RESERVED, "{\"totalPage\":1,\"totalCount\":1,\"list\":[{\"matchId\":\"71\",\"leagueName\":\"英超\","
                + "\"matchDate\":\"2024-05-01\",\"matchTime\":\"1714590000000\",\"status\":\"1\",\"hostTeamName\":\"曼城\","
                + "\"guestTeamName\":\"利物浦\",\"anchors\":[]}]}");
        backend.answer(FOLLOWED, "[{\"userId\":\"301\",\"nickName\":\"足球老张\",\"fansCount\":\"1200\",\"follow\":true},"
                + "{\"userId\":\"302\",\"nickName\":\"篮球小美\",\"fansCount\":\"86\",\"follow\":true}]");
        // The live tab's main fragment, whose rl_right_follow button starts MyAnchorListActivity.
        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        home.requireView().findViewById(R.id.rl_right_follow).performClick();
        MyAnchorListActivity mine = LiveScreens.startedActivity(MyAnchorListActivity.class);
        // Exactly these two tab titles in this order: reservations first, followed anchors second.
        assertEquals(List.of("我的预约", "我关注的主播"), LiveScreens.texts(mine.findViewById(R.id.tabLayout)));
        MyReservationRcvFragment reserved = (MyReservationRcvFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyReservationRcvFragment).findFirst().orElseThrow();
        RecyclerView reservations = reserved.requireView().findViewById(R.id.recyclerView);
        // One match in the answer gives one bound row once the request returns.
        LiveScreens.waitFor("the reserved match", () -> reservations.getChildCount() == 1);
        List<String> row = LiveScreens.texts(reservations);
        // Status 1 is the case shown with 已预约 beside the league and both team names.
        assertTrue("row: " + row, row.containsAll(List.of("英超", "曼城", "利物浦", "已预约")));

        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching to page 1 brings in the followed-anchor fragment; idling lets that finish
        // before the fragment list is searched.
        LiveScreens.idle();
        MyAttentionRcvFragment followed = (MyAttentionRcvFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyAttentionRcvFragment).findFirst().orElseThrow();
        RecyclerView list = followed.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter holds both anchors once the answer is parsed; only then are the row texts
        // read.
        LiveScreens.waitFor("the followed anchors", () -> adapter.getData().size() == 2);
        List<String> shown = LiveScreens.texts(list);
        // fansCount is shown after the 粉丝数 prefix and a space, so 1200 becomes 粉丝数 1200.
        assertTrue("shown: " + shown, shown.containsAll(List.of("足球老张", "粉丝数 1200", "篮球小美", "粉丝数 86")));
        // The uid sent is the one from signIn, 8801, as a string.
        assertEquals("8801", backend.request(FOLLOWED).param("uid"));
    }

    @Test
    public void tappingAReservedMatchsAnchorsOffersThemToPick() {
        // This row has one anchor with roomStatus 1, which the picker must list.
        backend.answer(RESERVED, "{\"totalPage\":1,\"totalCount\":1,\"list\":[{\"matchId\":\"71\",\"leagueName\":\"英超\","
                + "\"matchTime\":\"1714590000000\",\"status\":\"1\",\"hostTeamName\":\"曼城\",\"guestTeamName\":\"利物浦\","
                + "\"anchors\":[{\"anchorId\":\"301\",\"nickname\":\"足球老张\",\"roomStatus\":\"1\"}]}]}");
        // Opened by path directly, without going through the live tab.
        ARouter.getInstance().build("/LIVE/MyAnchorListActivity").navigation();
        MyAnchorListActivity mine = LiveScreens.startedActivity(MyAnchorListActivity.class);
        RecyclerView reservations = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyReservationRcvFragment).findFirst().orElseThrow().requireView().findViewById(R.id.recyclerView);
        LiveScreens.waitFor("the reserved match", () -> reservations.getChildCount() == 1);
        // layoutAnchors is the anchors area of the first row; tapping it opens the picker dialog.
        reservations.getChildAt(0).findViewById(R.id.layoutAnchors).performClick();
        LiveScreens.idle();
        // Takes the most recently shown dialog, which must be the reservation picker and still
        // showing.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AnchorReservationSelectDialog && picker.isShowing());
        List<String> shown = LiveScreens.texts(picker.getWindow().getDecorView());
        assertTrue("shown: " + shown, shown.containsAll(List.of("已预约开播主播", "足球老张", "去看看")));
    }

    @Test
    public void aZoneReservationRowOfACancelledMatchLosesItsLookWhenTheMatchIsBookable() {
        // matchTime lies one day ahead (86,400,000 ms), so the match is in the future; %s is
        // filled with a status for each answer.
        String match = "[{\"matchId\":\"72\",\"tournamentName\":\"英超\",\"matchTime\":\"" + (System.currentTimeMillis() + 86_400_000L)
                + "\",\"status\":\"%s\",\"hostTeamName\":\"曼城\",\"guestTeamName\":\"利物浦\"}]";
        // Status 4 is the cancelled case, shown as 取消.
        backend.answer(APPOINTMENTS, String.format(match, "4"));
        Fragment page = (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment").withSerializable("params",
                new AnchorZoneParams().setAnchorId("50").setFrom("zone").setParentHashCode(7)).navigation();
        Screens.host(FragmentActivity.class, page);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        LiveScreens.waitFor("the cancelled match", () -> LiveScreens.texts(list).contains("取消"));
        backend.answer(APPOINTMENTS, String.format(match, "1"));
        // The key ends in 7, the parent hash code set on the params, so this page's refresh is the
        // one triggered; the backend already holds the status 1 answer it will fetch.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____7", Integer.class).post(1);
        // Both checks are needed: one row and no 取消, so the cancelled row has been replaced, not
        // just joined.
        LiveScreens.waitFor("the bookable match", () -> list.getChildCount() == 1 && !LiveScreens.texts(list).contains("取消"));
        TextView button = list.findViewById(R.id.tvReservation);
        // After the refresh the button is enabled, has no background and its text is not white,
        // which together mean the cancelled look is gone.
        assertTrue(button.isEnabled());
        assertNull(button.getBackground());
        assertNotEquals(0xFFFFFFFF, button.getCurrentTextColor());
    }
}
