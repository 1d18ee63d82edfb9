/*
 * Tests under Robolectric the match pages that RouterIntent.openMatchActivity opens. The fake
 * backend answers the match endpoint with JSON built by match, and the page class for the sport id
 * is created from the intent that call started. Each page's header, tabs and requests are then
 * checked. The sport ids used are 1 for football, 2 for basketball, 3 for baseball and 5 for
 * tennis. The football page also receives live pushes through LiveEventBus keys. Its odds tab
 * leads on to the company choice, and the odds detail and odds history are started with their own
 * parameters. Answers are registered before the page that asks for them opens.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballScore;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.ui.detail.activity.IndexDetailActivity;
import com.garneto.app1.score.ui.detail.activity.IndexHistoryDetailActivity;
import com.garneto.app1.score.ui.detail.fragment.FootballAnalysisFragment;
import com.garneto.app1.score.ui.detail.fragment.IndexFragment;
import com.garneto.app1.score.ui.detail.activity.BaseMatchActivity;
import com.garneto.app1.score.ui.detail.activity.BaseballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.CompanyActivity;
import com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity;
import com.garneto.app1.score.ui.detail.activity.JytyFbActivity;
import com.garneto.app1.score.ui.detail.activity.TennisballMatchActivity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import testsupport.Backend;

/**
 * A football match opened from the score list shows the match the backend returns in its
 * header, with the detail tabs under it: analysis and odds among them.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {
    /**
     * Path suffix of the match request; backend.answer and backend.request both key on it.
     */
    static final String MATCH = "-score/v5/match/match";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Uses status 2 and status code 21 unless a test gives others.
     */
    static String match(int id, int sport) {
        return match(id, sport, 2, 21);
    }

    static String match(int id, int sport, int status, int statusCode) {
        // The match time is half an hour back (now minus 1,800,000 ms); the league is 9 "Premier",
        // the host is 11 Lions, the guest is 12 Tigers, and the score is 3-1. The single closing
        // brace is what the lineup test's replace relies on.
        return "{\"matchId\":" + id + ",\"sportId\":" + sport + ",\"leagueId\":\"9\",\"leagueName\":\"Premier\","
                + "\"matchTime\":" + (System.currentTimeMillis() - 1_800_000L) + ",\"matchStatus\":" + status
                + ",\"matchStatusCode\":" + statusCode + ","
                + "\"hostTeamId\":\"11\",\"guestTeamId\":\"12\",\"hostTeamFullName\":\"Lions\",\"guestTeamFullName\":\"Tigers\","
                + "\"hostTeamScore\":3,\"guestTeamScore\":1}";
    }

    static <A extends android.app.Activity> A open(Class<A> type, int id, int sport) {
        // The router starts the page from the application, and nextStarted picks up that intent;
        // type must be the class the router chose for sport, or the opened activity would not
        // match the intent.
        RouterIntent.openMatchActivity(RuntimeEnvironment.getApplication(), id, sport);
        return Screens.open(type, Screens.nextStarted());
    }

    @Test
    public void footballMatchShowsItsTeamsAndScore() {
        backend.answer(MATCH, match(301, 1));
        JytyFbActivity activity = open(JytyFbActivity.class, 301, 1);
        View root = Screens.root(activity);
        Screens.waitFor("the match header", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Tigers"));
        Screens.waitFor("the tab titles", root, () -> Screens.shows(root, "赛况") && Screens.shows(root, "分析"));
        // The page asks for the match by an id parameter equal to the opened id.
        assertEquals("301", backend.request(MATCH).param("id"));
        // The header's top box, where the teams and score (or the video) show, is 16:9 of the width.
        View top = activity.findViewById(R.id.rl_top_layout);
        // Division comes first, so the width is rounded down to a multiple of 16 before scaling: a
        // 400 px width gives 25*9=225, and 410 px also gives 225, not 230.
        assertEquals(DisplayUtil.getScreenWidth(activity) / 16 * 9, top.getHeight());
    }

    /** A live score push without corner counts still moves the score on, in the folded title too. */
    @Test
    public void aScorePushWithoutCornersUpdatesTheScore() {
        backend.answer(MATCH, match(308, 1));
        JytyFbActivity activity = open(JytyFbActivity.class, 308, 1);
        View root = Screens.root(activity);
        Screens.waitFor("the match header", root, () -> Screens.shows(root, "Lions"));
        // The pushed score has only matchId and currentScore, 4-1, with no corner fields.
        LiveEventBus.get("soccerScoreStatic_single", FootballScore.class).post(new Gson().fromJson(
                "{\"matchId\":308,\"currentScore\":{\"team1\":4,\"team2\":1}}", FootballScore.class));
        Screens.waitFor("the new score", root,
                () -> "4".equals(((TextView) activity.findViewById(R.id.tvMatchHostScore)).getText().toString()));
        // tv_header_host_score is the folded title's host score, which must follow the push too.
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_header_host_score)).getText().toString());
    }

    /** A goal event pushed for the match slides in its banner on the scoring side. */
    @Test
    public void aPushedGoalShowsItsBanner() {
        backend.answer(MATCH, match(309, 1));
        JytyFbActivity activity = open(JytyFbActivity.class, 309, 1);
        View root = Screens.root(activity);
        Screens.waitFor("the match header", root, () -> Screens.shows(root, "Lions"));
        // The goal event is for team 1, the host here, with typeId 9 and content2 "4-1"; the
        // host's banner is the left one checked below.
        LiveEventBus.get("eventPhrase", EventPhraseBean.class).post(new Gson().fromJson(
                "{\"matchId\":309,\"team\":1,\"typeId\":9,\"content2\":\"4-1\"}", EventPhraseBean.class));
        Screens.waitFor("the goal banner", root,
                () -> "进球".equals(((TextView) activity.findViewById(R.id.txtEventNameLeft)).getText().toString()));
    }

    /** A live baseball match whose league has no short name still shows its inning. */
    @Test
    public void aLiveBaseballMatchShowsItsInning() {
        // The JSON carries leagueName only and no short league name; status 2 and code 31 are the
        // values this inning test runs with.
        backend.answer(MATCH, match(314, 3, 2, 31));
        BaseballMatchActivity activity = open(BaseballMatchActivity.class, 314, 3);
        View root = Screens.root(activity);
        Screens.waitFor("the inning", root, () -> Screens.shows(root, "第一局"));
    }

    /** Basketball, tennis and baseball matches open on their own pages, with their teams and tabs. */
    @Test
    public void otherSportsOpenTheirOwnMatchPages() {
        assertOpens(BasketballMatchActivity.class, 311, 2);
        assertOpens(TennisballMatchActivity.class, 312, 5);
        assertOpens(BaseballMatchActivity.class, 313, 3);
    }

    /**
     * Answers and opens one sport's page, then checks its header, its tabs and its request.
     */
    private void assertOpens(Class<? extends BaseMatchActivity> type, int id, int sport) {
        backend.answer(MATCH, match(id, sport));
        BaseMatchActivity activity = open(type, id, sport);
        View root = Screens.root(activity);
        Screens.waitFor("the match header of " + type.getSimpleName(), root,
                () -> Screens.shows(root, "Lions") && Screens.shows(root, "Tigers"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Tabs count once the pager has an adapter with at least one page.
        Screens.waitFor("the tabs of " + type.getSimpleName(), root, () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Searches all recorded requests for one with this id, because the three pages in a test
        // all ask on the same path.
        assertTrue("a request for match " + id, backend.server.requests().stream()
                .anyMatch(r -> r.path.equals(Backend.PREFIX + MATCH) && String.valueOf(id).equals(r.param("id"))));
    }

    /** Selects the match page's tab titled title. */
    private static void showTab(BaseMatchActivity activity, int title) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Screens.waitFor("the tabs", Screens.root(activity), () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // contentEquals compares the string with the CharSequence page title; the last tab
            // with a matching title is selected, and none is selected if no title matches.
            if (activity.getString(title).contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i, false);
            }
        }
    }

    /** A basketball lineup whose player list holds an empty entry still shows the players and their total time. */
    @Test
    public void aBasketballLineupSkipsAnEmptyPlayer() {
        // replace changes every closing brace, and the match JSON has one, so hasPlayerStat "1" is
        // appended as its last field.
        backend.answer(MATCH, match(318, 2).replace("}", ",\"hasPlayerStat\":\"1\"}"));
        backend.answer("-score/v7/queryBasketballPlayerStat", "{}");
        // The guest team "12" has a null first player, then Kim with 30 and Lee with 12 minutes;
        // the total, 30+12=42, is expected to show as "42'".
        backend.answer("-score/v9/info/match/player/stat/detail",
                "{\"12\":{\"playerStats\":[null,{\"name\":\"Kim\",\"playTime\":30},{\"name\":\"Lee\",\"playTime\":12}]}}");
        RouterIntent.openMatchActivity(RuntimeEnvironment.getApplication(), 318, 2);
        // Destroyed at the end, so that its polling asks for no match in the tests after it.
        ActivityController<BasketballMatchActivity> page = Robolectric.buildActivity(BasketballMatchActivity.class, Screens.nextStarted()).setup();
        try {
            View root = Screens.root(page.get());
            showTab(page.get(), R.string.tab_battle_array);
            Screens.waitFor("the guest players and their total", root, () -> Screens.shows(root, "Kim") && Screens.shows(root, "42'"));
        } finally {
            // Goes through pause, stop and destroy in lifecycle order.
            page.pause().stop().destroy();
        }
    }

    /** A match not yet started opens on its analysis tab, which asks for the league table. */
    @Test
    public void aMatchNotStartedOpensOnItsAnalysis() {
        // Status 1 and code 0 make the match one that has not started.
        backend.answer(MATCH, match(303, 1, 1, 0));
        JytyFbActivity activity = open(JytyFbActivity.class, 303, 1);
        // The league-table request identifies the match by a matchId parameter.
        Screens.waitFor("the analysis request", () -> backend.request(MatchHttpApi.API_GET_FB_LEAGUE_POINT) != null);
        assertEquals("303", backend.request(MatchHttpApi.API_GET_FB_LEAGUE_POINT).param("matchId"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The current pager item's fragment must be the football analysis one.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof FootballAnalysisFragment);
    }

    /** Selects the odds tab of a football match page. */
    private static IndexFragment oddsTab(JytyFbActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        Screens.waitFor("the tabs", () -> pager.getAdapter() != null);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        IndexFragment odds = null;
        // The last tab holding an IndexFragment is both selected and returned; null is returned if
        // there is none, and callers then fail at requireView.
        for (int i = 0; i < tabs.getCount(); i++) {
            if (tabs.getItem(i) instanceof IndexFragment) {
                odds = (IndexFragment) tabs.getItem(i);
                pager.setCurrentItem(i, false);
            }
        }
        return odds;
    }

    /** The odds tab of a football match whose odds the backend gives for one company, Alpha. */
    private View alphaOddsPage(int matchId) {
        backend.answer(MATCH, match(matchId, 1));
        // One company, Alpha, with book id 7 and majorFlag true; its odds list sits under the
        // field named by StringChartEncrypt.cowml, with typeId 1 and both values 0.5.
        backend.answer(MatchHttpApi.API_GET_FB_INDEX, "[{\"bookName\":\"Alpha\",\"majorFlag\":true,\"bookId\":\"7\",\""
                + StringChartEncrypt.cowml + "\":[{\"typeId\":\"1\",\"ovalue0\":\"0.5\",\"ovalue\":\"0.5\"}]}]");
        View page = oddsTab(open(JytyFbActivity.class, matchId, 1)).requireView();
        // The page is ready once the masked name shows: "Alpha" with its last letter replaced
        // becomes "Alph*".
        Screens.waitFor("the companies' odds", page, () -> Screens.shows(page, "Alph*"));
        return page;
    }

    /**
     * The odds tab lists each company's odds from the backend, its name masked in the last
     * letter; tapping one opens its detail.
     */
    @Test
    public void theOddsTabListsTheCompaniesAndOpensTheirDetail() {
        View page = alphaOddsPage(304);
        assertEquals("304", backend.request(MatchHttpApi.API_GET_FB_INDEX).param("matchId"));
        assertTrue(Screens.shows(page, "主流公司"));

        ViewGroup rows = page.findViewById(R.id.table_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.shows(rows.getChildAt(i), "Alph*")) {
                // Clicks each row that shows the masked name; the odds answer holds only Alpha.
                rows.getChildAt(i).performClick();
            }
        }
        Intent detail = Screens.nextStarted();
        assertEquals(IndexDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's "params" extra carries the masked name as shown, not the backend's
        // "Alpha".
        assertEquals("Alph*", ((IndexParams) detail.getSerializableExtra("params")).getBookName());
    }

    /** Pulling the odds tab down asks for the odds again. */
    @Test
    public void pullingTheOddsTabDownReloadsTheOdds() {
        View page = alphaOddsPage(307);
        // The recorded request is kept so that a later one can be told apart by identity.
        BackendServer.Recorded first = backend.request(MatchHttpApi.API_GET_FB_INDEX);
        // A distance of 200 pulls down; the history test pulls up with -200.
        Screens.pull(page.findViewById(R.id.viewPager), 200);
        Screens.waitFor("the odds asked for again", () -> backend.request(MatchHttpApi.API_GET_FB_INDEX) != first);
    }

    /**
     * The customise entry of the odds tab opens the company choice; removing a company and
     * saving on leaving sends the new choice, and the odds are asked for again.
     */
    @Test
    public void savingTheCompanyChoiceReloadsTheOdds() {
        backend.answer(MATCH, match(305, 1));
        backend.answer(MatchHttpApi.API_GET_FB_INDEX, "[]");
        // My companies are Alpha (7) and Beta (8); the odds list itself is empty.
        backend.answer(MatchHttpApi.API_GET_FB_INDEX_MY_BOOK,
                "[{\"bookId\":\"7\",\"cnName\":\"Alpha\"},{\"bookId\":\"8\",\"cnName\":\"Beta\"}]");
        backend.answer(MatchHttpApi.API_GET_FB_INDEX_MORE_COMIT_BOOK, "\"ok\"");
        IndexFragment odds = oddsTab(open(JytyFbActivity.class, 305, 1));
        Screens.waitFor("the odds request", () -> backend.request(MatchHttpApi.API_GET_FB_INDEX) != null);
        // Kept so that the reload after saving can be told apart by identity.
        BackendServer.Recorded firstOdds = backend.request(MatchHttpApi.API_GET_FB_INDEX);

        // Clicking layout_dingzhi starts CompanyActivity, which is then built from that intent.
        odds.requireView().findViewById(R.id.layout_dingzhi).performClick();
        CompanyActivity company = Screens.open(CompanyActivity.class, Screens.nextStarted());
        RecyclerView rows = company.findViewById(R.id.recyclerView);
        Screens.waitFor("my companies", Screens.root(company), () -> Screens.shows(rows, "Beta"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.shows(rows.getChildAt(i), "Beta")) {
                View remove = rows.getChildAt(i).findViewById(R.id.iv_remove);
                // The remove mark's top must lie above the bottom of the company's name, so the
                // two overlap in height.
                assertTrue("the remove mark sits in the company's line",
                        remove.getTop() < rows.getChildAt(i).findViewById(R.id.tv_book).getBottom());
                remove.performClick();
            }
        }
        // Leaving asks through a dialog; its confirm button saves the choice.
        company.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_publish_sure).performClick();

        Screens.waitFor("the saved choice", () -> backend.request(MatchHttpApi.API_GET_FB_INDEX_MORE_COMIT_BOOK) != null);
        String saved = backend.request(MatchHttpApi.API_GET_FB_INDEX_MORE_COMIT_BOOK).body;
        // Book 7 must be sent and book 8 must not; the body carries bookId as a number, though the
        // answers gave strings.
        assertTrue(saved, saved.contains("\"bookId\":7") && !saved.contains("\"bookId\":8"));
        Screens.waitFor("the odds asked for again", () -> backend.request(MatchHttpApi.API_GET_FB_INDEX) != firstOdds);
        // Saving also closes the company page.
        assertTrue(company.isFinishing());
    }

    /**
     * A company's win/draw/lose detail shows no return rate, "-", for a line whose odds are
     * all zero.
     */
    @Test
    public void theOddsDetailShowsNoRateForALineWithoutOdds() {
        MatchIndex alpha = new MatchIndex();
        alpha.setMatchId("308");
        alpha.setBookId("7");
        alpha.setBookName("Alpha");
        alpha.setTypeId("2");
        // The static map is filled, under key "002", before the activity starts.
        IndexDetailActivity.map.put("002", Collections.singletonList(alpha));
        // Two lines: odds of 2.00, 3.00 and 4.00, and a line with all three at zero. The first
        // gives 1 / (1/2 + 1/3 + 1/4) = 0.9231, shown as 92.31, and the second shows "-".
        backend.answer(MatchHttpApi.API_GET_FB_INDEX_DETAIL, "[{\"typeId\":\"2\",\"valueForType1\":\"2.00\",\"valueForTypeX\":\"3.00\",\"valueForType2\":\"4.00\"},"
                + "{\"typeId\":\"2\",\"valueForType1\":\"0\",\"valueForTypeX\":\"0\",\"valueForType2\":\"0\"}]");
        IndexParams params = new IndexParams();
        params.setMatchType(1);
        params.setOdsType("2");
        params.setTypeId_ori("2");
        params.setBookName("Alpha");
        IndexDetailActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), params, new ArrayList<>());
        IndexDetailActivity activity = Screens.open(IndexDetailActivity.class, Screens.nextStarted());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        Screens.waitFor("the two lines", Screens.root(activity), () -> rows.getChildCount() == 2);
        List<String> rates = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            MultTextView<?> line = rows.getChildAt(i).findViewById(R.id.mult_tv);
            // The fourth text of each line is its return rate.
            rates.add(line.getTexts().get(3).getText());
        }
        assertEquals("[92.31, -]", rates.toString());
    }

    /** One of two pages of odds history: a past match of the league. */
    static String historyPage(String league) {
        // totalPage 2 leaves one more page to load, and each page holds one past match; the time
        // is a millisecond count given as a string.
        return "{\"totalPage\":2,\"list\":[{\"matchTime\":\"1700000000000\",\"leagueName\":\"" + league
                + "\",\"hostTeamName\":\"Lions\",\"guestTeamName\":\"Tigers\",\"hostTeamScore\":\"2\",\"guestTeamScore\":\"1\"}]}";
    }

    /**
     * A company's odds history lists the past matches with the same odds, and pulling the list
     * up loads and draws the next page.
     */
    @Test
    public void theOddsHistoryLoadsItsNextPageOnPullingUp() {
        String history = "-score/v10/historySameOdd";
        backend.answer(history, historyPage("Premier"));
        IndexParams params = new IndexParams();
        params.setMatchId("306");
        params.setBookId("7");
        params.setBookName("Alpha");
        params.setIndexType(1);
        params.setMatchType(1);
        params.setKey("306");
        IndexHistoryDetailActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), params, new ArrayList<>(), "全场");
        IndexHistoryDetailActivity activity = Screens.open(IndexHistoryDetailActivity.class, Screens.nextStarted());
        View root = Screens.root(activity);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // One row drawn, with the league of the first page.
        Screens.waitFor("the first page drawn", root, () -> Screens.shows(rows, "Premier") && rows.getChildCount() == 1);
        assertEquals("1", backend.request(history).param("pageNum"));
        View row = rows.getChildAt(0);
        // The time and the guest name share a top, so the row is a single line.
        assertEquals("a history row reads in one line", row.findViewById(R.id.tv_time).getTop(),
                row.findViewById(R.id.tv_guest).getTop());

        // Re-answered with another league before pulling up, so the second page can be told apart
        // from the first.
        backend.answer(history, historyPage("Cup"));
        // A distance of -200 pulls the list up.
        Screens.pull(rows, -200);
        // One row per page, so two items mean the second page arrived.
        Screens.waitFor("the second page", root, () -> rows.getAdapter().getItemCount() == 2);
        // Scrolling brings the second row into layout, so its text can be found.
        rows.scrollToPosition(1);
        Screens.waitFor("the second page drawn", root, () -> Screens.shows(rows, "Cup"));
        assertEquals("2", backend.request(history).param("pageNum"));
        // The next-page request keeps the company's book id.
        assertEquals("7", backend.request(history).param("bookId"));
    }

    /** A basketball match's odds history puts the guest on the left, each score beside its team. */
    @Test
    public void aBasketballOddsHistoryShowsEachScoreBesideItsTeam() {
        backend.answer("-score/v10/historySameOdd", historyPage("NBA"));
        IndexParams params = new IndexParams();
        params.setMatchId("316");
        params.setBookId("7");
        params.setBookName("Alpha");
        params.setIndexType(1);
        // Match type 2 is basketball, which puts the guest first.
        params.setMatchType(2);
        params.setKey("316");
        IndexHistoryDetailActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), params, new ArrayList<>(), "全场");
        IndexHistoryDetailActivity activity = Screens.open(IndexHistoryDetailActivity.class, Screens.nextStarted());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        Screens.waitFor("the row drawn", Screens.root(activity), () -> Screens.shows(rows, "NBA") && rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // The left name is the guest, "Tigers", cut to four letters plus "...".
        assertEquals("Tige...", ((TextView) row.findViewById(R.id.tv_host)).getText().toString());
        // The answer gives host 2 and guest 1; with the guest first, the score reads "1-2".
        assertEquals("1-2", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
    }

    /** A tennis match whose statistics hold one set shows them on its statistics tab. */
    @Test
    public void aTennisMatchWithOneSetOfStatisticsListsThem() {
        backend.answer(MATCH, match(317, 5));
        // A single entry in datas, with totals 30 and 24.
        backend.answer(MatchHttpApi.MATCH_TENNIS_STATICS, "{\"datas\":[{\"hostTotalScore\":30,\"guestTotalScore\":24}]}");
        TennisballMatchActivity activity = open(TennisballMatchActivity.class, 317, 5);
        View root = Screens.root(activity);
        showTab(activity, R.string.tab_statistics);
        // The statistics list only exists once the selected tab has built its view.
        Screens.waitFor("the statistics tab", root, () -> activity.findViewById(R.id.rc_statis) != null);
        View list = activity.findViewById(R.id.rc_statis);
        Screens.waitFor("the statistics", root, () -> Screens.shows(list, "ACE- 直接得分"));
    }
}
