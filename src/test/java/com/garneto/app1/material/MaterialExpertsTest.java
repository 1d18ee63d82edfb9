package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.information.R;
import com.garneto.app1.material.view.ui.activity.MaterialExpertListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J53: the experts ranking opened from the material tab; a user follows an expert from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialExpertsTest {
    private static final String EXPERTS = "{\"list\":[{\"userId\":\"81\",\"nickname\":\"Ann\",\"personalDesc\":\"Premier League tips\",\"isAttention\":false},"
            + "{\"userId\":\"82\",\"nickname\":\"Bo\",\"personalDesc\":\"Basketball totals\",\"isAttention\":false}],"
            + "\"totalCount\":2,\"totalPage\":1,\"pageNum\":1,\"pageSize\":20}";

    @Rule
    public final Screens.Session session = new Screens.Session(0);

    @Before
    public void setUp() {
        session.answer(MaterialHomeTest.RANKS, EXPERTS);
    }

    /** The experts screen as the material tab's hot-experts entry opens it. */
    private RecyclerView open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialExpertListActivity.toMaterialExpertListActivity(host, 0);
        Activity activity = Robolectric.buildActivity(MaterialExpertListActivity.class, Screens.nextStarted()).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitFor("the experts", () -> Screens.shows(root, "Basketball totals"));
        assertTrue(Screens.shows(root, "Ann") && Screens.shows(root, "Bo"));
        RecyclerView[] list = new RecyclerView[1];
        find(root, list);
        return list[0];
    }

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
        Screens.login(7);
        RecyclerView list = open();
        session.answer("-news/app/post/attention/82", "{\"isAttention\":true}");
        View follow = list.getChildAt(1).findViewById(R.id.flow_expert_attention);
        follow.performClick();
        Screens.waitFor("the follow", () -> session.request("-news/app/post/attention/82") != null
                && list.getChildAt(1).findViewById(R.id.flow_expert_attention).isSelected());
        assertNull(session.request("-news/app/post/attention/81"));
    }

    @Test
    public void followingNeedsLoginAndIsNotForYourself() {
        RecyclerView list = open();
        list.getChildAt(0).findViewById(R.id.flow_expert_attention).performClick();
        assertNotNull("a guest is sent to login", Screens.nextStarted());
        Screens.login(81);
        list.getChildAt(0).findViewById(R.id.flow_expert_attention).performClick();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        assertNull(session.request("-news/app/post/attention/81"));
    }
}
