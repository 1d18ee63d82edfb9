/*
 * Saves two items in SuspensionManager, shows SuspensionWindow on the application, and takes the
 * ball as the last view in Robolectric's window-manager shadow. A click on the ball must hide it
 * and start SuspensionWindowDetailActivity, which is then built from that very intent. Its rows
 * under llContainer are read through their tvTitle views. Deleting the first row must leave one
 * item in the manager.
 */
package com.garneto.app1.common.manager.levitation.suspension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Items kept for later show the floating ball over the app; a tap on the ball hides it and
 * opens the list of the items in their order, where an item can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingBallTest {

    @Test
    public void ballOpensTheListOfKeptItems() {
        Application app = RuntimeEnvironment.getApplication();
        // "n1" is saved first and "t2" second; only the ids and titles are checked later.
        SuspensionManager.getInstance().saveData(new SuspensionData("n1", "", "世界杯前瞻", 4, 2));
        SuspensionManager.getInstance().saveData(new SuspensionData("t2", "", "球迷话题", 5, 1));
        SuspensionWindow.getInstance().show(app);
        // Runs pending main-looper work before the window's state and views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SuspensionWindow.getInstance().isShown());
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> added = windows.getViews();
        // Taking the last added view skips any windows that other code added earlier in the run.
        View ball = added.get(added.size() - 1);
        assertEquals(View.VISIBLE, ball.getVisibility());

        ball.performClick();
        assertEquals(View.GONE, ball.getVisibility());
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(SuspensionWindowDetailActivity.class.getName(), list.getComponent().getClassName());
        SuspensionWindowDetailActivity screen = Robolectric.buildActivity(SuspensionWindowDetailActivity.class, list).setup().get();
        ViewGroup rows = screen.findViewById(R.id.llContainer);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // The list must show the items newest first: the title saved second ("t2") comes before
        // the first one ("n1").
        assertEquals(List.of("球迷话题", "世界杯前瞻"), titles);

        // Row 0 holds "t2", so its delete icon must leave only "n1", a count of 1.
        rows.getChildAt(0).findViewById(R.id.ivDel).performClick();
        assertEquals(1, SuspensionManager.getInstance().getCount());
        assertTrue(SuspensionManager.getInstance().hasData("n1"));
    }
}
