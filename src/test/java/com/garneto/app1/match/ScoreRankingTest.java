/*
 * Opens the team score ranking through RouterIntent from the application, with the Backend
 * answering the TI types, world types and TI rank paths. The first test checks the tabs and the TI
 * table, the parameters sent, and that tapping a row starts the team detail for that team id. The
 * second test makes page 2 fail and checks that the first page's rows stay on screen.
 */
package com.garneto.app1.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.match.ui.activity.CompetetionTeamDataDetailActivity;
import com.garneto.app1.match.ui.activity.CompetitionTeamScoreRankingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The score ranking from the app's start call: one tab a game, Dota on its TI ranking, and a
 * row that opens its team.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ScoreRankingTest extends Screens {
    static final String TI_TYPES = "-esport-score/data/api/v1/team/t1/rank/type";
    static final String TI_RANK = "-esport-score/data/api/v1/team/t1/rank";
    static final String WORLD_TYPES = "-esport-score/data/api/v1/team/world/rank/type";

    @Test
    public void rankingShowsTheTiTableAndOpensATeam() {
        backend.answer(TI_TYPES, "[{\"id\":9,\"value\":\"TI 2024\"}]");
        backend.answer(WORLD_TYPES, "[{\"id\":3,\"value\":\"欧洲\"}]");
        backend.answer(TI_RANK, "{\"list\":[{\"teamId\":7,\"teamName\":\"Spirit\",\"score\":\"2100\",\"rankChange\":\"2\"},"
                + "{\"teamId\":8,\"teamName\":\"Tundra\",\"score\":\"1800\"}],\"pageNum\":1,\"totalPage\":1}");
        // The ranking is started from the application context, so its intent is read from the
        // application's shadow.
        RouterIntent.openTeamScoreRanking(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(CompetitionTeamScoreRankingActivity.class, started).setup().get();

        List<String> texts = waitForText(activity, "Tundra");
        assertTrue(texts.toString(), texts.containsAll(List.of("DOTA2", "CS:GO", "英雄联盟", "王者荣耀", "TI积分", "TI 2024",
                "Spirit", "2100", "1800")));
        // The TI rank request asks for the year using the id of the first TI type, 9, not its
        // label.
        assertEquals("9", backend.request(TI_RANK).param("year"));
        assertEquals("104", backend.request(WORLD_TYPES).param("sportId"));

        RecyclerView list = activity.findViewById(R.id.rv_item_contents);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent team = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompetetionTeamDataDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team id of the tapped row, 7, travels as the leagueId extra.
        assertEquals(7, team.getIntExtra("leagueId", 0));
    }

    @Test
    public void aFailedNextPageKeepsTheRowsShown() {
        backend.answer(TI_TYPES, "[{\"id\":9,\"value\":\"TI 2024\"}]");
        backend.answer(WORLD_TYPES, "[{\"id\":3,\"value\":\"欧洲\"}]");
        // totalPage 2 against pageNum 1 leaves one more page to load, so a load-more can start.
        backend.answer(TI_RANK, "{\"list\":[{\"teamId\":7,\"teamName\":\"Spirit\",\"score\":\"2100\"}],\"pageNum\":1,\"totalPage\":2}");
        RouterIntent.openTeamScoreRanking(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(CompetitionTeamScoreRankingActivity.class, started).setup().get();
        waitForText(activity, "Spirit");

        backend.answerError(TI_RANK, 500, "服务繁忙");
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // autoLoadMore returns whether it started a load, so true here means page 2 was asked for.
        assertTrue(refresh.autoLoadMore());
        // The list takes another pull only once the failed one has ended.
        waitFor("the failed page 2 ends", refresh::autoLoadMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The last request still asks for page 2, so the failed page did not move the page counter
        // on.
        assertEquals("2", backend.request(TI_RANK).param("page"));
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("Spirit", "2100")));
    }
}
