/*
 * Drives the wallet, its pay page, the wealth page and the records screen with user 7 signed in;
 * setUp answers the balance and channel requests for every test. open() waits for the first
 * channel's name, so taps land on loaded lists, and tap() waits for a row's holder before clicking
 * it. The order tests follow the order request's body and the intents the app starts. A web
 * channel hands its pay_url to WalletWebActivity, whose WebViewClient sends pay-app links out as
 * ACTION_VIEW intents. The wealth test sets an anchor in LoginManager and resets it in a finally
 * block.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.account.activity.RechargeConsumptionActivity;
import com.garneto.app1.user.ui.account.activity.UserWealthActivity;
import com.garneto.app1.user.ui.account.activity.WalletActivity;
import com.google.gson.Gson;
import com.garneto.app1.user.ui.account.activity.WalletWebActivity;
import com.garneto.app1.user.widget.RechargeFragment;
import com.garneto.app1.user.widget.SpendFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The wallet, opened by its route, offers the server's pay channels and amounts; an order on
 * a web channel opens the pay page the server names, which hands pay-app links to those apps. A
 * pay app that is not there leaves the order unpaid. An anchor's wealth page shows the level, what
 * the next one needs and, on the help icon, what the levels mean.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The paths the session matches; setUp answers AMOUNT and CHANNELS, and each test answers
     * PAY_SWITCH and ORDER as it needs.
     */
    private static final String AMOUNT = "-usercenter/v1/user/amount";
    private static final String CHANNELS = "-usercenter/v1/recharge/channel/list";
    private static final String PAY_SWITCH = "-usercenter/get/user/recharge/open";
    private static final String ORDER = "-usercenter/v1/recharge/order";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();
    /**
     * Built on the session server's address, so the WebView's load can be compared with the exact
     * URL the order returned.
     */
    private String payPage;

    @Before
    public void setUp() {
        // The rule's before() runs ahead of @Before methods, so the session's server already
        // exists here.
        payPage = session.server.baseUrl() + "/pay/P1";
        // A balance of 12550 shows as 125.5, the amount divided by 100.
        session.answer(AMOUNT, "{\"balance\":12550,\"description\":\"充值即时到账。\"}");
        // Three channels: KJ_H5 for clients 1 and 2 with amounts 10 and 50, WX_APP for client 1
        // with 6, and PC_BANK for client 2 only, which the wallet leaves out.
        session.answer(CHANNELS, "["
                + "{\"channelId\":\"KJ_H5\",\"showName\":\"快捷支付\",\"openClient\":\"1,2\",\"minAmount\":10,\"maxAmount\":5000,"
                + "\"isCustomize\":0,\"moneyList\":[{\"money\":\"10\"},{\"money\":\"50\"}]},"
                + "{\"channelId\":\"WX_APP\",\"showName\":\"微信支付\",\"openClient\":\"1\",\"minAmount\":1,\"maxAmount\":500,"
                + "\"isCustomize\":0,\"moneyList\":[{\"money\":\"6\"}]},"
                + "{\"channelId\":\"PC_BANK\",\"showName\":\"网银\",\"openClient\":\"2\",\"minAmount\":1,\"maxAmount\":500,"
                + "\"isCustomize\":0,\"moneyList\":[]}]");
    }

    private static WalletActivity open() {
        WalletActivity wallet = UserScreens.route("/USER/WalletActivity", WalletActivity.class);
        Screens.waitForText(wallet, "快捷支付");
        return wallet;
    }

    private static void tap(WalletActivity wallet, int listId, int position) {
        RecyclerView list = wallet.findViewById(listId);
        // A row's holder is null until the list has laid that row out, so the click waits for it.
        Screens.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Depth-first search of the view tree for the first WebView; it returns null when there is
     * none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ordersOnAWebChannelAndOpensThePayPage() {
        session.answer(PAY_SWITCH, "true");
        session.answer(ORDER, "{\"retCode\":\"SUCCESS\",\"payOrderId\":\"P1\",\"data\":{\"pay_url\":\"" + payPage + "\"}}");
        WalletActivity wallet = open();
        // Waiting for "125.5" ensures that the amount answer is drawn before the list checks.
        List<String> shown = Screens.waitForText(wallet, "125.5");
        assertTrue(shown.toString(), shown.contains("微信支付"));
        assertFalse("a channel for other clients is left out", shown.contains("网银"));
        // The first channel's amounts show with a currency sign; 50 is its second amount.
        assertTrue(shown.contains("￥50"));

        // Position 1 of the amount list picks 50 on the first channel, so the order body must
        // carry channelId KJ_H5 and amount 50.
        tap(wallet, R.id.rv_wallet_money_list, 1);
        wallet.findViewById(R.id.btSubmit).performClick();
        // peekNextStartedActivity leaves the intent in place for started() to take below.
        Screens.waitFor("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String order = session.request(ORDER).body;
        assertTrue(order, order.contains("\"channelId\":\"KJ_H5\"") && order.contains("\"amount\":50"));

        WalletWebActivity page = UserScreens.started(WalletWebActivity.class);
        // The order's payOrderId reaches the pay page as its "recharge" extra.
        assertEquals("P1", page.getIntent().getStringExtra("recharge"));
        WebView webView = webViewIn(page.getWindow().getDecorView());
        Screens.waitFor("the pay page to load", () -> payPage.equals(shadowOf(webView).getLastLoadedUrl()));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, Screens.link("weixin://wap/pay?prepayid=1")));
        Intent payApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payApp.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", payApp.getDataString());
    }

    @Test
    public void weChatPayWithoutTheAppStaysUnpaid() {
        session.answer(PAY_SWITCH, "true");
        // The answer has payParams and no pay_url; on WX_APP the screen then turns to the WeChat
        // app, which is not installed under Robolectric.
        session.answer(ORDER, "{\"retCode\":\"SUCCESS\",\"payOrderId\":\"P2\",\"payParams\":\"{}\"}");
        WalletActivity wallet = open();
        // Position 1 of the channel list is WX_APP, because KJ_H5 comes first and PC_BANK is left
        // out.
        tap(wallet, R.id.rv_wallet_list, 1);
        wallet.findViewById(R.id.btSubmit).performClick();

        Screens.waitFor("the pay app's answer", () -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(session.request(ORDER).body.contains("\"channelId\":\"WX_APP\""));
        // No intent may be started at all, so neither a result page nor a pay app opens.
        assertNull("no paid result page opens", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aClosedRechargeSwitchPlacesNoOrder() {
        // With the switch false, pressing submit only shows the k_2o toast.
        session.answer(PAY_SWITCH, "false");
        WalletActivity wallet = open();
        wallet.findViewById(R.id.btSubmit).performClick();

        Screens.waitFor("the closed notice", () -> wallet.getString(R.string.k_2o).equals(ShadowToast.getTextOfLatestToast()));
        // Gives a stray order request time to arrive before the check that none came.
        UserScreens.settle();
        assertNull(session.request(ORDER));
    }

    @Test
    public void anchorsWealthPageShowsTheLevelAndExplainsIt() {
        // The wealth page reads the anchor from LoginManager: anchorLevel 3 shows as "V3", and 120
        // experience still needed shows in the line about level 4.
        LoginManager.setUserAnchor(new Gson().fromJson(
                "{\"anchorLevel\":3,\"nextAnchorLevelDifferExperience\":\"120\",\"experiencePercentage\":40}", UserAnchor.class));
        try {
            UserWealthActivity wealth = Robolectric.buildActivity(UserWealthActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UserWealthActivity.class)).setup().get();
            Screens.waitForText(wealth, "V3");
            assertTrue(Screens.texts(wealth).containsAll(List.of("还需要120经验值达到4级", "粉丝礼物", "直播时间")));
            String meaning = wealth.getString(R.string.ctl_info_wealth_desc);
            // The levels' explanation stays hidden until the help icon is tapped.
            assertFalse(Screens.texts(wealth).contains(meaning));

            wealth.findViewById(R.id.iv_show_wealth).performClick();
            assertTrue(Screens.texts(wealth).contains(meaning));
        } finally {
            // The anchor is cleared even on failure, so later tests do not see one.
            LoginManager.setUserAnchor(null);
        }
    }

    /** The rows the list of the tab's page draws, once it draws as many as expected. */
    private static RecyclerView rowsOf(RechargeConsumptionActivity records, Class<? extends Fragment> page, int rows) {
        // A one-element array lets the lambda hand the list it found back out.
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitFor(rows + " rows on " + page.getSimpleName(), () -> {
            // The fragments are searched on every poll, because the pager may create a fragment or
            // its view only later.
            for (Fragment fragment : records.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.rv_spend);
                }
            }
            // The row count must match exactly, so a partly drawn list keeps the wait going.
            return list[0] != null && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    @Test
    public void rechargeAndSpendTabsDrawTheServersRecords() {
        // Two recharge records, of which the second, R1002, must appear in row 1.
        session.answer("-usercenter/v1/recharge/record", "{\"walletFlowVOIPage\":{\"total\":1,\"records\":["
                + "{\"businessName\":\"余额充值\",\"payOrderId\":\"R1001\",\"createTime\":\"1714528800000\",\"payType\":\"快捷支付\",\"amount\":\"50\",\"status\":\"1\"},"
                + "{\"businessName\":\"余额充值\",\"payOrderId\":\"R1002\",\"createTime\":\"1714528800000\",\"payType\":\"微信支付\",\"amount\":\"6\",\"status\":\"1\"}]}}");
        // One spend record with amount -6, drawn on the second tab.
        session.answer("-integral/cash/wallet/v1/flow", "{\"list\":[{\"flowTypeName\":\"礼物打赏\",\"createTime\":\"2024-05-01 10:00\","
                + "\"amount\":\"-6\",\"status\":\"1\"}],\"totalPage\":1,\"pageNum\":1,\"totalCount\":1}");
        RechargeConsumptionActivity records = UserScreens.route("/USER/RechargeConsumptionActivity", RechargeConsumptionActivity.class);

        RecyclerView recharges = rowsOf(records, RechargeFragment.class, 2);
        UserScreens.assertBeside(records.findViewById(R.id.iv_attention_back), records.findViewById(R.id.iv_recharge));
        assertTrue(Screens.texts(recharges.getChildAt(1)).toString(), Screens.texts(recharges.getChildAt(1)).contains("R1002"));
        ((ViewPager) records.findViewById(R.id.vp_attention)).setCurrentItem(1);
        RecyclerView spends = rowsOf(records, SpendFragment.class, 1);
        assertTrue(Screens.texts(spends).toString(), Screens.texts(spends).containsAll(List.of("礼物打赏", "-6")));
    }
}
