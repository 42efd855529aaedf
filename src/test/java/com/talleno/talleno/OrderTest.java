/*
 * Robolectric tests for the order-confirmation screen of the main activity, the separate
 * pay-password activity, and a product's risk-control and guide views, all checked against the
 * test server from the base class. `order` logs in, copies one product's server record into the
 * activity's attributes and pushes the confirm view. `confirm` taps pay and takes the started
 * pay-password intent, `payScreen` pauses the main controller and builds the pay activity from
 * that intent, and `back` hands the finished pay screen's result to the main activity and resumes
 * it. Tests call them in that order, as the platform would run the hand-off.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.ProductDetailModel;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.widge.KeyboardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Order confirmation, the pay password, and a product's risk-control and guide pages. */
public class OrderTest extends AppTestBase {

    @Test
    public void confirmShowsTheOrderAndAsksForThePayPassword() {
        // Product "3" with two shares, so each money check below counts two shares of that
        // product.
        CMMMainActivity a = order("3", "2");
        assertEquals("购买下单", text(a, R.id.title_bar_title));
        assertEquals("新手专享第3期", text(a, R.id.pro_name));
        assertEquals("2", text(a, R.id.dender_num));
        // The agreement box starts ticked, so this first tap clears it and the pay tap must be
        // refused with a toast and no pay screen.
        tap(a, R.id.check_agree);
        tap(a, "确认支付");
        assertEquals("支付扣款协议！", toast());
        assertNull(payStarted(a));
        // Ticking it again lets the same pay tap start the pay-password activity.
        tap(a, R.id.check_agree);
        tap(a, "确认支付");
        ShadowActivity.IntentForResult pay = payStarted(a);
        assertEquals(100, pay.requestCode);
        assertEquals("3", pay.intent.getStringExtra("productId"));
        assertEquals("2", pay.intent.getStringExtra("share"));
        // The ticket code is empty because `fill` stores an empty string under the ticket
        // attribute.
        assertEquals("", pay.intent.getStringExtra("ticketCode"));
    }

