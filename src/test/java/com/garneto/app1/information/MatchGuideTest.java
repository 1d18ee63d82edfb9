/*
 * Checks the match guide activity and the string picker dialog. tapsToClose builds the guide from
 * an intent and clicks its image while the activity is not finishing. Before each click it checks
 * that the image's tag equals the number of taps so far, so the tag tracks the current page. The
 * cap of ten clicks ends the loop if the guide never finishes.
 */
package com.garneto.app1.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.information.ui.dialog.StringSelectDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The match guide steps through its pages on each tap and closes after the last one; type 2
 * has five pages, type 1 three. The string picker dialog shows its title and its two buttons, and
 * its confirm button hands back the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchGuideTest {

    /**
     * Returns the number of taps that finished the guide. For type 1 the tags 0, 1 and 2 are seen,
     * and the third tap finishes it, giving 3.
     */
    private static int tapsToClose(Intent intent) {
        MatchGuideActivity guide = Robolectric.buildActivity(MatchGuideActivity.class, intent).setup().get();
        View image = guide.findViewById(R.id.iv_img);
        int taps = 0;
        while (!guide.isFinishing() && taps < 10) {
            assertEquals(String.valueOf(taps), image.getTag().toString());
            image.performClick();
            taps++;
        }
        assertTrue(guide.isFinishing());
        return taps;
    }

    @Test
    public void guideStepsThroughItsPagesThenCloses() {
        Intent guide = new Intent(RuntimeEnvironment.getApplication(), MatchGuideActivity.class);
        // Each run copies the base intent, so one run's type extra does not carry into the other.
        assertEquals(3, tapsToClose(new Intent(guide).putExtra("type", 1)));
        assertEquals(5, tapsToClose(new Intent(guide).putExtra("type", 2)));
    }

    @Test
    public void stringPickerShowsItsButtonsAndHandsBackTheChoice() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<String> chosen = new AtomicReference<>();
        StringSelectDialog dialog = new StringSelectDialog().setContentList(List.of("2023", "2024"))
                .setTittle("Season").setOnSelectListener((text, index) -> chosen.set(text + "@" + index));
        dialog.show(host.getSupportFragmentManager(), "picker");
        // Runs the pending show transaction at once so requireView returns the dialog's view.
        host.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.requireView();
        assertTrue(Screens.shows(root, "Season", "取消", "确定"));
        // Confirming without choosing hands back the first entry at index 0, which the listener
        // formats as text@index: 2023@0.
        root.findViewById(R.id.tv_dialog_season_confirm).performClick();
        assertEquals("2023@0", chosen.get());
    }
}
