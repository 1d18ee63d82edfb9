/*
 * Robolectric tests of the live search flow, fed by canned answers on the Backend rule. Hot terms
 * and result tabs fill from those answers. The history is stored through SpUtil under one key as a
 * JSON array string. A term typed or picked on LiveSearchActivity starts LiveSearchResultActivity,
 * whose complex and team fragments are found by type among its support fragments. Closing the
 * results is simulated by delivering a RESULT_CANCELED result to the search page, which then shows
 * the saved history.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.baselib.data.live.data.entity.Teams;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.main.search.activity.LiveSearchActivity;
import com.garneto.app1.main.search.activity.LiveSearchResultActivity;
import com.garneto.app1.main.search.fragment.LiveSearchResultComplexFragment;
import com.garneto.app1.main.search.fragment.LiveSearchResultTeamFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Backend;

/**
 * The live tab's search bar opens the live search, which offers the hot searches; a picked
 * term opens the results, and the search is kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSearchTest {
    private static final String HOT = "/live-product/anonymous/v1/search/hot";
    private static final String SEARCH = "/live-product/anonymous/v1/search";
    /**
     * SpUtil key of the search history; its value is a JSON array string with the newest term
     * first, as the repeated-search test seeds and checks.
     */
    private static final String HISTORY = "key_live_search_history";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before each test and stores an empty string under the history key, so no test sees
     * terms an earlier test saved.
     */
    @Before
    public void startBackend() {
        SpUtil.putString(HISTORY, "");
    }

    @Test
    public void hotSearchOpensResultsAndIsRemembered() {
        // Two hot terms, so the hot adapter is ready once it holds two items; the first, "英超", is
        // the one clicked below.
        backend.answer(HOT, "[{\"content\":\"英超\"},{\"content\":\"湖人\"}]");
        // Both anchors' nicknames contain the clicked term; the first one's fans 120 should be
        // shown as "粉丝数 120".
        backend.answer(SEARCH, "{\"anchors\":[{\"anchorId\":\"7\",\"nickname\":\"英超小王\",\"fans\":\"120\"},"
                + "{\"anchorId\":\"8\",\"nickname\":\"英超老李\",\"fans\":\"80\"}]}");

        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        // The live tab's search bar only queues a start of LiveSearchActivity, which
        // startedActivity then builds and resumes.
        home.requireView().findViewById(R.id.ll_search).performClick();
        LiveSearchActivity search = LiveScreens.startedActivity(LiveSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rvHot);
        BaseQuickAdapter<?, ?> hotAdapter = (BaseQuickAdapter<?, ?>) hot.getAdapter();
        // The hot terms arrive from another thread, so the adapter's size is polled before its
        // rows are read.
        LiveScreens.waitFor("the hot searches", () -> hotAdapter.getData().size() == 2);
        assertTrue(LiveScreens.texts(hot).containsAll(List.of("英超", "湖人")));

        // Calls the adapter's item-click listener for position 0 directly, as a tap on the first
        // hot term would.
        hotAdapter.getOnItemClickListener().onItemClick(hotAdapter, hot, 0);
        LiveSearchResultActivity results = LiveScreens.startedActivity(LiveSearchResultActivity.class);
        // The results activity holds several fragments; the complex one is picked by type, and
        // orElseThrow fails the test if it is missing.
        LiveSearchResultComplexFragment complex = (LiveSearchResultComplexFragment) results.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof LiveSearchResultComplexFragment).findFirst().orElseThrow();
        RecyclerView anchors = complex.requireView().findViewById(R.id.rvAnchor);
        BaseQuickAdapter<?, ?> anchorAdapter = (BaseQuickAdapter<?, ?>) anchors.getAdapter();
        LiveScreens.waitFor("the anchors found", () -> anchorAdapter.getData().size() == 2);
        assertEquals("英超小王", ((LiveSearchAnchor) anchorAdapter.getData().get(0)).getNickname());
        assertTrue(LiveScreens.texts(anchors).containsAll(List.of("英超小王", "粉丝数 120", "英超老李")));
        // The search request carries the picked hot term as its keyword parameter.
        assertEquals("英超", backend.request(SEARCH).param("keyword"));

        // Back on the search page (the results closed by clearing the term), the history holds
        // the term.
        LiveScreens.waitFor("the history saved", () -> !SpUtil.getString(HISTORY, "").isEmpty());
        // Delivers a cancelled result for the results intent to the search page, as when the
        // results close; after it, the history list is expected to show the saved term.
        shadowOf(search).receiveResult(results.getIntent(), Activity.RESULT_CANCELED, null);
        RecyclerView history = search.findViewById(R.id.rvHistory);
        LiveScreens.waitFor("the history", () -> history.getAdapter().getItemCount() == 1);
        assertEquals(List.of("英超"), LiveScreens.texts(history));
    }

    /** Matches found stand under their "赛程" title, with its "更多" link. */
    @Test
    public void matchesFoundShowTheirSectionTitle() {
        backend.answer(HOT, "[]");
        // One match with status "1"; the complex tab should list it in rvMatch under its section
        // title.
        backend.answer(SEARCH, "{\"matchList\":[{\"matchId\":\"31\",\"status\":\"1\",\"leagueName\":\"英超\","
                + "\"matchTime\":\"1700000000000\",\"hostTeamName\":\"曼城\",\"guestTeamName\":\"阿森纳\"}]}");
        LiveSearchResultActivity results = searchFor("曼城");
        LiveSearchResultComplexFragment complex = (LiveSearchResultComplexFragment) results.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof LiveSearchResultComplexFragment).findFirst().orElseThrow();
        RecyclerView matches = complex.requireView().findViewById(R.id.rvMatch);
        LiveScreens.waitFor("the match found", () -> matches.getAdapter().getItemCount() == 1);
        // The extra idle lets the title row settle after the match row appears, before its texts
        // are read.
        LiveScreens.idle();
        assertEquals(List.of("赛程", "更多"), LiveScreens.texts(complex.requireView().findViewById(R.id.layout_match_title)));
    }

    /** A new term typed on the results page reaches the teams tab as well. */
    @Test
    public void aNewTermOnTheResultsPageReloadsTheTeams() {
        backend.answer(HOT, "[]");
        backend.answer(SEARCH, "{\"teamList\":[{\"teamId\":1,\"teamName\":\"曼城\"}]}");
        LiveSearchResultActivity results = searchFor("曼城");
        // The team fragment is captured before the new term, so the test checks that this same
        // fragment reloads.
        LiveSearchResultTeamFragment teams = (LiveSearchResultTeamFragment) results.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof LiveSearchResultTeamFragment).findFirst().orElseThrow();

        // A second answer with only team 2, "湖人", is registered before the new term is typed, so
        // the tab can hold a single 湖人 row only if it searched again.
        backend.answer(SEARCH, "{\"teamList\":[{\"teamId\":2,\"teamName\":\"湖人\"}]}");
        // The new term goes into the results page's own etInput, not the search page's.
        type(results.findViewById(R.id.etInput), "湖人");
        BaseQuickAdapter<?, ?> teamAdapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) teams.requireView().findViewById(R.id.recyclerView)).getAdapter();
        LiveScreens.waitFor("the new term's team", () -> teamAdapter.getData().size() == 1
                && "湖人".equals(((Teams) teamAdapter.getData().get(0)).getTeamName()));
    }

    /**
     * Builds LiveSearchActivity on its own, submits the term, and returns the results activity
     * that the submission started.
     */
    private static LiveSearchResultActivity searchFor(String term) {
        type(Robolectric.buildActivity(LiveSearchActivity.class).setup().get().findViewById(R.id.etInput), term);
        return LiveScreens.startedActivity(LiveSearchResultActivity.class);
    }

    private static void type(EditText input, String term) {
        input.setText(term);
        // Fires the editor action with IME_ACTION_SEARCH, the keyboard's search key, which submits
        // the typed term.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aRepeatedSearchMovesToTheFrontOfTheHistory() {
        // Seeds a history of two terms with "湖人" first; the list shows them in stored order.
        SpUtil.putString(HISTORY, "[\"湖人\",\"英超\"]");
        backend.answer(HOT, "[]");
        // An empty object answers the search, so the results load with no hits; only the history
        // matters here.
        backend.answer(SEARCH, "{}");
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        RecyclerView history = search.findViewById(R.id.rvHistory);
        LiveScreens.waitFor("the history", () -> history.getAdapter().getItemCount() == 2);
        assertEquals(List.of("湖人", "英超"), LiveScreens.texts(history));

        EditText input = search.findViewById(R.id.etInput);
        input.setText("英超");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LiveSearchResultActivity results = LiveScreens.startedActivity(LiveSearchResultActivity.class);
        // After "英超" is searched again, the stored array must start with it: a repeated term moves
        // to the front.
        LiveScreens.waitFor("the history saved", () -> SpUtil.getString(HISTORY, "").startsWith("[\"英超\""));
        shadowOf(search).receiveResult(results.getIntent(), Activity.RESULT_CANCELED, null);
        // The list becomes exactly 英超 then 湖人: the term moved rather than being added a second
        // time, so the count stays two.
        LiveScreens.waitFor("the new history", () -> List.of("英超", "湖人").equals(LiveScreens.texts(history)));
    }
}
