/*
 * Drives the share code against the Backend rule and Robolectric shadows. Asynchronous answers
 * land in the shared result reference and are waited for with Screens.await. Started activities
 * are read from the activity shadow, sheets from ShadowDialog and messages from ShadowToast. Each
 * sheet test builds a bare AppCompatActivity as host and calls ShareSdkUtils.share. It then idles
 * the main looper so the dialog shows, and clicks items of the sheet's RecyclerView by position.
 */
package com.garneto.app1.common.sharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.R;

import com.garneto.app1.common.Screens;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.information.data.ShareUrlData;
import com.garneto.app1.information.provider.ShareUrlProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * A share takes its short link from the backend, goes to WeChat through the share
 * activity (WeChat is not installed here, which the user is told), and a micro-video share is
 * counted on the backend and announced to the video screens; a picture-text share is not counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    /**
     * The path ends in the type and id later passed to getShareUrl, "1" and "88".
     */
    private static final String SHORT_URL = "-news/shorturl/1/88";
    private static final String SHARE_ADD = "-news/share/add";

    @Rule
    public final Backend backend = new Backend();

    /**
     * This is set by whichever callback or observer a test registers. It is shared by the fields
     * of one test instance, and JUnit gives each test its own instance.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Test
    public void shortLinkThenWechatShareTellsWechatIsMissing() {
        backend.answer(SHORT_URL, "{\"shortUrl\":\"http://s.test/ab\",\"url\":\"http://news.test/88\"}");
        // A bare set-up activity serves as the context for ShareProvider and as the shadow that
        // records the activity it starts.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ShareUrlProvider().getShareUrl("1", "88", new OnUICallback<ShareUrlData>() {
            @Override
            public void onUISuccess(ShareUrlData data) {
                result.set(data);
            }

            @Override
            public void onUIFailed(int code, String msg) {
                // On failure a String such as "500 busy" is stored, so await still returns and the
                // cast below then ends the test with a ClassCastException.
                result.set(code + " " + msg);
            }
        });
        // await idles the main looper until either callback has set the reference.
        ShareUrlData link = (ShareUrlData) Screens.await(result);
        assertEquals("http://s.test/ab", link.getShortUrl());

        // As the app's start does in the test environment.
        ShareManager.init(ShareManager.getTestConfig());
        ShareSdkParamBean param = new ShareSdkParamBean();
        param.setTitle("德比战报");
        param.setDescription("主队 2:1 客队");
        param.setShortUrl(link.getShortUrl());
        new ShareProvider(page).shareToWechat(param);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(_ShareActivity.class.getName(), share.getComponent().getClassName());
        // The platform travels as an int extra; this WeChat flow must carry the value 3.
        assertEquals(3, share.getIntExtra("share_activity_platform", 0));
        // Only create() runs, not the full setup(). The idle below then runs any posted
        // main-looper work before the toast text and the finishing state are checked.
        _ShareActivity host = Robolectric.buildActivity(_ShareActivity.class, share).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(host.isFinishing());
    }

    @Test
    public void microVideoSharesAreCountedAndAnnounced() {
        // The path carries the user id from BaseHttpApi, then the type "1" and id "v9" given to
        // the second reportShare call.
        String path = SHARE_ADD + "/" + BaseHttpApi.loadUserId() + "/1/v9";
        backend.answer(path, "\"shared\"");
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Observing with the page as lifecycle owner puts the posted body into result once the
        // page is active, which setup() has made it.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(page, result::set);

        // The type "0" share comes first. The count of exactly one recorded request below shows
        // that only the type "1" share reached the backend.
        StatisticShareNumManager.getInstance().reportShare("0", "p8");
        StatisticShareNumManager.getInstance().reportShare("1", "v9");
        String body = (String) Screens.await(result);
        assertTrue(body, body.contains("shared"));
        assertEquals("POST", backend.request(path).method);
        // The counted share must be a POST and carry the x-user-header header.
        assertNotNull(backend.request(path).headers.get("x-user-header"));
        assertEquals(1, backend.server.requests().size());
    }

    /**
     * The plain share sheet lists the platforms over the cancel button; tapping QQ closes the sheet
     * and shares there, which tells the user to install QQ first.
     */
    @Test
    public void shareSheetListsThePlatformsAndATapClosesIt() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareSdkParamBean param = new ShareSdkParamBean();
        param.setTitle("德比战报");
        ShareSdkUtils.share(page, param);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently created dialog, here the sheet opened by
        // share.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof TopicDetailShareDialog && sheet.isShowing());
        List<String> shown = Screens.texts(sheet);
        assertTrue(shown.toString(), shown.containsAll(List.of("QQ好友", "QQ空间", "取消")));

        RecyclerView items = sheet.findViewById(R.id.rv_share_item_info);
        // Position 2 is expected to be the QQ item, as the toast below confirms. getChildAt only
        // reaches items the RecyclerView has laid out.
        items.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    /** Copy link on the plain share sheet puts the share's link on the clipboard. */
    @Test
    public void copyLinkCopiesTheSharesLink() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareSdkParamBean param = new ShareSdkParamBean();
        param.setShortUrl("http://s.test/ab");
        param.setShowCopyLink(true);
        ShareSdkUtils.share(page, param);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.rv_share_item_info);
        // Position 5 is expected to be the copy-link item, which setShowCopyLink(true) puts on the
        // sheet.
        items.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold exactly the short URL given to the param.
        assertEquals("http://s.test/ab", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** The micro-video sheet draws its two items in a row above its cancel button. */
    @Test
    public void microVideoSheetShowsItsItemsAboveCancel() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This overload with a URL and flags must show an ObriBexShareDialog, as the next
        // assertion checks.
        ShareSdkUtils.share(page, new ShareSdkParamBean(), "http://news.test/u/5", false, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ObriBexShareDialog && sheet.isShowing());
        RecyclerView items = sheet.findViewById(R.id.rv_share_item_info);
        View cancel = sheet.findViewById(R.id.tv_cancel_info_share);
        assertEquals(2, items.getChildCount());
        assertTrue(Screens.texts(sheet).contains("取消"));
        int[] list = new int[2];
        int[] button = new int[2];
        items.getLocationOnScreen(list);
        cancel.getLocationOnScreen(button);
        // The list's bottom (its top plus its height) must be at or above the top of cancel. The
        // first item must also have a height, so the row was really laid out.
        assertTrue(list[1] + items.getHeight() <= button[1] && items.getChildAt(0).getHeight() > 0);
        // Equal tops put both items in one row.
        assertEquals(items.getChildAt(0).getTop(), items.getChildAt(1).getTop());
    }
}
