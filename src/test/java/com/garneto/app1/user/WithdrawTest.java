/*
 * Drives the user module's withdraw screens against a signed-in fake backend. Each test first
 * registers JSON answers for the wallet paths, then opens a screen by its route or builds it
 * directly, and waits for text the answers should produce. Clicks on rows and buttons are checked
 * by which activity starts next and what that activity receives or shows. One test follows a purse
 * withdrawal through the password dialog to the request body the app sends.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.AnimationEditText;
import com.garneto.app1.common.Screens;
import com.garneto.app1.user.ui.account.activity.AccountSettingActivity;
import com.garneto.app1.user.ui.account.activity.AliPayBindActivity;
import com.garneto.app1.user.ui.account.activity.SpendPwActivity;
import com.garneto.app1.user.ui.account.activity.WdAccountListActivity;
import com.garneto.app1.user.ui.account.activity.WdActivityNews;
import com.garneto.app1.user.ui.account.activity.WdConsumerPurseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The withdraw screen, opened by its route, shows the purse balance once the purse and both
 * account lists have answered, and sends the user to a bound account list or to binding one. The
 * pay password screen changes a password the purse already has.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * Relative paths of the three wallet requests the session answers; the same constants are used
     * both to register answers and to look up what was sent.
     */
    private static final String PURSE = "-integral/cash/wallet/v1/purse";
    private static final String ACCOUNTS = "-integral/cash/wallet/v1/account/list";
    private static final String WITHDRAW = "-integral/cash/wallet/v1/withdraw";

    /**
     * The rule is the backend for every test: answer registers a body for a path, answerError a
     * failing status with a message, and request gives what the app sent to a path, or null while
     * nothing has been sent.
     */
    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    @Test
    public void showsTheBalanceAndOpensTheBoundAccounts() {
        // wdThreshold is 10 here; the third test sets it to 0.
        session.answer(PURSE, "{\"balance\":\"88.00\",\"wdThreshold\":\"10\"}");
        session.answer(ACCOUNTS, "[{\"id\":\"1\",\"bankType\":\"1\",\"account\":\"tom@example.com\",\"name\":\"Tom\"}]");
        // Only this test answers the identity request, with isAnchor true, and only this test
        // waits for the 可球钻数量 text below.
        session.answer("-usercenter/v1/user/identity", "{\"userId\":7,\"isAnchor\":true}");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);

        // waitForText hands back the texts it saw, so the failure message below prints all of
        // them.
        List<String> shown = Screens.waitForText(activity, "88.00");
        assertTrue(shown.toString(), shown.contains("银行卡"));
        assertTrue(shown.contains("支付宝"));
        Screens.waitForText(activity, "可球钻数量");

        activity.findViewById(R.id.ll_alipay_type).performClick();
        WdAccountListActivity accounts = UserScreens.started(WdAccountListActivity.class);
        // The one bound account has bankType "1", and the list screen must receive the same 1; the
        // default of 0 makes a missing extra fail the assertion.
        assertEquals(1, accounts.getIntent().getIntExtra(WdAccountListActivity.BANK_TYPE, 0));
        Screens.waitFor("the Alipay card", () -> accounts.findViewById(R.id.tv_ali_pay_account_num) != null
                && accounts.findViewById(R.id.tv_ali_pay_account_num).isShown());
        assertFalse("an Alipay card shows no bank name", accounts.findViewById(R.id.tv_bank_name).isShown());
    }

    @Test
    public void withoutABoundAccountItOffersBindingOne() {
        // With an empty account list, the same row click must lead to the bind screen instead of
        // the account list.
        session.answer(PURSE, "{\"balance\":\"5.00\"}");
        session.answer(ACCOUNTS, "[]");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);
        Screens.waitForText(activity, "5.00");

        activity.findViewById(R.id.ll_alipay_type).performClick();
        UserScreens.started(AliPayBindActivity.class);
    }

    @Test
    public void aPurseWithdrawalSendsTheAmountEnteredInCents() {
        // The purse carries a password built by StringParser.encrypt from the same six digits
        // typed into the dialog below.
        session.answer(PURSE, "{\"balance\":\"88.00\",\"wdThreshold\":\"0\",\"password\":\"" + StringParser.encrypt("123456") + "\"}");
        session.answer(ACCOUNTS, "[]");
        session.answer(WITHDRAW, "{\"leftAmount\":\"87.71\"}");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);
        Screens.waitForText(activity, "88.00");
        activity.findViewById(R.id.ll_consumer_purse_type).performClick();
        WdConsumerPurseActivity purse = UserScreens.started(WdConsumerPurseActivity.class);
        Screens.waitForText(purse, "88.00");

        ((AnimationEditText) purse.findViewById(R.id.common_edit_wd_money)).setText("0.29");
        purse.findViewById(R.id.tv_submit).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).setText("123456");
        Screens.waitFor("the withdrawal", () -> session.request(WITHDRAW) != null);
        assertTrue(session.request(WITHDRAW).body, session.request(WITHDRAW).body.contains("\"amount\":\"29\""));
    }

    @Test
    public void aFailedPurseShowsTheServersMessage() {
        // A 500 answer carries a message, and the screen must show that message text.
        session.answerError(PURSE, 500, "钱包维护中");
        session.answer(ACCOUNTS, "[]");
        WdActivityNews activity = UserScreens.route("/USER/WdActivityNews", WdActivityNews.class);

        Screens.waitForText(activity, "钱包维护中");
    }

    @Test
    public void aPurseWithAPasswordOpensThePayPasswordScreenToChangeIt() {
        session.answer(PURSE, "{\"balance\":\"5.00\",\"password\":\"x1\"}");
        // The settings screen is built directly instead of through a route; only the purse is
        // answered, with a password already set.
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.set_spend_password).performClick();
        SpendPwActivity password = UserScreens.started(SpendPwActivity.class);

        Screens.waitForText(password, password.getString(R.string.k_1m));
        assertTrue(password.findViewById(R.id.tv_service).isShown());
        // The amend-password view must start at or below the bottom of the title bar, so the two
        // do not overlap on screen.
        assertTrue(Screens.onScreen(password.findViewById(R.id.tv_center_amend_password)).top
                >= Screens.onScreen(password.findViewById(R.id.commonTitleBar)).bottom);
    }
}
