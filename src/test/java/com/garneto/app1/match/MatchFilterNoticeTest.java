/*
 * Drives the e-sports league filter and the notice settings through Robolectric, with the Backend
 * rule answering each request path. The filter test deselects one league, then checks that the
 * choice is saved under the game code and day and preselected when the filter is reopened. The
 * settings test reaches the notice screen from the home's settings control and checks that event
 * and switch taps reach MatchNoticeManager. The rules test reads and saves notice configs
 * directly.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garneto.app1.config.NoticeConfig;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.manager.MatchFilterManager;
import com.garneto.app1.match.ui.activity.MatchFilterESportsActivity;
import com.garneto.app1.match.ui.activity.MatchNoticeConfigESportsActivity;
import com.garneto.app1.match.ui.activity.MatchTipsActivity;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The league filter of a day's matches, and the notice settings opened from the e-sports
 * home, with the rules that decide which events are shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MatchFilterNoticeTest extends Screens {
    static final String LEAGUES = "-esport-score/data/api/v1/tournament/list";
    static final String DAY = "2024-09-04";

    /**
     * The start call only queues an intent on the starting activity, so it is read back from that
     * activity's shadow and built into the filter screen; each call gives a fresh screen for game
     * code 102 and DAY.
     */
    static Activity openFilter() {
        Activity from = Robolectric.buildActivity(MatchTipsActivity.class).setup().get();
        MatchFilterESportsActivity.start(from, 102, DAY);
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MatchFilterESportsActivity.class, started).setup().get();
    }

    @Test
    public void filterSavesTheChosenLeaguesAndPreselectsThemNextTime() {
        // LPL and LCK count 5 and 3 matches, so the full total is 8; the third league has an empty
        // id and is expected to be left out, and its 9 is not counted.
        backend.answer(LEAGUES, "[{\"leagueId\":\"1\",\"leagueName\":\"LPL\",\"number\":5},{\"leagueId\":\"2\",\"leagueName\":\"LCK\","
                + "\"number\":3},{\"leagueId\":\"\",\"leagueName\":\"无编号\",\"number\":9}]");
        Activity filter = openFilter();
        List<String> texts = waitForText(filter, "LCK");
        // The screen loads its leagues twice (the e-sports base activity starts its data again),
        // and the later answer resets the choice: both are in before choosing.
        waitFor("the second leagues request", () -> backend.server.requests().stream()
                .filter(r -> r.path.endsWith(LEAGUES)).count() == 2);
        // The request count shows only that the second call went out; the half-second pause lets
        // its answer land before anything is checked or tapped.
        long settled = System.currentTimeMillis() + 500;
        waitFor("the second answer", () -> System.currentTimeMillis() > settled);
        assertTrue(texts.toString(), texts.containsAll(List.of("LPL", "5", "3", "已选8/8场")));
        assertFalse("a league without an id is dropped", texts.contains("无编号"));
        // Every league starts chosen, and in that state the select-all control is expected to be
        // disabled.
        assertFalse(filter.findViewById(R.id.tv_filter_all_select).isEnabled());

        // Dropping LCK removes its 3 matches: 8 - 3 leaves 5 of 8.
        clickText(filter, "LCK");
        assertTrue(texts(filter).contains("已选5/8场"));
        filter.findViewById(R.id.btn_filter_confirm).performClick();
        assertTrue(filter.isFinishing());
        // Only the remaining league id is saved, keyed by the game code and day the screen was
        // opened with.
        assertArrayEquals(new String[]{"1"}, MatchFilterManager.getInstance().getLeagueIds(102, DAY));
        assertEquals(102, JsonParser.parseString(backend.request(LEAGUES).body).getAsJsonObject().get("game").getAsInt());

        // A new screen for the same game code and day is expected to start from the saved choice,
        // so it shows 5 of 8 rather than all 8.
        Activity again = openFilter();
        assertTrue(waitForText(again, "LCK").contains("已选5/8场"));
    }

    @Test
    public void noticeSettingsOpenFromTheHomeAndSaveEachSwitch() {
        backend.answer(MatchHomeESportsTest.MATCHES, "{\"going\":[],\"finish\":[]}");
        Activity home = MatchHomeESportsTest.openHome().get();
        home.findViewById(R.id.tvSet).performClick();
        // The home starts the settings through the application context, so the test polls the
        // application's shadow, peeking without consuming, and then takes that intent.
        waitFor("the notice settings", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(MatchNoticeConfigESportsActivity.class, started).setup().get();
        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("4/4", "5/5", "2/2", "全部比赛", "专业竖版",
                "比分显示", "提醒范围", "DOTA2", "英雄联盟", "震动提醒")));

        clickText(settings, "DOTA2");
        Dialog events = ShadowDialog.getLatestDialog();
        assertTrue(texts(events.getWindow().getDecorView()).containsAll(List.of("一血", "一塔", "五杀", "十杀")));
        clickText(events.getWindow().getDecorView(), "一血");
        events.dismiss();
        // Switching off one of DOTA2's four events moves its count from 4/4 to 3/4 once the dialog
        // is gone.
        waitFor("the new count", () -> texts(settings).contains("3/4"));
        // As these tests read it, shouldNotify answers true for an event switched off in the given
        // config, so the tap on event 1 is expected to land in the config read with false.
        assertTrue(MatchNoticeManager.shouldNotify(1, MatchNoticeManager.getDotaNoticeConfig(false)));

        clickText(settings, "震动提醒");
        clickText(settings, "推送通知");
        // One tap on each switch is expected to leave vibration on and push off.
        assertTrue(MatchNoticeManager.isVibrate());
        assertFalse(MatchNoticeManager.isNotifyPush());
    }

    @Test
    public void noticeRulesDropOnlyTheEventsSwitchedOff() {
        // the small-win event (5) is on for pushes and off in the match info by default
        assertFalse(MatchNoticeManager.shouldNotify(5, MatchNoticeManager.getDotaNoticeConfig(true)));
        assertTrue(MatchNoticeManager.shouldNotify(5, MatchNoticeManager.getDotaNoticeConfig(false)));
        // the CS first round win (7) is read from the first pistol round switch
        NoticeConfig cs = MatchNoticeManager.getCsNoticeConfig(true);
        assertFalse(MatchNoticeManager.shouldNotify(7, cs));
        cs.setFirstGun(false);
        MatchNoticeManager.saveCsNoticeConfig(cs, true);
        // Saving under true and reading back by game code 101 gives the CS config with the switch
        // now off, so event 7 is dropped.
        assertTrue(MatchNoticeManager.shouldNotify(7, MatchNoticeManager.getNoticeConfig(101, true)));
        assertFalse("the info config is kept apart", MatchNoticeManager.shouldNotify(7, MatchNoticeManager.getNoticeConfig(101, false)));
        assertFalse("an unknown event is never dropped", MatchNoticeManager.shouldNotify(999, cs));
        // Codes 1 to 3 each have their own name, and 9 falls back to the same name as 1.
        assertEquals(List.of("全部比赛", "仅收藏", "关闭", "全部比赛"), List.of(MatchNoticeManager.getFilterName(1),
                MatchNoticeManager.getFilterName(2), MatchNoticeManager.getFilterName(3), MatchNoticeManager.getFilterName(9)));
    }
}
