/*
 * Checks the score settings screens and the "/MATCH/setting" provider against preferences stored
 * through SpUtil. Setup removes each key the tests touch, so every test starts from the screens'
 * own defaults. Screens open as the app opens them: ScoreUtils.gotoMatchSettings starts an
 * activity for a sport number, and Screens.open builds it from that started intent. Assertions
 * read back stored values, shown texts and on-screen rectangles that check each row's layout.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garneto.app1.baselib.provider.ISettingProvider;
import com.garneto.app1.baselib.provider.RouteProviderManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.ui.match.score.ScoreUtils;
import com.garneto.app1.score.ui.match.score.baseball.ScoreBaseballSetActivity;
import com.garneto.app1.score.ui.match.score.baseball.ScoreBaseballSetPsActivity;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetPsActivity;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetVoiceActivity;
import com.garneto.app1.score.ui.match.score.football.TrackingSettingActivity;
import com.garneto.app1.score.ui.match.score.tennis.ScoreTennisballSetActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.Backend;

/**
 * The score settings screens and the `/MATCH/setting` provider that fills them from the
 * user's push settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ScoreSettingsTest {
    /**
     * Push-settings list endpoint; the backend rule answers it and records the request made to it.
     */
    private static final String PUSH_LIST = "-score/v1/match/push/set/list";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // The stored settings outlive a test in this JVM: start each one from none saved.
        for (String key : new String[]{"f_attMatchPush", "f_attPushSwitchNum", "f_attPushLiveup", "f_attPushStart", "f_attPushMidfield",
                "f_attPushFinish", "f_attPushScore", "f_attPushRedcard", "f_attPushYellowcard", "f_attPushJiaoQiu", "f_matchRankShow",
                "f_hostTeamVoice", "FOOTBALL_DATA_TRACKING",
                "base_t_attPushStarting_Base", "base_t_attPushPeriod_Base", "base_t_attPushFinish_Base", "base_t_attPushSwitchNum_Base",
                "t_attPushFinish_tenis", "TENNIS_MATCH_REMIND_TYPE_tenis"}) {
            // Removing the key, rather than writing a value, leaves each screen to fall back to
            // its own default.
            SpUtil.remove(key);
        }
    }

    /**
     * Sport 1 opens the football settings; nextStarted takes the started intent off the queue, so
     * each call needs a fresh start.
     */
    private ScoreFootballSetActivity openFootballSettings() {
        ScoreUtils.gotoMatchSettings(1, RuntimeEnvironment.getApplication());
        return Screens.open(ScoreFootballSetActivity.class, Screens.nextStarted());
    }

    @Test
    public void pushSettingsFromTheServerShowInTheFootballSettings() {
        // Two of the three event types come back selected, which gives the numerator 2 in the
        // saved "2/7".
        backend.answer(PUSH_LIST, "[{\"eventType\":4,\"isSelect\":1},{\"eventType\":2,\"isSelect\":1},{\"eventType\":5,\"isSelect\":0}]");
        ISettingProvider provider = RouteProviderManager.getProvider(ISettingProvider.class, "/MATCH/setting");
        provider.querySettingPushList(1);
        // The query answers asynchronously, so the test waits for the saved count before checking
        // anything else.
        Screens.waitFor("the saved push settings", () -> "2/7".equals(SpUtil.getString("f_attPushSwitchNum", "")));
        // The sport number passed to the provider reaches the server as sportId.
        assertEquals("1", backend.request(PUSH_LIST).param("sportId"));
        // Each default is the opposite of the expected value, so the check fails unless the query
        // wrote the key.
        assertTrue(SpUtil.getBoolean("f_attPushScore", false));
        assertFalse(SpUtil.getBoolean("f_attPushRedcard", true));
        ScoreFootballSetActivity activity = openFootballSettings();
        // The settings screen shows the count the provider saved.
        assertEquals("2/7", ((TextView) activity.findViewById(com.garneto.app1.score.R.id.tv_score_event_push_count)).getText().toString());

        // The push choices open in a dialog whose rows read apart: title, note and check mark.
        activity.findViewById(com.garneto.app1.score.R.id.ll_match_push).performClick();
        // Idling the main looper lets the click's work finish before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        View start = ShadowDialog.getLatestDialog().findViewById(com.garneto.app1.score.R.id.checktv_startMatchSwitch);
        Rect title = com.garneto.app1.common.Screens.onScreen(start.findViewById(com.garneto.app1.score.R.id.tvTitle));
        Rect note = com.garneto.app1.common.Screens.onScreen(start.findViewById(com.garneto.app1.score.R.id.tvSubTitle));
        Rect mark = com.garneto.app1.common.Screens.onScreen(start.findViewById(com.garneto.app1.score.R.id.ivImg));
        assertTrue(Screens.texts(start).containsAll(List.of("比赛开始", "赛前5分钟")));
        // Title above note, and both end left of where the check mark starts, so no text is drawn
        // over the mark.
        assertTrue(title + " " + note + " " + mark, title.bottom <= note.top && title.right <= mark.left && note.right <= mark.left);
    }

    @Test
    public void withServerPushOffTheLocalSettingsAreSavedWithoutARequest() {
        // With the server push switch off, the provider is expected to skip the request.
        SpUtil.putBoolean("f_attMatchPush", false);
        ISettingProvider provider = RouteProviderManager.getProvider(ISettingProvider.class, "/MATCH/setting");
        provider.querySettingPushList(1);
        // No wait is needed here, since the count is already saved when the call returns; only its
        // "/7" total is fixed.
        assertEquals(null, backend.request(PUSH_LIST));
        assertTrue(SpUtil.getString("f_attPushSwitchNum", "").endsWith("/7"));
    }

    @Test
    public void aSwitchIsSavedAndShownWhenTheScreenOpensAgain() {
        ScoreFootballSetActivity activity = openFootballSettings();
        CompoundButton rank = activity.findViewById(com.garneto.app1.score.R.id.rankSwitch);
        // The starting state is captured, not assumed, since the test only needs the click to flip
        // it.
        boolean before = rank.isChecked();
        rank.performClick();
        // Passing the old state as default makes the check fail if the click saved nothing.
        assertEquals(!before, SpUtil.getBoolean("f_matchRankShow", before));
        // The switch reads in one row with its word: the word at the start, the box at the end.
        Rect label = Screens.box(Screens.root(activity), "排名");
        Rect box = com.garneto.app1.common.Screens.onScreen(rank);
        // The label ends before the switch starts and the switch's vertical centre lies within the
        // label's height, so they read as one row.
        assertTrue(label + " " + box, label.right <= box.left && box.centerY() > label.top && box.centerY() < label.bottom);
        // Finishing and reopening makes the new screen read the state back from storage.
        activity.finish();
        CompoundButton again = openFootballSettings().findViewById(com.garneto.app1.score.R.id.rankSwitch);
        assertEquals(!before, again.isChecked());
    }

    @Test
    public void pushSwitchesCountTheEnabledEvents() {
        ScoreFootballSetPsActivity activity = Robolectric.buildActivity(ScoreFootballSetPsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreFootballSetPsActivity.class)).setup().get();
        CompoundButton score = activity.findViewById(com.garneto.app1.score.R.id.scoreSwitch);
        // With every key removed, the score switch starts checked.
        assertTrue(score.isChecked());
        score.performClick();
        assertFalse(SpUtil.getBoolean("f_attPushScore", true));
        // Unchecking one of six enabled switches leaves 6 - 1 = 5, saved as "5/6".
        assertEquals("5/6", SpUtil.getString("f_attPushSwitchNum", ""));
    }

    /** The baseball settings name the rows a user taps; its push screen's switches save their choice. */
    @Test
    public void baseballSettingsNameTheirRowsAndThePushSwitchesSave() {
        // Sport 3 opens the baseball settings.
        ScoreUtils.gotoMatchSettings(3, RuntimeEnvironment.getApplication());
        View root = Screens.root(Screens.open(ScoreBaseballSetActivity.class, Screens.nextStarted()));
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, "推送设置") && Screens.shows(root, "比赛提醒"));
        // Each setting reads as one row: its label at the start, its value at the end.
        Rect label = Screens.box(root, "推送设置");
        // With no keys stored, all three baseball push switches count as on, shown as "3/3".
        Rect count = Screens.box(root, "3/3");
        assertTrue(label + " " + count, label.right <= count.left && count.centerY() > label.top && count.centerY() < label.bottom);
        ScoreBaseballSetPsActivity push = Robolectric.buildActivity(ScoreBaseballSetPsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreBaseballSetPsActivity.class)).setup().get();
        ((CompoundButton) push.findViewById(com.garneto.app1.score.R.id.startMatchSwitch)).performClick();
        // Unchecking start of match writes false and drops the count to "2/3".
        assertFalse(SpUtil.getBoolean("base_t_attPushStarting_Base", true));
        assertEquals("2/3", SpUtil.getString("base_t_attPushSwitchNum_Base", ""));
    }

    /** The tennis settings count the tennis push switches and, with reminders on, show their scope. */
    @Test
    public void tennisSettingsCountTheTennisPushSwitches() {
        // Storing the finish switch as off makes the tennis count read "2/3".
        SpUtil.putBoolean("t_attPushFinish_tenis", false);
        // Sport 5 opens the tennis settings.
        ScoreUtils.gotoMatchSettings(5, RuntimeEnvironment.getApplication());
        ScoreTennisballSetActivity activity = Screens.open(ScoreTennisballSetActivity.class, Screens.nextStarted());
        assertEquals("2/3", ((TextView) activity.findViewById(com.garneto.app1.score.R.id.tv_event_push_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(com.garneto.app1.score.R.id.ll_scope_container).getVisibility());
    }

    @Test
    public void goalVoiceAndTrackingScreensShowTheSavedChoices() {
        SpUtil.putInt("f_hostTeamVoice", 2);
        ScoreFootballSetVoiceActivity voice = Robolectric.buildActivity(ScoreFootballSetVoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreFootballSetVoiceActivity.class).putExtra("type", "f_hostTeamVoice")).setup().get();
        assertEquals(View.VISIBLE, voice.findViewById(com.garneto.app1.score.R.id.voice3).getVisibility());
        SpUtil.putBoolean("FOOTBALL_DATA_TRACKING", false);
        // Sport number 10 opens the data-tracking settings.
        ScoreUtils.gotoMatchSettings(10, RuntimeEnvironment.getApplication());
        TrackingSettingActivity tracking = Screens.open(TrackingSettingActivity.class, Screens.nextStarted());
        CompoundButton box = tracking.findViewById(com.garneto.app1.score.R.id.data_tracking_cb);
        // The checkbox mirrors the stored false, and one click writes true back.
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", false));
        assertTrue(Screens.shows(Screens.root(tracking), "连续胜"));
    }
}
