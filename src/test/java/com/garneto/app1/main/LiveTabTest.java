/*
 * Robolectric tests of the live tab and its pages. Each test answers the live paths it needs on
 * the Backend rule and opens the tab or a page. It polls the main looper until the answered data
 * shows, then checks adapter data, visible texts, on-screen positions and the recorded requests.
 * Two tests first run InitDataManager's preloads and wait for LiveLoadDataManager to count four of
 * them done, so that the tab opened afterwards can show preloaded data. Other tests push live
 * updates through LiveEventBus, host AnchorLiveFragment directly, or show RegisterMoneyDialog on a
 * plain activity.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.common.Screens;
import com.garneto.app1.main.home.fragment.AnchorHomeFragment;
import com.garneto.app1.main.home.fragment.AnchorLiveFragment;
import com.garneto.app1.main.home.fragment.AnchorRecommendFragment;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;
import com.garneto.app1.main.provider.LiveLoadDataManager;
import com.garneto.app1.main.ui.dialog.RegisterMoneyDialog;
import com.garneto.app1.main.ui.fragment.AnchorMatchFrament;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/**
 * The live tab (/LIVE/NewLiveMainFragment) opens on its "推荐" page, which lists the anchors
 * live now; a tapped anchor opens the live room. What the start preloaded shows, also when some of
 * its preloads failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {
    /**
     * Path of the "推荐" page's anchor list, requested with pageNum 1 on the first load.
     */
    static final String RECOMMEND = "/live-product/anonymous/v1/anchor/recommend/list";
    /**
     * Path of the hot matches shown in the "推荐" list's header, also answered for the start's
     * preloads.
     */
    static final String HOT_MATCHES = "/live-product/anonymous/v1/anchor/hot/match";
    /**
     * Path of a sport tab's anchors; its liveType parameter carries the tab's sport.
     */
    static final String MATCH_ANCHORS = "/live-product/anonymous/v1/anchor/match/list";

    @Rule
    public final Backend backend = new Backend();

    /**
     * A one-page list of two anchors with heats 900 and 1500; the first load keeps this order
     * (英超直播 then NBA解说) although the second is hotter.
     */
    private static final String TWO_ANCHORS = "{\"totalPage\":1,\"totalCount\":2,\"list\":["
            + "{\"anchorId\":\"11\",\"nickName\":\"小李\",\"title\":\"英超直播\",\"anchorHot\":\"900\"},"
            + "{\"anchorId\":\"12\",\"nickName\":\"阿杰\",\"title\":\"NBA解说\",\"anchorHot\":\"1500\"}]}";

    /**
     * One hot match, 31, 曼城 1 : 0 阿森纳, covered by anchor 11; the header shows the league, both
     * teams and both scores.
     */
    private static final String HOT_MATCH = "[{\"matchId\":\"31\",\"leagueName\":\"英超\",\"hostTeamName\":\"曼城\",\"guestTeamName\":\"阿森纳\","
            + "\"hostTeamScore\":\"1\",\"guestTeamScore\":\"0\",\"status\":\"2\",\"sportType\":\"1\",\"list\":[{\"anchorId\":\"11\"}]}]";

    /** The live tab, opened by its route, and its "推荐" page's anchor list. */
    private RecyclerView openRecommendList() {
        // The route yields the tab's fragment, already hosted and resumed, so its views can be
        // read at once.
        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        assertTrue(home instanceof AnchorHomeFragment);
        List<String> tabs = LiveScreens.texts(home.requireView());
        // All five tab titles must be among the texts the tab shows.
        assertTrue("tabs shown: " + tabs, tabs.containsAll(List.of("推荐", "足球", "篮球", "电竞", "其他")));
        // The "推荐" page is a child fragment of the tab, picked by type; orElseThrow fails the test
        // if it was not added.
        Fragment recommend = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorRecommendFragment).findFirst().orElseThrow();
        return recommend.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads each adapter item's title by casting it to AnchorInfo, so an item of another type
     * fails the test with a ClassCastException.
     */
    private static List<String> titles(BaseQuickAdapter<?, ?> adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : adapter.getData()) {
            titles.add(((AnchorInfo) item).getTitle());
        }
        return titles;
    }

    @Test
    public void recommendPageListsLiveAnchorsAndOpensTheRoom() {
        backend.answer(RECOMMEND, TWO_ANCHORS);
        backend.answer(HOT_MATCHES, HOT_MATCH);
        RecyclerView list = openRecommendList();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        LiveScreens.waitFor("the anchors", () -> adapter.getData().size() == 2);
        // The header shows the hot match the anchors cover.
        List<String> header = LiveScreens.texts(list.getChildAt(0));
        assertTrue("header: " + header, header.containsAll(List.of("英超", "曼城", "1", "阿森纳", "0")));

        assertEquals(List.of("英超直播", "NBA解说"), titles(adapter));
        List<String> shown = LiveScreens.texts(list);
        assertTrue("shown: " + shown, shown.containsAll(List.of("英超直播", "小李", "NBA解说", "阿杰")));
        // The first load asks for page 1.
        assertEquals("1", backend.request(RECOMMEND).param("pageNum"));

        // Position 1 is the second anchor, 12 (阿杰); the start it queues carries LiveParams with
        // that anchorId under ParamsUtil.KEY_PARAMS.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 1);
        Intent room = LiveScreens.nextStart(JytyStreamActivity.class);
        assertEquals("12", ((LiveParams) room.getSerializableExtra(ParamsUtil.KEY_PARAMS)).getAnchorId());
    }

    /** The "足球" tab lists the anchors covering football matches. */
    @Test
    public void sportTabListsTheAnchorsOfItsMatches() {
        backend.answer(RECOMMEND, TWO_ANCHORS);
        backend.answer(MATCH_ANCHORS, "[{\"anchorId\":\"21\",\"nickName\":\"阿强\",\"title\":\"西甲夜场\",\"liveType\":\"1\",\"isGreenLive\":1}]");
        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        ((ViewPager) home.requireView().findViewById(R.id.viewPager_info)).setCurrentItem(1);
        LiveScreens.idle();
        // The pager can hold several AnchorMatchFrament pages at once; only the resumed one is the
        // tab just selected.
        AnchorMatchFrament football = (AnchorMatchFrament) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorMatchFrament && f.isResumed()).findFirst().orElseThrow();
        RecyclerView list = football.requireView().findViewById(R.id.recyclerView);
        LiveScreens.waitFor("the football anchors", () -> LiveScreens.texts(list).contains("西甲夜场"));
        assertTrue(LiveScreens.texts(list).contains("阿强"));
        // The football tab asks for its anchors with liveType 1.
        assertEquals("1", backend.request(MATCH_ANCHORS).param("liveType"));
    }

    @Test
    public void theLiveHomeShowsWhenSomeOfTheStartsPreloadsFail() {
        // Only the hot matches are answered: the start's other live preloads fail.
        backend.answer(HOT_MATCHES, HOT_MATCH);
        // Runs the start's preloads; the done count in LiveLoadDataManager must still reach four
        // although only one of the answers succeeds.
        new InitDataManager().initData();
        LiveScreens.waitFor("the preloads' listeners", () -> LiveLoadDataManager.getInstance().getDoneCount() == 4);

        RecyclerView list = openRecommendList();
        // The hot match from the preload appears in the list's header.
        LiveScreens.waitFor("the preloaded hot match", () -> LiveScreens.texts(list).containsAll(List.of("英超", "曼城", "阿森纳")));
    }

    @Test
    public void theLiveHomeShowsWhatTheStartPreloaded() {
        backend.answer(HOT_MATCHES, HOT_MATCH);
        // The follow list is answered with TWO_ANCHORS, so the anchor titles the page shows must
        // come from the preloads.
        backend.answer("/live-product/v1/anchor/follow/list", TWO_ANCHORS);
        backend.answer("/live-product/anonymous/v1/anchor/home", "{\"bannerList\":[]}");
        backend.answer("-news/v2/banner/find/position", "[]");
        new InitDataManager().initData();
        LiveScreens.waitFor("the preloads' listeners", () -> LiveLoadDataManager.getInstance().getDoneCount() == 4);

        RecyclerView list = openRecommendList();
        LiveScreens.waitFor("the preloaded anchors", () -> LiveScreens.texts(list).containsAll(List.of("英超直播", "NBA解说", "曼城")));
        // The recommend path was never requested: the page showed preloaded anchors instead of
        // loading its own list.
        assertEquals(null, backend.request(RECOMMEND));
    }

    @Test
    public void liveUpdatesMergeIntoTheListHottestFirst() {
        backend.answer(RECOMMEND, TWO_ANCHORS);
        RecyclerView list = openRecommendList();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        LiveScreens.waitFor("the anchors", () -> adapter.getData().size() == 2);

        // The IM service posts anchors whose heat changed or who went on air.
        AnchorInfo hotter = new AnchorInfo();
        // Anchor 11's heat rises from 900 to 2000, and anchor 13 with heat 100 is new; both are
        // posted on the bus key the IM service uses.
        hotter.setAnchorId("11");
        hotter.setTitle("英超直播");
        hotter.setAnchorHot("2000");
        AnchorInfo newcomer = new AnchorInfo();
        newcomer.setAnchorId("13");
        newcomer.setTitle("网球夜话");
        newcomer.setAnchorHot("100");
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(hotter);
        LiveEventBus.get("KEY_IMReceiveAnchorInfoMessageObserver", AnchorInfo.class).post(newcomer);
        // Advances the main looper's clock three seconds, so work the list posted with a delay of
        // up to that runs before the adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Merged by heat: 11 at 2000, 12 at 1500, then the new 13 at 100; anchor 11 keeps a single
        // entry, updated in place.
        assertEquals(List.of("英超直播", "NBA解说", "网球夜话"), titles(adapter));
        // The first item carries the updated heat, not the 900 from the first load.
        assertEquals("2000", ((AnchorInfo) adapter.getData().get(0)).getAnchorHot());
    }

    @Test
    public void noAnchorOnAirShowsTheEmptyPage() {
        backend.answer(RECOMMEND, "{\"totalPage\":0,\"totalCount\":0,\"list\":[]}");
        RecyclerView list = openRecommendList();
        // The empty text is looked up two levels above the list, in the page that holds the list.
        View page = (View) list.getParent().getParent();
        LiveScreens.waitFor("the empty page", () -> LiveScreens.texts(page).contains("暂无主播直播，请您观看其他频道"));
    }

    /** A league's lives (as PopularFragment opens them): the hottest in a card above the grid of the others, apart. */
    @Test
    public void leagueLivesShowTheHottestInACardAboveTheGrid() {
        // Three lives with heats 900, 1500 and 100; anchor 12 is the hottest and goes in the card,
        // and its playAddr is a JSON string mapping a quality key to a stream URL.
        backend.answer("/live-product/anonymous/v1/anchor/live/list", "{\"totalPage\":1,\"totalCount\":3,\"list\":["
                + "{\"anchorId\":\"11\",\"nickName\":\"小李\",\"title\":\"英超直播\",\"anchorHot\":\"900\"},"
                + "{\"anchorId\":\"12\",\"nickName\":\"阿杰\",\"title\":\"NBA解说\",\"anchorHot\":\"1500\","
                + "\"playAddr\":\"{\\\"or_flv\\\":\\\"http://live.example/12.flv\\\"}\"},"
                + "{\"anchorId\":\"13\",\"nickName\":\"老王\",\"title\":\"CBA夜场\",\"anchorHot\":\"100\"}]}");
        AnchorLiveFragment page = AnchorLiveFragment.newInstance("5", false, "英超");
        Screens.host(FragmentActivity.class, page);
        View card = page.requireView().findViewById(R.id.anchor_card);
        LiveScreens.waitFor("the hottest live's card", () -> LiveScreens.texts(card).containsAll(List.of("NBA解说", "阿杰")));
        // Screens.onScreen gives a view's rectangle on screen; the card's title must have a size
        // and must not overlap the nickname.
        Rect title = Screens.onScreen(card.findViewById(R.id.tv_team_name));
        assertFalse(title.isEmpty());
        assertFalse(Rect.intersects(title, Screens.onScreen(card.findViewById(R.id.tv_nick))));

        RecyclerView grid = page.requireView().findViewById(R.id.anchor_live_rv);
        Rect refresh = Screens.onScreen(page.requireView().findViewById(R.id.live_refresh));
        // The grid shows only the two lives left after the card takes the hottest one.
        assertEquals(2, grid.getChildCount());
        assertTrue(LiveScreens.texts(grid).containsAll(List.of("英超直播", "小李", "CBA夜场", "老王")));
        // Each grid row must start below the card's bottom edge, with its top-left corner inside
        // the refresh layout.
        for (int i = 0; i < grid.getChildCount(); i++) {
            Rect row = Screens.onScreen(grid.getChildAt(i));
            assertTrue("row " + row + " under the card and in " + refresh,
                    row.top >= Screens.onScreen(card).bottom && refresh.contains(row.left, row.top));
        }
    }

    /** A hottest live whose address is a bare stream URL, not a map of qualities, leaves the page up with its grid. */
    @Test
    public void leagueLivesWithAnUnreadableAddressStillShowTheGrid() {
        // Here the hottest live's playAddr is a plain URL rather than JSON, and the grid of the
        // other live must still load.
        backend.answer("/live-product/anonymous/v1/anchor/live/list", "{\"totalPage\":1,\"totalCount\":2,\"list\":["
                + "{\"anchorId\":\"11\",\"nickName\":\"小李\",\"title\":\"英超直播\",\"anchorHot\":\"900\"},"
                + "{\"anchorId\":\"12\",\"nickName\":\"阿杰\",\"title\":\"NBA解说\",\"anchorHot\":\"1500\","
                + "\"playAddr\":\"http://live.example/12.flv\"}]}");
        AnchorLiveFragment page = AnchorLiveFragment.newInstance("5", false, "英超");
        Screens.host(FragmentActivity.class, page);
        RecyclerView grid = page.requireView().findViewById(R.id.anchor_live_rv);
        LiveScreens.waitFor("the grid", () -> LiveScreens.texts(grid).containsAll(List.of("英超直播", "小李")));
    }

    /** The register reward dialog says how much cash a new account gets. */
    @Test
    public void theRegisterRewardDialogShowsTheCashToClaim() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Builds the reward the way the app's answers are parsed, with Gson from JSON: leastMoney
        // "8.8", show true.
        RegisterMoneyActivities reward = new Gson().fromJson("{\"leastMoney\":\"8.8\",\"show\":true}", RegisterMoneyActivities.class);
        RegisterMoneyDialog dialog = new RegisterMoneyDialog(host, reward) {
        };
        dialog.show();
        // The amount 8.8 is placed inside the description, giving "注册领取8.8元现金".
        assertEquals("注册领取8.8元现金", ((TextView) dialog.findViewById(R.id.tv_register_desc)).getText().toString());
    }
}
