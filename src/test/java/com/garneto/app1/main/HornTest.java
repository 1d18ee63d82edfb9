/*
 * Opens TheHornActivity through its ARouter path against a canned horn list and checks the rows it
 * shows, the first page it asks for, and its error page.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.main.ui.activity.TheHornActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Backend;

/**
 * The horn page (/LIVE/TheHornActivity) lists the user's horn messages with their review
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class HornTest {
    private static final String HORN_LIST = "/live-product/v1/chat/horn/list";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Navigates with the Application as context, then takes the activity that was started, created
     * and shown.
     */
    private TheHornActivity open() {
        ARouter.getInstance().build("/LIVE/TheHornActivity").navigation(RuntimeEnvironment.getApplication());
        return LiveScreens.startedActivity(TheHornActivity.class);
    }

    @Test
    public void listsHornsWithTheirReviewState() {
        // Two horns come back. Type "1" must read 通过 and type "2" must read 拒绝, and createdDate
        // must be shown with slashes instead of dashes.
        backend.answer(HORN_LIST, "{\"totalPage\":1,\"totalCount\":2,\"list\":["
                + "{\"content\":\"今晚八点开播\",\"createdDate\":\"2024-05-01 20:00:00\",\"type\":\"1\"},"
                + "{\"content\":\"欢迎来看球\",\"createdDate\":\"2024-05-02 09:30:00\",\"type\":\"2\"}]}");
        TheHornActivity horn = open();
        RecyclerView list = horn.findViewById(R.id.rv_the_horn);
        LiveScreens.waitFor("the horns", () -> list.getAdapter().getItemCount() == 2);

        List<String> shown = LiveScreens.texts(list);
        assertTrue("shown: " + shown, shown.containsAll(List.of("通过", "今晚八点开播", "2024/05/01 20:00:00", "拒绝", "欢迎来看球")));
        // The list must ask for page 1 first.
        assertEquals("1", backend.request(HORN_LIST).param("pageNum"));
    }

    @Test
    public void anErrorEnvelopeShowsTheRetryPage() {
        // A 500 answer must bring up the placeholder's network error text and leave the adapter
        // without items.
        backend.answerError(HORN_LIST, 500, "服务器繁忙");
        TheHornActivity horn = open();
        PlaceholderView placeholder = horn.findViewById(R.id.placeholder);
        LiveScreens.waitFor("the error page", () -> LiveScreens.texts(placeholder).contains("网络出小差，连接失败～"));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) horn.findViewById(R.id.rv_the_horn)).getAdapter()).getData().size());
    }
}
