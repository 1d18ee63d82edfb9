/*
 * Opens the related-matches dialog the way a match header would: the match list is left in
 * TempDataHolder as JSON before the dialog starts, and the intent carries the league, season and
 * sport. Once both matches show, the schedule link must start the library detail with league 9,
 * the season turned into a string and tab index 1.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.score.ui.match.dialog.MatchRelateActivityDialog;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.utils.TempDataHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The popup of the other matches of the same league, opened from a match's header with the
 * list the match screen holds, links to the league's schedule in the data library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchRelateDialogTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void showsTheLeaguesMatchesAndOpensItsSchedule() {
        long now = System.currentTimeMillis();
        // The pending list is set before the dialog opens so the dialog has it to read; it holds
        // one match in play and one to come, each wrapped with a type of 1.
        TempDataHolder.setPendingData("[{\"match\":" + MatchHomeTest.match(401, 1, 2, "Lions", "Tigers", 1, 0, now - 600_000L)
                + ",\"type\":1},{\"match\":" + MatchHomeTest.match(402, 1, 1, "Bears", "Wolves", 0, 0, now + 600_000L) + ",\"type\":1}]");
        // seasonId goes in as the int 2024 and must come out of the detail params as the string
        // "2024".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchRelateActivityDialog.class)
                .putExtra("leagueId", "9").putExtra("leagueName", "Premier").putExtra("seasonId", 2024).putExtra("sportType", 1);
        MatchRelateActivityDialog dialog = Screens.open(MatchRelateActivityDialog.class, intent);
        View root = Screens.root(dialog);
        Screens.waitFor("the league's matches", root, () -> Screens.shows(root, "Lions") && Screens.shows(root, "Wolves"));
        dialog.findViewById(com.garneto.app1.score.R.id.tx_match_data).performClick();
        Intent started = Screens.nextStarted();
        assertEquals(MatchLibDetailActivity.class.getName(), started.getComponent().getClassName());
        MatchLibDetailParams params = (MatchLibDetailParams) started.getSerializableExtra("params");
        assertEquals("9", params.getLeagueId());
        assertEquals("2024", params.getSeasonId());
        // Tab index 1 is the schedule, the same pager page MatchLibTest reaches with
        // setCurrentItem(1).
        assertEquals(1, params.getTabIndex());
    }
}
