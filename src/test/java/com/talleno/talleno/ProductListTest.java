/*
 * Robolectric tests for the product-list tab and a product's detail page, run against the test
 * server's product records. `openList` stores the activity and list in fields that every other
 * helper reads, so it must run first in each test. Entry counts include one header and one footer,
 * so 12 means a ten-row page and 15 means 13 rows, and rows are built through the adapter one
 * position past the header. `drag` sends a synthetic touch gesture, which `pullUp` and `pullDown`
 * use to trigger loading at the footer or refreshing at the header. Tests change server state
 * between steps to check reloads, failures and paging.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.talleno.talleno.widge.NewXListView;

import org.junit.Test;

import java.util.Arrays;

/** The product list tab (paged rows, pull up/down, title buttons) and a product's detail page. */
public class ProductListTest extends AppTestBase {

    /**
     * Both fields are set by `openList`, and the row, corner and footer helpers fail before it has
     * run.
     */
    private CMMMainActivity a;
    private NewXListView list;

    /** Starts the app (or uses the given one), opens tab 2 and waits for page 1 (10 rows between header and footer). */
    private void openList(CMMMainActivity activity) {
        a = activity != null ? activity : startApp();
        tap(a, "理财产品");
        list = (NewXListView) a.findViewById(R.id.pro_list_left);
        // 12 entries are the header, ten rows and the footer.
        waitFor("page 1", () -> list.getCount() == 12);
    }

    private View row(int i) {
        // Position i + 1 skips the header; a fresh view is built for each call, so it does not
        // depend on which rows are on screen.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private int corner(int i) {
        Drawable d = ((ImageView) row(i).findViewById(R.id.type_iv)).getDrawable();
        // Gives the drawable resource used for the corner badge, or 0 when the row shows no badge.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private String footer() {
        // The footer is the last adapter position, and its text shows the loading state.
        return ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString();
    }

    /**
     * Sends a down event at `from`, ten moves 10 ms apart in equal steps, and an up event at `to`
     * after 110 ms; from 1000 to 200, move 5 is at y = 1000 + (−800)·5/10 = 600.
     */
    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int k = 1; k <= 10; k++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * k / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    /** Drags the list up until the user has reached its end and let go there. */
    private void pullUp() {
        // Drags at most ten times until the footer is the last visible entry, then drags once more
        // so the release happens with the footer shown.
        for (int i = 0; i < 10 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            drag(list, 1000, 200);
        }
        drag(list, 1000, 200);
    }

    private void pullDown() {
        // Drags down at most ten times, stopping as soon as the header shows the refreshing label.
        for (int i = 0; i < 10 && findText(list, "正在刷新…") == null; i++) {
            drag(list, 200, 1000);
        }
    }

    private void loadAllPages() {
        pullUp();
        // 15 entries mean page two added three rows after the first ten.
        waitFor("page 2", () -> list.getCount() == 15);
    }

