/*
 * Robolectric tests for the rewards and points screens, each opened from a cell in the my-assets
 * grid. `open` logs in, waits for the named cell and clicks it as a grid item. `exchange`,
 * `dialog` and `confirm` are used in that order: they tap a prize's exchange button, press the
 * detail page's exchange button and take the newest alert dialog, then fill in its fields and
 * submit. `screen` joins the visible texts with " | ", which many checks match against. After an
 * exchange the tests read the user's points, exchange records and points history back from the
 * server, and several tests set one of those lists to null to force a failed page before restoring
 * it.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.webservice.HttpManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rewards and points (米粒) screens, reached from the my-assets grid. */
public class RewardsTest extends AppTestBase {

    private CMMMainActivity open(String mobile, String item) {
        CMMMainActivity a = login(mobile);
        tap(a, "我的资产");
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        waitFor("the grid", () -> findText(grid, item) != null);
        // The label's parent is the grid cell, which `performItemClick` needs together with its
        // position.
        View cell = (View) findText(grid, item).getParent();
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        idle();
        return a;
    }

    private static String title(CMMMainActivity a) {
        return ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString();
    }

    private static void back(CMMMainActivity a) {
        tap(a, R.id.title_bar_left_button);
    }

    /** Taps "兑换" on the prize list row that offers the named prize. */
    private static void exchange(CMMMainActivity a, String prize) {
        // Rows arrive from the server, so the test waits for the prize's button text before
        // searching the list.
        waitForText(a, "兑换" + prize);
        ((View) findText(a.findViewById(R.id.listView_awarditem), "兑换" + prize).getParent()).findViewById(R.id.btn_exchange).performClick();
        idle();
    }

