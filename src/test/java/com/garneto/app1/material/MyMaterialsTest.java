package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.user.ui.account.activity.UserMyMaterialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * J54: the user's own materials, the subscribed experts' tips and the bought ones, as the account
 * page opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMaterialsTest {
    private static final String SUBSCRIBED = "-news/app/prophecy/2c1/space/subscription/list";
    private static final String BOUGHT = "-news/app/prophecy/2c1/space/consumption/list";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        Screens.login(7);
    }

    @After
    public void tearDown() {
        LoginManager.clearUserData();
        backend.close();
    }

    private static String page(String... tips) {
        return "{\"list\":[" + String.join(",", tips) + "],\"totalCount\":" + tips.length + ",\"totalPage\":1,\"pageNum\":1,\"pageSize\":10}";
    }

    @Test
    public void showsSubscribedAndBoughtTips() {
        backend.answer(SUBSCRIBED, page(MaterialHomeTest.tip("21", "Followed pick one", "Expert C", "5"),
                MaterialHomeTest.tip("22", "Followed pick two", "Expert D", "0")));
        backend.answer(BOUGHT, page(MaterialHomeTest.tip("31", "Bought pick one", "Expert E", "9"),
                MaterialHomeTest.tip("32", "Bought pick two", "Expert F", "12")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMyMaterialActivity.class).putExtra("user_id", 7L);
        Activity activity = Robolectric.buildActivity(UserMyMaterialActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitFor("the subscribed tips", () -> Screens.shows(root, "Followed pick two"));
        assertTrue(Screens.shows(root, "Followed pick one"));
        assertEquals("1", backend.request(SUBSCRIBED).param("isAll"));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.waitFor("the bought tips", () -> Screens.shows(root, "Bought pick two"));
        assertTrue(Screens.shows(root, "Bought pick one"));
    }

    @Test
    public void failedOrEmptyListShowsItsPage() {
        backend.answerError(SUBSCRIBED, 500, "server down");
        backend.answer(BOUGHT, page());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMyMaterialActivity.class).putExtra("user_id", 7L);
        Activity activity = Robolectric.buildActivity(UserMyMaterialActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitFor("the failure page", () -> Screens.shows(root, activity.getString(R.string.q_e)));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.waitFor("the empty purchase page", () -> Screens.shows(root, "暂无购买记录"));
    }
}
