package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.HttpManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class WebPagesTest extends AppTestBase {

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString();
    }

    /**
     * The failure message dumps the whole screen's text, so a missing view shows what was shown
     * instead.
     */
    private static WebView web(Activity a, int id) {
        WebView w = (WebView) a.findViewById(id);
        assertNotNull("no web view on screen: " + screen(a), w);
        return w;
    }

    /**
     * Only the ACTION_DOWN event is sent, and it goes straight to onKeyDown rather than through
     * key dispatch. idle() then lets the resulting navigation settle before the caller checks
     * anything.
     */
    private static void back(CMMMainActivity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The session cookie the app's HTTP client holds after login. */
    private static String session() {
        // Precondition: a login has run. With an empty store get(0) throws, and the result is only
        // the session if the session cookie is the first one stored.
        return HttpManager.sClient.getCookieStore().getCookies().get(0).getValue();
    }

    /** Taps the row of an AdapterView that shows the given text. */
    private static void tapItem(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on screen: " + screen(a), v);
        ViewParent p = v.getParent();
        // Walks up from the matched text view until its parent is the AdapterView, so v ends as
        // the row itself, which is what getPositionForView needs. The text must sit inside an
        // AdapterView: otherwise the walk runs past the root and fails on a null parent.
        while (!(p instanceof AdapterView)) {
            v = (View) p;
            p = p.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) p;
        int pos = list.getPositionForView(v);
        // performItemClick calls the list's item-click listener with the row's adapter position
        // and id, as a real tap on that row would.
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        idle();
    }

    private static Intent nextStarted(Activity a) {
        // This takes the intent off the shadow's queue, so a call that ignores the result clears
        // older intents before a step whose intent is then checked.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Notes whether the WebView cookie store held any cookie when the last page began to load. */
    @Implements(WebView.class)
    public static class CookiesAtLoad extends ShadowWebView {
        /**
         * Static, so it keeps its value across tests in one JVM. Each test that reads it first
         * causes a new loadUrl, which overwrites it.
         */
        static boolean had;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Read before delegating, so it records whether the app set cookies before the load
            // began, not afterwards.
            had = CookieManager.getInstance().hasCookies();
            super.loadUrl(url);
        }
    }

    @Test
    public void bannerOpensItsPageWithTheSessionAndBackStepsThroughHistory() {
        CMMMainActivity a = login("13800000000");
        ViewGroup pager = (ViewGroup) a.findViewById(R.id.view_pager);
        waitFor("the banners", () -> pager.getChildCount() >= 2);
        pager.getChildAt(0).performClick();
        idle();
        assertEquals("新手专享", title(a));
        WebView w = web(a, R.id.progresswebview1);
        ShadowWebView sw = shadowOf(w);
        String page = server.url() + "/wap/banner/1", link = server.url() + "/wap/banner/1/more";
        assertEquals(page, sw.getLastLoadedUrl());
        // The app must have copied the HTTP client's session into the WebView cookie store for its
        // base URL before opening the page.
        assertTrue(CookieManager.getInstance().getCookie(Constants.QMMNetWorkBaseURL).contains("JSESSIONID=" + session()));

        // links open in the same view; the view records the pages as the browser does
        sw.pushEntryToHistory(page);
        // true means the app handled the link itself, and the new last-loaded URL shows it loaded
        // the link in the same view.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, link));
        assertEquals(link, sw.getLastLoadedUrl());
        sw.pushEntryToHistory(link);
        sw.pushEntryToHistory(link + "/2");
        // A key other than back must leave the web history alone: the view still shows the deepest
        // of the three pages pushed.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(link + "/2", w.getUrl());

        // Back first walks the WebView history, link/2 to link. The title-bar left button then
        // does the same, link to page. Only at the first page does it leave the sub-page for the
        // home title.
        back(a);
        assertEquals(link, w.getUrl());
        tap(a, R.id.title_bar_left_button);
        assertEquals(page, w.getUrl());
        assertEquals("新手专享", title(a));
        tap(a, R.id.title_bar_left_button);
        assertEquals("泰多米", title(a));
    }

    @Test
    public void aboutShowsTheServersInfoAndItsRowsCallBrowseAndWelcome() {
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.ABOUT);
        waitForText(a, "客服电话:400-800-1234");
        String s = screen(a);
        assertTrue(s, s.contains("泰多米是一款面向个人的理财应用") && s.contains("客服邮箱:service@talleno.example")
                && s.contains("网站:http://www.talleno.example"));
        // Discards any intent already queued, so the phone row's intent is the next one read.
        nextStarted(a);

        tap(a, R.id.phone);
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        tap(a, R.id.webset);
        Intent view = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.talleno.example", view.getDataString());

        tap(a, R.id.welcome_page);
        // The welcome row starts the welcome screen with is_about set, and started() from the test
        // base finds that intent.
        assertTrue(started(a, WelComeActivity.class).getBooleanExtra("is_about", false));

        a.findViewById(R.id.icon).performLongClick();
        idle();
        // A long press on the icon shows a toast whose text ends with the build's channel name.
        assertTrue(toast(), toast().endsWith("渠道号为：official"));
    }

    @Test
    public void activityCenterPagesTheActivitiesWithPicturesAndOpensOne() {
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.ACTIVITYCENTER);
        assertEquals("活动中心", title(a));
        ListView list = (ListView) a.findViewById(R.id.activity_list);
        waitForText(a, "新手礼包");
        // The first page of ten activities plus two rows the list adds besides the items. The
        // second page brings two more, hence 12 + 2 below.
        assertEquals(10 + 2, list.getCount());
        View row = (View) findText(list, "新手礼包").getParent();
        waitFor("the first picture", () -> ((ImageView) row.findViewById(R.id.activity_img)).getDrawable() != null);

        // Selecting the second-to-last position scrolls the list's bottom into view, which makes
        // the load-more row appear.
        list.setSelection(list.getCount() - 2);
        waitForText(a, "加载更多");
        tap(a, "加载更多");
        waitFor("the second page", () -> list.getCount() == 12 + 2);
        list.setSelection(list.getCount() - 2);
        waitForText(a, "已全部加载");
        list.setSelection(0);
        waitForText(a, "新手礼包");

        // pulling down asks for page 1 again, which replaces the list
        pull(list, 50, 450);
        waitFor("the refresh", () -> list.getCount() == 10 + 2);
        waitForText(a, "新手礼包");

        // Opens the second activity, whose page URL is then checked under the server's base URL.
        tapItem(a, "邀请有礼");
        assertEquals("邀请有礼", title(a));
        assertEquals(server.url() + "/wap/activity/2", shadowOf(web(a, R.id.progresswebview1)).getLastLoadedUrl());
    }

    @Test
    public void activityCenterPagesOnAfterAShortPageAndAFailureAndKeepsItsPlace() {
        JSONArray names = server.state().getJSONArray("activities");
        // Copied because subList is a live view of names, and removing from names through a view
        // of itself would not work. removeAll drops every element equal to one of the copied
        // names, so the first two names must not repeat in the rest.
        List<Object> more = new ArrayList<Object>(names.subList(2, names.size()));
        names.removeAll(more);
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.ACTIVITYCENTER);
        ListView list = (ListView) a.findViewById(R.id.activity_list);
        // With only two activities the first page is short, so the list at once reports everything
        // loaded.
        waitForText(a, "已全部加载");
        names.addAll(more);
        // After the names are restored, a pull asks for page 1 again and must yield a full page
        // and allow paging on.
        pull(list, 50, 450);
        waitFor("the full page", () -> list.getCount() == 10 + 2);
        server.state().put("activities", null); // the server fails the next page
        list.setSelection(list.getCount() - 2);
        waitForText(a, "加载更多");
        tap(a, "加载更多");
        waitFor("the failure", () -> String.valueOf(toast()).startsWith("网络异常"));
        server.state().put("activities", names);
        // The retry after the failure must load page 2, and the list must keep its scroll position
        // rather than jump back to the top.
        tap(a, "加载更多");
        waitFor("the second page", () -> list.getCount() == 12 + 2);
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void activityCenterWithoutActivitiesShowsTheEmptyPicture() {
        server.state().getJSONArray("activities").clear();
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.ACTIVITYCENTER);
        waitForText(a, "已全部加载");
        // With an empty list, the empty-state view is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void helpCenterShowsTheFaqPage() {
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.HELPCENTER);
        assertEquals("常见问题", title(a));
        assertEquals("https://www.lendingapp.example/wap/commonFAQ?showNav=0", shadowOf(web(a, R.id.suguess_web_view)).getLastLoadedUrl());
        tap(a, R.id.title_bar_left_button);
        assertEquals("泰多米", title(a));
    }

    @Test
    @Config(shadows = CookiesAtLoad.class)
    public void investRecordLoadsItsPageWithTheSession() {
        CMMMainActivity a = login("13800000000");
        tap(a, "我的资产");
        // Waits for the asset total to appear, so the account answer is in before a row of the
        // assets list is tapped.
        waitForText(a, "60000.00");
        tapItem(a, "投资记录");
        assertEquals("投资记录", title(a));
        assertEquals("http://www.lender-app.example/mobile//mycurrPlan?showNav=0", shadowOf(web(a, R.id.progresswebview1)).getLastLoadedUrl());
        // Cookies were already in the WebView store when the page began loading.
        assertTrue(CookiesAtLoad.had);
        assertTrue(CookieManager.getInstance().getCookie("http://www.lender.example/mobile/").contains("JSESSIONID=" + session()));
        // On this page the right title-bar button returns to the assets tab.
        tap(a, R.id.title_bar_right_button);
        assertEquals("我的资产", title(a));
    }

    @Test
    @Config(shadows = CookiesAtLoad.class)
    public void redPacketPageSharesAShareLinkThroughTheSystem() throws Exception {
        CMMMainActivity a = login("13800000000");
        tap(a, "我的资产");
        waitForText(a, "60000.00");
        tapItem(a, "我的红包");
        assertEquals("我的红包", title(a));
        WebView w = web(a, R.id.pw_myredpackge);
        ShadowWebView sw = shadowOf(w);
        assertEquals("http://www.lender-app.example/mobile//myDoTicket?showNav=0", sw.getLastLoadedUrl());
        assertTrue(CookiesAtLoad.had);
        assertTrue(CookieManager.getInstance().getCookie("http://www.app.example/mobile/").contains("JSESSIONID=" + session()));

        String other = "http://www.lender-app.example/mobile/ticketRule";
        // An ordinary link is handled by loading it in the same view.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, other));
        assertEquals(other, sw.getLastLoadedUrl());
        // Clears queued intents so the share checks below see only what the share links start.
        nextStarted(a);
        // A share link whose query is not the share JSON is consumed but starts no share screen.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, "http://www.lender-app.example/appshareInWebview?share"));
        assertNull(started(a, ShareActivity.class));

        String json = "{\"shareTitle\":\"送你红包\",\"shareContent\":\"注册即得\",\"shareUrl\":\"http://www.talleno.example/invite\"}";
        // A share link carrying URL-encoded JSON starts the share screen with that JSON, without
        // loading anything in the view, so the last URL stays the ticket-rule page.
        assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(w, "http://www.lender-app.example/appshareInWebview?" + URLEncoder.encode(json, "UTF-8")));
        assertEquals(other, sw.getLastLoadedUrl());
        Intent share = started(a, ShareActivity.class);
        assertNotNull(share);
        // The share screen, built with the intent it was sent, must start a system chooser around
        // an ACTION_SEND. The text is title, content and link joined by spaces, and the share
        // screen finishes itself.
        ShareActivity sa = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent chooser = nextStarted(sa);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("送你红包 注册即得 http://www.talleno.example/invite"));
        assertTrue(sa.isFinishing());
    }

    @Test
    public void testPageShowsUnderItsTitleAndBackLeavesIt() {
        CMMMainActivity a = startApp();
        a.push(SubViewEnum.TEST_SUBVIEW);
        assertEquals("测试", title(a));
        // The test page hides the left title-bar button, so only the back key and the title arrow
        // can leave it.
        assertEquals(View.GONE, a.findViewById(R.id.title_bar_left_button).getVisibility());
        back(a);
        assertEquals("泰多米", title(a));
        a.push(SubViewEnum.TEST_SUBVIEW);
        tap(a, R.id.title_bar_arrow);
        assertEquals("泰多米", title(a));
    }
}
