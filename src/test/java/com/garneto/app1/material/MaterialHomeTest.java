package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app.R;
import com.garneto.app1.material.view.ui.home.MaterialHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Backend;

/**
 * J49: the material tab from its route, with the experts ranking and the tips list of the chosen
 * sport from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialHomeTest {
    static final String LIST = "-news/app/prophecy/2c1/home/list";
    static final String RANKS = "-news/app/prophecy/rank/chosen/page";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    static String tip(String id, String title, String author, String price) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"price\":\"" + price + "\",\"payType\":\"1\","
                + "\"playType\":\"1\",\"prophecyResult\":\"0\",\"sportId\":\"1\",\"createdDate\":\"1700000000000\","
                + "\"authorVo\":{\"userId\":\"9" + id + "\",\"nickname\":\"" + author + "\",\"weekNum\":\"5\",\"weekWinCount\":\"3\",\"weekWin\":\"0.6\",\"continuousRed\":\"2\"},"
                + "\"matchList\":[{\"matchId\":\"1" + id + "\",\"hostTeamName\":\"Lions\",\"guestTeamName\":\"Tigers\","
                + "\"leagueName\":\"League\",\"matchTime\":\"1700003600000\",\"matchStatus\":1}]}";
    }

    private View open() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        host.setup();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
        assertTrue(fragment instanceof MaterialHomeFragment);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get().getWindow().getDecorView();
    }

    @Test
    public void showsTheRankingAndTheTipsOfTheSport() {
        backend.answer(RANKS, "{\"list\":[{\"userId\":\"81\",\"nickname\":\"Rank A\",\"responseRate\":\"1\"},"
                + "{\"userId\":\"82\",\"nickname\":\"Rank B\",\"responseRate\":\"2\"}]}");
        backend.answer(LIST, "{\"list\":[" + tip("11", "Derby double", "Expert A", "8") + ","
                + tip("12", "Cup upset", "Expert B", "0") + "],\"totalCount\":2,\"totalPage\":1,\"pageNum\":1,\"pageSize\":10}");
        View root = open();
        Screens.waitFor("the tips", () -> Screens.shows(root, "Cup upset"));
        assertTrue(Screens.shows(root, "Derby double"));
        assertTrue(Screens.shows(root, "Expert B"));
        assertTrue("a free tip says so", Screens.shows(root, "免费"));
        assertEquals("the football tab asks for football", "1", backend.request(LIST).param("sportType"));
        Screens.waitFor("the ranking", () -> Screens.shows(root, "Rank B"));
        assertTrue(Screens.shows(root, "Rank A"));
    }

    @Test
    public void listErrorShowsTheFailurePage() {
        backend.answerError(LIST, 500, "server down");
        View root = open();
        Screens.waitFor("the failure page", () -> backend.request(LIST) != null
                && Screens.shows(root, root.getContext().getString(R.string.m_w)));
        assertNotNull(backend.request(LIST));
    }
}
