/*
 * Walks an expert through publishing a tip. openPublish answers the author check as an expert,
 * lists two matches in the match selection, picks the first, and follows the started intents to
 * the publish screen, where the picked match's odds and the price rules load. The tests then pick
 * a play and a price and fill the title and reason. They either publish and follow the success
 * page to the new tip, or trip the local checks so that nothing is sent. The last test hosts the
 * profile's published-tips fragment.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.material.model.entity.MaterialMatchSelectParams;
import com.garneto.app1.material.view.ui.activity.MaterialDetailActivity;
import com.garneto.app1.material.view.ui.activity.MaterialMatchSelectActivity;
import com.garneto.app1.material.view.ui.activity.MaterialPublishActivityNew;
import com.garneto.app1.material.view.ui.activity.PubSuccessActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * An expert picks matches, sets the play, title, reason and price, and publishes; the
 * success page leads to the new tip.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialPublishTest {
    /**
     * AUTHOR is shared with MaterialAuthTest. The paths are used both to set the answers and to
     * read back the requests.
     */
    static final String AUTHOR = "-news/app/author/info";
    static final String MATCHES = "-news/app/prophecy/match/list";
    static final String MATCH = "-news/app/prophecy/2c1/match/detail";
    static final String RULE = "-news/app/prophecy/2c1/rule";
    static final String INSPECTION = "-news/app/prophecy/inspection/comment";
    static final String PUBLISH = "-news/app/prophecy/2c1/publish";
    static final String PUBLISHED = "-news/app/prophecy/2c1/space/list";

    private static final String TITLE = "Lions should win the derby";
    private static final String REASON = "Lions won five home games in a row and Tigers miss two strikers.";

    @Rule
    public final Screens.Session session = new Screens.Session(7);

    /**
     * A match two hours ahead with one odds entry of type 2. The 3.20 value is later looked for on
     * the publish screen.
     */
    private static String match(int id, String host, String guest) {
        return "{\"matchId\":" + id + ",\"leagueName\":\"League\",\"hostTeamName\":\"" + host + "\",\"guestTeamName\":\""
                + guest + "\",\"matchTime\":" + (System.currentTimeMillis() + 7_200_000L) + ",\"sportType\":1,"
                + "\"adO\":[{\"typeId\":2,\"valueForType1\":\"2.10\",\"valueForTypeX\":\"3.20\",\"valueForType2\":\"3.40\"}]}";
    }

    /** The publish screen as the match selection opens it (from the tab's publish button), for the match the expert picked. */
    private Activity openPublish() {
        // isProphecyAuthor 1 makes the match rows selectable for publishing, whereas
        // MaterialAuthTest uses 0 to reach the application screen.
        session.answer(AUTHOR, "{\"isProphecyAuthor\":1}");
        session.answer(MATCHES, "{\"list\":[" + match(301, "Lions", "Tigers") + "," + match(302, "Bears", "Wolves")
                + "],\"totalCount\":2,\"totalPage\":1,\"pageNum\":1,\"pageSize\":20}");
        MaterialMatchSelectParams params = new MaterialMatchSelectParams();
        params.setPublish(true);
        // Started from a plain host activity; the intent this starts is then built into the
        // selection screen.
        MaterialMatchSelectActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), params);
        Activity select = Robolectric.buildActivity(MaterialMatchSelectActivity.class, Screens.nextStarted()).setup().get();
        View root = select.getWindow().getDecorView();
        Screens.waitFor("the matches", () -> Screens.shows(root, "Wolves"));
        assertTrue(Screens.shows(root, "Lions"));
        // The first row's selection marker is waited for until it is visible, which comes after
        // the author answer.
        Screens.waitFor("selection for an expert", () -> {
            View first = firstRow(root).findViewById(R.id.iv_selected);
            return first.getVisibility() == View.VISIBLE;
        });
        firstRow(root).findViewById(R.id.iv_selected).performClick();
        // The visible btPublish is searched for in the tree, and with one match picked its label
        // counts 1.
        TextView publish = visibleView(root, R.id.btPublish);
        assertEquals("发布有料 1场", publish.getText().toString());
        publish.performClick();

        // The click may start more than one screen, so intents are taken in order until the
        // publish screen's intent is found. If none is found, the loop ends on null and the assert
        // fails.
        Intent next = Screens.nextStarted();
        while (next != null && !MaterialPublishActivityNew.class.getName().equals(next.getComponent().getClassName())) {
            next = Screens.nextStarted();
        }
        assertNotNull("the selection opens the publish screen", next);
        // The match detail and rule answers are set before the publish screen is built, because
        // that screen requests them while it loads.
        session.answer(MATCH, "{\"match\":{\"matchId\":\"301\",\"leagueName\":\"League\",\"hostTeamName\":\"Lions\","
                + "\"guestTeamName\":\"Tigers\",\"matchTime\":\"" + (System.currentTimeMillis() + 7_200_000L) + "\",\"sportType\":\"1\",\"status\":\"1\"},"
                + "\"adO\":[{\"typeId\":\"2\",\"valueForType1\":\"2.10\",\"valueForTypeX\":\"3.20\",\"valueForType2\":\"3.40\"}]}");
        // The rule list holds the price values 38 and 58. expertPublishesATipAndOpensIt expects 38
        // in the body after pickPlayAndPrice clicks the second price cell.
        session.answer(RULE, "{\"qzLimit\":\"500\",\"qpLimit\":\"100\",\"platformLabel\":\"1\",\"levelLabel\":\"1\","
                + "\"appProphecyRuleDTOList\":[{\"platformLabel\":1,\"levelLabel\":1,\"qzLimit\":38},{\"platformLabel\":2,\"levelLabel\":2,\"qzLimit\":58}]}");
        Activity activity = Robolectric.buildActivity(MaterialPublishActivityNew.class, next).setup().get();
        View form = activity.getWindow().getDecorView();
        // The picked match's guest name and its 3.20 odds must be drawn, and the match request
        // must carry the picked id 301.
        Screens.waitFor("the picked match", () -> Screens.shows(form, "Tigers") && Screens.shows(form, "3.20"));
        assertEquals("301", session.request(MATCH).param("matchId"));
        Screens.waitFor("the prices", () -> Screens.shows(activity.findViewById(R.id.selector_price), "38"));
        return activity;
    }

    /**
     * Throws NullPointerException if no visible match list is found.
     */
    private static View firstRow(View root) {
        RecyclerView list = visibleView(root, R.id.recycler_view);
        return list.getChildAt(0);
    }

    /**
     * Depth-first search that checks each view before its children and returns the first visible
     * view with the id, or null if there is none. The cast is unchecked, so a wrong T fails only
     * at the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T visibleView(View root, int id) {
        if (root.getId() == id && Screens.visible(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visibleView(group.getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    private static void fill(Activity activity, String title, String reason) {
        ((EditText) activity.findViewById(R.id.et_input_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_input_content)).setText(reason);
    }

    /**
     * Clicks the first odds option of the first match, then the second cell of the price list
     * under selector_qz.
     */
    private static void pickPlayAndPrice(Activity activity) {
        ViewGroup odds = activity.findViewById(R.id.material_match_1).findViewById(R.id.odd_view).findViewById(R.id.layout_container);
        odds.getChildAt(0).performClick();
        RecyclerView prices = activity.findViewById(R.id.selector_qz).findViewById(R.id.rv_price);
        prices.getChildAt(1).performClick();
    }

    @Test
    public void expertPublishesATipAndOpensIt() {
        Activity activity = openPublish();
        pickPlayAndPrice(activity);
        fill(activity, TITLE, REASON);
        // An inspection answer of null lets publishing go on. PUBLISH answers with the new tip id
        // 601.
        session.answer(INSPECTION, "null");
        session.answer(PUBLISH, "\"601\"");
        Screens.tap(activity.findViewById(R.id.tv_publish));
        Screens.waitFor("the publish", () -> session.request(PUBLISH) != null);
        String body = session.request(PUBLISH).body;
        assertTrue(body, body.contains(TITLE) && body.contains(REASON));
        // Price and match id are expected as JSON strings.
        assertTrue(body, body.contains("\"price\":\"38\"") && body.contains("\"matchId\":\"301\""));

        Intent[] success = new Intent[1];
        // Intents started in the meantime are drained until the success page's intent appears.
        Screens.waitFor("the success page", () -> {
            Intent next = Screens.nextStarted();
            if (next != null && PubSuccessActivity.class.getName().equals(next.getComponent().getClassName())) {
                success[0] = next;
            }
            return success[0] != null;
        });
        Activity done = Robolectric.buildActivity(PubSuccessActivity.class, success[0]).setup().get();
        // The success page's button must open the detail for the id 601 returned by the publish.
        Screens.tap(done.findViewById(R.id.btn_scan_mtl_again));
        Intent detail = Screens.nextStarted();
        assertEquals(MaterialDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", ((MaterialDetailParams) detail.getSerializableExtra("params")).getId());
    }

    @Test
    public void shortTitleOrNoPlaySendsNothing() {
        Activity activity = openPublish();
        fill(activity, TITLE, REASON);
        // With no play chosen, the publish click stops at a dialog.
        Screens.tap(activity.findViewById(R.id.tv_publish));
        Screens.waitFor("the play check", () -> ShadowDialog.getLatestDialog() != null);
        pickPlayAndPrice(activity);
        // After a play and price are picked, "Too short" still fails the title check, which is
        // recognised by the m_8 string in the latest dialog.
        fill(activity, "Too short", REASON);
        Screens.tap(activity.findViewById(R.id.tv_publish));
        Screens.waitFor("the title check", () -> ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.m_8)));
        // Neither attempt got as far as the inspection or the publish request.
        assertNull("no inspection without a play and a long enough title", session.request(INSPECTION));
        assertNull(session.request(PUBLISH));
    }

    @Test
    public void theProfileListsTheExpertsPublishedTips() {
        // The published list reuses the home test's tip builder.
        session.answer(PUBLISHED, "{\"list\":[" + MaterialHomeTest.tip("41", "Published pick", "Expert G", "8")
                + "],\"totalCount\":1,\"totalPage\":1,\"pageNum\":1,\"pageSize\":10}");
        PersonalInfo author = new PersonalInfo();
        author.setUserId(7);
        View root = Screens.host((Fragment) ARouter.getInstance().build("/INFORMATION/MaterialPublishFragment")
                .withSerializable("personalInfo", author).navigation());
        Screens.waitFor("the published tips", () -> Screens.shows(root, "Published pick"));
        // The profile's userId is sent as focusUserId.
        assertEquals("7", session.request(PUBLISHED).param("focusUserId"));
        assertEquals("the first sport tab is football", "1", session.request(PUBLISHED).param("sportType"));

        // An app bar state of -200 is posted, after which the spacer below the list is expected to
        // be 408 high.
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(-200);
        Screens.waitFor("the spacer under the list", () -> root.findViewById(R.id.temp).getLayoutParams().height == 408);
    }
}
