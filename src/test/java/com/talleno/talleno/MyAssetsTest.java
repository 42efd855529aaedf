/*
 * Logs the demo user or the fresh user in, opens the assets tab and drives its grid, the account
 * center and the gesture lock, checking titles, toasts, started intents, preferences and server
 * state. Grid items are clicked through the GridView itself, and back is sent as a key event to
 * the activity, each followed by a settle so posted work runs. Lock screens are built from the
 * intents the main activity started, so one intent can back several instances, which share the
 * saved gesture state. Clearing the HTTP client's cookies ends the session and makes the server
 * refuse with a login prompt.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.talleno.webservice.HttpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my-assets tab, the account center and the gesture lock. */
public class MyAssetsTest extends AppTestBase {
    /**
     * DEMO has bought products and has a real name; FRESH has neither.
     */
    private static final String DEMO = "13800000000", FRESH = "13900000000";
    private final Context ctx = RuntimeEnvironment.getApplication();

    private CMMMainActivity assets(String mobile) {
        CMMMainActivity a = login(mobile);
        tap(a, "我的资产");
        settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        return text(a, R.id.title_bar_title);
    }

    private static void item(Activity a, String label) {
        GridView grid = a.findViewById(R.id.gridview);
        View v = findText(grid, label);
        assertNotNull(label, v);
        // Climbs to the grid's direct child so the position lookup works, then clicks with the
        // position also used as the id.
        while (v.getParent() != grid) {
            v = (View) v.getParent();
        }
        int pos = grid.getPositionForView(v);
        grid.performItemClick(v, pos, pos);
        settle();
    }

    private static void back(Activity a) {
        // Delivers the back key straight to onKeyDown; the assertions after it show that it pops
        // the current sub view.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
    }

    private static int background(Activity a, int id) {
        // Reads which drawable resource the background came from, which tells the switch's on and
        // off images apart.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private PatternLoginActivity pattern(Intent intent) {
        return Robolectric.buildActivity(PatternLoginActivity.class, intent).setup().get();
    }

    private static void draw(PatternLoginActivity p, String pattern) {
        drawPattern(p.findViewById(R.id.mPatternUnlockView), pattern);
    }

    @Test
    public void assetsShowTheFiguresOfAUserWhoHasBought() {
        CMMMainActivity a = assets(DEMO);
        assertEquals("我的资产", title(a));
        assertEquals("60000.00", text(a, R.id.all_available_count));
        assertEquals("1268.80", text(a, R.id.tital_earn));
        assertEquals("12.50", text(a, R.id.data_earn));
        // linear_tell shows for a user who has bought, and start_getmoney stays hidden.
        assertTrue(a.findViewById(R.id.linear_tell).isShown());
        assertFalse(a.findViewById(R.id.start_getmoney).isShown());
    }

    @Test
    public void aUserWhoHasNotBoughtIsSentToTheProducts() {
        CMMMainActivity a = assets(FRESH);
        assertEquals("0.00", text(a, R.id.all_available_count));
        assertFalse(a.findViewById(R.id.linear_tell).isShown());
        // A user with no holdings sees the start-investing entry, which opens the products tab.
        tap(a, "开始投资");
        assertEquals("理财产品", title(a));
    }

    @Test
    public void pullToRefreshReloadsTheFiguresAndStopsWhenRefused() {
        CMMMainActivity a = assets(DEMO);
        server.user(DEMO).put("totalEarnings", 1300);
        View p = a.findViewById(R.id.pullT_refresh_view);
        pull(p, 20, 400);
        waitFor("the new total earnings", () -> text(a, R.id.tital_earn).equals("1300.00"));
        // Clearing the client's cookies ends the session, so the next pull gets the server's login
        // prompt and the refreshing label must still go away.
        HttpManager.sClient.getCookieStore().clear();
        pull(p, 20, 400);
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertFalse(screen(a).contains("正在刷新…"));
    }

    @Test
    public void withoutASessionTheServersRefusalShows() {
        CMMMainActivity a = startApp();
        // The login prompt is not shown on start; it only appears once the assets tab asks the
        // server.
        assertFalse("请先登录".equals(toast()));
        tap(a, "我的资产");
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertEquals("", text(a, R.id.all_available_count));
    }

