/*
 * Drives score notices through the real instant-messaging push path under Robolectric. Setup
 * answers the sign-in token request, allows the third-party SDKs, starts push, IM and both push
 * services, then waits for the IM client to connect; teardown logs out. One test feeds a red-card
 * event to ScoreAnimationHelper while the database is busy; the other hosts the routed football
 * list and sends a score message into the list's chatroom.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garneto.app.xmsport.service.IMMessageService;
import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app.xmsport.service.PsMsService;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.entity.EventBean;
import com.garneto.app1.common.im.ry.RyImClient;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.score.component.manager.ScoreAnimationHelper;
import com.garneto.app1.score.utils.Constants;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * A goal pushed to the football list room reaches the football list through the push
 * service's parsers, and the row shows the new score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ScoreListPushTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // The IM sign-in requests its token here; the quoted JSON string is the token handed back.
        backend.answer("-usercenter/getRongCloud/token", "\"device-token-9\"");
        // As SplashActivity does once the agreement is accepted, then starts the push service.
        AndroidSpUtils.putBoolean("init_thirdsdk_key", true);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Logging out first means the wait below passes only on a connection made by this setup,
        // not one left from an earlier test in the same JVM.
        RongIMClient.getInstance().logout();
        InitDataManager.initPush(app);
        InitDataManager.initIM(app);
        Robolectric.buildService(PsMsService.class).create();
        Robolectric.buildService(IMMessageService.class).create();
        // Start-up connects asynchronously, so without this wait the tests would race the
        // connection.
        Screens.waitFor("the push sign-in", () -> RyImClient.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
    }

    /**
     * With notices for followed matches only, a red card of a followed match shows its notice,
     * even when the database answers late.
     */
    @Test
    public void aFollowedMatchsRedCardShowsItsNoticeWhenTheDatabaseIsSlow() {
        FollowedEntity followed = new FollowedEntity();
        followed.setDeviceId(BaseHttpApi.getDeviceId());
        followed.setMatchId("701");
        followed.setSportType("1");
        FollowedRepository.saveFollowed4Device(followed, followed.getDeviceId());
        // Holds the database manager in a 400 ms task, so database work the notice does next meets
        // a slow database.
        DatabaseManager.getInstance().execute(() -> {
            Thread.sleep(400);
            return null;
        }, null);
        // 1 is the followed-matches-only mode; these settings are static, so the finally block
        // sets them back to 0 and false.
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(1);
        Constants.ScoreSetConstant.Companion.setRedcard_popups(true);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            EventBean card = new EventBean();
            // 701 matches the match saved as followed above.
            card.matchId = 701;
            card.homeTeamName = "Lions";
            card.awayTeamName = "Tigers";
            card.homeNum = 1;
            new ScoreAnimationHelper(activity).yellowAndRedNotify(card);
            assertTrue(Screens.shows(Screens.root(activity), "Lions"));
        } finally {
            Constants.ScoreSetConstant.Companion.setFootball_match_remaind(0);
            Constants.ScoreSetConstant.Companion.setRedcard_popups(false);
        }
    }

    @Test
    public void aPushedGoalChangesTheScoreInTheFootballList() {
        backend.answer(MatchHomeTest.LIST, MatchHomeTest.schedule(1));
        FragmentActivity activity = Screens.host("/SCORE/MatchHomeFragment");
        View root = Screens.root(activity);
        Screens.waitFor("the football matches", root, () -> Screens.shows(root, "Lions"));
        // Counting exact "3" texts, not substrings, shows no row already has the score the push
        // brings.
        assertEquals(0, Screens.texts(root).stream().filter("3"::equals).count());

        // The message carries match 101 with a 3-1 score and goes into the "push_football_list"
        // chatroom.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, "push_football_list",
                TextMessage.obtain("{\"sportId\":1,\"matchId\":101,\"score\":{\"sportId\":1,\"matchId\":101,\"hostTeamScore\":3,\"guestTeamScore\":1,"
                        + "\"hostTeamNormalTimeScore\":3,\"guestTeamNormalTimeScore\":1,\"timePlayed\":2400}}"),
                null, null, null);
        // The update arrives asynchronously, so the test waits for an exact "3" rather than
        // asserting at once.
        Screens.waitFor("the pushed score", root, () -> Screens.texts(root).contains("3"));
    }
}
