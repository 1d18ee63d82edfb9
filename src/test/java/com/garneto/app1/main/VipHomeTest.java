/*
 * Opens the VIP page from a fragment hosted in a plain activity, with the vip config answer
 * supplying the tiers and, in one test, the user's nobility. The page orders its tabs by the
 * sorted field, highest first, and picks the current tab from the user's own tier, or the lowest
 * tier when there is none.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.data.live.data.entity.VipHomeParam;
import com.garneto.app1.main.ui.activity.VipHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Backend;

/**
 * The VIP page lists the nobility tiers, highest first, and tells the user's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class VipHomeTest {
    private static final String CONFIG = "/live-product/anonymous/v1/vip/config";
    /**
     * The two tiers are given lowest first, so it is the page's ordering that puts 皇帝 (sorted 5)
     * before 骑士 (sorted 1).
     */
    private static final String TIERS = "\"list\":["
            + "{\"id\":\"5\",\"name\":\"骑士\",\"sorted\":\"1\",\"validCount\":\"3\",\"discount\":\"0.85\"},"
            + "{\"id\":\"1\",\"name\":\"皇帝\",\"sorted\":\"5\",\"validCount\":\"9\",\"discount\":\"0\"}]";

    @Rule
    public final Backend backend = new Backend();

    /**
     * VipHomeActivity.lunch takes a fragment, so a blank one is added with commitNow, making it
     * attached before the call.
     */
    private VipHomeActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment room = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(room, "room").commitNow();
        VipHomeParam param = new VipHomeParam();
        param.setAnchorName("小李");
        // The request code 7 and the param go in here; the activity this starts is then picked up.
        VipHomeActivity.lunch(room, 7, param);
        return LiveScreens.startedActivity(VipHomeActivity.class);
    }

    @Test
    public void listsTiersHighestFirstForAUserWithoutNobility() {
        backend.answer(CONFIG, "{\"balance\":\"1200\"," + TIERS + "}");
        VipHomeActivity vip = open();
        SlidingTabLayout tabs = vip.findViewById(R.id.tabLayout);
        // Tabs appear only once the config answer arrives.
        LiveScreens.waitFor("the tiers", () -> tabs.getTabCount() == 2);

        assertEquals(List.of("皇帝", "骑士"), LiveScreens.texts(tabs));
        assertEquals("成为贵族，万众瞩目", ((TextView) vip.findViewById(R.id.tvVipState)).getText().toString());
        // Without a tier of their own the user lands on the lowest one, with its perks.
        assertEquals(1, tabs.getCurrentTab());
        List<String> knight = LiveScreens.texts(vip.getWindow().getDecorView());
        // The knight's perks come from its fields: validCount 3 gives 3 bubbles, and discount 0.85
        // times 10 gives the 8.5 in 续费8.5折.
        assertTrue("shown: " + knight, knight.containsAll(List.of("尊享1级气泡3个\n解锁1级粉丝弹幕", "惊喜礼遇\n续费8.5折")));
    }

    @Test
    public void aValidNobilityShowsItsTierAndExpiry() {
        // The nobility names 皇帝 with sorted 5 and an expiry far ahead, so it counts as valid.
        backend.answer(CONFIG, "{\"balance\":\"1200\"," + TIERS
                + ",\"nobility\":{\"name\":\"皇帝\",\"expireDate\":\"2099-12-31 23:59:59\",\"sorted\":\"5\"}}");
        VipHomeActivity vip = open();
        SlidingTabLayout tabs = vip.findViewById(R.id.tabLayout);
        LiveScreens.waitFor("the tiers", () -> tabs.getTabCount() == 2);

        assertEquals("您的贵族身份为：皇帝", ((TextView) vip.findViewById(R.id.tvVipState)).getText().toString());
        TextView expiry = vip.findViewById(R.id.tvVipTime);
        assertEquals(View.VISIBLE, expiry.getVisibility());
        // The date part of 2099-12-31 23:59:59 is shown with slashes and the time dropped.
        assertEquals("截止日期：2099/12/31", expiry.getText().toString());
        // The user's own tier is the highest, so it is tab 0.
        assertEquals(0, tabs.getCurrentTab());
    }
}