    @Test
    public void theGridOpensTheScreensThatExistAndLeavesTheOthers() {
        CMMMainActivity a = assets(DEMO);
        String[][] opens = {{"个人中心", "账户中心"}, {"投资记录", "投资记录"}, {"我的奖励", "我的奖励"}, {"提现", "提现"},
                {"我的米粒", "我的米粒"}, {"我的红包", "我的红包"}};
        // Each working item opens a sub view with the given title, and back returns to the assets
        // tab.
        for (String[] o : opens) {
            item(a, o[0]);
            assertEquals(o[0], o[1], title(a));
            back(a);
            assertEquals("我的资产", title(a));
        }
        started(a, Void.class);
        // These items and the right title button leave the assets tab in place, and the final
        // check confirms they start no activity either.
        for (String label : new String[]{"交易明细", "充值", "我的代金券"}) {
            item(a, label);
            assertEquals(label, "我的资产", title(a));
        }
        tap(a, R.id.title_bar_right_button);
        assertEquals("我的资产", title(a));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void usersWithoutARealNameBindACardWhenNewAndStayWhenOld() {
        String[] gated = {"交易明细", "投资记录", "充值", "提现"};
        // With idAuthPage "0" the gated items neither open nor start the bind screen for the fresh
        // user; with "1" each starts it. Switching tabs reloads the assets tab under the new flag.
        server.state().put("idAuthPage", "0");
        CMMMainActivity a = assets(FRESH);
        for (String label : gated) {
            item(a, label);
            assertEquals(label, "我的资产", title(a));
            assertNull(label, started(a, NewBindBankCardActivity.class));
        }
        server.state().put("idAuthPage", "1");
        tap(a, "首页");
        tap(a, "我的资产");
        settle();
        for (String label : gated) {
            item(a, label);
            assertEquals(label, "我的资产", title(a));
            assertNotNull(label, started(a, NewBindBankCardActivity.class));
        }
    }

    @Test
    public void theAccountCenterShowsTheUserAndAsksForThePoints() {
        CMMMainActivity a = assets(DEMO);
        item(a, "个人中心");
        String s = screen(a);
        // The ID number is shown masked except for its first four and last four digits.
        for (String t : new String[]{"13800000000", "张三", "1101********4514", "修改交易密码"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        assertFalse(a.findViewById(R.id.real_name_car).isShown());
        // The count check makes sure the tap shows exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        tap(a, R.id.real_name_aouth);
        assertEquals("您已经进行了身份认证！", toast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // These two taps don't leave the account center.
        tap(a, R.id.set_charge_pwd);
        tap(a, R.id.change_login_pwd);
        assertEquals("账户中心", title(a));
        tap(a, R.id.bind_bank_card_item);
        assertNotNull(started(a, NewBindBankCardActivity.class));
        // With the session ended, resuming asks for the points again and the server's refusal
        // shows.
        HttpManager.sClient.getCookieStore().clear();
        main.pause().resume();
        waitFor("the points refusal", () -> "请先登录".equals(toast()));
    }

    @Test
    public void theAccountCenterOfAUserWithoutARealName() {
        CMMMainActivity a = assets(FRESH);
        item(a, "个人中心");
        assertTrue(a.findViewById(R.id.real_name_car).isShown());
        assertFalse(a.findViewById(R.id.real_name_aouth).isShown() || a.findViewById(R.id.bind_bank_card_item).isShown());
        assertFalse(screen(a).contains("修改交易密码"));
        // Without a real name only the real-name entry shows, and it starts the bind screen; once
        // idAuthPage is "0" the account center shows the real-name and bind entries instead.
        tap(a, R.id.real_name_car);
        assertNotNull(started(a, NewBindBankCardActivity.class));
        server.state().put("idAuthPage", "0");
        back(a);
        item(a, "个人中心");
        assertFalse(a.findViewById(R.id.real_name_car).isShown());
        tap(a, R.id.real_name_aouth);
        assertEquals("账户中心", title(a));
        tap(a, R.id.bind_bank_card_item);
        assertNotNull(started(a, NewBindBankCardActivity.class));
    }

    @Test
    public void theGestureSwitchAndSettingAGesture() {
        CMMMainActivity a = assets(DEMO);
        item(a, "个人中心");
        // The switch starts on; turning it off updates the preference without starting a lock
        // screen.
        assertEquals(R.drawable.common_switch_on, background(a, R.id.tog_password));
        tap(a, R.id.tog_password);
        assertEquals(R.drawable.common_switch_off, background(a, R.id.tog_password));
        assertFalse(SharedpreferencesUtil.isTogPatternPwd(ctx));
        assertNull(started(a, PatternLoginActivity.class));
        // With an empty stored gesture, turning the switch on starts the lock screen in set mode.
        SharedpreferencesUtil.setPatternPassword(ctx, "");
        tap(a, R.id.tog_password);
        assertTrue(SharedpreferencesUtil.isTogPatternPwd(ctx));
        Intent set = started(a, PatternLoginActivity.class);
        assertTrue(set.getBooleanExtra("is_set_password", false));
        PatternLoginActivity p = pattern(set);
        // The second drawing must repeat the first; a mismatch toasts and starts over, and a match
        // saves the gesture and finishes.
        draw(p, "0124");
        draw(p, "0125");
        assertEquals("两次设置的密码不一致，请重新设置！", toast());
        draw(p, "0124");
        draw(p, "0124");
        assertEquals("手势密码设置成功！", toast());
        assertTrue(p.isFinishing());
        assertEquals("0124", SharedpreferencesUtil.getPatternPassword(ctx));
    }

    @Test
    public void resettingTheGesture() {
        CMMMainActivity a = assets(DEMO);
        item(a, "个人中心");
        tap(a, R.id.set_pattern_pwd);
        Intent reset = started(a, PatternLoginActivity.class);
        assertTrue(reset.getBooleanExtra("is_reset_password", false));
        PatternLoginActivity p = pattern(reset);
        // Reset mode hides the forgot link, and two matching drawings replace the gesture.
        assertFalse(p.findViewById(R.id.forgot_pwd).isShown());
        draw(p, "3678");
        draw(p, "3678");
        assertTrue(p.isFinishing());
        assertEquals("3678", SharedpreferencesUtil.getPatternPassword(ctx));
    }

    @Test
    public void theGestureLogin() {
        // Stores a logged-in user with gesture 0125, so the app starts at the lock, which shows
        // the mobile number masked in the middle.
        storeLogin(DEMO, "0125");
        CMMMainActivity a = startApp();
        PatternLoginActivity p = pattern(started(a, PatternLoginActivity.class));
        assertTrue(screen(p).contains("138****0000"));
        draw(p, "0124");
        // A wrong gesture leaves four tries.
        assertEquals("手势密码不正确，还可以输入4次！", toast());
        assertFalse(p.isFinishing());
        draw(p, "0125");
        waitFor("the login", p::isFinishing);
        assertNotNull(started(p, CMMMainActivity.class));
        assertTrue(Constants.isLogin);
        // A wrong saved password and a cleared login flag make the auto-login after a correct
        // gesture fail: the lock finishes with the server's wrong-password toast and the user
        // stays logged out.
        ctx.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("password", "wrong1").commit();
        Constants.isLogin = false;
        PatternLoginActivity q = pattern(new Intent(ctx, PatternLoginActivity.class).putExtra("is_auto_login", true));
        draw(q, "0125");
        waitFor("the refusal", q::isFinishing);
        assertEquals("密码错误", toast());
        assertFalse(Constants.isLogin);
    }

    @Test
    public void forgotAndOtherAccountLeadToThePhoneEntry() {
        storeLogin(DEMO, "0125");
        CMMMainActivity a = startApp();
        Intent lock = started(a, PatternLoginActivity.class);
        for (String link : new String[]{"忘记手势密码", "切换账号"}) {
            // A new lock is built from the same intent for each link; both finish it and send the
            // main activity to the phone entry with the picture captcha, which back closes.
            PatternLoginActivity p = pattern(lock);
            tap(p, link);
            assertTrue(p.isFinishing());
            main.newIntent(started(p, CMMMainActivity.class));
            idle();
            assertTrue(link, screen(a).contains("图片验证码"));
            back(a);
            assertFalse(screen(a).contains("图片验证码"));
        }
    }

    @Test
    public void fiveWrongGesturesEndTheLockAndTheLogin() {
        CMMMainActivity a = login(DEMO);
        // Screen-off starts the lock for a logged-in user.
        ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent lock = started(a, PatternLoginActivity.class);
        PatternLoginActivity p = pattern(lock);
        draw(p, "0124");
        draw(p, "0124");
        // The second instance built from the same intent keeps the failure count: after two wrong
        // drawings a third leaves 5 - 3 = 2 tries, and two more use them up.
        p = pattern(lock);
        draw(p, "0124");
        assertEquals("手势密码不正确，还可以输入2次！", toast());
        draw(p, "0124");
        draw(p, "0124");
        // The fifth failure finishes the lock, logs the user out, turns the gesture switch off and
        // sends the main activity to the phone entry; the assets tab then gets the login prompt.
        assertTrue(p.isFinishing());
        assertFalse(Constants.isLogin);
        assertFalse(SharedpreferencesUtil.isTogPatternPwd(ctx));
        main.newIntent(started(p, CMMMainActivity.class));
        idle();
        assertTrue(screen(a).contains("图片验证码"));
        back(a);
        tap(a, "我的资产");
        waitFor("the refusal", () -> "请先登录".equals(toast()));
    }

    @Test
    public void screenOffLocksALoggedInUser() {
        CMMMainActivity a = login(DEMO);
        ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent lock = started(a, PatternLoginActivity.class);
        // The lock intent asks for auto-login and carries FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from a context that is not an activity.
        assertTrue(lock.getBooleanExtra("is_auto_login", false));
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
