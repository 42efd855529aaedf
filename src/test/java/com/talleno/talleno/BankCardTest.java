/*
 * Drives the bank-card binding, withdrawal and branch-selection screens through Robolectric
 * against the test server, then checks both what the screens show and what the server recorded.
 * Each test logs a user in, walks the screens by tapping views, list rows and popup pickers, and
 * waits on toasts or texts, because requests complete asynchronously. The bind screen is built as
 * a second activity from the intent the main activity started, so the main activity is paused
 * first and resumed when a test returns to it. One test uses reflection to read each request
 * task's URL without sending anything.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.SimpleCacheManager;
import com.talleno.talleno.webservice.WebRequest;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webtask.AddBankCardTask;
import com.talleno.talleno.webtask.AddOrderTask;
import com.talleno.talleno.webtask.AuthRealNameTask;
import com.talleno.talleno.webtask.BankBindTask;
import com.talleno.talleno.webtask.BindBankCardTask;
import com.talleno.talleno.webtask.BindCardAndIdentityTask;
import com.talleno.talleno.webtask.BuyTask;
import com.talleno.talleno.webtask.CheckPayPassTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class BankCardTest extends AppTestBase {

    @Before
    public void clearCache() {
        // Clears the cached province list before each test so a list cached by an earlier test
        // can't feed the pickers; the first bind test relies on the list being loaded once and
        // then reused.
        SimpleCacheManager.saveCache("province_list", null);
    }

    /** The requests that carry a real name, an ID or card number, or the pay password go over https. */
    @Test
    public void identityCardAndPayPasswordRequestsGoOverHttps() throws Exception {
        // getRequest is not public, so it is made accessible and invoked reflectively to build
        // each task's request without sending it.
        Method request = WebRequestTask.class.getDeclaredMethod("getRequest");
        request.setAccessible(true);
        for (Class<?> c : new Class<?>[]{BindCardAndIdentityTask.class, AuthRealNameTask.class, BindBankCardTask.class,
                BankBindTask.class, AddBankCardTask.class, AddOrderTask.class, BuyTask.class, CheckPayPassTask.class}) {
            // Assumes each listed task's first constructor takes the context, two flags, a string
            // and a null. The class name is the assertion message, so a failure names the task.
            Object task = c.getConstructors()[0].newInstance(RuntimeEnvironment.getApplication(), false, false, "", null);
            assertTrue(c.getSimpleName(), ((WebRequest) request.invoke(task)).url.startsWith("https://"));
        }
    }

    @Test
    public void newUserBindsCardFromAssetsGrid() {
        // For this fresh number the withdraw grid entry starts the bind screen instead of the
        // withdraw form.
        CMMMainActivity a = login("13900000000");
        NewBindBankCardActivity b = openBind(a, "提现");
        // Opening the province picker and then backing out must finish the screen without a
        // choice; this first visit is also when the province list is loaded.
        openPicker(b, R.id.rl_bank_provinve, "浙江省");
        dismissPopup();
        tap(b, R.id.title_bar_left_button);
        assertTrue(b.isFinishing());
        ((JSONObject) server.state().getJSONArray("provinces").get(1)).put("name", "浙江");
        b = openBind(a, "提现");
        // Each submit expects the toast for the first field still missing, so this sequence fixes
        // the order of the checks: name, ID number, bank, card number, card-number validity,
        // province, city, mobile.
        submit(b, "请填写真实姓名！");
        type(b, R.id.real_name, "王五");
        submit(b, "请填写身份证号！");
        type(b, R.id.presion_id, "110101199003074514");
        submit(b, "请选择银行");
        openPicker(b, R.id.bank_card_bind_layout, "中国建设银行");
        pick("中国建设银行");
        submit(b, "请输入银行卡号");
        type(b, R.id.bank_card_et, "6217001234567890123");
        // The two card numbers differ only in the last digit; the first is rejected as malformed,
        // the second passes.
        submit(b, "请输入正确的银行卡号！");
        type(b, R.id.bank_card_et, "6217001234567890122");
        submit(b, "请选择省份");
        openPicker(b, R.id.rl_bank_provinve, "浙江省");
        pick("浙江省");
        // Picking a province opens the city picker on its own; dismissing it leaves the city
        // unset, which the next submit reports.
        waitFor("the city picker", () -> popup().contains("宁波市"));
        dismissPopup();
        submit(b, "请选择城市");
        tap(b, R.id.rl_bank_city);
        pick("宁波市");
        submit(b, "请输入银行预留的手机号");
        type(b, R.id.mobile_text, "13900000000");
        // On success the screen finishes and the server holds the real name and a card with the
        // chosen number, bank, city and province.
        submit(b, "认证成功！");
        assertTrue(b.isFinishing());
        JSONObject u = server.user("13900000000"), card = u.getJSONArray("cards").getJSONObject(0);
        assertEquals("王五", u.getString("realName"));
        assertEquals("6217001234567890122", card.getString("bankCardNumber"));
        assertEquals(2, card.getIntValue("bankId"));
        assertEquals("330200", card.getString("cityCode"));
        assertEquals("浙江省", card.getString("province"));
    }

    @Test
    public void cardHolderSeesHisCardFromAccountCenter() {
        // The demo user already has a card, so the bind screen opened from the account center
        // shows it by its last four digits and hides the bind button.
        CMMMainActivity a = login("13800000000");
        tap(a, "我的资产");
        waitForText(a, "60000.00");
        tapRow(a.getWindow().getDecorView(), "个人中心");
        waitForText(a, "账户中心");
        tap(a, R.id.bind_bank_card_item);
        NewBindBankCardActivity b = bind(a);
        waitForText(b, "(尾号为7890)");
        assertTrue(screen(b).contains("我的银行卡"));
        assertTrue(screen(b).contains("中国工商银行"));
        assertEquals(View.GONE, b.findViewById(R.id.bind_bank_card_btn).getVisibility());
    }

    @Test
    public void realNamedUserAddsCardFromWithdrawThenSeesIt() {
        // The real name and ID number are stored on the server before login, so the bind screen
        // shows them on one line and hides the ID entry.
        server.user("13900000000").fluentPut("realName", "李四").put("idCardNumber", "110101199003071234");
        CMMMainActivity a = login("13900000000");
        openWithdraw(a);
        waitForText(a, "+ 添加银行卡");
        // With no card chosen the withdraw button only toasts a prompt.
        submit(a, R.id.recharge_btn, "请选择银行卡");
        tap(a, "+ 添加银行卡");
        NewBindBankCardActivity b = bind(a);
        waitForText(b, "李四(110101199003071234)");
        assertEquals(View.GONE, b.findViewById(R.id.ll_id_card).getVisibility());
        openPicker(b, R.id.bank_card_bind_layout, "招商银行");
        pick("招商银行");
        type(b, R.id.bank_card_et, "6225880123456783");
        openPicker(b, R.id.rl_bank_provinve, "广东省");
        pick("广东省");
        waitFor("the city picker", () -> popup().contains("深圳市"));
        pick("深圳市");
        type(b, R.id.mobile_text, "13900000000");
        submit(b, "认证成功！");
        // The main activity was paused when the bind screen was built; resuming it reloads the
        // withdraw screen, which then lists the new card by bank and last four digits.
        main.resume();
        waitForText(a, "招商银行 尾号为6783");
        assertEquals("李四", server.user("13900000000").getString("realName"));
    }

    @Test
    public void withdrawReducesBalance() {
        CMMMainActivity a = login("13800000000");
        openWithdraw(a);
        waitForText(a, "中国工商银行 尾号为7890");
        waitForText(a, "50000.00");
        tap(a, R.id.title_bar_right_button);
        assertEquals("提现", title(a));
        submit(a, R.id.recharge_btn, "请输入提现金额");
        // Zero and 50000.5, just over the 50000.00 shown as available, both get the same
        // invalid-amount toast.
        type(a, R.id.money_et, "0");
        submit(a, R.id.recharge_btn, "请输入正确的金额");
        type(a, R.id.money_et, "50000.5");
        submit(a, R.id.recharge_btn, "请输入正确的金额");
        // The withdraw-all link copies the whole available amount, with two decimals, into the
        // field.
        tap(a, "全部提现");
        assertEquals("50000.00", ((TextView) a.findViewById(R.id.money_et)).getText().toString());
        type(a, R.id.money_et, "1000.5");
        submit(a, R.id.recharge_btn, "请输入交易密码");
        type(a, R.id.password_et, "123456");
        // A successful request returns to the assets tab, and the server's balance drops by the
        // amount: 50000 - 1000.5 = 48999.5, with the withdrawal tied to the card whose id is 101.
        submit(a, R.id.recharge_btn, "提现申请提交成功");
        assertEquals("我的资产", title(a));
        JSONObject u = server.user("13800000000");
        assertEquals(48999.5, u.getDoubleValue("available"), 0.001);
        assertEquals(101, u.getJSONArray("withdrawals").getJSONObject(0).getIntValue("userBankCardId"));
    }

    @Test
    public void withdrawalRefusedByServerLeavesBalance() {
        CMMMainActivity a = login("13800000000");
        openWithdraw(a);
        waitForText(a, "50000.00");
        // Lowers the balance on the server only after the screen showed 50000.00, so the local
        // check lets 1000 through and the over-balance toast comes from the server's refusal.
        server.user("13800000000").put("available", 500);
        type(a, R.id.money_et, "1000");
        type(a, R.id.password_et, "123456");
        submit(a, R.id.recharge_btn, "提现金额超过可用余额");
        type(a, R.id.money_et, "100");
        // A wrong trading password is refused too; neither refusal leaves the form, changes the
        // balance or records a withdrawal.
        type(a, R.id.password_et, "654321");
        submit(a, R.id.recharge_btn, "交易密码错误");
        assertEquals("提现", title(a));
        assertEquals(500, server.user("13800000000").getIntValue("available"));
        assertTrue(server.user("13800000000").getJSONArray("withdrawals").isEmpty());
        // The arrow in the title bar leads back to the assets tab.
        tap(a, R.id.title_bar_arrow);
        assertEquals("我的资产", title(a));
    }

    @Test
    public void branchCompletedThenWithdraw() {
        CMMMainActivity a = login("13800000000");
        // Pushes the branch-choosing sub view onto the main activity directly instead of reaching
        // it through the menus.
        main.get().push(SubViewEnum.CHOOSEBANKCARD);
        waitForText(a, "(尾号7890)");
        assertTrue(screen(a).contains("选择支行 | "));
        // Submitting or opening the branch list before a province and city are chosen only toasts,
        // so the city must be set first.
        submit(a, R.id.recharge_btn, "请选择开户省市");
        submit(a, R.id.rl_openbank, "请先选择省市");
        tap(a, R.id.rl_opencity);
        waitForText(a, "广东省");
        assertEquals("开户省市", title(a));
        // The province and city list is two levels deep: a province row swaps in its cities and
        // puts the province in the title, and a city row toasts the full place name and returns to
        // the branch screen.
        tapRow(a.getWindow().getDecorView(), "浙江省");
        waitForText(a, "宁波市");
        assertEquals("浙江省", title(a));
        tapRow(a.getWindow().getDecorView(), "杭州市");
        assertEquals("浙江省杭州市", toast());
        assertEquals("选择支行", title(a));
        assertTrue(screen(a).contains("浙江省杭州市"));
        submit(a, R.id.recharge_btn, "请选择开户支行");
        tap(a, R.id.rl_openbank);
        // The branch list holds only the card's bank in the chosen city, so the other bank's
        // branch is absent, and typed text filters the list further.
        waitForText(a, "中国工商银行杭州西湖支行");
        assertFalse(screen(a).contains("中国建设银行杭州武林支行"));
        type(a, R.id.et_bank, "滨江");
        assertFalse(screen(a).contains("中国工商银行杭州西湖支行"));
        // The right title button opens a free-text branch entry; saving it returns and shows the
        // typed name, and picking a listed branch afterwards replaces it.
        tap(a, R.id.title_bar_right_button);
        assertEquals("自定义支行", title(a));
        type(a, R.id.et_custom, "杭州文三路支行");
        tap(a, R.id.recharge_btn);
        assertEquals("选择支行", title(a));
        waitForText(a, "杭州文三路支行");
        tap(a, R.id.rl_openbank);
        waitForText(a, "中国工商银行杭州西湖支行");
        tapRow(a.getWindow().getDecorView(), "中国工商银行杭州西湖支行");
        waitForText(a, "中国工商银行杭州西湖支行");
        // Submitting saves the branch on the server and returns to the withdraw screen; the stored
        // codes belong to the listed branch and the city picked above.
        tap(a, R.id.recharge_btn);
        waitFor("the withdraw screen", () -> "提现".equals(title(a)));
        JSONObject card = server.user("13800000000").getJSONArray("cards").getJSONObject(0);
        assertEquals("中国工商银行杭州西湖支行", card.getString("branchName"));
        assertEquals("102331000102", card.getString("prcptcd"));
        assertEquals("330000", card.getString("provinceCode"));
        assertEquals("330100", card.getString("cityCode"));
    }

    @Test
    public void cityAndBranchListsDoNotRepeatWhenShownAgain() {
        CMMMainActivity a = login("13800000000");
        main.get().push(SubViewEnum.CHOOSEBANKCARD);
        waitForText(a, "(尾号7890)");
        tap(a, R.id.rl_opencity);
        waitForText(a, "广东省");
        tapRow(a.getWindow().getDecorView(), "浙江省");
        waitForText(a, "宁波市");
        // Pausing and resuming while the city list is shown must leave its adapter at two rows, so
        // showing the list again does not add its rows a second time.
        main.pause().resume();
        settle();
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_province_city)).getAdapter().getCount());
        tapRow(a.getWindow().getDecorView(), "杭州市");
        tap(a, R.id.rl_openbank);
        waitForText(a, "中国工商银行杭州西湖支行");
        // Leaving the custom-branch entry brings the branch list back, and it too must still hold
        // two rows.
        tap(a, R.id.title_bar_right_button);
        tap(a, R.id.title_bar_left_button);
        settle();
        assertEquals(2, ((ListView) a.findViewById(R.id.lv_open_bank)).getAdapter().getCount());
    }

    /**
     * The row tap sits inside the wait, so it is repeated on every poll until the title reads
     * withdraw; a tap made before the grid is ready is simply retried.
     */
    private void openWithdraw(CMMMainActivity a) {
        tap(a, "我的资产");
        waitFor("the withdraw screen", () -> {
            tapRow(a.getWindow().getDecorView(), "提现");
            return "提现".equals(title(a));
        });
    }

    /**
     * The assets tab is tapped only when not already showing. The intent leaves the lambda through
     * a one-element array because a lambda can't assign a local; the wait ends once the main
     * activity has started the bind screen.
     */
    private NewBindBankCardActivity openBind(CMMMainActivity a, String item) {
        if (!"我的资产".equals(title(a))) {
            tap(a, "我的资产");
        }
        Intent[] intent = new Intent[1];
        waitFor("the bind screen", () -> {
            tapRow(a.getWindow().getDecorView(), item);
            return (intent[0] = started(a, NewBindBankCardActivity.class)) != null;
        });
        NewBindBankCardActivity b = bind(intent[0]);
        waitForText(b, "充值绑卡");
        return b;
    }

    private NewBindBankCardActivity bind(CMMMainActivity a) {
        return bind(started(a, NewBindBankCardActivity.class));
    }

    private NewBindBankCardActivity bind(Intent intent) {
        assertNotNull(intent);
        // Pausing the main activity mirrors it leaving the foreground when the bind screen starts;
        // tests that return to it resume it themselves.
        main.pause();
        return Robolectric.buildActivity(NewBindBankCardActivity.class, intent).setup().get();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString();
    }

    private static void submit(Activity a, String expected) {
        submit(a, R.id.bind_bank_card_btn, expected);
    }

    private static void openPicker(Activity a, int id, String text) {
        // Taps again on each poll until the latest popup window is showing and lists the text; the
        // null check covers the time before any popup exists.
        waitFor("\"" + text + "\" in the picker", () -> {
            tap(a, id);
            return popupWindow() != null && popupWindow().isShowing() && popup().contains(text);
        });
    }

    private static void dismissPopup() {
        // Clicking the popup's content view dismisses it, which the assertion confirms.
        popupWindow().getContentView().performClick();
        assertFalse(popupWindow().isShowing());
    }

    private static void submit(Activity a, int id, String expected) {
        // Toasts are cleared first so an identical toast from an earlier step can't end the wait
        // at once.
        ShadowToast.reset();
        tap(a, id);
        waitFor("toast " + expected, () -> expected.equals(toast()));
    }

    private static android.widget.PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popup() {
        // Runs pending work before reading so the popup's rows are in place; the texts are joined
        // with " | " for contains checks.
        idle();
        return String.join(" | ", texts(popupWindow().getContentView()));
    }

    private static void pick(String text) {
        // Waits for the text to appear in the latest popup, then taps its row there.
        waitFor("\"" + text + "\" in the picker", () -> popup().contains(text));
        tapRow(popupWindow().getContentView(), text);
    }

    private static void tapRow(View root, String text) {
        View row = findText(root, text);
        assertNotNull("no row " + text, row);
        // Climbs from the matching text view to the row that is a direct child of the enclosing
        // AdapterView, since the position lookup and the item click work on that child; idling
        // afterwards lets the click's posted work run.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }
}
