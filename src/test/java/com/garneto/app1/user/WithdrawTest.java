package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.account.activity.AliPayBindActivity;
import com.garneto.app1.user.ui.account.activity.WdAccountListActivity;
import com.garneto.app1.user.ui.account.activity.WdActivityNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Backend;

/**
 * J63: the withdraw screen, opened by its route, shows the purse balance once the purse and both
 * account lists have answered, and sends the user to a bound account list or to binding one.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private static final String PURSE = "-integral/cash/wallet/v1/purse";
    private static final String ACCOUNTS = "-integral/cash/wallet/v1/account/list";

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
        UserScreens.signIn(7, "Tom");
    }

    @After
    public void tearDown() {
        LoginManager.clearUserData();
        backend.close();
    }

    @Test
    public void showsTheBalanceAndOpensTheBoundAccounts() {
        backend.answer(PURSE, "{\"balance\":\"88.00\",\"wdThreshold\":\"10\"}");
        backend.answer(ACCOUNTS, "[{\"id\":\"1\",\"account\":\"tom@example.com\",\"name\":\"Tom\"}]");
        backend.answer("-usercenter/v1/user/identity", "{\"userId\":7,\"isAnchor\":true}");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);

        List<String> shown = Screens.waitForText(activity, "88.00");
        assertTrue(shown.toString(), shown.contains("银行卡"));
        assertTrue(shown.contains("支付宝"));
        Screens.waitForText(activity, "可球钻数量");

        activity.findViewById(R.id.ll_alipay_type).performClick();
        assertEquals(1, UserScreens.started(WdAccountListActivity.class).getIntent().getIntExtra(WdAccountListActivity.BANK_TYPE, 0));
    }

    @Test
    public void withoutABoundAccountItOffersBindingOne() {
        backend.answer(PURSE, "{\"balance\":\"5.00\"}");
        backend.answer(ACCOUNTS, "[]");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);
        Screens.waitForText(activity, "5.00");

        activity.findViewById(R.id.ll_alipay_type).performClick();
        UserScreens.started(AliPayBindActivity.class);
    }

    @Test
    public void aFailedPurseShowsTheServersMessage() {
        backend.answerError(PURSE, 500, "钱包维护中");
        backend.answer(ACCOUNTS, "[]");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);

        Screens.waitForText(activity, "钱包维护中");
    }
}
