/*
 * Drives the data library screens under Robolectric against a stubbed backend. Each test registers
 * canned JSON answers for score endpoints on the Backend rule, opens a screen through ARouter or
 * the launcher, waits for text to appear, and then checks both the views and the query parameters
 * of the recorded requests. The detail tests share openDetail, which stubs the league info and a
 * two-season list before launching. Later tests register a new answer for a path already answered
 * and rely on the screen's next request getting it. shownDialog and the picker helpers find shown
 * dialogs among a fragment manager's fragments and drive their wheels and confirm buttons.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.widget.drag.MatchDragAdapter;
import com.garneto.app1.common.widget.picker.OptionPickerView;
import com.garneto.app1.score.ui.match.dialog.RoundSelectDialog;
import com.garneto.app1.score.ui.match.dialog.SeasonSelectDialog;
import com.garneto.app1.score.ui.match.score.activity.MatchLibActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailActivity;
import com.garneto.app1.score.ui.match.score.activity.MatchLibDetailRankActivity;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibDataFragment;
import com.garneto.app1.score.ui.match.score.fragment.MatchLibScheduleFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The data library lists the leagues of a region, and a league opens its detail with the
 * seasons and tabs of its sport; a season picked there is what its tabs ask for next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchLibTest {
    /**
     * Endpoint paths passed to backend.answer and backend.request; each begins with a dash and is
     * joined to Backend.PREFIX, as the request filter in MatchHomeTest shows.
     */
    static final String GROUPS = "-score/v10/followTournament/all";
    static final String FOLLOWED = "-score/v10/followTournament/list";
    static final String LEAGUE = "-score/v9/league/info";
    static final String SEASONS = "-score/v4/league/seasons";
    static final String OVERVIEW = "-score/data/bank/soccer/survey/digital";
    static final String STAT_TABS = "-score/data/bank/soccer/data/type";
    static final String BEST_TYPES = "-score/data/bank/soccer/best/type/new";
    static final String BEST = "-score/data/bank/soccer/best/stat/new";
    static final String ROUNDS = "-score/data/bank/soccer/schedule/round/select";
    static final String SCHEDULE = "-score/data/bank/soccer/schedule/round/detail";

    /**
     * JUnit builds a new test instance, and with it a new Backend object, for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void libraryShowsTheLeaguesOfTheRegion() {
        // The followed list holds Serie and the region list holds the England group, so the wait
        // below ends only once both requests have been answered and shown.
        backend.answer(FOLLOWED, "[{\"tournamentId\":8,\"cnName\":\"Serie\",\"cnAlias\":\"Serie\",\"sportType\":1,\"seasonId\":\"2024\"}]");
        backend.answer(GROUPS, "[{\"cnName\":\"England\",\"list\":[{\"tournamentId\":9,\"cnName\":\"Championship\",\"cnAlias\":\"Championship\",\"sportType\":1}]}]");
        // A plain started activity serves as the caller ARouter navigates from; the intent it
        // starts is then taken from Screens.nextStarted and opened as the library activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/SCORE/MatchLibActivity").navigation(home);
        MatchLibActivity activity = Screens.open(MatchLibActivity.class, Screens.nextStarted());
        View root = Screens.root(activity);
        Screens.waitFor("the leagues", root, () -> Screens.shows(root, "England") && Screens.shows(root, "Serie"));
        // On first load, with no region picked, the group request carries these continent and
        // sportId values; both come from the screen itself, since the test sets neither.
        assertEquals("欧洲", backend.request(GROUPS).param("continent"));
        assertEquals("1", backend.request(GROUPS).param("sportId"));
        assertTrue(Screens.shows(root, "FIFA排名"));
        // Tapping the ranking entry starts the rank activity, and its title text confirms which
        // screen opened.
        activity.findViewById(com.garneto.app1.score.R.id.layout_fifa).performClick();
        MatchLibDetailRankActivity rank = Screens.open(MatchLibDetailRankActivity.class, Screens.nextStarted());
        assertTrue(Screens.shows(Screens.root(rank), "FIFA世界排名"));
    }

    @Test
    public void deletingAFollowedLeagueAfterADragRemovesThatLeague() {
        // Two followed leagues, so a drag can swap them and the delete can be checked to remove
        // the dragged league rather than whichever one now sits at its old position.
        backend.answer(FOLLOWED, "[{\"tournamentId\":8,\"cnAlias\":\"Serie\",\"sportType\":1,\"isEdit\":1},"
                + "{\"tournamentId\":9,\"cnAlias\":\"Liga\",\"sportType\":1,\"isEdit\":1}]");
        backend.answer(GROUPS, "[]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/SCORE/MatchLibActivity").navigation(home);
        MatchLibActivity activity = Screens.open(MatchLibActivity.class, Screens.nextStarted());
        RecyclerView followed = activity.findViewById(com.garneto.app1.score.R.id.recyclerView_head);
        Screens.waitFor("the followed leagues", followed, () -> Screens.shows(followed, "Liga"));
        // Edit mode comes first; idling the main looper runs the posted work so the rows rebind in
        // edit mode before the drag.
        activity.findViewById(com.garneto.app1.score.R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Serie is dragged behind Liga, then its delete mark is tapped.
        MatchDragAdapter adapter = (MatchDragAdapter) followed.getAdapter();
        // Moves adapter position 0 (Serie) to position 1 directly on the adapter, as a drag would,
        // so the data reads Liga, Serie afterwards.
        adapter.onItemMove(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The row is found by its shown name rather than by index, because after the move the
        // child at each index depends on how the list laid itself out again.
        for (int i = 0; i < followed.getChildCount(); i++) {
            View row = followed.getChildAt(i);
            if ("Serie".equals(((TextView) row.findViewById(com.garneto.app1.score.R.id.tv_name)).getText().toString())) {
                row.findViewById(com.garneto.app1.score.R.id.iv_delete).performClick();
            }
        }
        // Exactly one league remains and it is Liga; a delete tied to Serie's position before the
        // move would have removed Liga instead.
        assertEquals(1, adapter.getData().size());
        assertEquals("Liga", adapter.getData().get(0).getCnAlias());
    }

    /**
     * The default detail is a football league, waiting for the label of its first tab.
     */
    private MatchLibDetailActivity openDetail() {
        return openDetail(1, "积分");
    }

    /**
     * Stubs the league info and two seasons, ids 7 and 8, then launches the detail for league 39
     * with season 8 through the launcher. The wait covers the league's name and the given tab
     * label; the labels differ by sport, so each caller passes the label its sport's tabs start
     * with.
     */
    private MatchLibDetailActivity openDetail(int sport, String tab) {
        backend.answer(LEAGUE, "{\"cnName\":\"Premier League\",\"teamNum\":\"20\",\"followFlag\":0}");
        backend.answer(SEASONS, "{\"seasons\":[{\"seasonId\":\"7\",\"seasonName\":\"2023/24\"},{\"seasonId\":\"8\",\"seasonName\":\"2024/25\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        com.garneto.app1.base.utils.launcher.ActivityLauncher.launchMatchLibDetail(home,
                new com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams(sport, "39", "8"));
        MatchLibDetailActivity activity = Screens.open(MatchLibDetailActivity.class, Screens.nextStarted());
        View root = Screens.root(activity);
        Screens.waitFor("the league", root, () -> Screens.shows(root, "Premier League") && Screens.shows(root, tab));
        return activity;
    }

    @Test
    public void leagueDetailShowsTheSeasonAndTheFootballTabs() {
        MatchLibDetailActivity activity = openDetail();
        // Season 8 from the launch params matches the second stubbed season, so its name fills the
        // title, and the seasons request names league 39.
        assertEquals("2024/25", activity.titleSeasonNameTv.getText().toString());
        assertEquals("39", backend.request(SEASONS).param("leagueId"));
        // The header reads apart: the season over the league's name and its team count, the tabs below.
        View root = Screens.root(activity);
        Screens.assertApart(root, "2024/25", "Premier League");
        Screens.assertApart(root, "Premier League", "球队20");
        Screens.assertApart(root, "球队20", "积分");
    }

    /**
     * Returns the season dialog only once its Dialog exists, so a dialog fragment added but not
     * yet shown reads as null and the wait keeps polling.
     */
    private static SeasonSelectDialog seasonPicker(MatchLibDetailActivity activity) {
        return shownDialog(activity.getSupportFragmentManager(), SeasonSelectDialog.class);
    }

    /**
     * Returns the first fragment of the given type whose Dialog has been created, or null;
     * fragments of other types and dialogs not yet built are skipped.
     */
    private static <T extends DialogFragment> T shownDialog(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aSeasonPickedInTheDialogIsWhatTheTabsAskForNext() {
        MatchLibDetailActivity activity = openDetail();
        // The overview is the first tab's request, and before any pick it goes out with the
        // launch's season 8.
        Screens.waitFor("the overview request", () -> backend.request(OVERVIEW) != null);
        assertEquals("8", backend.request(OVERVIEW).param("seasonId"));
        // Picking the first wheel position selects season 7; the next overview request must carry
        // it, and the activity's season id and title follow the pick.
        pickFirstSeason(activity);
        Screens.waitFor("the overview of the season", () -> "7".equals(backend.request(OVERVIEW).param("seasonId")));
        assertEquals("7", activity.getSeasonId());
        assertEquals("2023/24", activity.titleSeasonNameTv.getText().toString());
    }

    /**
     * Opens the picker from the title, waits for it to show, moves the wheel to position 0 (the
     * first stubbed season, 2023/24) and confirms. The wheel and confirm button live in the
     * dialog's own window, so they are looked up from its decor view rather than from the
     * activity.
     */
    private static void pickFirstSeason(MatchLibDetailActivity activity) {
        activity.findViewById(com.garneto.app1.score.R.id.ll_detail_title_season).performClick();
        Screens.waitFor("the season picker", () -> seasonPicker(activity) != null);
        View picker = seasonPicker(activity).getDialog().getWindow().getDecorView();
        ((OptionPickerView<?>) picker.findViewById(com.garneto.app1.score.R.id.opv_dialog_date_select)).setOpt1SelectedPosition(0);
        picker.findViewById(com.garneto.app1.score.R.id.tv_dialog_season_confirm).performClick();
    }

    /**
     * Tapping the round container shows the round dialog in the schedule fragment's child manager;
     * idling the looper lets the dialog fragment be added and its Dialog built before the lookup.
     */
    private static RoundSelectDialog roundPicker(Fragment schedule) {
        schedule.getView().findViewById(com.garneto.app1.score.R.id.fl_schedule_round_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shownDialog(schedule.getChildFragmentManager(), RoundSelectDialog.class);
    }

    /** A bo picked in the round dialog of one round is not asked for, nor kept picked, in the next season or round. */
    @Test
    public void aSeasonOrRoundPickedAfterABoAsksForItsOwnRound() {
        // The first schedule sits at group 1, round Final, whose bo list has two entries, F1 and
        // F2, so the bo wheel has a second item to settle on.
        backend.answer(ROUNDS, "{\"groupId\":\"1\",\"round\":\"Final\",\"selectLevel\":3,\"groupRoundBo\":[{\"groupId\":\"1\",\"groupName\":\"Cup\","
                + "\"roundList\":[{\"round\":\"Semi\",\"boList\":[\"S1\"]},{\"round\":\"Final\",\"boList\":[\"F1\",\"F2\"]}]}]}");
        backend.answer(SCHEDULE, "{\"currGroupId\":\"1\",\"currRound\":\"Final\",\"matches\":[{\"matchId\":\"3\",\"hostTeamName\":\"Lions\"}]}");
        MatchLibDetailActivity activity = openDetail();
        // Page 1 of the detail's pager is the schedule tab.
        activity.containerVp.setCurrentItem(1);
        View root = Screens.root(activity);
        Screens.waitFor("the schedule", root, () -> Screens.shows(root, "Lions"));
        // The last MatchLibScheduleFragment among the activity's fragments is kept for the rest of
        // the test; the wait above has already seen its rows.
        Fragment schedule = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchLibScheduleFragment) {
                schedule = fragment;
            }
        }
        RoundSelectDialog rounds = roundPicker(schedule);
        OptionPickerView<?> bos = rounds.getDialog().findViewById(com.garneto.app1.score.R.id.opv_dialog_round_select3);
        // Pulling up the bo wheel flings it towards its end, which with two bos is F2.
        com.garneto.app1.common.Screens.pullUp(bos.getOptionsWv1());
        // The wheel's fling runs out, and the next frame drawn settles it on the last bo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        bos.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // A new answer for the schedule path, so the rows can only change to Tigers once the
        // confirm sends a new request.
        backend.answer(SCHEDULE, "{\"currGroupId\":\"1\",\"currRound\":\"Final\",\"matches\":[{\"matchId\":\"4\",\"hostTeamName\":\"Tigers\"}]}");
        rounds.getDialog().findViewById(com.garneto.app1.score.R.id.tv_dialog_round_confirm).performClick();
        Screens.waitFor("the schedule of the bo", root, () -> Screens.shows(root, "Tigers"));
        // The bo the wheel settled on, F2, goes out as the bo parameter.
        assertEquals("F2", backend.request(SCHEDULE).param("bo"));

        // The next season's rounds sit at group 2, round 3, with one bo per round: A under round 2
        // and B under round 3.
        backend.answer(ROUNDS, "{\"groupId\":\"2\",\"round\":\"3\",\"selectLevel\":3,\"groupRoundBo\":[{\"groupId\":\"2\",\"groupName\":\"League\","
                + "\"roundList\":[{\"round\":\"2\",\"boList\":[\"A\"]},{\"round\":\"3\",\"boList\":[\"B\"]}]}]}");
        backend.answer(SCHEDULE, "{\"currGroupId\":\"2\",\"currRound\":\"3\",\"matches\":[{\"matchId\":\"5\",\"hostTeamName\":\"Reds\"}]}");
        // Picking season 7 reloads the rounds and the schedule; the request carries season 7 and
        // the new current round 3 with an empty bo, so F2 from the old round is neither asked for
        // nor kept.
        pickFirstSeason(activity);
        Screens.waitFor("the schedule of the season", root, () -> Screens.shows(root, "Reds"));
        assertEquals("7", backend.request(SCHEDULE).param("seasonId"));
        assertEquals("3", backend.request(SCHEDULE).param("round"));
        assertEquals("", backend.request(SCHEDULE).param("bo"));
        // The new round has a single bo, and confirming the dialog asks for it.
        backend.answer(SCHEDULE, "{\"currGroupId\":\"2\",\"currRound\":\"3\",\"matches\":[{\"matchId\":\"6\",\"hostTeamName\":\"Greens\"}]}");
        // Opening the round dialog again and confirming without turning a wheel sends B, the only
        // bo of round 3.
        roundPicker(schedule).getDialog().findViewById(com.garneto.app1.score.R.id.tv_dialog_round_confirm).performClick();
        Screens.waitFor("the schedule of the new bo", root, () -> Screens.shows(root, "Greens"));
        assertEquals("B", backend.request(SCHEDULE).param("bo"));
        // Stepping to the previous round leaves the bo of the round it leaves.
        backend.answer(SCHEDULE, "{\"currGroupId\":\"2\",\"currRound\":\"2\",\"matches\":[{\"matchId\":\"7\",\"hostTeamName\":\"Blues\"}]}");
        // The previous-round arrow steps from round 3 to round 2, and the bo is empty again rather
        // than carrying B over.
        schedule.getView().findViewById(com.garneto.app1.score.R.id.iv_schedule_last_round).performClick();
        Screens.waitFor("the schedule of the previous round", root, () -> Screens.shows(root, "Blues"));
        assertEquals("2", backend.request(SCHEDULE).param("round"));
        assertEquals("", backend.request(SCHEDULE).param("bo"));
    }

    /** The best tab lists the teams by the first statistic, highest first, ranked from 1. */
    @Test
    public void bestTeamsAreRankedByTheirStatistic() {
        // One statistic type, so the best tab has one column to rank by; the answer lists Reds
        // first with 3 and Blues second with 9.
        backend.answer(BEST_TYPES, "[{\"statType\":1,\"statName\":\"Goals\",\"column\":1,\"columnName\":\"Goals\"}]");
        backend.answer(BEST, "[{\"name\":\"Reds\",\"total\":\"3\"},{\"name\":\"Blues\",\"total\":\"9\"}]");
        MatchLibDetailActivity activity = openDetail();
        // Page 4 of the pager is the best tab.
        activity.containerVp.setCurrentItem(4);
        RecyclerView rows = activity.findViewById(com.garneto.app1.score.R.id.rcv_best_team_container);
        Screens.waitFor("the best teams", rows, () -> Screens.shows(rows, "Reds") && Screens.shows(rows, "Blues"));
        // Blues' 9 beats Reds' 3, so after sorting Blues fill the first row with rank 1 even
        // though the answer listed them second.
        View first = rows.getChildAt(0);
        assertEquals("Blues", ((TextView) first.findViewById(com.garneto.app1.score.R.id.tv_item_name)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(com.garneto.app1.score.R.id.tv_item_team_num)).getText().toString());
    }

    /** A basketball group with promotions shows, below its chart, what each colour of it means. */
    @Test
    public void basketballPromotionsShowTheirLegend() {
        // The stage answer marks group 3 as having promotions, and the team-rank answer carries
        // the single promotion whose name should show as the legend.
        backend.answer("-score/data/bank/basketball/rank/seasonStage", "[{\"groupId\":\"3\",\"groupName\":\"Playoffs\",\"promotionFlag\":true}]");
        backend.answer("-score/data/bank/basketball/rank/promotionChart", "[{\"promotionList\":[{\"roundOrder\":1}]}]");
        backend.answer("-score/data/bank/basketball/team/rank", "[{\"promotionsList\":[{\"promotionCnName\":\"Finals\",\"promotionColour\":\"#d32f2f\"}]}]");
        // A basketball league starts on a different first tab label, which openDetail waits on;
        // page 2 holds the ranking with its chart.
        MatchLibDetailActivity activity = openDetail(2, "排名");
        activity.containerVp.setCurrentItem(2);
        View root = Screens.root(activity);
        Screens.waitFor("the legend", root, () -> Screens.shows(root, "Finals"));
        // The team-rank request names the group id taken from the stage answer.
        assertEquals("3", backend.request("-score/data/bank/basketball/team/rank").param("groupId"));
    }

    /** A league whose statistics come without a single tab says so on its data tab. */
    @Test
    public void statisticsWithoutTabsShowNoData() {
        // An empty list of statistic tabs for the data tab to load.
        backend.answer(STAT_TABS, "[]");
        MatchLibDetailActivity activity = openDetail();
        // Page 3 is the data tab. The wait searches every fragment for a MatchLibDataFragment that
        // has a view, since that view may not exist yet when the page is first set.
        activity.containerVp.setCurrentItem(3);
        Screens.waitFor("the empty statistics", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MatchLibDataFragment && fragment.getView() != null) {
                    return Screens.shows(fragment.getView(), "暂无数据");
                }
            }
            return false;
        });
    }
}
