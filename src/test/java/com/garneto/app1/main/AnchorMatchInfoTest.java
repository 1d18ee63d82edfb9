/*
 * Hosts AnchorMatchInfoFragment for sport type 1 in a bare FragmentActivity, then checks its match
 * list and its empty page against canned answers to the match-info path.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.main.anchor.fragment.AnchorMatchInfoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Backend;

/**
 * The anchors' match schedule lists the matches of a sport that anchors cover, with their
 * league, teams and score.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorMatchInfoTest {
    private static final String MATCH_INFO = "/live-product/anonymous/v1/anchor/match/info";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Adds the fragment to the activity's content view with commitNow, which runs the transaction
     * at once. Because of this, requireView works as soon as open returns.
     */
    private AnchorMatchInfoFragment open() {
        AnchorMatchInfoFragment fragment = AnchorMatchInfoFragment.newInstance(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsTheMatchesOfTheSport() {
        // Two matches come back, one finished with scores and one upcoming without them. Only
        // league and team names are asserted.
        backend.answer(MATCH_INFO, "{\"matchInfos\":["
                + "{\"matchId\":\"1\",\"leagueName\":\"英超\",\"hostTeamName\":\"曼城\",\"guestTeamName\":\"阿森纳\","
                + "\"hostTeamScore\":\"2\",\"guestTeamScore\":\"1\",\"status\":\"3\",\"matchDate\":\"2024-05-01\",\"matchTime\":\"1714590000000\"},"
                + "{\"matchId\":\"2\",\"leagueName\":\"西甲\",\"hostTeamName\":\"皇马\",\"guestTeamName\":\"巴萨\","
                + "\"status\":\"1\",\"matchDate\":\"2024-05-02\",\"matchTime\":\"1714676400000\"}]}");
        AnchorMatchInfoFragment schedule = open();
        RecyclerView list = schedule.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Polls the adapter until it holds both matches, since the data arrives over HTTP after
        // the fragment is shown.
        LiveScreens.waitFor("the matches", () -> adapter.getData().size() == 2);

        List<String> shown = LiveScreens.texts(list);
        assertTrue("shown: " + shown, shown.containsAll(List.of("英超", "曼城", "阿森纳", "西甲", "皇马", "巴萨")));
        // The argument 1 of newInstance must reach the request as sportType=1.
        assertEquals("1", backend.request(MATCH_INFO).param("sportType"));
    }

    @Test
    public void anEmptyScheduleSaysSo() {
        // An empty matchInfos array must bring up the placeholder with 暂无数据.
        backend.answer(MATCH_INFO, "{\"matchInfos\":[]}");
        AnchorMatchInfoFragment schedule = open();
        PlaceholderView placeholder = schedule.requireView().findViewById(R.id.placeholder);
        LiveScreens.waitFor("the empty page", () -> LiveScreens.texts(placeholder).contains("暂无数据"));
    }
}
