/*
 * Checks the home screen and what the app does on start: the recommended product, notices and
 * banners, refresh by title button and by pull, the login and buy buttons, the update dialogs, the
 * daily popup and its web page, the one-time guide and the new-user flag. State is set on the test
 * server or in the "config" shared preferences before an action, and results are read from views,
 * shown dialogs and the intents the activities start. A restart destroys the main activity and
 * starts the app again, since several checks depend on what the previous run saved.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.DateUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.talleno.talleno.util.Attribute;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeTest extends AppTestBase {

    private static void seen() {
        // Marks the user guide as seen in the "config" preferences; commit writes synchronously,
        // so the flag is in place before the app starts and the guide is not launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("user_guide", true).commit();
    }

    private CMMMainActivity home() {
        // Starts with the guide skipped and waits for the recommended product's name, so the first
        // load has finished.
        seen();
        CMMMainActivity a = startApp();
        waitForText(a, "新手专享第3期");
        return a;
    }

    private static String text(CMMMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String webUrl(CMMMainActivity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    private static AlertDialog dialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is an AlertDialog subclass, so it is excluded; the first shown alert
            // whose title matches is returned, or null.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && title.equals(shadowOf((AlertDialog) d).getTitle().toString())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idles after the click so the button's handler and anything it posts have run.
        idle();
    }

    private static Intent waitStarted(Activity a, Class<?> c) {
        Intent[] found = new Intent[1];
        // The intent leaves the lambda through a one-element array.
        waitFor(c.getSimpleName() + " started", () -> (found[0] = started(a, c)) != null);
        return found[0];
    }

    /** Waits until the activity starts an intent with no component and the given action. */
    private static Intent waitAction(Activity a, String action) {
        Intent[] found = new Intent[1];
        waitFor(action + " started", () -> {
            // Each poll drains the started-activity queue and drops intents with other actions, so
            // a skipped intent can't be found again by later calls.
            while ((found[0] = shadowOf(a).getNextStartedActivity()) != null) {
                if (action.equals(found[0].getAction())) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void homeShowsProductBannerNoticeTitleAndTabs() {
        CMMMainActivity a = home();
        waitForText(a, "1.平台将于本周六凌晨进行系统维护。");
        assertTrue(screen(a).contains("3.米粒商城新增视频会员月卡。"));
        assertEquals("8.0%+2.0%", text(a, R.id.expected_year_earn));
        assertEquals("期限30天,每份1000元,1份起购", text(a, R.id.buy_limit));
        assertEquals("60份", text(a, R.id.people_number));
        // The progress is read from the view's "progress" field by reflection.
        assertEquals(12.0f, (float) ReflectionHelpers.getField(a.findViewById(R.id.finance_already), "progress"), 0.01f);
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Banner pages load pictures asynchronously; the wait ends when the first page's image has
        // a drawable.
        waitFor("a banner picture", () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertEquals("泰多米", text(a, R.id.title_bar_title));
        assertEquals("登录", text(a, R.id.title_bar_left_button));
        assertEquals("刷新", text(a, R.id.title_bar_right_button));
        for (String tab : new String[]{"首页", "理财产品", "我的资产"}) {
            assertNotNull(tab, findText(a.getWindow().getDecorView(), tab));
        }
    }

    @Test
    public void titleRefreshReloads() {
        CMMMainActivity a = home();
        // Switches the server's recommended product, so a reload must replace the one shown.
        server.state().put("recommend", 1);
        tap(a, R.id.title_bar_right_button);
        waitForText(a, "稳盈宝第1期");
        assertEquals("320份", text(a, R.id.people_number));
    }

    @Test
    public void pullToRefreshReloads() {
        CMMMainActivity a = home();
        server.state().put("recommend", 1);
        // The pull shows the refreshing label until the reload finishes, and then it goes away.
        pull(a.findViewById(R.id.pullT_refresh_rcroll_view), 10, 600);
        assertTrue(screen(a).contains("正在刷新…"));
        waitForText(a, "稳盈宝第1期");
        assertTrue(!screen(a).contains("正在刷新…"));
    }

    @Test
    public void pullOnTheBannerRefreshesWithoutOpeningIt() {
        CMMMainActivity a = home();
        ViewPager pager = a.findViewById(R.id.view_pager);
        waitFor("the banners", () -> pager.getChildCount() > 0);
        pull(a.findViewById(R.id.pullT_refresh_rcroll_view), 20, 300);
        assertTrue(screen(a).contains("正在刷新…"));
        idle();
        // The pull must not open a banner: the title stays on the home one.
        assertEquals("泰多米", text(a, R.id.title_bar_title));
    }

    @Test
    public void loginButtonOpensPhoneEntry() {
        CMMMainActivity a = home();
        tap(a, "登录");
        assertEquals(View.VISIBLE, a.findViewById(R.id.input_phone).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.main_title_bar).getVisibility());
        main.pause().stop().destroy();
        // After the main activity is destroyed, logging in builds a fresh one whose title bar
        // hides the login button.
        assertEquals(View.GONE, login("13800000000").findViewById(R.id.title_bar_left_button).getVisibility());
    }

    @Test
    public void buyOpensProductPage() {
        CMMMainActivity a = home();
        tap(a, R.id.buy_bt);
        // The buy button stores the product id as an attribute and loads that product's detail
        // page with the same id.
        assertEquals("3", a.getAttribute(Attribute.PRO_ID));
        assertEquals("项目详情", text(a, R.id.title_bar_title));
        assertTrue(webUrl(a, R.id.suguess_web_view).endsWith("productDetail?showNav=0&productId=3"));
    }

    @Test
    public void updateDialogAndIgnoreThisVersion() {
        // A latest version of 2 gets a non-forced update dialog; its neutral button ignores that
        // version, so the next start shows no dialog.
        server.state().getJSONObject("version").put("latestVersion", 2);
        CMMMainActivity a = home();
        waitFor("the update dialog", () -> dialog("发现新版本") != null);
        click(dialog("发现新版本"), AlertDialog.BUTTON_NEUTRAL);
        main.pause().stop().destroy();
        // Clears the shown dialogs so the first run's dialog can't satisfy the check after the
        // restart.
        ShadowDialog.reset();
        home();
        assertNull(dialog("发现新版本"));
    }

    @Test
    public void forceUpdateDownloadsAndInstalls() throws Exception {
        // With the lowest version also 2 the update is forced. External storage is marked mounted,
        // and the install intent points at a file in the app's external files directory whose
        // content is what the server served.
        server.state().getJSONObject("version").fluentPut("latestVersion", 2).put("lowestVersion", 2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CMMMainActivity a = home();
        waitFor("the force dialog", () -> dialog("当前版本需要升级才能使用") != null);
        click(dialog("当前版本需要升级才能使用"), AlertDialog.BUTTON_POSITIVE);
        Intent install = waitAction(a, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(a.getExternalFilesDir(null), new File(install.getData().getPath()).getParentFile());
        assertEquals("talleno update /files/talleno-update.apk", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void dailyPopupOncePerDay() {
        seen();
        CMMMainActivity a = startApp();
        Intent popup = waitStarted(a, PopupActivity.class);
        Robolectric.buildActivity(PopupActivity.class, popup).setup();
        main.pause().stop().destroy();
        CMMMainActivity again = startApp();
        // Waits for the new-user answer before asserting that the second start launched no popup.
        waitFor("the new/old answer", () -> again.getAttribute("isNew") != null);
        assertNull(started(again, PopupActivity.class));
        // Stores yesterday as a yyyyMMdd integer in "last_open_time", so on resume the popup
        // counts as not yet shown today and starts again.
        int yesterday = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)));
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("last_open_time", yesterday).commit();
        main.pause().resume();
        waitStarted(again, PopupActivity.class);
    }

    @Test
    public void popupShowsPagesAndOpensPicturePage() {
        seen();
        PopupActivity p = Robolectric.buildActivity(PopupActivity.class, waitStarted(startApp(), PopupActivity.class)).setup().get();
        ViewPager pager = p.findViewById(R.id.popup_pager);
        waitFor("popup pages", () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // The popup has one page; tapping it starts the web activity with the page URL and title
        // as extras.
        assertEquals(1, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent page = started(p, PopupWebViewActivity.class);
        assertEquals(server.url() + "/wap/popup/1", page.getStringExtra("popupurl"));
        assertEquals("五一理财节", page.getStringExtra("popuptitle"));
        PopupWebViewActivity web = Robolectric.buildActivity(PopupWebViewActivity.class, page).setup().get();
        assertTrue(screen(web).contains("五一理财节"));
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The web view is the second child of the content root; its last loaded URL must be the
        // popup URL.
        assertEquals(server.url() + "/wap/popup/1", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
        // The close image finishes the popup.
        p.findViewById(R.id.iv).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void guideOnlyUntilSeen() {
        // Without seen() the first start launches the guide; after it has been set up once, a new
        // start launches none.
        CMMMainActivity a = startApp();
        Intent guide = started(a, GuideActivity.class);
        assertEquals("guide_home", guide.getStringExtra("key_type"));
        Robolectric.buildActivity(GuideActivity.class, guide).setup();
        main.pause().stop().destroy();
        assertNull(started(startApp(), GuideActivity.class));
    }

    @Test
    public void newOrOldUserFlag() {
        CMMMainActivity a = home();
        waitFor("isNew true", () -> Boolean.TRUE.equals(a.getAttribute("isNew")));
        // Changing idAuthPage to "0" flips the isNew attribute to false at the next resume, so the
        // flag is fetched again on resume.
        server.state().put("idAuthPage", "0");
        main.pause().resume();
        waitFor("isNew false", () -> Boolean.FALSE.equals(a.getAttribute("isNew")));
    }

    @Test
    public void networkRefusalAndErrors() throws Exception {
        CMMMainActivity a = home();
        // A recommended id of 99 makes the server refuse, and its message shows as a toast.
        server.state().put("recommend", 99);
        tap(a, R.id.title_bar_right_button);
        waitFor("refusal toast", () -> "产品不存在".equals(toast()));
        // A local server on a free port answers every path with the six bytes "<html>"; pointing
        // the app's server property at it makes the reply non-JSON, giving error 1001, and
        // stopping it leaves nothing to connect to, giving 1002. No failure replaces the product
        // last shown.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 6);
            ex.getResponseBody().write("<html>".getBytes());
            ex.close();
        });
        page.start();
        System.setProperty("talleno.server", "http://127.0.0.1:" + page.getAddress().getPort());
        tap(a, R.id.title_bar_right_button);
        waitFor("non-JSON toast", () -> "网络异常(1001)".equals(toast()));
        page.stop(0);
        tap(a, R.id.title_bar_right_button);
        waitFor("no server toast", () -> "网络异常(1002)".equals(toast()));
        assertEquals("新手专享第3期", text(a, R.id.pro_name));
    }
}
