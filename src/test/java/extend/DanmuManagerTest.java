/*
 * Tests DanmuManager in a FrameLayout set as an activity's content. Setup builds the manager on
 * that container, keeps the view it places at index 0, prepares the manager and idles the main
 * looper. The tests add danmaku, advance the looper's clock, and read which texts the view draws
 * through a recording Canvas.
 */
package extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * DanmuManager puts a danmaku view into the given container; once prepared it flies the
 * added text danmaku across it, and hides, pauses and clears them on request.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmuManagerTest {

    /**
     * Both are rebuilt before each test; danmakuView is the child the manager put into the
     * container.
     */
    private DanmuManager manager;
    private View danmakuView;

    @Before
    public void prepare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        activity.setContentView(group);
        manager = new DanmuManager(activity, group);
        danmakuView = group.getChildAt(0);
        manager.prepare(false);
        // Idling runs the preparation posted to the main looper before any test adds danmaku.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedTextDanmakuFlyAfterTheirDelay() {
        manager.addDanmu(text("进球了", 0));
        manager.addDanmu(text("好球", 0));
        // The empty text and the type 2 entry must not show: only the two other texts are expected
        // among the drawn texts.
        manager.addDanmu(text("", 0));
        manager.addDanmu(text("未知类型", 2));
        assertTrue("nothing shows before its time", drawn().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        List<String> shown = drawn();
        assertTrue(shown.toString(), shown.contains("进球了") && shown.contains("好球"));
        // A text may be drawn more than once in one pass, so distinct texts are counted.
        assertEquals(2, new HashSet<>(shown).size());

        manager.setShown(false);
        assertEquals(View.INVISIBLE, danmakuView.getVisibility());
        // After setShown(false), removeAll(true) must leave nothing drawn.
        manager.removeAll(true);
        assertTrue(drawn().isEmpty());
    }

    @Test
    public void maxLinesKeepsASecondDanmakuOffTheOnlyLine() {
        manager.setMaxLines(1);
        manager.addDanmu(text("第一条", 0));
        manager.addDanmu(text("第二条", 0));
        // Within 1201 ms, the second danmaku must not be drawn when only one line is allowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1201));
        List<String> shown = drawn();
        assertTrue(shown.toString(), shown.contains("第一条") && !shown.contains("第二条"));
    }

    private static DanmuEntity text(String text, int type) {
        DanmuEntity entity = new DanmuEntity();
        entity.setText(text);
        entity.setType(type);
        return entity;
    }

    /** The texts the danmaku view draws now. */
    private List<String> drawn() {
        List<String> texts = new ArrayList<>();
        // Only the four-argument String drawText is recorded; text drawn through other overloads
        // does not appear in the list.
        danmakuView.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
