/*
 * Looks up two providers by their ARouter paths, as other modules do, and drives each with a
 * callback. Each callback stores its outcome in one shared reference. The community provider is
 * checked on success against a canned post list, down to the page size it asks for. The anchor
 * provider is checked on failure, so an error envelope reaches onFailed with the server's code and
 * message. Both tests wait on the reference because the callbacks run after an HTTP round trip.
 */
package com.garneto.app1.routerApi;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.data.CommunityPostBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * The providers other modules reach through ARouter: the community posts of
 * /INFORMATION/info_http_api_provider, and /LIVE/anchor_detail, whose error envelope reaches the
 * caller's onFailed.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherProvidersTest {
    private static final String HOT_POSTS = "-news/app/post/hot/list";
    private static final String ANCHOR_DETAIL = "/live-product/anonymous/v1/anchor/detail";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by whichever callback runs, and JUnit makes a new instance per test, so each test starts
     * with null. onFailed stores a String, so a failure in the posts test makes the cast to
     * CommunityPostBean fail.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Test
    @SuppressWarnings("unchecked")
    public void communityPostsComeThroughTheInformationProvider() {
        // Two posts in a single page.
        backend.answer(HOT_POSTS, "{\"list\":[{\"postId\":\"p1\",\"content\":\"今晚的德比太精彩\"},"
                + "{\"postId\":\"p2\",\"content\":\"谁能拿下冠军\"}],\"totalPage\":1}");
        // navigation() without a context returns the provider instance for the path instead of
        // starting a screen.
        IInfoHttpAPIProvider info = (IInfoHttpAPIProvider) ARouter.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        // The page size 10 given here is expected as the pageSize query parameter.
        info.loadCommunityInfo(10, new ScopeCallback<CommunityPostBean>(new BaseViewModel(RuntimeEnvironment.getApplication())) {
            @Override
            public void onSuccess(CommunityPostBean posts) {
                result.set(posts);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        // await yields whatever a callback stored.
        CommunityPostBean posts = (CommunityPostBean) Screens.await(result);
        // The posts keep the server's order.
        assertEquals(2, posts.getList().size());
        CommunityPost first = posts.getList().get(0);
        assertEquals("今晚的德比太精彩", first.getContent());
        assertEquals("谁能拿下冠军", posts.getList().get(1).getContent());
        assertEquals("10", backend.request(HOT_POSTS).param("pageSize"));
    }

    @Test
    public void anchorDetailErrorReachesOnFailed() {
        // The anchor detail call answers with HTTP 500 and a message.
        backend.answerError(ANCHOR_DETAIL, 500, "主播不存在");
        // LifecycleCallback needs a lifecycle owner, so a set-up activity is built for it.
        AppCompatActivity owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IAnchorDetailProvider anchors = (IAnchorDetailProvider) ARouter.getInstance().build("/LIVE/anchor_detail").navigation();
        anchors.loadAnchorDetail("77", new LifecycleCallback<Object>(owner) {
            @Override
            public void onSuccess(Object detail) {
                result.set(detail);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        // onFailed joins the code and message with a space, so 500 and 主播不存在 become "500 主播不存在".
        assertEquals("500 主播不存在", Screens.await(result));
        // The id passed to loadAnchorDetail goes out as the anchorId parameter.
        assertEquals("77", backend.request(ANCHOR_DETAIL).param("anchorId"));
    }
}
