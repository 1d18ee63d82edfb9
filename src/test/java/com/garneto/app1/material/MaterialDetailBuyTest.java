/*
 * Opens the tip detail screen through its route and checks its locked and unlocked states against
 * canned detail and buy answers. detail() builds the tip JSON from a purchase flag and a wallet
 * integral. open() routes to the screen, builds it from the started intent and waits for the
 * detail to load. Each test then clicks pay with a balance that is enough, too short, missing or
 * refused. Only the purchased answer to the buy unlocks the tip; in the other cases the lock stays
 * and, where checked, no buy is sent.
 */
package com.garneto.app1.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialDetailParams;
import com.garneto.app1.material.view.ui.activity.MaterialDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An expert tip opened from its route, locked until it is paid from the balance; only the
 * backend's answer to the buy unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialDetailBuyTest {
    private static final String DETAIL = "-news/app/prophecy/2c1/info";
    private static final String BUY = "-news/app/prophecy/2c1/buy";

    @Rule
    public final Screens.Session session = new Screens.Session(7);

    /**
     * purchased fills isPurchase, and integral is the wallet balance that is shown and compared
     * with the price of 10. createdDate is set two hours before kickoff, and the second match
     * starts a minute after the first.
     */
    private static String detail(boolean purchased, String integral) {
        // 3_600_000 ms is one hour, so both matches still lie in the future whenever the test
        // runs.
        long kickoff = System.currentTimeMillis() + 3_600_000L;
        return "{\"id\":\"501\",\"title\":\"Two home wins\",\"reason\":\"Both hosts are unbeaten at home\","
                + "\"price\":\"10\",\"payType\":\"1\",\"playType\":\"1\",\"prophecyResult\":\"0\","
                + "\"isPurchase\":" + purchased + ",\"isAttention\":false,\"isLike\":false,\"likeCount\":\"3\","
                + "\"views\":\"12\",\"soldCount\":\"2\",\"createdDate\":\"" + (kickoff - 7_200_000L) + "\","
                + "\"authorVo\":{\"userId\":\"900\",\"nickname\":\"Expert A\",\"weekNum\":\"5\",\"weekWinCount\":\"3\",\"continuousRed\":\"2\"},"
                + "\"resultProphecyWalletVO\":{\"actualPrice\":\"10\",\"integral\":\"" + integral + "\",\"balance\":\"0\",\"topUpBalance\":\"0\"},"
                + "\"matchList\":[" + match("1", "Lions", "Tigers", kickoff) + "," + match("2", "Bears", "Wolves", kickoff + 60_000L) + "]}";
    }

    /**
     * Ids and times are written as JSON strings, in the same way as the detail answer carries
     * them.
     */
    private static String match(String id, String host, String guest, long time) {
        return "{\"matchId\":\"" + id + "\",\"sportId\":\"1\",\"hostTeamName\":\"" + host + "\",\"guestTeamName\":\""
                + guest + "\",\"leagueName\":\"League\",\"matchTime\":\"" + time + "\",\"matchStatus\":\"1\"}";
    }

    private Activity open() {
        MaterialDetailParams params = new MaterialDetailParams();
        params.setId("501");
        // Under Robolectric the navigation only records the started intent; that intent is then
        // built into the screen by hand.
        ARouter.getInstance().build("/INFORMATION/MaterialDetailActivity")
                .withSerializable("params", params).navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextStarted();
        assertNotNull("the route starts the detail screen", intent);
        assertEquals(MaterialDetailActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MaterialDetailActivity.class, intent).setup().get();
        // Waits for both the recorded request and the title drawn in tv_content, because the load
        // completes after setup.
        Screens.waitFor("the detail", () -> session.request(DETAIL) != null
                && "Two home wins".contentEquals(((TextView) activity.findViewById(R.id.tv_content)).getText()));
        // The request's id comes from the params passed through the route.
        assertEquals("501", session.request(DETAIL).param("id"));
        return activity;
    }

    /**
     * Requires both conditions: the analysis text shown and the lock holder hidden.
     */
    private static boolean unlocked(Activity a) {
        return Screens.visible(a.findViewById(R.id.tv_analysis_content))
                && !Screens.visible(a.findViewById(R.id.layout_lock_holder));
    }

    @Test
    public void paysFromBalanceAndUnlocksTheTip() {
        // A balance of 100 covers the price of 10.
        session.answer(DETAIL, detail(false, "100"));
        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        assertFalse("a paid tip is locked", unlocked(activity));
        assertTrue(Screens.shows(root, "Lions"));
        assertTrue(Screens.shows(root, "Wolves"));
        // In the first match view, the host name, status and guest name must share one row, with
        // the league and time hint above the names.
        View match = activity.findViewById(R.id.material_detail_match_view_1);
        Screens.assertInRow(match.findViewById(R.id.tv_name_left), match.findViewById(R.id.tv_status),
                match.findViewById(R.id.tv_name_right));
        assertTrue("league and time above the teams", Screens.box(match.findViewById(R.id.tv_material_match_hint)).bottom
                <= Screens.box(match.findViewById(R.id.tv_name_left)).top);
        // The balance line is built from the wallet integral of 100.
        assertTrue(Screens.shows(root, "球票余额: 100球票"));
        assertTrue(Screens.shows(root, "支付后解锁推荐详情"));
        assertFalse(Screens.shows(root, "Both hosts are unbeaten at home"));

        // The buy answers with the full detail, now purchased and with integral 90 (100 minus the
        // price of 10); the unlock waits on this answer.
        session.answer(BUY, detail(true, "90"));
        activity.findViewById(R.id.tv_pay).performClick();
        Screens.waitFor("the purchase", () -> unlocked(activity));
        assertEquals("501", session.request(BUY).param("prophecyId"));
        assertTrue(Screens.shows(root, "Both hosts are unbeaten at home"));
        // Once unlocked, the pay bar is hidden.
        assertFalse(Screens.visible(activity.findViewById(R.id.ll_layout_pay)));
    }

    @Test
    public void shortBalanceSendsNoBuy() {
        // 5 is below the price of 10, so pay opens a dialog instead of sending a buy.
        session.answer(DETAIL, detail(false, "5"));
        Activity activity = open();
        activity.findViewById(R.id.tv_pay).performClick();
        Screens.waitFor("the shortage dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull("no buy is sent without the balance", session.request(BUY));
        assertFalse(unlocked(activity));
    }

    @Test
    public void tipWithoutWalletShowsNoBalanceAndSendsNoBuy() {
        // The regex removes the wallet object together with its trailing comma, so the JSON stays
        // valid. [^}]* works because the wallet object holds no nested braces. With no wallet, the
        // balance shows as 0.
        session.answer(DETAIL, detail(false, "100").replaceFirst("\"resultProphecyWalletVO\":\\{[^}]*\\},", ""));
        Activity activity = open();
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "球票余额: 0球票"));
        activity.findViewById(R.id.tv_pay).performClick();
        Screens.waitFor("the shortage dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertNull("no buy is sent without a wallet", session.request(BUY));
    }

    @Test
    public void refusedBuyKeepsTheTipLocked() {
        session.answer(DETAIL, detail(false, "100"));
        // The error is set before opening, but only the pay click sends the buy. The screen then
        // toasts its own failure text rather than the server's message, and the tip stays locked.
        session.answerError(BUY, 5001, "refused");
        Activity activity = open();
        activity.findViewById(R.id.tv_pay).performClick();
        Screens.waitFor("the refusal", () -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(session.request(BUY));
        assertFalse(unlocked(activity));
    }

    @Test
    public void detailErrorShowsTheServerMessage() {
        // The screen is built straight from an intent with id 502, and its error page is expected
        // to show the server's message text.
        session.answerError(DETAIL, 4004, "tip withdrawn");
        MaterialDetailParams params = new MaterialDetailParams();
        params.setId("502");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialDetailActivity.class).putExtra("params", params);
        Activity activity = Robolectric.buildActivity(MaterialDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        Screens.waitFor("the error page", () -> Screens.shows(root, "tip withdrawn"));
    }
}
