/*
 * Drives the expert application screen under Robolectric against canned backend answers.
 * openRefused loads a refused application, checks that it shows as refused, and reopens its form;
 * each test then edits and submits that form. The first test reaches the screen from the match
 * selection in publish mode, where a non-expert author answer makes the publish button start it.
 * The other tests build the screen directly. Assertions read back the recorded request bodies, so
 * each answer is set before the click that sends its request.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.view.ui.activity.MaterialAuthActivity;
import com.garneto.app1.material.view.ui.activity.MaterialMatchSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user who is not an expert yet is sent from publishing to the expert application, sees
 * why the last one was refused, and sends it again; its code is sent after the captcha's challenge.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialAuthTest {
    /**
     * The same paths are used both to set the answers and to read back the recorded requests, so
     * each must match the path the screen calls.
     */
    private static final String AUTH = "-news/special_review/get";
    private static final String UPDATE = "-news/special_review/update";
    /**
     * The refused application. reviewStatus 2 is the case asserted as refused in openRefused.
     * imgUrl holds two photo URLs with a trailing comma, and the update is expected to send that
     * string back as it is.
     */
    private static final String REFUSED = "{\"id\":55,\"name\":\"张三\",\"idCard\":\"110105194912310021\","
            + "\"idUrl\":\"http://img.test/id.png\",\"imgUrl\":\"http://img.test/a.png,http://img.test/b.png,\","
            + "\"phoneNum\":\"13800138000\",\"bankCard\":\"6222020000000001\",\"bankName\":\"Bank\",\"reviewStatus\":2,\"type\":2}";

    @Rule
    public final Screens.Session session = new Screens.Session(7);

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if the id is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The refused application, reopened for editing. */
    private Activity openRefused(Activity host) {
        // The answer is set before the activity is built, so the load the screen starts during
        // setup finds it.
        session.answer(AUTH, REFUSED);
        // With a host, the intent taken is the one the host already started, so its extras come
        // along. With null, a bare intent opens the screen directly.
        Intent intent = host != null ? Screens.nextStarted() : new Intent(RuntimeEnvironment.getApplication(), MaterialAuthActivity.class);
        Activity activity = Robolectric.buildActivity(MaterialAuthActivity.class, intent).setup().get();
        // The load finishes after setup, so the state button is waited for before any text is
        // read.
        Screens.waitFor("the last application", () -> Screens.visible(activity.findViewById(R.id.btnState)));
        assertEquals("认证未通过", text(activity, R.id.tvState));
        // Clicking the state button turns the refused summary back into the editable form, which
        // is checked by the submit button showing and the fields being prefilled from REFUSED.
        activity.findViewById(R.id.btnState).performClick();
        assertTrue(Screens.visible(activity.findViewById(R.id.btnSubmit)));
        assertEquals("张三", text(activity, R.id.cetInputName));
        assertEquals("13800138000", text(activity, R.id.cetInputPhone));
        RecyclerView photos = activity.findViewById(R.id.rvImg);
        // The two URLs in REFUSED's imgUrl plus one add tile give 3 items; the empty entry after
        // the trailing comma adds no photo.
        assertEquals("two photos and the add tile", 3, photos.getAdapter().getItemCount());
        return activity;
    }

    @Test
    public void nonExpertAppliesAgainFromPublishing() {
        // An author answer of 0 marks the user as not an expert, and with that the publish button
        // leads to the application screen.
        session.answer(MaterialPublishTest.AUTHOR, "{\"isProphecyAuthor\":0}");
        MaterialMatchSelectParams params = new MaterialMatchSelectParams();
        params.setPublish(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialMatchSelectActivity.class).putExtra("params", params);
        Activity select = Robolectric.buildActivity(MaterialMatchSelectActivity.class, intent).setup().get();
        // Waits until the expert state has been requested, so the clicks below come after the
        // screen has asked for it.
        Screens.waitFor("the expert state", () -> session.request(MaterialPublishTest.AUTHOR) != null);
        // The click is repeated inside the wait until an intent for the application screen has
        // been started. peekNextStartedActivity leaves that intent queued, so openRefused can
        // still take it through Screens.nextStarted.
        Screens.waitFor("the application screen", () -> {
            select.findViewById(R.id.iv_publish).performClick();
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && MaterialAuthActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Activity activity = openRefused(select);

        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText("123456");
        // An answer of null stands for a successful update with no data, after which the pending
        // state is expected.
        session.answer(UPDATE, "null");
        activity.findViewById(R.id.btnSubmit).performClick();
        Screens.waitFor("the pending state", () -> "认证审核中".equals(text(activity, R.id.tvState))
                && Screens.visible(activity.findViewById(R.id.tvState)));
        // The body must carry the application id 55 and the typed code.
        String body = session.request(UPDATE).body;
        assertTrue(body, body.contains("\"id\":55") && body.contains("\"code\":\"123456\""));
        // The JSON writer may escape slashes as \/, so the photo string is accepted in either its
        // escaped or its plain form.
        assertTrue(body, body.contains("http:\\/\\/img.test\\/a.png,http:\\/\\/img.test\\/b.png,") || body.contains("http://img.test/a.png,http://img.test/b.png,"));
    }

    @Test
    public void theCodeIsSentAfterTheChallengeAndTheServersCheck() {
        // Opens the screen with no host, from a bare intent.
        Activity activity = openRefused(null);
        // The check answer is set before the code button is clicked, because the code request is
        // only expected after the challenge passes.
        session.answer("-passport/app/v4/validate/gee/check", "\"ok\"");
        activity.findViewById(R.id.tvGetCode).performClick();
        // Confirming the latest alert dialog through its positive button lets the code request go
        // out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Screens.waitFor("the code request", () -> session.request("-sms/sms/send/code") != null);
        String body = session.request("-sms/sms/send/code").body;
        // The code is requested for the phone number prefilled from REFUSED.
        assertTrue(body, body.contains("13800138000"));
    }

    @Test
    public void incompleteOrRefusedSubmitStaysOnTheForm() {
        Activity activity = openRefused(null);
        // With no code typed, the submit stops at a toast.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.cetInputID)).setText("12345");
        ((EditText) activity.findViewById(R.id.cetAuthCode)).setText("123456");
        // With a five-digit ID number, the format check stops the submit. request(UPDATE) still
        // being null shows that neither attempt reached the backend.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull("nothing is sent for an incomplete form", session.request(UPDATE));

        ((EditText) activity.findViewById(R.id.cetInputID)).setText("110105194912310021");
        // With a valid ID the local checks pass, so the update is sent and answered with an error.
        // The server's message is toasted, and the form stays with its submit button shown.
        session.answerError(UPDATE, 4001, "验证码错误");
        activity.findViewById(R.id.btnSubmit).performClick();
        Screens.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(session.request(UPDATE));
        assertTrue(Screens.visible(activity.findViewById(R.id.btnSubmit)));
    }
}