    @Test
    public void agreementOpensInTheWebView() {
        CMMMainActivity a = order("3", "2");
        tap(a, "《支付扣款协议》");
        // The title changes only once the agreement text has arrived, so the test polls instead of
        // asserting at once.
        waitFor("the agreement page", () -> "支付扣款协议".equals(text(a, R.id.title_bar_title)));
        WebView web = a.findViewById(R.id.progresswebview1);
        assertEquals("base64", shadowOf(web).getLastLoadData().encoding);
        // The page is loaded as base64 data, so decoding it as UTF-8 must give back exactly the
        // server's agreement text.
        assertEquals(server.state().getString("payAgreement"), new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), UTF_8));
        tap(a, R.id.title_bar_left_button);
        assertEquals("购买下单", text(a, R.id.title_bar_title));
    }

    @Test
    public void payWithTheNumberKeyboard() {
        CMMMainActivity a = order("3", "2");
        Intent sent = confirm(a);
        PayPasswordActivity p = payScreen(sent);
        // `split("")` yields one string per character, so this types the five digits 1 to 5.
        for (String k : "12345".split("")) key(p, k);
        tap(p, R.id.tv_confirm);
        // Five digits are refused with a toast, and the screen stays open for more input.
        assertEquals("支付密码为六位！", toast());
        assertFalse(p.isFinishing());
        // Typing 9 and deleting it, then typing 6, leaves 123456; the six dots prove that the
        // delete key removed only the last digit.
        key(p, "9");
        key(p, "删除");
        key(p, "6");
        assertEquals("******", String.join("", texts(p.findViewById(R.id.ll_dots_container))));
        // The confirm key hides the keyboard, so `keyboard` finds no KeyboardView; tapping the
        // third box brings it back.
        key(p, "确定");
        assertNull(keyboard(p));
        tap(p, R.id.ed3);
        assertTrue(keyboard(p) != null);
        tap(p, R.id.tv_confirm);
        waitFor("the order", p::isFinishing);
        assertEquals("下单成功！", toast());
        assertEquals("Y", result(p).getStringExtra("result"));
        // Product 3 sells shares at 1000 each, so two shares take the balance from 50000 to 48000,
        // raise the user's orders from one to two and lower the remaining shares from 440 to 438.
        assertEquals(48000, server.user("13800000000").getIntValue("available"));
        assertEquals(2, server.user("13800000000").getJSONArray("orders").size());
        assertEquals(438, product("3").getIntValue("remainingAmount"));
        // The success toast here comes from the main activity handling the "Y" result, not from
        // the pay screen.
        back(a, sent, p);
        assertEquals("下单申购成功！", toast());
        assertEquals("购买下单", text(a, R.id.title_bar_title));
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        CMMMainActivity a = order("3", "2");
        Intent sent = confirm(a);
        // A wrong password still finishes the pay screen, with result "N" and the server's message
        // passed back.
        PayPasswordActivity p = pay(sent, "654321");
        assertEquals("支付密码错误", toast());
        assertEquals("N", result(p).getStringExtra("result"));
        assertEquals("支付密码错误", result(p).getStringExtra("message"));
        // Nothing was charged: the balance stays at 50000 and the remaining shares at 440.
        assertEquals(50000, server.user("13800000000").getIntValue("available"));
        assertEquals(440, product("3").getIntValue("remainingAmount"));
        back(a, sent, p);
        assertEquals("购买下单", text(a, R.id.title_bar_title));
    }

    @Test
    public void forgotPayPasswordReturnsF() {
        CMMMainActivity a = order("3", "2");
        Intent sent = confirm(a);
        PayPasswordActivity p = payScreen(sent);
        tap(p, R.id.tv_forget_pay_password);
        // The pay screen closes as soon as the link is tapped, so no wait is needed before reading
        // result "F".
        assertTrue(p.isFinishing());
        assertEquals("F", result(p).getStringExtra("result"));
        back(a, sent, p);
        assertEquals("购买下单", text(a, R.id.title_bar_title));
    }

    @Test
    public void riskControlShowsTextAndPicturesAndRefreshes() {
        CMMMainActivity a = login("13800000000");
        // The risk-control view reads the product id from this attribute; the next test shows the
        // toast it gives when the id is missing.
        a.setAttribute(Attribute.PRO_ID, "1");
        a.push(SubViewEnum.PROJECTCONTROL);
        assertEquals("风控措施", text(a, R.id.title_bar_title));
        waitFor("the risk text", () -> product("1").getString("riskText").equals(text(a, R.id.priject_des)));
        ViewGroup images = a.findViewById(R.id.image_list);
        assertEquals(2, images.getChildCount());
        // The two pictures load separately, so the test waits until both image views have a
        // drawable.
        waitFor("the pictures", () -> ((ImageView) images.getChildAt(0)).getDrawable() != null
                && ((ImageView) images.getChildAt(1)).getDrawable() != null);
        // Changing the server's record and then pulling must bring the new text, which proves the
        // pull makes a fresh request.
        product("1").put("riskText", "担保已更新");
        View scroll = a.findViewById(R.id.pullT_refresh_rcroll_view);
        pull(scroll, 10, 300);
        waitFor("the pulled text", () -> "担保已更新".equals(text(a, R.id.priject_des)));
        // The image count stays at two after the reload, so refreshing replaces the pictures
        // instead of adding more.
        assertEquals(2, images.getChildCount());
        product("1").put("riskText", "风控再次更新");
        tap(a, "刷新");
        waitFor("the refreshed text", () -> "风控再次更新".equals(text(a, R.id.priject_des)));
        // With the server stopped, the pull must end in a network-error toast and must not leave
        // the refreshing label on screen.
        server.stop();
        pull(scroll, 10, 300);
        waitFor("the failure", () -> String.valueOf(toast()).startsWith("网络异常"));
        assertFalse(screen(a).contains("正在刷新…"));
    }

    @Test
    public void riskControlWithoutProductId() {
        CMMMainActivity a = login("13800000000");
        a.push(SubViewEnum.PROJECTCONTROL);
        assertTrue(ShadowToast.showedToast("产品Id为空！"));
    }

    @Test
    public void guidePageForTheProduct() {
        CMMMainActivity a = login("13800000000");
        // The guide view reads its product id from a different attribute than the risk-control
        // view does.
        a.setAttribute(Attribute.PRODUDT_DESC_PRODCT_ID, "3");
        a.push(SubViewEnum.SUGUESS);
        assertEquals("增值攻略", text(a, R.id.title_bar_title));
        WebView web = a.findViewById(R.id.suguess_web_view);
        // The loaded page ends with the product id and showNav=0, which hides the web page's own
        // navigation bar.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/wap/event/product/activityDescription?showNav=0&productId=3"));
    }

    /** The order screen, filled as the money-entry screen fills it. */
    private CMMMainActivity order(String id, String shares) {
        CMMMainActivity a = login("13800000000");
        fill(a, id, shares);
        return a;
    }

    /**
     * Builds the product detail model from the server's record, passing the interest both as a
     * string and as a float, then sets the id, share count and empty ticket code before pushing
     * the confirm view; `idle` lets the view finish filling in before any assertion.
     */
    private void fill(CMMMainActivity a, String id, String shares) {
        JSONObject p = product(id);
        a.setAttribute(Attribute.PRO_DETAIL, new ProductDetailModel(p.getString("normalInterest"), p.getLongValue("totalCopies"),
                p.getString("minAmount"), p.getString("productName"), p.getLongValue("remainingAmount"), p.getString("saleAmount"),
                p.getString("maturityDuration"), null, p.getFloatValue("baseAmount"), p.getFloatValue("normalInterest")));
        a.setAttribute(Attribute.PRO_ID, id);
        a.setAttribute(Attribute.MONEY_COUNT, shares);
        a.setAttribute(Attribute.CURRENT_BUY_TICKRT_CODE, "");
        a.push(SubViewEnum.CONFIRMTENDER);
        idle();
    }

    /**
     * Scans the server's products by string id and returns the matching object, or null when no
     * product has that id; tests change fields on it to change what the server answers next.
     */
    private JSONObject product(String id) {
        for (Object o : server.state().getJSONArray("products")) {
            if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        return null;
    }

    private Intent confirm(CMMMainActivity a) {
        tap(a, "确认支付");
        return payStarted(a).intent;
    }

    /**
     * Each call takes intents off the activity's queue, skipping any that are not for the
     * pay-password activity, so an intent can be taken only once; it returns null when the queue
     * runs out.
     */
    private static ShadowActivity.IntentForResult payStarted(CMMMainActivity a) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(a).getNextStartedActivityForResult()) != null
                && !PayPasswordActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
        }
        return r;
    }

    private PayPasswordActivity payScreen(Intent sent) {
        // Pauses the main activity first, as the platform does when another activity comes to the
        // front.
        main.pause();
        // `setup` runs create, start and resume, and window focus is then given as a shown
        // activity would have it.
        PayPasswordActivity p = Robolectric.buildActivity(PayPasswordActivity.class, sent).setup().windowFocusChanged(true).get();
        idle();
        return p;
    }

    private PayPasswordActivity pay(Intent sent, String password) {
        PayPasswordActivity p = payScreen(sent);
        for (String k : password.split("")) key(p, k);
        tap(p, R.id.tv_confirm);
        // The pay screen finishes only after the server has answered, so waiting for it also waits
        // for the order request.
        waitFor("the order's answer", p::isFinishing);
        return p;
    }

    private void back(CMMMainActivity a, Intent sent, PayPasswordActivity p) {
        // Hands the pay screen's result code and intent to the main activity's result handling,
        // keyed by the intent that started it.
        shadowOf(a).receiveResult(sent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        main.resume();
        idle();
    }

    private static Intent result(PayPasswordActivity p) {
        // Every outcome tested here, "Y", "N" or "F", uses result code 100.
        assertEquals(100, shadowOf(p).getResultCode());
        return shadowOf(p).getResultIntent();
    }

    /**
     * While the keyboard is open it is the last child of the root view, so any other last child
     * means the keyboard is hidden.
     */
    private static KeyboardView keyboard(PayPasswordActivity p) {
        ViewGroup root = p.findViewById(R.id.root_view);
        View last = root.getChildAt(root.getChildCount() - 1);
        return last instanceof KeyboardView ? (KeyboardView) last : null;
    }

    private static void key(PayPasswordActivity p, String k) {
        // Presses the key whose label matches `k`, then idles so the dots and buttons update
        // before the next key.
        findText(keyboard(p), k).performClick();
        idle();
    }

    private static String text(CMMMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