    @Test
    public void tabTwoShowsPageOneRowsFromTheServer() {
        openList(null);
        assertEquals("理财产品", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("刷新", ((TextView) a.findViewById(R.id.title_bar_right_button)).getText().toString());
        // Row texts come in this order: name, rate, rate label, term, minimum purchase, progress,
        // shares sold.
        assertEquals(Arrays.asList("稳盈宝第1期", "6.5%+0.5%", "预期年化收益", "期限90天", "1份起购，每份1000.00元", "已达成64.00%", "已售320份"), texts(row(0)));
        assertEquals(Arrays.asList("新手专享第3期", "8.0%+2.0%", "预期年化收益", "期限30天", "1份起购，每份1000.00元", "已达成12.00%", "已售60份"), texts(row(2)));
        assertEquals("5份起购，每份100.00元", texts(row(4)).get(4));
        assertEquals(Arrays.asList("半年盈第7期", "7.2%+0.5%", "预期年化收益", "期限180天", "1份起购，每份1000.00元", "已达成0.00%", "已售0份"), texts(row(6)));
        assertEquals("8.0%", texts(row(7)).get(1));
        // Row 0 shows the "new" badge, row 1 shows none and row 2 shows the "hot" badge.
        assertEquals(R.drawable.corner_new, corner(0));
        assertEquals(0, corner(1));
        assertEquals(R.drawable.corner_hot, corner(2));
        assertEquals("月月盈第10期", texts(row(9)).get(0));
    }

    @Test
    public void pullUpLoadsNextPageThenAllLoadedStopsLoading() {
        openList(null);
        loadAllPages();
        assertEquals(Arrays.asList("月月盈第11期", "稳盈宝第12期", "稳盈宝第13期"),
                Arrays.asList(texts(row(10)).get(0), texts(row(11)).get(0), texts(row(12)).get(0)));
        assertEquals("已达成100.00%", texts(row(11)).get(5));
        assertEquals(R.drawable.corner_hot, corner(12));
        // After the last page the list says everything has loaded, both as a toast and in the
        // footer, and a further pull leaves the count at 15.
        assertEquals("已全部加载", toast());
        assertEquals("已全部加载", footer());
        pullUp();
        assertEquals("已全部加载", footer());
        assertEquals(15, list.getCount());
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        openList(null);
        JSONArray products = server.state().getJSONArray("products");
        server.state().put("products", null); // the server fails the next page
        pullUp();
        waitFor("the failure", () -> String.valueOf(toast()).startsWith("网络异常"));
        // After a failed page the footer shows "load more" again, so the same page can be asked
        // for once more; restoring the products then loads it.
        assertEquals("加载更多", footer());
        server.state().put("products", products);
        loadAllPages();
    }

    @Test
    public void pullDownReloadsPageOne() {
        openList(null);
        loadAllPages();
        server.state().getJSONArray("products").getJSONObject(0).put("productName", "稳盈宝第1期（新）");
        // Pulling down goes back to page one, so the 12-entry count also shows that the page-two
        // rows were dropped.
        pullDown();
        waitFor("page 1 again", () -> list.getCount() == 12 && texts(row(0)).get(0).equals("稳盈宝第1期（新）"));
        assertEquals("月月盈第10期", texts(row(9)).get(0));
    }

    @Test
    public void titleRefreshReloadsPageOne() {
        openList(null);
        loadAllPages();
        server.state().getJSONArray("products").getJSONObject(1).put("saleAmount", 151);
        tap(a, R.id.title_bar_right_button);
        waitFor("page 1 again", () -> list.getCount() == 12 && texts(row(1)).get(6).equals("已售151份"));
        pullUp();
        // A pull after the title refresh fetches page two again, so the refresh also resets the
        // page counter.
        waitFor("page 2 again", () -> list.getCount() == 15);
    }

    @Test
    public void loginShowsOnlyWhenLoggedOutAndOpensPhoneEntry() {
        openList(null);
        // When logged out, the left title button opens phone entry, which hides the main title
        // bar; when logged in, the button is gone.
        tap(a, R.id.title_bar_left_button);
        assertNotNull(a.findViewById(R.id.input_phone));
        assertEquals(View.GONE, a.findViewById(R.id.main_title_bar).getVisibility());

        openList(login("13800000000"));
        assertEquals(View.GONE, a.findViewById(R.id.title_bar_left_button).getVisibility());
    }

    @Test
    public void newOldUserFlagIsRefreshed() {
        a = startApp();
        // The home tab sets the flag first; the list tab then maps "0" to false, "1" to true and
        // an empty value to false, and asks again on each resume.
        waitFor("home's flag", () -> Boolean.TRUE.equals(a.getAttribute("isNew")));
        server.state().put("idAuthPage", "0");
        openList(a);
        waitFor("flag 0", () -> Boolean.FALSE.equals(a.getAttribute("isNew")));
        server.state().put("idAuthPage", "1");
        main.pause().resume();
        waitFor("flag 1", () -> Boolean.TRUE.equals(a.getAttribute("isNew")));
        server.state().put("idAuthPage", "");
        main.pause().resume();
        waitFor("empty flag", () -> Boolean.FALSE.equals(a.getAttribute("isNew")));
    }

    @Test
    public void rowTapOpensThatProductsDetailPage() {
        openList(null);
        View row = findText(list, "稳盈宝第2期");
        // Walks up from the name's text view to the list's direct child, which is the view the
        // item click needs along with its position.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
        assertEquals("项目详情", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("https://m.lending-app.example/wap/product/productDetail?showNav=0&productId=2",
                shadowOf((WebView) a.findViewById(R.id.suguess_web_view)).getLastLoadedUrl());
        // Leaving the detail page through the home tab and the login screen and then coming back
        // must leave the title bar visible, and its back button must return to the list title.
        tap(a, "首页");
        tap(a, "登录");
        tap(a, "理财产品");
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_title_bar).getVisibility());
        tap(a, "返回");
        assertEquals("理财产品", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
    }
}
