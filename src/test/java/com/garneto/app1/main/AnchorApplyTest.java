/*
 * Runs the live module's anchor flows against Backend. One flow goes from the live home fragment's
 * apply button to the review result screen; the others cover AnchorPublishActivity's text
 * inspection and publishing. A user is set before each test and cleared after it. The apply
 * provider is initialised again with the current Application. The publish tests choose images
 * through the activity's AnchorPublishVM, tap the title bar's sure button, then wait on toasts and
 * recorded requests.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.anchor.activity.AnchorApplyResultActivity;
import com.garneto.app1.main.ui.activity.AnchorPublishActivity;
import com.garneto.app1.main.vm.AnchorPublishVM;
import com.zhihu.matisse.internal.entity.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import testsupport.Backend;

/**
 * A signed-in user who already applied to become an anchor is shown the review's outcome
 * from the live tab's "apply" button; an anchor's post is checked before it is published, with
 * the images chosen when it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplyTest {
    /**
     * INSPECTION receives the post's text before publishing, and PUBLISH receives the post itself.
     */
    private static final String INSPECTION = "/live-product/v1/inspection";
    private static final String PUBLISH = "/live-product/v1/anchor/post/publish";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void signIn() {
        UserInfo user = new UserInfo();
        user.setUid(7701L);
        LoginManager.setUserInfo(user);
        // ARouter makes its providers once per process; each test has its own Application.
        ((IProvider) ARouter.getInstance().build("/LIVE/AnchorApplyProvider").navigation()).init(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        // Clears the user set in signIn, so no signed-in state leaks to the tests that follow.
        LoginManager.clearUserData();
    }

    @Test
    public void appliedUserSeesTheReviewOutcome() {
        // The user is not an anchor and has apply state "1". With these answers the apply button
        // must lead to the result screen, as asserted below.
        backend.answer("-news/app/author/anchor/info", "{\"isAnchor\":false}");
        backend.answer("/live-product/v1/anchor/apply/state", "\"1\"");
        // The result is JSON encoded inside a JSON string, so it is escaped twice. With type "2",
        // the screen must show 审核失败 along with the reason and remark lines.
        backend.answer("/live-product/v1/anchor/apply/result",
                "\"{\\\"type\\\":\\\"2\\\",\\\"reason\\\":\\\"照片不清晰\\\",\\\"remark\\\":\\\"请重新上传\\\"}\"");

        Fragment home = LiveScreens.openFragment("/LIVE/NewLiveMainFragment");
        // Waits for the anchor-info request before the click, so the button acts on the loaded
        // state.
        LiveScreens.waitFor("the anchor state", () -> backend.request("-news/app/author/anchor/info") != null);
        home.requireView().findViewById(R.id.shApplyAnchor).performClick();
        AnchorApplyResultActivity result = LiveScreens.startedActivity(AnchorApplyResultActivity.class);

        TextView state = result.findViewById(R.id.tvState);
        LiveScreens.waitFor("the outcome", () -> "审核失败".equals(state.getText().toString()));
        assertEquals("失败原因：照片不清晰", ((TextView) result.findViewById(R.id.tvMsg)).getText().toString());
        assertEquals("备注:请重新上传", ((TextView) result.findViewById(R.id.tv_content_msg)).getText().toString());
        assertTrue("the retry button shows", LiveScreens.texts(result.getWindow().getDecorView()).contains("重新申请"));
    }

    @Test
    public void anAnchorsPostWithAFlaggedWordIsHighlightedAndNotPublished() {
        // Inspection answers with the flagged word itself. The app must then mark that word with
        // one ForegroundColorSpan, show the toast and keep the activity open.
        backend.answer(INSPECTION, "\"赌球\"");
        ARouter.getInstance().build("/LIVE/AnchorPublishActivity").withLong("circleId", -1L).navigation();
        AnchorPublishActivity activity = LiveScreens.startedActivity(AnchorPublishActivity.class);
        EditText content = activity.findViewById(R.id.et_community_content);
        content.setText("今晚一起赌球");
        activity.findViewById(R.id.title_bar_sure).performClick();

        // The test expects exactly one span, one for each occurrence of the word in the text.
        LiveScreens.waitFor("the highlight", () -> content.getText()
                .getSpans(0, content.length(), ForegroundColorSpan.class).length == 1);
        assertEquals("发布的内容涉嫌广告嫌疑,请修改后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("今晚一起赌球", backend.request(INSPECTION).param("text"));
        assertEquals("CMS_POST", backend.request(INSPECTION).param("type"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPostSentAgainAfterItFailedCarriesOnlyTheImagesNowChosen() throws IOException, InterruptedException {
        // A null inspection answer flags nothing, and every upload answers the same image URL.
        // Publish fails with a 500, so the first send fails.
        backend.answer(INSPECTION, "null").answer("/upload/v1/file/upload", "{\"imgUrl\":\"http://img/1.jpg\"}");
        backend.answerError(PUBLISH, 500, "发布失败");
        ARouter.getInstance().build("/LIVE/AnchorPublishActivity").withLong("circleId", -1L).navigation();
        AnchorPublishActivity activity = LiveScreens.startedActivity(AnchorPublishActivity.class);
        // ViewModelProvider on the activity returns the AnchorPublishVM the activity already
        // holds, so choices set here are the ones it sends.
        AnchorPublishVM publish = new ViewModelProvider(activity).get(AnchorPublishVM.class);
        File dir = activity.getCacheDir();
        // Three one-byte files in the cache directory serve as images a, b and c.
        List<String> paths = List.of(image(dir, "a"), image(dir, "b"), image(dir, "c"));
        // The first choice is items 1 and 2, with paths a and b.
        publish.setItemSelected(List.of(new Item(1, "image/jpeg", 1, 0), new Item(2, "image/jpeg", 1, 0)), paths.subList(0, 2), false);
        ((EditText) activity.findViewById(R.id.et_community_content)).setText("今晚的比赛");
        activity.findViewById(R.id.title_bar_sure).performClick();
        LiveScreens.waitFor("the failed post", () -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));

        // The second choice holds only item 3 with path c. Every upload returns the same URL, so a
        // single URL in postImgLists shows that a and b were not sent again.
        publish.setItemSelected(List.of(new Item(3, "image/jpeg", 1, 0)), paths.subList(2, 3), false);
        Thread.sleep(600); // the sure button takes one tap in 500 ms
        activity.findViewById(R.id.title_bar_sure).performClick();
        // Counts the publish requests among all recorded ones and waits until the second has
        // arrived.
        LiveScreens.waitFor("the second post", () -> backend.server.requests().stream().filter(r -> r.path.endsWith(PUBLISH)).count() == 2);
        // The body is the assertion message, so a failure prints what was sent.
        assertTrue(backend.request(PUBLISH).body, backend.request(PUBLISH).body.contains("\"postImgLists\":[\"http://img/1.jpg\"]"));
    }

    /**
     * Writes a one-byte file for the picker's path list and returns its path.
     */
    private static String image(File dir, String name) throws IOException {
        File file = new File(dir, name + ".jpg");
        Files.write(file.toPath(), new byte[]{1});
        return file.getPath();
    }
}
