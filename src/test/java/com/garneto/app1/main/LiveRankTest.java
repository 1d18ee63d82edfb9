/*
 * Opens the rankings page from a bare activity and checks the week's popular anchor rank and the
 * behaviour of the server-given web tab. The rank answer fills podium and list, and the page pads
 * the empty places. In the second test, the support endpoint first sets the rank page's address in
 * ServiceSettingManager, so the page gets a web tab. The test then feeds that tab's web view
 * client a weixin link with activity checks turned on.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.base.H5WebFragment;
import com.garneto.app1.main.liveroom.fragment.LiveRankAnchorDataFragment;
import com.garneto.app1.main.ui.activity.LiveRankActivity;
import com.garneto.app1.skin.ServiceSettingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;

/**
 * The rankings page shows the popular anchors of the week; the first three stand on the
 * podium and empty places down to the tenth read "虚位以待". A WeChat link on the server's own
 * rank tab, with no WeChat on the phone, leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRankTest {
    /**
     * The week rank comes from this anonymous recharge-rank path.
     */
    private static final String RANK = "/live-product/anonymous/v1/rank/anchor/recharge";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void weekRankFillsThePodiumAndPadsToTen() {
        // Two anchors fill podium places one and two, and place three reads 虚位以待. Places four to
        // ten are seven padding beans in the list below, which is why the adapter must hold seven
        // items.
        backend.answer(RANK, "[{\"anchorId\":\"1\",\"userId\":\"101\",\"nickname\":\"球王\",\"experience\":\"5000\",\"isShow\":\"0\",\"fansType\":\"0\"},"
                + "{\"anchorId\":\"2\",\"userId\":\"102\",\"nickname\":\"解说阿强\",\"experience\":\"3000\",\"isShow\":\"0\",\"fansType\":\"1\"}]");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRankActivity.goLiveRankActivity(caller);
        LiveRankActivity rank = LiveScreens.startedActivity(LiveRankActivity.class);
        assertTrue(LiveScreens.texts(rank.findViewById(R.id.tabLayout)).containsAll(List.of("人气主播榜", "壕气达人榜")));

        LiveRankAnchorDataFragment week = findWeek(rank);
        RecyclerView rest = week.requireView().findViewById(R.id.recycler_anchor_rank);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rest.getAdapter();
        LiveScreens.waitFor("the week rank", () -> adapter.getData().size() == 7);

        List<String> podium = LiveScreens.texts(week.requireView());
        assertTrue("shown: " + podium, podium.containsAll(List.of("球王", "解说阿强", "虚位以待")));
        List<String> others = new ArrayList<>();
        for (Object bean : adapter.getData()) {
            others.add(((AnchorRankBean) bean).getNickname());
        }
        assertEquals(List.of("虚位以待", "虚位以待", "虚位以待", "虚位以待", "虚位以待", "虚位以待", "虚位以待"), others);
    }

    @Test
    public void aWeChatLinkOnTheServersRankTabWithoutWeChatKeepsThePageOpen() {
        // ssrUrl points at the test server. requestLineService loads it, and the wait below holds
        // until getRankH5Url is no longer empty, so the rank page is built with its web tab.
        backend.answer("-support/get/echat/url", "{\"ssrUrl\":\"" + backend.server.baseUrl() + "/rank\"}");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceSettingManager.getInstance().requestLineService(caller);
        LiveScreens.waitFor("the rank page's address", () -> !TextUtils.isEmpty(ServiceSettingManager.getInstance().getRankH5Url()));
        LiveRankActivity.goLiveRankActivity(caller);
        LiveRankActivity rank = LiveScreens.startedActivity(LiveRankActivity.class);
        ((ViewPager) rank.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 is the web tab; idle lets its fragment create its view.
        LiveScreens.idle();

        WebView web = null;
        // Takes the web view of the H5WebFragment among the page's fragments.
        for (Fragment tab : rank.getSupportFragmentManager().getFragments()) {
            if (tab instanceof H5WebFragment) {
                web = tab.requireView().findViewById(R.id.baseWebView);
            }
        }
        // With activity checks on, Robolectric throws when a started intent has nothing to resolve
        // it, as on a phone without the app for the weixin scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The client must consume the link (return true), and the rank page must not finish.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Screens.link("weixin://wap/pay?prepayid=1")));
        assertFalse(rank.isFinishing());
    }

    /**
     * Searches each tab's child fragments for the resumed LiveRankAnchorDataFragment, the week
     * page on display. The assertion fails when no such page is found.
     */
    private static LiveRankAnchorDataFragment findWeek(LiveRankActivity rank) {
        for (Fragment tab : rank.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof LiveRankAnchorDataFragment && page.isResumed()) {
                    return (LiveRankAnchorDataFragment) page;
                }
            }
        }
        throw new AssertionError("no week rank page shown");
    }
}
