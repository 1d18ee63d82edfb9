/*
 * Drives the invite screen through Robolectric for a session that signs in user 7 before each test
 * and clears the stored user after it. Each test first registers the invite account answer, or an
 * error, and then opens the screen by route. It waits for the reward text before tapping on to the
 * withdrawal screen. Amounts arrive from the server in hundredths and appear divided by 100, so a
 * totalCommiss of 1200 is waited for as "12".
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.account.activity.AccountInviteActivity;
import com.garneto.app1.user.ui.account.activity.WdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite screen, opened by its route, shows how many friends were invited and the reward
 * earned in yuan, keeps the invite link for sharing, and leads on to withdrawing the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * The path the session matches requests against; each test registers its answer here before
     * open(), because the screen asks for the account as it starts.
     */
    private static final String INVITE_ACCOUNT = "-usercenter/v1/invite/account";

    /**
     * The rule runs before each test, so the stored user and token exist when the screen's first
     * request goes out.
     */
    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    /** As the news tab's invite banner opens it: with the activity's rules. */
    private static AccountInviteActivity open() {
        // These extras travel on to the withdrawal screen: leastMoney "1000" shows there as a
        // minimum of 10 yuan, which is 1000 divided by 100.
        ARouter.getInstance().build("/USER/AccountInviteActivity")
                .withString("leastMoney", "1000")
                .withString("ruleExplain", "每邀请一位好友注册得5元")
                .navigation(RuntimeEnvironment.getApplication());
        // Navigation only asks for the start; started() builds and sets up the activity the app
        // asked for, which must be AccountInviteActivity.
        return UserScreens.started(AccountInviteActivity.class);
    }

    @Test
    public void showsTheInvitedFriendsAndTheReward() {
        // totalCommiss 1200 shows as "12", totalCount 3 as "3" and alreadyMoney 500 as a 5-yuan
        // line; the inviteUrl must end up stored in LoginManager.
        session.answer(INVITE_ACCOUNT, "{\"totalCount\":3,\"totalCommiss\":1200,\"totalMoney\":1200,\"alreadyMoney\":500,"
                + "\"inviteUrl\":\"https://invite.example/7\"}");
        AccountInviteActivity activity = open();

        // waitForText returns every text on screen once "12" appears, so the checks below run
        // against the loaded answer.
        List<String> shown = Screens.waitForText(activity, "12");
        assertTrue(shown.toString(), shown.contains("3"));
        assertTrue(shown.contains("每邀请一位好友注册得5元"));
        // This is matched by its prefix and suffix, because the text between them is not pinned
        // here.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("已") && s.endsWith("5元")));
        assertEquals("https://invite.example/7", LoginManager.getInviteUrl());

        // The withdraw button starts WdActivity, whose minimum line comes from the leastMoney
        // extra.
        activity.findViewById(R.id.btn_tx).performClick();
        WdActivity withdraw = UserScreens.started(WdActivity.class);
        assertTrue(Screens.texts(withdraw).contains("最低金额为10元"));
        // This checks layout rather than text: after the main looper has idled, the two views must
        // sit side by side on one line.
        UserScreens.assertBeside(withdraw.findViewById(R.id.tv_visit), withdraw.findViewById(R.id.award));
    }

    @Test
    public void anAmountThatIsNoWholeNumberIsRefused() {
        // This answer has no inviteUrl, because only the withdrawal form matters in this test.
        session.answer(INVITE_ACCOUNT, "{\"totalCount\":3,\"totalCommiss\":1200,\"totalMoney\":1200,\"alreadyMoney\":500}");
        AccountInviteActivity activity = open();
        Screens.waitForText(activity, "12");
        activity.findViewById(R.id.btn_tx).performClick();
        WdActivity withdraw = UserScreens.started(WdActivity.class);

        // Choosing a withdrawal way opens a dialog; its confirm control is then found by the text
        // of R.string.k_mb inside the latest dialog's window.
        withdraw.findViewById(R.id.tv_withrawal_way).performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(ok, withdraw.getString(R.string.k_mb), View.FIND_VIEWS_WITH_TEXT);
        // The first view carrying that text is clicked; if none matched, get(0) throws.
        ok.get(0).performClick();
        ((EditText) withdraw.findViewById(R.id.cetWithrawal)).setText("10.5");
        ((EditText) withdraw.findViewById(R.id.cet_withrawal_account)).setText("tom");
        // "10.5" is not a whole number, so pressing withdraw yields the fill-in-the-amount toast.
        withdraw.findViewById(R.id.btn_tx).performClick();
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadShowsTheFailure() {
        // A 500 answer with the message "busy"; the screen must show its load-failure text instead
        // of the figures.
        session.answerError(INVITE_ACCOUNT, 500, "busy");
        AccountInviteActivity activity = open();

        Screens.waitForText(activity, "加载失败");
    }
}
