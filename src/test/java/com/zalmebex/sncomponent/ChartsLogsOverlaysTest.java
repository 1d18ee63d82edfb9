/*
 * Checks three groups of views and helpers in one Robolectric activity: the pie and curve chart
 * wrappers, the Logan logger, and the anchor title overlay. The chart tests set data and read back
 * legend texts, visibility, line count and axis labels. The Logan test switches its on-flag and
 * level with init and reads what reached the log. The overlay test feeds play and lock states and
 * checks visibility. Logan is reset after each test because the logging test changes it.
 */
package com.zalmebex.sncomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.zalmebex.sncomponent.chartlib.R;
import com.zalmebex.sncomponent.chartlib.wrapper.CurveLineChartView;
import com.zalmebex.sncomponent.chartlib.wrapper.WrapperPieChartView;
import com.zalmebex.sncomponent.loglib.Logan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.LineChartData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The chart wrappers show their data (legend, empty state, line with a comparison line and
 * a rounded scale), the Logan facade logs with the caller's name under its tag and level limit,
 * and the anchor title overlay follows the player's states.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsLogsOverlaysTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void resetLogan() {
        // Restores Logan to enabled at TYPE_V, since the logging test leaves it disabled.
        Logan.init(true, Logan.TYPE_V);
    }

    @Test
    public void pieChartShowsItsLegendOrTheEmptyText() {
        WrapperPieChartView pie = new WrapperPieChartView(activity);
        // The 平 item has value 0 and comes last in the legend asserted below, after 胜 and 负.
        pie.setData(Arrays.asList(new WrapperPieChartView.WrapperPieData(Color.RED, 3, "胜"),
                new WrapperPieChartView.WrapperPieData(Color.GRAY, 0, "平"),
                new WrapperPieChartView.WrapperPieData(Color.BLUE, 2, "负")), "近期战绩");
        assertEquals("近期战绩", ((TextView) pie.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, pie.findViewById(R.id.tvEmpty).getVisibility());
        List<String> legend = texts(pie.findViewById(R.id.ll_lable_layout));
        assertEquals(Arrays.asList("胜", "负", "平"), legend);

        // When the only item has value 0, the empty text shows and the chart view is hidden.
        pie.setData(Arrays.asList(new WrapperPieChartView.WrapperPieData(Color.RED, 0, "胜")), "近期战绩");
        assertEquals(View.VISIBLE, pie.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(View.GONE, pie.findViewById(R.id.pieChartView).getVisibility());
        assertEquals("暂无数据", ((TextView) pie.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void curveChartDrawsItsDaysAComparisonLineAndARoundedScale() {
        CurveLineChartView chart = new CurveLineChartView(activity);
        // The second list is the comparison line, with one point of 500 and an empty label.
        chart.setData(Arrays.asList(new CurveLineChartView.CurveLineData("4/12", 820),
                new CurveLineChartView.CurveLineData("4/13", 1234)),
                Arrays.asList(new CurveLineChartView.CurveLineData("", 500)), false);
        LineChartData data = chart.getLineChartData();
        // Two lines: the main data and the comparison line.
        assertEquals(2, data.getLines().size());
        assertEquals(2, data.getLines().get(0).getValues().size());
        List<String> days = new ArrayList<>();
        for (AxisValue value : data.getAxisXBottom().getValues()) {
            days.add(new String(value.getLabelAsChars()));
        }
        assertEquals(Arrays.asList("4/12", "4/13"), days);
        // 1234 rounds up to 2000, in eight steps of 250, with one step of room on top.
        assertEquals(2250f, chart.getMaximumViewport().top, 0f);

        // The overload without a comparison list draws only the main line.
        chart.setData(Arrays.asList(new CurveLineChartView.CurveLineData("4/14", 5)), false);
        assertEquals(1, chart.getLineChartData().getLines().size());
    }

    @Test
    public void curveChartLabelsItsScaleFromTheCurrentData() {
        CurveLineChartView chart = new CurveLineChartView(activity);
        chart.setData(Arrays.asList(new CurveLineChartView.CurveLineData("4/12", 1234)), false);
        List<AxisValue> scale = chart.getLineChartData().getAxisYLeft().getValues();
        // With 1234 as the peak, the label at index 8 reads 2000.
        assertEquals("2000", new String(scale.get(8).getLabelAsChars()));

        chart.setData(Arrays.asList(new CurveLineChartView.CurveLineData("4/13", 90)), false);
        scale = chart.getLineChartData().getAxisYLeft().getValues();
        // After new data with a peak of 90, the label at index 8 drops below 200, so the scale is
        // recomputed from the current data and not kept from the earlier set.
        assertTrue(Integer.parseInt(new String(scale.get(8).getLabelAsChars())) < 200);
    }

    @Test
    public void loganLogsTheCallerUnderItsTagAboveTheLevelLimit() {
        ShadowLog.clear();
        // w1 logs at WARN under tag t1 and joins its two texts to the caller prefix with colons,
        // as the first expected entry shows.
        Logan.w1("聊天室/enter", "融云/callback");
        Logan.d("IMMessageService", "IM login success");
        // From TYPE_W on, the debug line is dropped and e still logs, under the default LOGAN tag.
        // init(false, ...) then silences even e.
        Logan.init(true, Logan.TYPE_W);
        Logan.d("IMMessageService", "dropped");
        Logan.e("failed");
        Logan.init(false, Logan.TYPE_V);
        Logan.e("silenced");

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only entries carrying this test class's caller prefix are kept, so log lines from
            // other code do not affect the list.
            if (item.msg != null && item.msg.startsWith("--x--ChartsLogsOverlaysTest")) {
                logged.add(item.type + " " + item.tag + " " + item.msg);
            }
        }
        assertEquals(Arrays.asList(
                Log.WARN + " t1 --x--ChartsLogsOverlaysTest--:聊天室/enter:融云/callback",
                Log.DEBUG + " IMMessageService --x--ChartsLogsOverlaysTest--:IM login success",
                Log.ERROR + " LOGAN --x--ChartsLogsOverlaysTest--:failed"), logged);
    }

    @Test
    public void anchorTitleFollowsThePlayState() {
        AnchorTitleView title = new AnchorTitleView(activity);
        // The overlay starts hidden; state 3 shows it, locking hides it, and after unlocking,
        // state 8 leaves it hidden.
        assertEquals(View.GONE, title.getVisibility());
        title.onPlayStateChanged(3);
        assertEquals(View.VISIBLE, title.getVisibility());
        title.onLockStateChanged(true);
        assertEquals(View.GONE, title.getVisibility());
        title.onLockStateChanged(false);
        title.onPlayStateChanged(8);
        assertEquals(View.GONE, title.getVisibility());
    }

    /**
     * Collects non-empty TextView texts depth-first in child order; a TextView with empty text is
     * skipped, since it is not a ViewGroup.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
