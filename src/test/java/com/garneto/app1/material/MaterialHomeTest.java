/*
 * Opens the material tab through its route, hosts the fragment with Screens.host and checks what
 * it draws from the tips list and experts ranking answers. RANKS and tip() are package-private
 * because the experts and publish tests reuse them. The other tests check that repeated login
 * events keep a single follow page, and that a list error leads to the failure page.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.material.view.ui.home.MaterialHomeFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The material tab from its route, with the experts ranking and the tips list of the chosen
 * sport from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialHomeTest {
    static final String LIST = "-news/app/prophecy/2c1/home/list";
    static final String RANKS = "-news/app/prophecy/rank/chosen/page";

    @Rule
    public final Screens.Session session = new Screens.Session(0);

    /**
     * The author's userId is 9 followed by the tip id, and the match id is 1 followed by the tip
     * id, so ids differ between tips. A price of "0" is the free case.
     */
    static String tip(String id, String title, String author, String price) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"price\":\"" + price + "\",\"payType\":\"1\","
                + "\"playType\":\"1\",\"prophecyResult\":\"0\",\"sportId\":\"1\",\"createdDate\":\"1700000000000\","
                + "\"authorVo\":{\"userId\":\"9" + id + "\",\"nickname\":\"" + author + "\",\"weekNum\":\"5\",\"weekWinCount\":\"3\",\"weekWin\":\"0.6\",\"continuousRed\":\"2\"},"
                + "\"matchList\":[{\"matchId\":\"1" + id + "\",\"hostTeamName\":\"Lions\",\"guestTeamName\":\"Tigers\","
                + "\"leagueName\":\"League\",\"matchTime\":\"1700003600000\",\"matchStatus\":1}]}";
    }

    private View open() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/MATERIAL/MaterialFragment").navigation();
        // The route must resolve to MaterialHomeFragment, not just to any fragment.
        assertTrue(fragment instanceof MaterialHomeFragment);
        return Screens.host(fragment);
    }

    @Test
    public void showsTheRankingAndTheTipsOfTheSport() {
        session.answer(RANKS, "{\"list\":[{\"userId\":\"81\",\"nickname\":\"Rank A\",\"responseRate\":\"1\"},"
                + "{\"userId\":\"82\",\"nickname\":\"Rank B\",\"responseRate\":\"2\"}]}");
        // Two tips: Derby double costs 8, and Cup upset costs 0, making it the free one.
        session.answer(LIST, "{\"list\":[" + tip("11", "Derby double", "Expert A", "8") + ","
                + tip("12", "Cup upset", "Expert B", "0") + "],\"totalCount\":2,\"totalPage\":1,\"pageNum\":1,\"pageSize\":10}");
        View root = open();
        Screens.waitFor("the tips", () -> Screens.shows(root, "Cup upset"));
        assertTrue(Screens.shows(root, "Derby double"));
        assertTrue(Screens.shows(root, "Expert B"));
        assertTrue("a free tip says so", Screens.shows(root, "免费"));
        // sportType 1 comes from the first tab.
        assertEquals("the football tab asks for football", "1", session.request(LIST).param("sportType"));
        Screens.waitFor("the ranking", () -> Screens.shows(root, "Rank B"));
        assertTrue(Screens.shows(root, "Rank A"));
        RecyclerView ranks = root.findViewById(R.id.rv_rank);
        View first = ranks.getChildAt(0);
        // The first three ranking cells lay out their names side by side. The first cell's avatar
        // must sit above its name and inside the cell's box.
        Screens.assertInRow(first.findViewById(R.id.tv_name), ranks.getChildAt(1).findViewById(R.id.tv_name),
                ranks.getChildAt(2).findViewById(R.id.tv_name));
        Rect avatar = Screens.box(first.findViewById(R.id.iv_anchor_bg));
        assertTrue("the avatar sits over its name, inside its cell", avatar.bottom <= Screens.box(first.findViewById(R.id.tv_name)).top
                && Screens.box(first).contains(avatar));
    }

    /** Logging in again (after a logout) shows the one follow page; no second one is added. */
    @Test
    public void loggingInAgainKeepsOneFollowPage() {
        View root = open();
        Screens.login(7);
        ViewPager pages = root.findViewById(R.id.viewPager);
        for (int login = 1; login <= 2; login++) {
            // Posts the login success event twice, as a login after a logout would. Each time the
            // pager moves to the follow page and must keep exactly two pages.
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).post(LoginManager.getUserInfo());
            Screens.waitFor("the follow page", () -> pages.getCurrentItem() == 1);
            assertEquals("the list and the follow page", 2, pages.getAdapter().getCount());
            // Going back to the list page lets the next event's move to page 1 be seen.
            pages.setCurrentItem(0);
        }
    }

    @Test
    public void listErrorShowsTheFailurePage() {
        // A 500 error on the list; the failure page is found by the text of the string m_w.
        session.answerError(LIST, 500, "server down");
        View root = open();
        Screens.waitFor("the failure page", () -> session.request(LIST) != null
                && Screens.shows(root, root.getContext().getString(R.string.m_w)));
        assertNotNull(session.request(LIST));
    }
}
