/*
 * Checks the screen the account page opens for the logged-in user's materials. The first pager
 * page lists the tips of followed experts and the second lists the tips the user bought. Each test
 * registers canned JSON for the two list paths and opens the screen by tapping the account
 * fragment's entry. It then waits for texts on page 0, swipes the pager to page 1 and waits again.
 * The session rule logs user 7 in before each test and clears the user data after it.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.information.R;
import com.garneto.app1.user.ui.account.AccountNewFragment;
import com.garneto.app1.user.ui.account.activity.UserMyMaterialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's own materials, the subscribed experts' tips and the bought ones, as the account
 * page opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMaterialsTest {
    /**
     * The subscription list, requested by the first pager page.
     */
    private static final String SUBSCRIBED = "-news/app/prophecy/2c1/space/subscription/list";
    /**
     * The purchase list, shown on the second pager page.
     */
    private static final String BOUGHT = "-news/app/prophecy/2c1/space/consumption/list";

    /**
     * Wraps each test, so every request the screen makes is answered from what the test registered
     * while uid 7 is logged in.
     */
    @Rule
    public final Screens.Session session = new Screens.Session(7);

    /**
     * Wraps tip objects in one page of a list response, with totalCount set to the number of tips.
     * Two tips give totalCount 2, and no tips give an empty list with totalCount 0. The page
     * always claims one page of size 10.
     */
    private static String page(String... tips) {
        return "{\"list\":[" + String.join(",", tips) + "],\"totalCount\":" + tips.length + ",\"totalPage\":1,\"pageNum\":1,\"pageSize\":10}";
    }

    /** My materials as the account page (that the Me tab's factory makes) opens them. */
    private static Activity openFromMeTab() {
        // Hosting the fragment in an activity of the app's theme lets its views inflate and its
        // click handler run.
        View me = Screens.host(AccountNewFragment.newInstance());
        // tap first sleeps 510 ms, so the 500 ms double-tap guard takes this tap even right after
        // an earlier test's tap.
        Screens.tap(me.findViewById(R.id.tv_my_material));
        Intent intent = Screens.nextStarted();
        // The tap must start the materials activity, not some other screen.
        assertEquals(UserMyMaterialActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps any extras the account page put into it.
        return Robolectric.buildActivity(UserMyMaterialActivity.class, intent).setup().get();
    }

    @Test
    public void showsSubscribedAndBoughtTips() {
        session.answer(SUBSCRIBED, page(MaterialHomeTest.tip("21", "Followed pick one", "Expert C", "5"),
                MaterialHomeTest.tip("22", "Followed pick two", "Expert D", "0")));
        session.answer(BOUGHT, page(MaterialHomeTest.tip("31", "Bought pick one", "Expert E", "9"),
                MaterialHomeTest.tip("32", "Bought pick two", "Expert F", "12")));
        Activity activity = openFromMeTab();
        View root = activity.getWindow().getDecorView();
        // The list arrives after an HTTP round trip, so its text appears only once the looper has
        // run. The second tip is waited for, and the first is checked afterwards.
        Screens.waitFor("the subscribed tips", () -> Screens.shows(root, "Followed pick two"));
        assertTrue(Screens.shows(root, "Followed pick one"));
        // The subscription list is asked for with isAll set to 1.
        assertEquals("1", session.request(SUBSCRIBED).param("isAll"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The second page loads its own list, so its texts are waited for only after the switch.
        Screens.waitFor("the bought tips", () -> Screens.shows(root, "Bought pick two"));
        assertTrue(Screens.shows(root, "Bought pick one"));
    }

    @Test
    public void failedOrEmptyListShowsItsPage() {
        // The subscription call fails with HTTP 500, while the purchase call succeeds with no
        // tips.
        session.answerError(SUBSCRIBED, 500, "server down");
        session.answer(BOUGHT, page());
        Activity activity = openFromMeTab();
        View root = activity.getWindow().getDecorView();
        // The failed list shows the app's q_e string, not the server's message.
        Screens.waitFor("the failure page", () -> Screens.shows(root, activity.getString(R.string.q_e)));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // An empty purchase list shows its empty-state text, not the failure page.
        Screens.waitFor("the empty purchase page", () -> Screens.shows(root, "暂无购买记录"));
    }
}
