/*
 * Drives the Me tab's help entries against a Backend rule and clears the login after each test,
 * since two of the tests sign in. The common-problem tests find the ExpandableListView with a
 * depth-first search of the window, click a group to expand it, and count child rows to tell when
 * its answers are laid out. The online-service test stores a QQ number and gives no service page.
 * The activity-center tests check which opened links gain the session token.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.user.ui.account.AccountFragment;
import com.garneto.app1.user.ui.account.activity.ActiveCenterListActivity;
import com.garneto.app1.user.ui.account.activity.OnlineServiceActivity;
import com.garneto.app1.user.ui.account.activity.UserFeedbackActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Backend;

/**
 * The Me tab's help entries. Common problems lists the server's question groups, each
 * opening onto its answers; online service falls back to the app's own contact page when the
 * server names no service page; the activity center lists the server's activities.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private static final String PROBLEMS = "-support/feedback/problem/list";

    @Rule
    public final Backend backend = new Backend();

    @After
    public void tearDown() {
        LoginManager.clearUserData();
    }

    /**
     * Hosts the routed Me tab fragment and returns its activity, whose views hold the help
     * entries.
     */
    private static FragmentActivity meTab() {
        return UserScreens.hostRouted("/USER$USER/AccountFragment").get();
    }

    /**
     * Depth-first search that returns the first ExpandableListView in child order, or null if the
     * tree holds none. A view that is itself the list is returned before any children are
     * searched.
     */
    private static ExpandableListView listIn(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void commonProblemsListTheGroupsAndOpenTheirAnswers() {
        backend.answer(PROBLEMS, "[{\"problemTitle\":\"账号问题\",\"itemData\":["
                + "{\"title\":\"如何修改昵称？\",\"desc\":\"在账号信息里点昵称修改。\"}]},"
                + "{\"problemTitle\":\"充值问题\",\"itemData\":[{\"title\":\"充值未到账？\",\"desc\":\"请联系客服。\"}]}]");
        meTab().findViewById(R.id.ll_common_problem).performClick();
        UserFeedbackActivity help = UserScreens.started(UserFeedbackActivity.class);

        List<String> shown = Screens.waitForText(help, "充值问题");
        assertTrue(shown.toString(), shown.contains("账号问题"));
        // Groups start collapsed, so no question is shown until a group is clicked.
        assertFalse(shown.contains("如何修改昵称？"));

        ExpandableListView list = listIn(help.getWindow().getDecorView());
        // Clicking group 0 expands it; its item id comes from the list's own adapter position.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Three children means the first group's header, its single answer row and the second
        // group's header are laid out, so the answer row is child 1.
        Screens.waitFor("the group's answer row", () -> list.getChildCount() == 3);
        shown = Screens.texts(list.getChildAt(1));
        assertTrue(shown.toString(), shown.containsAll(List.of("如何修改昵称？", "在账号信息里点昵称修改。")));
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void anAnswerNamingTheLiveRulesShowsItWhole() {
        // Builds the answer from the app's own string resource filled with the app name, then
        // checks that this desc is shown whole, without being cut or changed.
        String answer = "开播前请阅读" + RuntimeEnvironment.getApplication().getString(R.string.k_e0, AppUtils.getAppName()) + "。";
        backend.answer(PROBLEMS, "[{\"problemTitle\":\"直播问题\",\"itemData\":[{\"title\":\"如何开播？\",\"desc\":\"" + answer + "\"}]}]");
        meTab().findViewById(R.id.ll_common_problem).performClick();
        UserFeedbackActivity help = UserScreens.started(UserFeedbackActivity.class);
        Screens.waitForText(help, "直播问题");

        ExpandableListView list = listIn(help.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // With one group, two children are its header and its one answer row.
        Screens.waitFor("the group's answer row", () -> list.getChildCount() == 2);
        assertTrue(Screens.texts(list.getChildAt(1)).toString(), Screens.texts(list.getChildAt(1)).contains(answer));
    }

    @Test
    public void onlineServiceWithoutAServicePageShowsTheContacts() {
        // The QQ number is stored before the Me tab is built and read when the contact page opens.
        AndroidSpUtils.putString("SP_QQ_SERVICE", "800123");
        meTab().findViewById(R.id.ll_online_service).performClick();

        // Waits for any started activity, since the contact page is opened only after the service
        // lookup finds no page.
        Screens.waitFor("the contact page", () -> org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OnlineServiceActivity contacts = UserScreens.started(OnlineServiceActivity.class);
        assertEquals(List.of("客服QQ", "800123"), Screens.texts(contacts.findViewById(R.id.fl_qq)));
        // No mail address is stored, so the mail row must stay hidden.
        assertFalse("the empty mail row stays hidden", contacts.findViewById(R.id.tv_email).isShown());
    }

    @Test
    public void activityCenterDrawsTheServersActivitiesAndOpensOne() {
        UserScreens.signIn(7, "Tom");
        // This link is on the backend's own host, the case that gains the session token.
        String page = backend.server.baseUrl() + "/act/2";
        backend.answer("-news/v2/banner/find/position", "[{\"imgUrl\":\"\",\"link\":\"" + backend.server.baseUrl() + "/act/1\"},"
                + "{\"imgUrl\":\"\",\"link\":\"" + page + "\"}]");
        Screens.host(FragmentActivity.class, AccountFragment.newInstance()).get().findViewById(R.id.tv_activity_center).performClick();
        ActiveCenterListActivity center = UserScreens.started(ActiveCenterListActivity.class);
        RecyclerView activities = center.findViewById(R.id.rcv_account_container);
        // Two drawn children match the two banners answered.
        Screens.waitFor("two activities drawn", () -> activities.getChildCount() == 2);
        assertEquals("16", backend.request("-news/v2/banner/find/position").param("position"));

        activities.getChildAt(1).performClick();
        String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_WEB_URL");
        // The signed-in user's token is appended as a query parameter; token-7 matches user id 7
        // signed in above.
        assertTrue(opened, opened.startsWith(page + "?token=token-7"));
    }

    @Test
    public void anActivityOnAnotherHostOpensWithoutTheSession() {
        UserScreens.signIn(7, "Tom");
        backend.answer("-news/v2/banner/find/position", "[{\"imgUrl\":\"\",\"link\":\"https://events.example/act/3\"}]");
        Screens.host(FragmentActivity.class, AccountFragment.newInstance()).get().findViewById(R.id.tv_activity_center).performClick();
        ActiveCenterListActivity center = UserScreens.started(ActiveCenterListActivity.class);
        RecyclerView activities = center.findViewById(R.id.rcv_account_container);
        Screens.waitFor("the activity drawn", () -> activities.getChildCount() == 1);

        activities.getChildAt(0).performClick();
        String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("KEY_WEB_URL");
        // A link on another host gets only client_type=android, with no token.
        assertEquals("https://events.example/act/3?client_type=android", opened);
    }
}
