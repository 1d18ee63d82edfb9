/*
 * Drives the capture tool under Robolectric. Two tests edit the weak-network settings screen and
 * read the type, timeout and speeds back from the WeakNetworkManager singleton; because that
 * singleton outlives each test, each test sets the type first. The third test writes record files
 * under cache/capture/<package>/<name>, loads the package list and waits for it by idling the main
 * looper, then taps a bound record row and checks the rows the content adapter shows.
 */
package capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rxhttp.R;

import capture.rpc.WeakNetworkManager;
import capture.ui.SettingInfoActivity;
import capture.ui.UIItemEntity;
import capture.ui.adapter.CaptureContentAdapter;
import capture.ui.viewholder.BaseAdapterItem;
import capture.ui.viewholder.UISubItemVH;
import capture.utils.CaptureContext;
import capture.utils.GetCaptureDataUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The weak-network settings screen and the capture records: today's records are listed by
 * package, older ones are removed, and a tapped record shows its request and response fields.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureToolTest {

    @Test
    public void settingsScreenSetsTheWeakNetworkTypeAndValues() {
        // Set before the screen opens, so it starts with the off radio checked and the option
        // layouts hidden.
        WeakNetworkManager.getInstance().setType(0);
        SettingInfoActivity screen = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
        assertEquals("弱网设置", screen.getTitle().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.off_network)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_timeout_option).getVisibility());

        ((RadioButton) screen.findViewById(R.id.timeout)).setChecked(true);
        // Checking a radio button updates the manager at once: type 1 shows the timeout options
        // and hides the speed limit layout.
        assertEquals(1, WeakNetworkManager.getInstance().getType());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_timeout_option).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_speed_limit).getVisibility());
        ((EditText) screen.findViewById(R.id.value_timeout)).setText("500");
        assertEquals(500, WeakNetworkManager.getInstance().getTimeout());

        ((RadioButton) screen.findViewById(R.id.speed_limit)).setChecked(true);
        assertEquals(2, WeakNetworkManager.getInstance().getType());
        ((EditText) screen.findViewById(R.id.request_speed)).setText("12a");
        ((EditText) screen.findViewById(R.id.response_speed)).setText("64");
        // Text that is not a number, such as 12a, gives a request speed of 0, while 64 is taken as
        // typed.
        assertEquals(0, WeakNetworkManager.getInstance().getRequestSpeed());
        assertEquals(64, WeakNetworkManager.getInstance().getResponseSpeed());
    }

    /** Editing one value keeps the other two, which the screen shows as hints. */
    @Test
    public void editingOneValueKeepsTheOthers() {
        WeakNetworkManager.getInstance().setType(2);
        // After 16 is typed, only the request speed changes; the timeout 500 and response speed 64
        // stay.
        WeakNetworkManager.getInstance().setParameter(500, 8, 64);
        SettingInfoActivity screen = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.request_speed)).setText("16");
        assertEquals(500, WeakNetworkManager.getInstance().getTimeout());
        assertEquals(16, WeakNetworkManager.getInstance().getRequestSpeed());
        assertEquals(64, WeakNetworkManager.getInstance().getResponseSpeed());
    }

    @Test
    public void todaysRecordsAreListedAndATappedOneShowsItsFields() throws Exception {
        // Records named with today's date in yyyy_MM_dd form are kept, and those dated 2000 are
        // treated as old.
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        File base = new File(CaptureContext.context.getCacheDir(), "capture");
        // com.a holds two of today's records and an old one, com.b one of today's, and com.old
        // only an old one; the first record is complete so the tap can show all five fields.
        write(base, "com.a", today + "_10_00_001", "{\"requestMethod\":\"GET\",\"requestUrl\":\"http://x/a\","
                + "\"responseStatus\":\"200\",\"responseHeader\":\"h\",\"responseBody\":\"{\\\"code\\\":200}\"}");
        write(base, "com.a", today + "_10_00_002", "{}");
        write(base, "com.a", "2000_01_01_10_00_003", "{}");
        write(base, "com.b", today + "_11_00_001", "{}");
        write(base, "com.old", "2000_01_01_10_00_004", "{}");

        AtomicReference<List<UIItemEntity>> packages = new AtomicReference<>();
        GetCaptureDataUtils.loadCaptureList(packages::set);
        await(packages);
        List<String> titles = new ArrayList<>();
        for (UIItemEntity item : packages.get()) {
            titles.add(item.title + "=" + item.subItems.size());
        }
        // The titles list is the failure message, so a miss shows what was loaded as title=count
        // entries.
        assertTrue(titles.toString(), titles.contains("com.a=2") && titles.contains("com.b=1"));
        assertEquals(2, titles.size());
        // Loading deletes old records: a package left with none is removed entirely, while in
        // com.a only the old file goes.
        assertFalse(new File(base, "com.old").exists());
        assertFalse(new File(base, "com.a/2000_01_01_10_00_003").exists());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        CaptureContentAdapter adapter = new CaptureContentAdapter(activity);
        rows.setAdapter(adapter);
        activity.setContentView(rows);
        UISubItemVH record = new UISubItemVH(adapter);
        // The record holder is wrapped over a throwaway FrameLayout; clicking its item view opens
        // the record named by bindData.
        BaseAdapterItem holder = new BaseAdapterItem(activity, new FrameLayout(activity), (capture.ui.viewholder.AbstractAdapterItem) record);
        record.bindData(new UISubItemVH.SubEntity(today + "_10_00_001", "com.a"), 0);
        holder.itemView.performClick();
        long end = System.currentTimeMillis() + 10_000;
        // The record is read asynchronously, so the main looper is idled until the adapter has
        // rows or 10 s pass.
        while (adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("method, url, status, response header and body", 5, adapter.getItemCount());
        // An explicit 480 by 4000 layout creates view holders for all five rows, so they can be
        // found by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        assertEquals(RxHttpConstant.REQUEST_METHOD, text(rows, 0, R.id.tvTitle));
        assertEquals("GET", text(rows, 0, R.id.tvValue));
        assertEquals("http://x/a", text(rows, 1, R.id.tvValue));
        // The stored body is shown pretty-printed with four-space indents.
        assertEquals("{\n    \"code\": 200\n}", text(rows, 4, R.id.tvValue));
    }

    private static String text(RecyclerView rows, int position, int id) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void write(File base, String pkg, String name, String json) throws Exception {
        File dir = new File(base, pkg);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each time so posted callbacks run,
     * and fails if nothing arrived.
     */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result within 10 s", result.get());
    }
}
