/*
 * Exercises the login, registration and password-recovery screens against a Backend rule that
 * records each request and returns the answer registered for its path. Tests fill the fields and
 * press buttons through small helpers. Because answers arrive asynchronously, they then wait on
 * LoginManager's stored state or on the recorded request. A request's absence is asserted only
 * after settle() has given a stray call time to arrive. The captcha challenge shows as an
 * AlertDialog and is passed or cancelled through its buttons; the server's check of its answer
 * gates both the password login and the SMS code request.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.login.UserFindPassActivity;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.login.UserRegisterActivity;
import com.garneto.app1.user.utils.ButtonUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * Signing in on the app's login screen, opened by its route. The SMS-code login needs no
 * captcha; the password login and a code request wait for the captcha's challenge and the
 * server's check of its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The paths the Backend matches requests on; GEE_CHECK and SEND_CODE are package-private, so
     * other classes in this package can use them.
     */
    private static final String LOGIN_CODE = "-passport/app/v2/login/code";
    private static final String LOGIN_PASSWORD = "-passport/app/v2/login/password";
    static final String GEE_CHECK = "-passport/app/v4/validate/gee/check";
    static final String SEND_CODE = "-sms/sms/send/code";

    @Rule
    public final Backend backend = new Backend();

    /**
     * This runs even when a test fails, so a sign-in left behind cannot make a later test's
     * isLogin checks start out true.
     */
    @After
    public void tearDown() {
        LoginManager.clearUserData();
    }

    private static UserLoginActivity open() {
        // The route must start UserLoginActivity; started() fails if the app starts a different
        // screen.
        return UserScreens.route("/USER/LoginRegisterActivity", UserLoginActivity.class);
    }

    /** Presses login, as a user would after a tap elsewhere: repeated taps on one view are dropped. */
    private static void login(UserLoginActivity activity) {
        // Records NO_ID as the last tapped view, so the btLogin tap that follows is not taken as a
        // fast repeat and dropped.
        ButtonUtils.isFastDoubleClick(View.NO_ID);
        activity.findViewById(R.id.btLogin).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The inline error line that the screen fills both for local checks and for the server's
     * refusals.
     */
    private static String error(UserLoginActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_error)).getText().toString();
    }

    @Test
    public void signsInWithThePhoneAndSmsCode() {
        // The login answer carries uid 7, which leads the screen to ask for /user/info/7; that
        // answer's nickname "Tom Lee" must replace the login's "Tom".
        backend.answer(LOGIN_CODE, "{\"uid\":7,\"token\":\"tk-7\",\"nickName\":\"Tom\"}");
        backend.answer("-usercenter/v1/user/info/7", "{\"uid\":7,\"nickName\":\"Tom Lee\",\"img\":\"a.png\"}");
        UserLoginActivity activity = open();

        type(activity, R.id.cetInputPhone, "13812345678");
        // Eleven typed digits are regrouped 3-4-4 with spaces, yet the request below carries only
        // the digits.
        assertEquals("138 1234 5678", ((EditText) activity.findViewById(R.id.cetInputPhone)).getText().toString());
        type(activity, R.id.cetAuthCode, "123456");
        login(activity);

        // Waiting for the full nickname proves that the follow-up info request finished as well as
        // the login itself.
        Screens.waitFor("the signed-in user", () -> LoginManager.isLogin()
                && "Tom Lee".equals(LoginManager.getUserInfo().getNickName()));
        assertEquals("13812345678", backend.request(LOGIN_CODE).param("mobile"));
        assertEquals("123456", backend.request(LOGIN_CODE).param("code"));
        // The area number is never typed; the request carries 86 by default.
        assertEquals("86", backend.request(LOGIN_CODE).param("areaNo"));
        assertEquals("tk-7", LoginManager.getToken());
        assertEquals("a.png", LoginManager.getUserInfo().getImg());
        Screens.waitFor("the login screen to close", activity::isFinishing);
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndClearsTheCode() {
        // A business error code with the server's message, which the screen must show unchanged in
        // the error line.
        backend.answerError(LOGIN_CODE, 132001, "验证码已过期");
        UserLoginActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        login(activity);

        Screens.waitFor("the error", () -> "验证码已过期".equals(error(activity)));
        // The refused code is emptied, so the user has to type a fresh one.
        assertEquals("", ((EditText) activity.findViewById(R.id.cetAuthCode)).getText().toString());
        assertFalse(LoginManager.isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPhoneOrAnUntickedAgreementSendsNothing() {
        UserLoginActivity activity = open();
        // Four digits fail the local phone check; the k_m5 message appears at once, with no wait.
        type(activity, R.id.cetInputPhone, "1234");
        type(activity, R.id.cetAuthCode, "123456");
        login(activity);
        assertEquals(activity.getString(R.string.k_m5), error(activity));

        type(activity, R.id.cetInputPhone, "13812345678");
        // One tap on the row unticks the agreement, so the next press stops at the k_21 toast.
        activity.findViewById(R.id.rbReadParent).performClick();
        login(activity);
        assertEquals(activity.getString(R.string.k_21), ShadowToast.getTextOfLatestToast());
        // Gives a stray login request time to reach the backend before the check that none came.
        UserScreens.settle();
        assertNull(backend.request(LOGIN_CODE));
        assertFalse(LoginManager.isLogin());
    }

    /** The captcha's challenge the screen shows, passed as a user does: one tap on its word. */
    private static void passTheChallenge() {
        // The latest AlertDialog must be a showing challenge, and its positive button's label is
        // checked, so an unexpected dialog fails here rather than later.
        AlertDialog challenge = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(challenge.isShowing());
        assertEquals("验证", challenge.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        challenge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void thePasswordLoginIsSentOnceTheChallengeAndTheServersCheckPass() {
        backend.answer(LOGIN_PASSWORD, "{\"uid\":7,\"token\":\"tk-7\",\"nickName\":\"Tom\"}");
        backend.answer(GEE_CHECK, "\"ok\"");
        backend.answer("-usercenter/v1/user/info/7", "{\"uid\":7,\"nickName\":\"Tom\"}");
        UserLoginActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.tbLogin);
        // Tab 1 is the password tab; clicking its title's parent switches to it, and the shown
        // crPassword confirms the switch.
        assertEquals("密码登录", tabs.getTitleView(1).getText().toString());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertTrue(activity.findViewById(R.id.crPassword).isShown());
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.etPass, "secret123");

        // The tab switch cleared the agreement's tick; one tap on the row ticks it again.
        activity.findViewById(R.id.rbReadParent).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.rbRead)).isChecked());

        login(activity);
        // Cancelling the challenge must abandon the attempt: neither the check nor the login
        // request may go out.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        UserScreens.settle();
        assertNull("a dismissed challenge sends nothing", backend.request(GEE_CHECK));
        assertNull(backend.request(LOGIN_PASSWORD));

        // A second press raises a new challenge; passing it sends the check first and the password
        // login after it.
        login(activity);
        passTheChallenge();
        // The whole sign-in is waited for, so that no late answer signs in a later test.
        Screens.waitFor("the signed-in user", () -> LoginManager.isLogin() && activity.isFinishing());
        String check = backend.request(GEE_CHECK).body;
        // The check's body must carry the challenge's lotNumber and passToken fields.
        assertTrue(check, check.contains("lotNumber") && check.contains("passToken"));
        assertEquals("13812345678", backend.request(LOGIN_PASSWORD).param("mobile"));
    }

    @Test
    public void aCodeIsRequestedOnlyAfterTheServerAcceptsTheChallenge() {
        // The server refuses the first check, so no code request may follow it.
        backend.answerError(GEE_CHECK, 500, "验证失败");
        UserLoginActivity activity = open();
        type(activity, R.id.cetInputPhone, "13812345678");
        activity.findViewById(R.id.getAuthCode).performClick();
        passTheChallenge();
        // Waiting for the check itself before settle() ensures that the missing SEND_CODE request
        // truly was not sent, rather than not yet arrived.
        Screens.waitFor("the server's check", () -> backend.request(GEE_CHECK) != null);
        UserScreens.settle();
        assertNull(backend.request(SEND_CODE));

        // Registering the answer again replaces the failing one, and the fast-click reset lets the
        // second tap on getAuthCode count.
        backend.answer(GEE_CHECK, "\"ok\"");
        ButtonUtils.isFastDoubleClick(View.NO_ID);
        activity.findViewById(R.id.getAuthCode).performClick();
        passTheChallenge();
        Screens.waitFor("the code request", () -> backend.request(SEND_CODE) != null);
        String body = backend.request(SEND_CODE).body;
        // Only the phone number's presence in the body is checked, not the name of its field.
        assertTrue(body, body.contains("13812345678"));
    }

    @Test
    public void aChallengeForACodeAfterADismissedPasswordLoginRequestsTheCode() {
        // A challenge cancelled for a password login is followed by one for a code; passing the
        // second must request the code and never the password login.
        backend.answer(GEE_CHECK, "\"ok\"");
        UserLoginActivity activity = open();
        SlidingTabLayout tabs = activity.findViewById(R.id.tbLogin);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.etPass, "secret123");
        activity.findViewById(R.id.rbReadParent).performClick();
        login(activity);
        ShadowAlertDialog.getLatestAlertDialog().cancel();

        ((View) tabs.getTitleView(0).getParent()).performClick();
        ButtonUtils.isFastDoubleClick(View.NO_ID);
        activity.findViewById(R.id.getAuthCode).performClick();
        passTheChallenge();
        Screens.waitFor("the code request", () -> backend.request(SEND_CODE) != null);
        assertNull(backend.request(LOGIN_PASSWORD));
    }

    /**
     * Types the phone and its code and presses the first step's button: the second step's button
     * then shows in its place.
     */
    private static void passTheCodeStep(Activity activity, View first, View second) {
        // Before the code step, only the first step's button may show.
        assertTrue(first.isShown());
        assertFalse(second.isShown());
        type(activity, R.id.cetInputPhone, "13812345678");
        type(activity, R.id.cetAuthCode, "123456");
        ButtonUtils.isFastDoubleClick(View.NO_ID);
        first.performClick();
        // Once the server accepts the phone and the code, the second step's button shows in the
        // first one's place.
        Screens.waitFor("the second step", second::isShown);
        assertFalse(first.isShown());
    }

    /** Registration (opened by nothing in the app): the phone and its code, then the nickname and password in their place. */
    @Test
    public void registeringGoesFromThePhoneStepToThePasswordStep() {
        // The register check answers with a registTk, and the screen is built directly from its
        // class.
        backend.answer("-passport/app/register/check", "{\"registTk\":\"rt-1\"}");
        UserRegisterActivity activity = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        passTheCodeStep(activity, activity.findViewById(R.id.btRegister), activity.findViewById(R.id.btSubmit));
        assertTrue(Screens.texts(activity).contains("设置密码"));
        assertEquals("13812345678", backend.request("-passport/app/register/check").param("mobile"));
    }

    /** Finding a password from the login screen: the phone and its code, then the new password in their place. */
    @Test
    public void findingThePasswordGoesFromTheCodeStepToTheNewPasswordStep() {
        backend.answer("-passport/app/password/find/check", "{\"tk\":\"fp-1\"}");
        // The forgot-password link on the login screen starts UserFindPassActivity, which is then
        // set up from that intent.
        open().findViewById(R.id.tvForgetPassword).performClick();
        UserFindPassActivity activity = UserScreens.started(UserFindPassActivity.class);
        passTheCodeStep(activity, activity.findViewById(R.id.btSubmitForget), activity.findViewById(R.id.btSubmitReset));
        // The tk from the find check is kept in LoginManager for the reset step.
        assertEquals("fp-1", LoginManager.getTk());
    }
}
