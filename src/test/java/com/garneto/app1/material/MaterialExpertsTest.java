/*
 * Checks the experts ranking screen and the screens it opens. setUp answers the ranking path,
 * shared with MaterialHomeTest, with two experts that are not followed: Ann (81) and Bo (82).
 * open() starts the ranking through its static starter, waits for both rows and finds the drawn
 * list. The tests click a row's follow button, or the follow and search buttons that
 * openFromRanking uses to reach the followed-experts list and the search. Screens.login sets the
 * user, which decides whether following goes ahead and which row counts as the user's own.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.information.R;
import com.garneto.app1.material.view.ui.activity.MaterialExpertListActivity;
import com.garneto.app1.material.view.ui.activity.MaterialSpecialSearchActivity;
import com.garneto.app1.material.view.ui.activity.MySubscribeActivity;
import com.garneto.app1.material.view.ui.fragemnt.MaterialSpecialSearchResultFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The experts ranking opened from the material tab; a user follows an expert from it, and
 * from it opens the experts they follow and the expert search.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialExpertsTest {
    /**
     * Child 0 is userId 81, which becomes the user's own row after login(81). Child 1 is userId
     * 82, the one followed in followsAnExpertFromTheRanking.
     */
    private static final String EXPERTS = "{\"list\":[{\"userId\":\"81\",\"nickname\":\"Ann\",\"personalDesc\":\"Premier League tips\",\"isAttention\":false},"
            + "{\"userId\":\"82\",\"nickname\":\"Bo\",\"personalDesc\":\"Basketball totals\",\"isAttention\":false}],"
            + "\"totalCount\":2,\"totalPage\":1,\"pageNum\":1,\"pageSize\":20}";

    @Rule
    public final Screens.Session session = new Screens.Session(0);

    @Before
    public void setUp() {
        // Set before each test, so every call to open() loads the same two experts.
        session.answer(MaterialHomeTest.RANKS, EXPERTS);
    }

    /** The experts screen as the material tab's hot-experts entry opens it. */
    private RecyclerView open() {
        // A plain host activity gives the static starter a context; the intent it starts is then
        // built into the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialExpertListActivity.toMaterialExpertListActivity(host, 0);
        Activity activity = Robolectric.buildActivity(MaterialExpertListActivity.class, Screens.nextStarted()).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for the second expert's description means both rows are bound before the list is
        // searched.
        Screens.waitFor("the experts", () -> Screens.shows(root, "Basketball totals"));
        assertTrue(Screens.shows(root, "Ann") && Screens.shows(root, "Bo"));
        // A one-element array lets the recursive find hand back its result.
        RecyclerView[] list = new RecyclerView[1];
        find(root, list);
        return list[0];
    }

    /**
     * Depth-first search for the first visible RecyclerView with the id recyclerView that already
     * has drawn children. Views with that id that are hidden or empty are passed over, but
     * searched inside like any ViewGroup. Once out[0] is set, later matches are ignored.
     */
    private static void find(View view, RecyclerView[] out) {
        if (out[0] == null && view.getId() == R.id.recyclerView && Screens.visible(view)
                && ((RecyclerView) view).getChildCount() > 0) {
            out[0] = (RecyclerView) view;
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void followsAnExpertFromTheRanking() {
        // Logged in as 7, neither expert is the user, so following goes ahead.
        Screens.login(7);
        RecyclerView list = open();
        session.answer("-news/app/post/attention/82", "{\"isAttention\":true}");
        // Child 1 is Bo, userId 82, which matches the follow path answered above.
        View follow = list.getChildAt(1).findViewById(R.id.flow_expert_attention);
        follow.performClick();
        // The button only turns selected after the follow answer reports isAttention true.
        Screens.waitFor("the follow", () -> session.request("-news/app/post/attention/82") != null
                && list.getChildAt(1).findViewById(R.id.flow_expert_attention).isSelected());
        // No follow is sent for the other expert.
        assertNull(session.request("-news/app/post/attention/81"));
    }

    @Test
    public void followingNeedsLoginAndIsNotForYourself() {
        // As a guest, the click starts the login screen instead of sending a follow.
        RecyclerView list = open();
        list.getChildAt(0).findViewById(R.id.flow_expert_attention).performClick();
        assertNotNull("a guest is sent to login", Screens.nextStarted());
        // Logged in as 81, the first row is the user's own, so a toast refuses the follow and no
        // request goes out.
        Screens.login(81);
        list.getChildAt(0).findViewById(R.id.flow_expert_attention).performClick();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertNull(session.request("-news/app/post/attention/81"));
    }

    /** Opens the screen the ranking's button starts. */
    private <A extends Activity> A openFromRanking(int button, Class<A> type) {
        View ranking = open().getRootView();
        ranking.findViewById(button).performClick();
        android.content.Intent intent = Screens.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void followedExpertsDrawTheirRowsPageByPage() {
        Screens.login(7);
        // The first page holds two followed experts out of 3, over 2 pages, so the list can load
        // more.
        session.answer("-news/app/prophecy/focus", "{\"list\":[{\"userId\":81,\"nickname\":\"Ann\",\"isAttention\":true},"
                + "{\"userId\":83,\"nickname\":\"Cy\",\"isAttention\":true}],\"totalPage\":2,\"pageNum\":1,\"totalCount\":3}");
        FragmentActivity mine = openFromRanking(R.id.iv_follow, MySubscribeActivity.class);
        RecyclerView followed = mine.findViewById(R.id.rvSubscribe);
        Screens.waitFor("two rows", () -> followed.getChildCount() == 2);
        assertTrue(Screens.texts(followed.getChildAt(1)).contains("Cy"));
        View row = followed.getChildAt(1);
        // Avatar, name and follow button share one row.
        Screens.assertInRow(row.findViewById(R.id.iv_expert_icon), row.findViewById(R.id.tv_expert_name),
                row.findViewById(R.id.flow_expert_attention));

        session.answer("-news/app/prophecy/focus", "{\"list\":[{\"userId\":84,\"nickname\":\"Dee\",\"isAttention\":true}],"
                + "\"totalPage\":2,\"pageNum\":2,\"totalCount\":3}");
        // Pulling up loads page 2, whose single expert brings the adapter to 3 items.
        com.garneto.app1.common.Screens.pullUp(mine.findViewById(R.id.smartRefreshLayout));
        Screens.waitFor("the second page's row", () -> followed.getAdapter().getItemCount() == 3);
        // The third row is scrolled into view so that it gets drawn before its text is checked.
        followed.scrollToPosition(2);
        Screens.waitFor("the second page's row drawn", () -> Screens.texts(followed).contains("Dee"));
        // The last focus request asks for page 2.
        assertEquals("2", session.request("-news/app/prophecy/focus").param("pageNum"));
    }

    @Test
    public void expertSearchDrawsTheResults() {
        session.answer("-news/app/prophecy/rank/search", "[{\"userId\":82,\"nickname\":\"Bo\",\"isAttention\":false}]");
        FragmentActivity search = openFromRanking(R.id.iv_search, MaterialSpecialSearchActivity.class);
        EditText input = search.findViewById(R.id.etInput);
        input.setText("Bo");
        // The editor action starts the search. The results appear in a fragment, so the wait scans
        // the fragments until one of them has a list with a row.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView[] results = new RecyclerView[1];
        Screens.waitFor("a result row", () -> {
            for (Fragment page : search.getSupportFragmentManager().getFragments()) {
                if (page instanceof MaterialSpecialSearchResultFragment && page.getView() != null) {
                    results[0] = page.getView().findViewById(R.id.recyclerView);
                }
            }
            return results[0] != null && results[0].getChildCount() == 1;
        });
        assertTrue(Screens.texts(results[0].getChildAt(0)).contains("Bo"));
        // The typed text is sent as the nickname parameter.
        assertEquals("Bo", session.request("-news/app/prophecy/rank/search").param("nickname"));
    }
}
