/*
 * Shows the information module's news and match library screens in Robolectric against the Backend
 * rule's canned answers, then checks the texts they show and the parameters of the requests they
 * made. Each test registers its answers before the fragment is shown, so they are in place when
 * its requests go out, and then waits on shown texts or recorded requests until the HTTP round
 * trips land. Tests that sign in or seed the NewLableDataManager singleton undo it in a finally
 * block, so later tests start signed out and without seeded labels.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.common.api.NewLableDataManager;
import com.garneto.app1.common.api.bean.NewLableBean;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.match.ui.activity.GameDataDetailActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The news tab from its route: the home tabs, the news labels the backend lists, and the
 * first label's news list.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {
    /**
     * Path suffixes that the Backend rule answers and records: LABELS serves the list of news
     * labels, and NEWS serves a page of one label's news.
     */
    static final String LABELS = "-news/app/custom/lables";
    static final String NEWS = "-news/app/news/page";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own Backend, and
     * answers or recorded requests never carry over between tests.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds one news item's JSON in which only the id and title vary; the title goes in
     * unescaped, so it must hold no quotes or backslashes. For example, news("101", "Derby ends
     * level") gives an item with that id and title, mediaType 0, commentCount 3 and likeCount 5.
     */
    static String news(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"mediaType\":0,\"commentCount\":3,\"likeCount\":5}";
    }

    /**
     * Two labels come back. The home fragment must show its three tab titles, both label names and
     * the news list, and that list must be asked for with the first label's categoryId.
     */
    @Test
    public void newsTabShowsLabelsAndTheFirstLabelsNews() {
        backend.answer(LABELS, "{\"customLables\":["
                + "{\"id\":\"7\",\"name\":\"Headlines\",\"lableType\":0,\"categoryId\":\"2\"},"
                + "{\"id\":\"8\",\"name\":\"Transfers\",\"lableType\":0,\"categoryId\":\"3\"}]}");
        backend.answer(NEWS, "{\"list\":[" + news("101", "Derby ends level") + "," + news("102", "Keeper signs on")
                + "],\"totalPage\":1,\"totalCount\":2}");

        // The fragment is resolved through its ARouter path, so the test also covers the route's
        // registration.
        Fragment home = Screens.showFragment("/INFORMATION/HomeInformationFragment");
        View root = home.requireView();
        // The tab titles are read from string resources, so the assertion holds whatever text
        // those resources carry.
        String info = AppContext.getContext().getString(R.string.x_z);
        assertTrue("the home tabs", Screens.shows(root, info,
                AppContext.getContext().getString(R.string.y_4), AppContext.getContext().getString(R.string.y_6)));

        // Labels and news come from separate requests, so the test polls until all four texts are
        // shown instead of checking once.
        Screens.waitForTexts(root, "Headlines", "Transfers",
                "Derby ends level", "Keeper signs on");
        assertNotNull(backend.request(LABELS));
        // Headlines has categoryId "2" and Transfers has "3", so "2" shows that the list that
        // loaded is the first label's.
        assertEquals("the first label's list", "2", backend.request(NEWS).param("categoryId"));
    }

    /**
     * A label bean with only a name and a URL set, which is the shape the home tab opens as a web
     * page.
     */
    private static NewLableBean webLabel(String name, String url) {
        NewLableBean label = new NewLableBean();
        label.setLableName(name);
        label.setUrl(url);
        return label;
    }

    /** A tap on the second of two web label tabs opens its page alone; the pager steps back to the last home tab. */
    @Test
    public void aWebLabelTabOpensOnlyItsOwnPage() {
        // Seeds the singleton instead of answering LABELS, so the tabs are built from these two
        // beans; the finally block sets it back to null for the next test.
        NewLableDataManager.getInstance().setLabelBeans(List.of(webLabel("Cup", "https://h5.test/cup"),
                webLabel("Stats", "https://h5.test/stats")));
        try {
            View root = Screens.showFragment("/INFORMATION/HomeInformationFragment").requireView();
            // The click goes to the parent of the "Stats" text, the view that takes the tab's
            // click.
            View stats = Screens.find(root, v -> v instanceof TextView && "Stats".contentEquals(((TextView) v).getText()));
            ((View) stats.getParent()).performClick();
            Screens.idle();

            // getNextStartedActivity takes started intents off a queue one at a time. The first
            // call must give the Stats URL, and a null from the second call shows that the Cup
            // page was not started as well.
            assertEquals("https://h5.test/stats", Screens.nextStarted().getStringExtra("KEY_WEB_URL"));
            assertNull("no other label's page", Screens.nextStarted());
            assertEquals(2, ((ViewPager) root.findViewById(R.id.viewPager_info)).getCurrentItem());
        } finally {
            NewLableDataManager.getInstance().setLabelBeans(null);
        }
    }

    /** An esports league among the match library's recent leagues opens its game data. */
    @Test
    public void matchLibRecentEsportsLeagueOpensItsGameData() {
        // The only recent league carries sportType and sportId 101. The test relies on a row with
        // those values starting GameDataDetailActivity.
        backend.answer("-score/recentTournament/list", "[{\"id\":5,\"cnAlias\":\"Major\",\"sportType\":101,\"sportId\":101}]");
        View root = Screens.show(MatchLibFragment.newInstance()).requireView();
        Screens.waitForTexts(root, "Major");
        // With row set to true, the click climbs from the text up to the RecyclerView row, so the
        // row's own click handler runs.
        Screens.click(root, "Major", true);
        assertEquals(GameDataDetailActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /**
     * In edit mode each esports league of the match library shows the follow mark that a league
     * row of its state shows: the followed mark for one in the hot list, the add mark for another,
     * and the followed mark once that one is tapped.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void matchLibEsportsLeaguesShowTheirFollowMarkInEditMode() {
        // Signs in before the fragment loads the followed list; the finally block clears the user
        // data again.
        Screens.login(901);
        // The followed list holds only league 5 (Major), while the esports data lists 5 and 6.
        // This is why Major starts with the followed mark and Minor with the add mark.
        backend.answer("-score/v10/followTournament/list", "[{\"tournamentId\":5,\"cnAlias\":\"Major\",\"sportType\":101,\"isEdit\":1}]");
        backend.answer("-esport-score/data/api/v1/game/tournament/data/list", "[{\"id\":5,\"cnName\":\"Major\",\"isESport\":true,\"isEdit\":true},"
                + "{\"id\":6,\"cnName\":\"Minor\",\"isESport\":true,\"isEdit\":true}]");
        try {
            View root = Screens.show(MatchLibFragment.newInstance()).requireView();
            Screens.waitForTexts(root, "Major");
            // The 电竞 text may not take clicks itself, so the loop climbs to its first clickable
            // ancestor before tapping.
            View esports = Screens.find(root, v -> v instanceof TextView && "电竞".contentEquals(((TextView) v).getText()));
            while (!esports.isClickable()) {
                esports = (View) esports.getParent();
            }
            esports.performClick();
            // Once Minor is shown, the esports list has loaded. The long click on the first row of
            // recyclerView_head then switches the page to edit mode, and idle lays out the marks.
            Screens.waitForTexts(root, "Minor");
            ((RecyclerView) root.findViewById(R.id.recyclerView_head)).getChildAt(0).performLongClick();
            Screens.idle();

            // Each mark is compared by the resource id its drawable was created from.
            assertEquals(R.drawable.k_vv, followMark(root, "Major"));
            assertEquals(R.drawable.e_oe, followMark(root, "Minor"));

            // Tapping Minor's mark adds it to the hot list, and its mark turns to the followed one.
            View minor = Screens.find(root, v -> v.getId() == R.id.cl_esport && v.isShown()
                    && "Minor".contentEquals(((TextView) v.findViewById(R.id.tv_name)).getText()));
            minor.findViewById(R.id.iv_selector).performClick();
            Screens.idle();
            assertEquals(R.drawable.k_vv, followMark(root, "Minor"));
        } finally {
            LoginManager.clearUserData();
        }
    }

    /**
     * Finds the shown cl_esport group whose tv_name is the league and asserts that its iv_selector
     * is shown. It then reads, through the Robolectric shadow, the resource id the mark's drawable
     * came from. The isShown checks skip groups that are laid out but not visible.
     */
    private static int followMark(View root, String league) {
        View group = Screens.find(root, v -> v.getId() == R.id.cl_esport && v.isShown()
                && league.contentEquals(((TextView) v.findViewById(R.id.tv_name)).getText()));
        ImageView mark = group.findViewById(R.id.iv_selector);
        assertTrue(league + "'s mark is shown", mark.isShown());
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /** A hot label (any label type other than 0 and 1) opens the hot news page. */
    @Test
    public void hotLabelShowsTheHotNews() {
        // lableType 2 makes this a hot label, so its news comes from -news/app/index instead of
        // NEWS, wrapped in a "news" object.
        backend.answer(LABELS, "{\"customLables\":[{\"id\":\"9\",\"name\":\"Hot\",\"lableType\":2,\"categoryId\":\"4\"}]}");
        backend.answer("-news/app/index", "{\"news\":{\"list\":[" + news("103", "Cup draw made") + "],\"totalPage\":1,\"totalCount\":1}}");
        Fragment main = Screens.showFragment("/INFORMATION/MainInformationFragment");
        Screens.waitForTexts(main.requireView(), "Hot", "Cup draw made");
        // The hot page must pass the label's categoryId "4" on to its request.
        assertEquals("4", backend.request("-news/app/index").param("categoryId"));
    }

    /** A video label's list asks for the label's own media and sport type. */
    @Test
    public void videoLabelAsksForItsMediaAndSportType() {
        // mediaType and sportType come as strings on the label and must reach the NEWS request
        // unchanged.
        backend.answer(LABELS, "{\"customLables\":[{\"id\":\"10\",\"name\":\"Clips\",\"lableType\":0,"
                + "\"categoryId\":\"5\",\"mediaType\":\"1\",\"sportType\":\"2\"}]}");
        Screens.showFragment("/INFORMATION/MainInformationFragment");
        // The request goes out only after the labels arrive, so the test polls until it has been
        // recorded.
        Screens.waitFor("the video list's request", () -> backend.request(NEWS) != null);
        assertEquals("1", backend.request(NEWS).param("mediaType"));
        assertEquals("2", backend.request(NEWS).param("sportType"));
    }

    /** A signed-in user gets the publish button on the hot news page. */
    @Test
    public void hotNewsOffersPublishingToASignedInUser() {
        // Signs in before showing; the finally block signs out so later tests see no user.
        Screens.login(901);
        backend.answer(LABELS, "{\"customLables\":[{\"id\":\"9\",\"name\":\"Hot\",\"lableType\":2,\"categoryId\":\"4\"}]}");
        backend.answer("-news/app/index", "{\"news\":{\"list\":[" + news("103", "Cup draw made") + "],\"totalPage\":1,\"totalCount\":1}}");
        try {
            View root = Screens.showFragment("/INFORMATION/MainInformationFragment").requireView();
            Screens.waitForTexts(root, "Cup draw made");
            // The publish button is checked only after the news shows, so the page is fully loaded
            // by then.
            assertEquals(View.VISIBLE, root.findViewById(R.id.iv_publish).getVisibility());
        } finally {
            LoginManager.clearUserData();
        }
    }

    /**
     * Two showings of the same route in one test. First, LABELS fails with a 500 and the page
     * shows the m_w text. Then LABELS is answered with an empty list, and a new fragment shows the
     * m_y text.
     */
    @Test
    public void labelsErrorShowsTheErrorPageAndNoLabelsTheEmptyPage() {
        backend.answerError(LABELS, 500, "busy");
        Fragment main = Screens.showFragment("/INFORMATION/MainInformationFragment");
        String error = AppContext.getContext().getString(R.string.m_w);
        Screens.waitForTexts(main.requireView(), error);

        backend.answer(LABELS, "{\"customLables\":[]}");
        Fragment empty = Screens.showFragment("/INFORMATION/MainInformationFragment");
        String none = AppContext.getContext().getString(R.string.m_y);
        Screens.waitForTexts(empty.requireView(), none);
    }
}
