/*
 * Signs in through the SignedIn rule, adds a mobile number and description in setUp, and drives
 * the account and settings screens opened from the Me tab fragment. A rename goes through
 * AccountSetNameActivity, which checks the nickname status before sending the update. Its hint
 * view shows either a local validation message or the server's message prefixed with an asterisk.
 * A saved rename shows as the rename screen finishing, LoginManager holding the new name and the
 * account screen redrawing it.
 */
package com.garneto.app1.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.user.ui.account.activity.AboutUsActivity;
import com.garneto.app1.user.ui.account.activity.AccountInfoActivity;
import com.garneto.app1.user.ui.account.activity.AccountSettingActivity;
import com.garneto.app1.user.ui.account.activity.AccountSetNameActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screen, opened from the Me tab's profile button, shows the stored profile;
 * renaming there goes to the server and every screen then shows the new name. The settings screen,
 * opened from the Me tab, names each of its rows, and its about row opens the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * Asked before any update. setUp answers it with updatedNickname true, and the failure test
     * replaces that answer to show the update is then never sent.
     */
    private static final String NAME_STATUS = "-usercenter/v1/user/nickname/status";
    private static final String UPDATE = "-usercenter/v1/user/update";

    @Rule
    public final UserScreens.SignedIn session = new UserScreens.SignedIn();

    @Before
    public void setUp() {
        // Edits the stored user and saves it back before any screen opens, so the account screen
        // reads these values. The nickname Tom is the one the session starts with.
        UserInfo user = LoginManager.getUserInfo();
        user.setMobile("13812345678");
        user.setPersonalDesc("Likes football");
        LoginManager.setUserInfo(user);
        session.answer(NAME_STATUS, "{\"updatedNickname\":true}");
    }

    private static AccountInfoActivity openFromMeTab() {
        // Hosts the routed Me tab fragment and taps its profile button, then takes the account
        // activity that tap started.
        UserScreens.hostRouted("/USER$USER/AccountFragment").get().findViewById(R.id.iv_user_profile).performClick();
        return UserScreens.started(AccountInfoActivity.class);
    }

    /**
     * Taps the name row, types the new name and presses send, returning the rename screen so
     * callers can read its hint or wait for it to finish.
     */
    private static AccountSetNameActivity rename(AccountInfoActivity info, String name) {
        info.findViewById(R.id.stvAccountName).performClick();
        AccountSetNameActivity rename = UserScreens.started(AccountSetNameActivity.class);
        ((EditText) rename.findViewById(R.id.cetSetNewName)).setText(name);
        rename.findViewById(R.id.btSend).performClick();
        return rename;
    }

    private static String hint(AccountSetNameActivity rename) {
        return ((TextView) rename.findViewById(R.id.tv_no_alter)).getText().toString();
    }

    @Test
    public void renamesTheUserAndTheAccountScreenShowsTheNewName() {
        session.answer(UPDATE, "\"ok\"");
        AccountInfoActivity info = openFromMeTab();
        assertTrue(Screens.texts(info).contains("Tom"));
        assertTrue(Screens.texts(info).contains("Likes football"));
        // The mobile 13812345678 is shown masked as 138****5678, with its middle four digits
        // hidden.
        assertTrue(Screens.texts(info).contains("138****5678"));

        AccountSetNameActivity rename = rename(info, "Jerry");
        Screens.waitFor("the rename to be saved", rename::isFinishing);
        // The request body doubles as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(session.request(UPDATE).body, session.request(UPDATE).body.contains("\"nickName\":\"Jerry\""));
        assertEquals("Jerry", LoginManager.getUserInfo().getNickName());
        // The account screen left open underneath must redraw with the new name, not only the
        // stored user.
        Screens.waitForText(info, "Jerry");
        assertFalse(Screens.texts(info).contains("Tom"));
    }

    @Test
    public void aRefusedNameShowsTheServersReasonAndKeepsTheOldName() {
        // The server refuses the update with status 500 and a message.
        session.answerError(UPDATE, 500, "昵称已被占用");
        AccountSetNameActivity rename = rename(openFromMeTab(), "Jerry");

        // The server's message appears in the hint with a leading asterisk, and the screen stays
        // open.
        Screens.waitFor("the reason", () -> hint(rename).equals("*昵称已被占用"));
        assertFalse(rename.isFinishing());
        assertEquals("Tom", LoginManager.getUserInfo().getNickName());
    }

    @Test
    public void aFailedNameStatusCheckShowsTheServersReason() {
        session.answerError(NAME_STATUS, 500, "服务繁忙");
        AccountSetNameActivity rename = rename(openFromMeTab(), "Jerry");

        Screens.waitFor("the reason", () -> hint(rename).equals("*服务繁忙"));
        // A failed status check stops the flow before the update request is ever made.
        assertNull(session.request(UPDATE));
    }

    @Test
    public void aNameWithSymbolsOrTheSameNameIsNotSent() {
        // A name containing a symbol is rejected locally, and the hint shows the resource message
        // k_mq.
        AccountSetNameActivity rename = rename(openFromMeTab(), "Jo!");
        assertEquals(rename.getString(R.string.k_mq), hint(rename));

        ((EditText) rename.findViewById(R.id.cetSetNewName)).setText("Tom");
        rename.findViewById(R.id.btSend).performClick();
        // Resubmitting the current name, Tom, gives a different local message, k_n0.
        assertEquals(rename.getString(R.string.k_n0), hint(rename));
        // Lets pending work run, so the null check below would catch an update sent late.
        UserScreens.settle();
        assertNull(session.request(UPDATE));
    }

    @Test
    public void settingsRowsShowTheirLabelsAndTheAboutRowOpensAboutUs() {
        UserScreens.hostRouted("/USER$USER/AccountFragment").get().findViewById(R.id.iv_setting).performClick();
        AccountSettingActivity settings = UserScreens.started(AccountSettingActivity.class);
        // Each label must appear somewhere on the settings screen; their order is not checked.
        assertTrue(Screens.texts(settings).containsAll(List.of("个人信息收集清单", "第三方信息共享清单", "消息通知",
                "清除缓存", "深色模式", "点击音效", "关于我们", "检查更新", "退出登录")));

        settings.findViewById(R.id.stvAboutUsFL).performClick();
        AboutUsActivity about = UserScreens.started(AboutUsActivity.class);
        assertTrue(Screens.texts(about).containsAll(List.of("用户协议", "隐私政策", "检查更新")));
        // The version label and its value must be laid out beside each other.
        UserScreens.assertBeside(about.findViewById(R.id.tvVersionLable), about.findViewById(R.id.tvVersions));
    }
}