    /** Opens the exchange dialog of the shown prize once its detail is in. */
    private static AlertDialog dialog(CMMMainActivity a, String detail) {
        waitForText(a, detail);
        tap(a, "立即兑换");
        // The exchange dialog is taken as the newest alert dialog Robolectric has recorded, so it
        // must be the one just opened.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * The `phone` field also takes a member account for some prizes; the address field is filled
     * even when it is hidden.
     */
    private static void confirm(AlertDialog d, String phone, String address) {
        ((EditText) d.findViewById(R.id.phone)).setText(phone);
        ((EditText) d.findViewById(R.id.dizhi)).setText(address);
        d.findViewById(R.id.btn_true).performClick();
        idle();
    }

    /** Drags the list up from its bottom to its top, as a user pulls for more. */
    private static void pullUp(View list) {
        // Presses 10 px above the bottom, moves up in ten equal integer steps and lifts 10 px from
        // the top; with a height of 500 each step is 48 px, so move 5 is at y = 490 − 240 = 250.
        long t = SystemClock.uptimeMillis();
        int h = list.getHeight();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 10, 0));
        for (int k = 1; k <= 10; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, 100, h - 10 - k * (h - 20) / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 10, 0));
        idle();
    }

    @Test
    public void awardListShowsCountsAndOpensItsRows() {
        CMMMainActivity a = open("13800000000", "我的奖励");
        assertEquals("我的奖励", title(a));
        waitForText(a, "5000米粒");
        // Matches the counts next to the voucher row in the joined screen text.
        assertTrue(screen(a).contains("2张可用 | 我的代金券 | 1张可用"));
        tap(a, R.id.rl_mygood);
        assertEquals("我的米粒", title(a));
        back(a);
        tap(a, R.id.rl_myredpackge);
        assertEquals("我的红包", title(a));
        WebView web = (WebView) a.findViewById(R.id.pw_myredpackge);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/mobile//myDoTicket?showNav=0"));
        back(a);
        // The vouchers row stays on the award screen; the balance text shows it did not move away.
        tap(a, R.id.rl_mydaijinquan);
        assertEquals("我的奖励", title(a));
        assertTrue(screen(a).contains("5000米粒"));
    }

    @Test
    public void prizeListShowsBalanceAndOpensDetailHistoryAndRecords() {
        CMMMainActivity a = open("13800000000", "我的米粒");
        assertEquals("我的米粒", title(a));
        waitForText(a, "兑换蓝牙耳机");
        String s = screen(a);
        // The user starts with 5000 points, and the phone-credit and cup rows appear in the list
        // in this order.
        assertTrue(s, s.contains("可用米粒:  | 5000"));
        assertTrue(s, s.contains("兑换 | 兑换10元话费 | 1000米粒 | 兑换 | 兑换定制保温杯 | 3000米粒"));
        exchange(a, "定制保温杯");
        assertEquals("商品详情", title(a));
        waitForText(a, "不锈钢保温杯一只，包邮");
        back(a);
        tap(a, R.id.rtive_mygood);
        assertEquals("米粒明细", title(a));
        back(a);
        tap(a, "兑换记录");
        assertEquals("积分兑换记录", title(a));
    }

    @Test
    public void phoneCreditExchangeTakesPointsAndAddsRecords() {
        CMMMainActivity a = open("13800000000", "我的米粒");
        exchange(a, "10元话费");
        AlertDialog d = dialog(a, "充值到指定手机号");
        String s = screen(a);
        assertTrue(s, s.contains("10元话费 | 1000"));
        assertTrue(s, s.contains("提交兑换后3个工作日内处理。") && s.contains("兑换后不可退还米粒。"));
        ImageView picture = (ImageView) a.findViewById(R.id.siv_iocn);
        waitFor("the prize picture", () -> picture.getDrawable() != null);
        EditText phone = (EditText) d.findViewById(R.id.phone);
        assertEquals("请输入充值手机号码", phone.getHint().toString());
        // A phone-credit prize asks only for a number, so the address field is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.dizhi).getVisibility());
        confirm(d, "", "");
        assertEquals("手机号码不能为空!", toast());
        // A seven-digit number is refused like an empty one, and the dialog stays open so the user
        // can fix it.
        confirm(d, "1380000", "");
        assertEquals("请输入正确的手机号!", toast());
        assertTrue(d.isShowing());
        confirm(d, "13812345678", "");
        // A valid number closes the dialog at once, before the server answers; success is then
        // shown by a toast.
        assertFalse(d.isShowing());
        waitFor("the exchange", () -> "兑换成功!".equals(toast()));
        assertEquals("我的米粒", title(a));
        // The prize costs 1000, so the balance drops from 5000 to 4000 and the screen shows it
        // without leaving.
        waitForText(a, "4000");
        JSONObject u = server.user("13800000000");
        assertEquals(4000, u.getIntValue("points"));
        // The new exchange comes first in the records, and the newest points entry is a deduction.
        JSONObject record = u.getJSONArray("exchanges").getJSONObject(0);
        assertEquals("10元话费", record.getString("prizeName"));
        assertEquals("13812345678", record.getString("mobile"));
        assertFalse(u.getJSONArray("scores").getJSONObject(0).getBooleanValue("plus"));
        tap(a, "兑换记录");
        waitForText(a, "处理中");
        assertTrue(screen(a).contains("商品名称 | 兑换时间 | 状态 | 10元话费"));
        back(a);
        tap(a, R.id.rtive_mygood);
        // The points history shows the exchange with the server's recorded time and −1000.
        waitForText(a, "兑换10元话费 | " + record.getString("prizeTime") + " | -1000");
    }

    @Test
    public void exchangeDialogAsksWhatThePrizeTypeNeeds() {
        CMMMainActivity a = open("13800000000", "我的米粒");
        exchange(a, "定制保温杯");
        AlertDialog d = dialog(a, "不锈钢保温杯一只，包邮");
        // A goods prize asks for the receiver's number and shows the address field, which must not
        // be empty.
        assertEquals("请输入收货人手机号码", ((EditText) d.findViewById(R.id.phone)).getHint().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.dizhi).getVisibility());
        confirm(d, "12345", "杭州市西湖路1号");
        assertEquals("请输入正确的手机号!", toast());
        confirm(d, "13812345678", "");
        assertEquals("收货地址不能为空!", toast());
        assertTrue(d.isShowing());
        // Cancelling leaves the points untouched, so the member-card exchange below starts from
        // 5000.
        d.cancel();
        back(a);
        exchange(a, "视频会员月卡");
        d = dialog(a, "充值到会员账号");
        assertEquals("请输入会员号", ((EditText) d.findViewById(R.id.phone)).getHint().toString());
        assertEquals(View.GONE, d.findViewById(R.id.dizhi).getVisibility());
        // Any text is taken as a member account; points fall from 5000 to 3000, so this prize
        // costs 2000.
        confirm(d, "vip2024", "");
        waitFor("the exchange", () -> "兑换成功!".equals(toast()));
        JSONObject u = server.user("13800000000");
        assertEquals(3000, u.getIntValue("points"));
        assertEquals("vip2024", u.getJSONArray("exchanges").getJSONObject(0).getString("mobile"));
    }

    @Test
    public void exchangeWithTooFewPointsIsRefused() {
        CMMMainActivity a = open("13800000000", "我的米粒");
        exchange(a, "蓝牙耳机");
        AlertDialog d = dialog(a, "无线蓝牙耳机一副，包邮");
        confirm(d, "13812345678", "杭州市西湖路1号");
        // The headphones cost more than the user's 5000 points, so the dialog stays open and only
        // the one existing exchange record remains.
        assertEquals("当前米粒不足!", toast());
        assertTrue(d.isShowing());
        JSONObject u = server.user("13800000000");
        assertEquals(5000, u.getIntValue("points"));
        assertEquals(1, u.getJSONArray("exchanges").size());
    }

    @Test
    public void pointsHistoryPagesThroughTheRecords() {
        JSONArray scores = server.user("13800000000").getJSONArray("scores");
        for (int i = 1; i <= 8; i++) {
            // Adds eight 10-point check-in records so the history has more than one page.
            scores.add(JSONObject.parseObject("{'scoreOperTypeName':'签到" + i + "','createTime':'2023-12-0" + i + " 08:00:00','plus':true,'score':10}"));
        }
        CMMMainActivity a = open("13800000000", "我的米粒");
        tap(a, R.id.rtive_mygood);
        waitForText(a, "投资奖励 | 2024-02-10 15:00:00 | +4000");
        ListView list = (ListView) a.findViewById(R.id.listview_award);
        // Two adapter entries are the header and footer, which leaves ten records on the first
        // page.
        assertEquals(10, list.getAdapter().getCount() - 2);
        assertTrue(screen(a).contains("可用米粒:  | 5000"));
        server.user("13800000000").put("scores", null); // the server fails the next page
        pullUp(list);
        waitFor("the failure", () -> String.valueOf(toast()).startsWith("网络异常"));
        // After the failed page the footer offers "load more" again, so the next pull asks for the
        // same page.
        assertTrue(screen(a).contains("加载更多"));
        server.user("13800000000").put("scores", scores);
        pullUp(list);
        waitFor("the second page", () -> list.getAdapter().getCount() - 2 == 12);
        pullUp(list);
        // Each pull loads the next page, until the last check-in record is followed by the
        // all-loaded footer.
        waitForText(a, "签到8 | 2023-12-08 08:00:00 | +10 | 已全部加载");
        assertEquals(View.GONE, a.findViewById(R.id.emptypicture).getVisibility());
    }

    @Test
    public void exchangeRecordsShowUnderTheirHeaderAndPage() {
        JSONObject u = server.user("13800000000");
        JSONArray records = u.getJSONArray("exchanges");
        // Adds ten records to the one already there, so 11 records make up two pages.
        for (int i = 2; i <= 11; i++) {
            records.add(JSONObject.parseObject("{'prizeName':'话费" + i + "','prizeTime':'2024-02-01 09:00:00','status':'已发放'}"));
        }
        CMMMainActivity a = open("13800000000", "我的米粒");
        tap(a, "兑换记录");
        waitForText(a, "商品名称 | 兑换时间 | 状态 | 10元话费 | 2024-03-01 09:30:00 | 已发放");
        assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
        ListView list = a.findViewById(R.id.listview);
        u.put("exchanges", null); // the server fails the next page
        pullUp(list);
        waitFor("the failure", () -> String.valueOf(toast()).startsWith("网络异常"));
        assertTrue(screen(a).contains("加载更多"));
        u.put("exchanges", records);
        pullUp(list);
        // 11 records plus three entries that are not records.
        waitFor("the second page", () -> list.getCount() == 11 + 3);
    }

    @Test
    public void aFailedReloadKeepsThePrizeRows() {
        CMMMainActivity a = open("13800000000", "我的米粒");
        waitForText(a, "兑换蓝牙耳机");
        // Clearing the cookies drops the login session, so the reload on resume is refused with a
        // please-log-in toast.
        HttpManager.sClient.getCookieStore().clear();
        main.pause().resume();
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        pullUp(a.findViewById(R.id.listView_awarditem));
        // A failed reload and a later pull leave the prize rows that were already shown.
        assertTrue(screen(a).contains("兑换蓝牙耳机"));
    }

    @Test
    public void noExchangeRecordsShowTheEmptyPicture() {
        // A user with no exchange records, so the records screen shows the empty picture instead
        // of the header row.
        CMMMainActivity a = open("13900000000", "我的米粒");
        waitForText(a, "兑换蓝牙耳机");
        tap(a, "兑换记录");
        waitFor("the empty picture", () -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertFalse(screen(a).contains("商品名称"));
    }
}
