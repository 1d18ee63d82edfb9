/*
 * Drives the data library's team screen, its transfer page and a basketball player's page through
 * Robolectric, with the Backend rule answering the score endpoints by path and recording what was
 * asked. Each team test routes to the team screen with ARouter from a bare host activity and opens
 * the activity from the intent that navigation started. It then waits on the view tree for the
 * answered text before asserting on views, the view model or the recorded requests. answerTeam
 * must be called before openTeam, so the base info and season list are already answered when the
 * screen asks for them.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.score.ui.match.dialog.TeamSeasonSelectDialog;
import com.garneto.app1.score.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibTeamDetailTransferActivity;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import testsupport.Backend;

/**
 * A team's page from the data library, with its seasons and tabs by sport, and a
 * player's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TeamAndPlayerTest {
    /**
     * Each test registers its answers before opening the screen that makes the calls, and reads
     * back the requests it recorded, for example a request's teamId parameter.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Routes to the team screen by its ARouter path and opens the activity from the intent that
     * navigation started; the host activity only gives navigation a context to start from. teamId
     * travels as a string and sportId as an int. In these tests sportId 1 pairs with the soccer
     * endpoints and 2 with the basketball ones.
     */
    private MatchLibTeamDetailActivity openTeam(String teamId, int sportId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withString("teamId", teamId).withInt("sportId", sportId).navigation(home);
        return Screens.open(MatchLibTeamDetailActivity.class, Screens.nextStarted());
    }

    /**
     * Registers the two answers every team screen needs under the sport's path segment, so the
     * same JSON serves soccer and basketball. The season list marks 2024 with defaultActive and
     * gives it season id 8, while 2023 with id 7 comes first. A screen that took the first entry
     * would show 2023 instead.
     */
    private void answerTeam(String sport) {
        String base = "-score/data/bank/" + sport + "/team/";
        backend.answer(base + "baseInfo", "{\"cnName\":\"Lions FC\",\"enName\":\"Lions\",\"logoUrl\":\"\",\"followFlag\":false}");
        backend.answer(base + "timeSelect", "[{\"year\":\"2023\",\"seasonIdArray\":\"7\"},{\"year\":\"2024\",\"seasonIdArray\":\"8\",\"defaultActive\":true}]");
    }

    /**
     * The title shows the defaultActive season's year rather than the first entry's, and the base
     * info request carries the routed team id.
     */
    @Test
    public void footballTeamShowsItsNameActiveSeasonAndTabs() {
        answerTeam("soccer");
        MatchLibTeamDetailActivity activity = openTeam("55", 1);
        View root = Screens.root(activity);
        // Waiting for a tab title as well as the team name means the tabs have been built before
        // the season fields are read.
        Screens.waitFor("the team", root, () -> Screens.shows(root, "Lions FC") && Screens.shows(root, "阵容"));
        assertEquals("2024", activity.titleSeasonNameTv.getText().toString());
        assertEquals("8", activity.getSeasonId());
        assertEquals("55", backend.request("-score/data/bank/soccer/team/baseInfo").param("teamId"));
    }

    /**
     * A football team's profile tab shows its coach and honours from the team survey, and
     * draws its odds arcs with their titles.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballTeamProfileShowsItsCoachAndHonours() {
        answerTeam("soccer");
        backend.answer("-score/data/bank/soccer/team/survey/info",
                "{\"coachCnName\":\"Pep\",\"establishYear\":\"1880\",\"historyHonor\":[{\"tournamentName\":\"Cup\",\"times\":3}]}");
        MatchLibTeamDetailActivity activity = openTeam("57", 1);
        View root = Screens.root(activity);
        // The honour row's text is built from the times field, so times 3 must appear as the count
        // in that label.
        Screens.waitFor("the team's coach and honours", root, () -> Screens.shows(root, "Pep") && Screens.shows(root, "冠军-3次"));
        // The arc titles are painted straight onto the canvas, so they are found by recording
        // every drawText call rather than by searching the views. NATIVE graphics mode makes draw
        // run real rendering into the bitmap.
        List<String> drawn = new ArrayList<>();
        // The bitmap takes the root's laid-out size, which the w400dp-h1600dp qualifiers give.
        // createBitmap throws on a zero width or height, so the root must have been laid out by
        // the wait above.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        assertTrue("drawn: " + drawn, drawn.contains("欧赔") && drawn.contains("亚盘") && drawn.contains("大小球"));
    }

    /** The honours opened from the profile tab stay open when the screen turns. */
    @Test
    public void theHonoursStayOpenWhenTheScreenTurns() {
        answerTeam("soccer");
        backend.answer("-score/data/bank/soccer/team/survey/info", "{\"historyHonor\":[{\"tournamentName\":\"Cup\",\"times\":3,\"years\":\"2021,2022,2023\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withString("teamId", "59").withInt("sportId", 1).navigation(home);
        // Built through an ActivityController instead of Screens.open, so the test keeps a handle
        // it can later recreate.
        ActivityController<MatchLibTeamDetailActivity> team = Robolectric.buildActivity(MatchLibTeamDetailActivity.class, Screens.nextStarted()).setup();
        View root = Screens.root(team.get());
        Screens.waitFor("the honours", root, () -> Screens.shows(root, "冠军-3次"));
        // The history link on the profile tab opens the honours dialog.
        root.findViewById(com.garneto.app1.score.R.id.tv_showhistory).performClick();
        // The dialog is found by its "dialog" tag in the activity's support fragment manager.
        Screens.waitFor("the dialog", () -> team.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // Destroys and rebuilds the activity as a configuration change does. team.get() then
        // returns the new instance, whose fragment manager must have restored the tagged dialog.
        team.recreate();
        // instanceof also fails when the lookup returns null, so a dialog lost on recreation fails
        // here.
        assertTrue(team.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof MatchLibTeamDetailInfoHistoryDialog);
    }

    /** The football lineup tab lists the season's players under the header of its columns. */
    @Test
    public void footballLineupListsThePlayersUnderTheColumns() {
        answerTeam("soccer");
        // Gives the tabs one competition whose season id, 8, matches the default season from
        // answerTeam.
        backend.answer("-score/data/bank/soccer/team/tabSelect", "[{\"selectName\":\"League\",\"seasonIdArray\":\"8\"}]");
        backend.answer("-score/data/bank/soccer/team/lineup/player",
                "[{\"itemType\":2,\"playerId\":\"9\",\"cnName\":\"Stone\",\"shirtNumber\":\"9\",\"rating\":7.8}]");
        MatchLibTeamDetailActivity activity = openTeam("58", 1);
        // In the football tab order used by these tests, index 3 is the lineup, 2 the data tab and
        // 1 the schedule.
        activity.containerVp.setCurrentItem(3);
        View root = Screens.root(activity);
        // Waits for the player's name and a column header label, so both the rows and the header
        // have been drawn.
        Screens.waitFor("the lineup", root, () -> Screens.shows(root, "Stone") && Screens.shows(root, "评分"));
    }

    /** With the risk flag off, the football data tab also shows the handicap and over/under tables. */
    @Test
    public void footballDataShowsTheHandicapTablesWhenTheRiskFlagIsOff() {
        // The risk flag is kept in shared preferences and is read when the screen opens, so it
        // must be set before openTeam.
        SpUtil.put("riskFlag", false);
        answerTeam("soccer");
        backend.answer("-score/data/bank/soccer/team/tabSelect", "[{\"selectName\":\"League\",\"seasonIdArray\":\"8\"}]");
        // The template fills the host/guest type and match count. The three rows use types 1, 2
        // and 3 with 30, 15 and 15 matches, so 30 appears only as the first row's count. 71 and 82
        // come from the fixed odds fields shared by every row.
        String row = "{\"hostGuestType\":%d,\"matchSize\":%d,\"overAsia\":71,\"underAsia\":72,\"underDx2\":81,\"overDx3\":82,\"recentList\":[1,2]}";
        String rows = "[" + String.format(row, 1, 30) + "," + String.format(row, 2, 15) + "," + String.format(row, 3, 15) + "]";
        // The same rows feed both asiaOdd and dxOdd, and the remaining lists are empty, so only
        // the handicap and over/under tables have rows.
        backend.answer("-score/data/bank/soccer/team/data/stat", "{\"avgStat\":{},\"asiaOdd\":" + rows + ",\"dxOdd\":" + rows
                + ",\"goal\":[],\"goalTime\":[],\"loseTime\":[],\"corner\":[],\"halfFull\":[]}");
        MatchLibTeamDetailActivity activity = openTeam("60", 1);
        View root = Screens.root(activity);
        Screens.waitFor("the tabs", root, () -> Screens.shows(root, "数据"));
        activity.containerVp.setCurrentItem(2);
        Screens.waitFor("the handicap and over/under tables", root, () -> Screens.shows(root, "71") && Screens.shows(root, "82"));
        // The 30 match count shows the rows were drawn, and the ≥3 label shows the over/under
        // header was drawn.
        assertTrue(Screens.shows(root, "30") && Screens.shows(root, "≥3"));
    }

    /** A football team's data that cannot be loaded leaves the data tab without an error. */
    @Test
    public void footballDataThatFailsRaisesNoError() {
        // RxJava's global handler collects any undeliverable error instead of rethrowing it. The
        // finally block resets the plugins so later tests get the default handler back even if an
        // assertion fails.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            answerTeam("soccer");
            backend.answer("-score/data/bank/soccer/team/tabSelect", "[{\"selectName\":\"League\",\"seasonIdArray\":\"8\"}]");
            // Answers the data request with status 500 and the server's message, instead of a
            // body.
            backend.answerError("-score/data/bank/soccer/team/data/stat", 500, "服务器繁忙");
            MatchLibTeamDetailActivity activity = openTeam("60", 1);
            View root = Screens.root(activity);
            Screens.waitFor("the tabs", root, () -> Screens.shows(root, "数据"));
            activity.containerVp.setCurrentItem(2);
            // The wait ends only if a failed load still leaves a non-null value in teamData; if it
            // stayed null, this test would hang until the wait gives up.
            Screens.waitFor("the team's data", () -> activity.getVm().teamData.getValue() != null);
            assertTrue("errors: " + errors, errors.isEmpty());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** When the team's competitions cannot be loaded, its schedule tab says why. */
    @Test
    public void scheduleTabSaysWhyTheCompetitionsFailed() {
        answerTeam("soccer");
        // Only the competitions request fails; the base info still loads, so the screen and its
        // tabs appear.
        backend.answerError("-score/data/bank/soccer/team/tabSelect", 500, "服务器繁忙");
        MatchLibTeamDetailActivity activity = openTeam("59", 1);
        View root = Screens.root(activity);
        Screens.waitFor("the team", root, () -> Screens.shows(root, "Lions FC") && Screens.shows(root, "赛程"));
        activity.containerVp.setCurrentItem(1);
        // The schedule tab must show the message the server sent with the error.
        Screens.waitFor("the schedule's error", root, () -> Screens.shows(root, "服务器繁忙"));
    }

    /** A season picked on the transfer page without transfers shows none of the last season's. */
    @Test
    public void aSeasonWithoutTransfersShowsNoneOfTheSeasonBefore() {
        String transfers = "-score/data/bank/soccer/team/addendum/playerTransfer";
        // The picker's years come in the order answered, 2024 first and 2023 at position 1.
        backend.answer(transfers + "/select", "[2024,2023]");
        // The first page shows 2024 with one incoming transfer, so Stone is on screen before a
        // season is picked.
        backend.answer(transfers, "{\"inList\":[{\"playerCnName\":\"Stone\",\"startTime\":\"2024-07-01 10:00:00\"}],\"outList\":[]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // This route takes teamId as an int, unlike the team screen's string.
        ARouter.getInstance().build("/SCORE/MatchLibTeamDetailTransferActivity").withInt("teamId", 59).withInt("sportId", 1).navigation(home);
        MatchLibTeamDetailTransferActivity activity = Screens.open(MatchLibTeamDetailTransferActivity.class, Screens.nextStarted());
        View root = Screens.root(activity);
        Screens.waitFor("the 2024 transfers", root, () -> Screens.shows(root, "Stone"));

        // Replaces the transfers answer before the picker is confirmed, so the request made for
        // the picked season returns empty lists.
        backend.answer(transfers, "{\"inList\":[],\"outList\":[]}");
        activity.findViewById(com.garneto.app1.score.R.id.tv_session).performClick();
        Screens.waitFor("the season picker", () -> seasonPicker(activity) != null);
        View picker = seasonPicker(activity).getDialog().getWindow().getDecorView();
        ((OptionPickerView<?>) picker.findViewById(com.garneto.app1.score.R.id.opv_dialog_date_select)).setOpt1SelectedPosition(1);
        picker.findViewById(com.garneto.app1.score.R.id.tv_dialog_season_confirm).performClick();
        // Waits until the recorded transfers request carries the picked year, proving the confirm
        // button sent a new request.
        Screens.waitFor("the 2023 transfers", () -> "2023".equals(backend.request(transfers).param("year")));
        // The empty answer must replace the list. Rows left over from 2024 would keep Stone on
        // screen and fail this wait.
        Screens.waitFor("no 2024 transfer", root, () -> !Screens.shows(root, "Stone"));
        assertTrue(Screens.shows(root, "2023"));
    }

    /**
     * Counts the season dialog only once its Dialog exists, since the fragment can be added before
     * onCreateDialog has run. It returns null until then, which is the condition the wait above
     * polls.
     */
    private static TeamSeasonSelectDialog seasonPicker(MatchLibTeamDetailTransferActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TeamSeasonSelectDialog && ((TeamSeasonSelectDialog) fragment).getDialog() != null) {
                return (TeamSeasonSelectDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void basketballTeamAsksTheBasketballData() {
        answerTeam("basketball");
        MatchLibTeamDetailActivity activity = openTeam("56", 2);
        View root = Screens.root(activity);
        Screens.waitFor("the team", root, () -> Screens.shows(root, "Lions FC") && Screens.shows(root, "数据"));
        // Sport id 2 moves the team requests to the basketball path segment, and the season
        // request carries the routed team id.
        assertEquals("56", backend.request("-score/data/bank/basketball/team/timeSelect").param("teamId"));
    }

    @Test
    public void playerPageShowsThePlayerAndHisSeasons() {
        // The player endpoints sit under a different path prefix from the team endpoints.
        String base = "-score/app/data/bank/basketball/player/";
        backend.answer(base + "detail", "{\"cnPlayerName\":\"Stone\",\"enPlayerName\":\"J. Stone\",\"shirtNumber\":\"23\",\"position\":\"Guard\"}");
        backend.answer(base + "recent/match/timeSelect", "[{\"year\":\"2024\",\"seasonIdArray\":\"8\"}]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BasketBallPlayerDetailActivity.startInstance(home, "77", true);
        BasketBallPlayerDetailActivity activity = Screens.open(BasketBallPlayerDetailActivity.class, Screens.nextStarted());
        View root = Screens.root(activity);
        // Waits for the English name from the detail answer and the year from the season answer,
        // so both requests have been answered and drawn.
        Screens.waitFor("the player", root, () -> Screens.shows(root, "J. Stone") && Screens.shows(root, "2024"));
        assertTrue(Screens.shows(root, "Guard"));
        // The detail request carries the id passed to startInstance.
        assertEquals("77", backend.request(base + "detail").param("playerId"));
    }
}
