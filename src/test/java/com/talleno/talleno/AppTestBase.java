/*
 * Runs each test under Robolectric on a 360x720 dp xhdpi screen with a fresh stub server, whose
 * url goes into the talleno.server system property, and resets the app's static login state and
 * cookies. Helpers act as a user would. login stores saved credentials and a gesture, starts the
 * main screen and draws the pattern on the lock screen it opens, while tap, type, drawPattern and
 * pull send clicks, text and touches. Server answers arrive on background threads, so waitFor and
 * settle keep idling the main looper until a condition holds. stopServer waits for queued
 * AsyncTasks before stopping the server.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talleno.stub.StubServer;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.webservice.HttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: a fresh server stand-in per test and helpers that act as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Fresh for each test, started in startServer and stopped in stopServer.
     */
    protected StubServer server;
    /**
     * Set by startApp or login, for tests that drive the main activity's lifecycle.
     */
    protected ActivityController<CMMMainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("talleno.server", server.url());
        // Static login fields outlive a single test in the same process, so they are reset before
        // each one.
        Constants.isLogin = false;
        Constants.UserName = null;
        // Clears the shared client's cookies so that a session from an earlier test does not carry
        // over.
        if (HttpManager.sClient != null) {
            HttpManager.sClient.getCookieStore().clear();
        }
    }

    @After
    public void stopServer() {
        // Waits for AsyncTask work still running or queued before the server stops.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor("the last answers", () -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
        server.stop();
    }

    protected CMMMainActivity startApp() {
        // setup() runs create, start and resume, and idle then runs any work posted to the main
        // thread.
        main = Robolectric.buildActivity(CMMMainActivity.class).setup();
        idle();
        return main.get();
    }

    /** Stores the mobile, password and gesture as the app keeps them. */
    protected static void storeLogin(String mobile, String pattern) {
        // commit writes synchronously, so the activity sees these values when it starts. The
        // stored password is always abc123.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).putString("password", "abc123").putBoolean("tog_pattern_pwd", true)
                .putString("pattern_password", pattern).putBoolean("user_guide", true).commit();
    }

    /** Starts the app and logs in through the gesture login it opens, as a returning user does. */
    protected CMMMainActivity login(String mobile) {
        // The same 0125 pattern stored here is drawn on the lock screen below.
        storeLogin(mobile, "0125");
        main = Robolectric.buildActivity(CMMMainActivity.class).setup();
        // The main activity is expected to open the gesture lock at startup with is_auto_login
        // set.
        Intent lock = started(main.get(), PatternLoginActivity.class);
        assertTrue(lock.getBooleanExtra("is_auto_login", false));
        // Pauses main, as Android does when another activity comes to the front.
        main.pause();
        PatternLoginActivity pattern = Robolectric.buildActivity(PatternLoginActivity.class, lock).setup().get();
        drawPattern(pattern.findViewById(R.id.mPatternUnlockView), "0125");
        // The lock screen finishes only after the login request answers, which happens off the
        // main thread.
        waitFor("the gesture login", pattern::isFinishing);
        // Delivers the intent the lock screen sent back to main and resumes it, which completes
        // the round trip.
        main.newIntent(started(pattern, CMMMainActivity.class)).resume();
        idle();
        assertTrue(Constants.isLogin);
        return main.get();
    }

    /** The latest intent the activity started for the given class (null when none). */
    protected static Intent started(Activity activity, Class<?> target) {
        Intent intent;
        // getNextStartedActivity removes each intent as it reads it, so non-matching intents read
        // along the way are discarded, and a later call will not see the returned one again.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    protected static void drawPattern(View view, String pattern) {
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < pattern.length(); k++) {
            int i = pattern.charAt(k) - '0';
            // Uses the same centre formula as the view's dots, odd sixths of width and height, so
            // dot 4 lands at the middle.
            float x = view.getWidth() * (i % 3 * 2 + 1) / 6f, y = view.getHeight() * (i / 3 * 2 + 1) / 6f;
            // The first dot starts the gesture and later ones are moves, so the view appends each
            // dot in turn.
            int action = k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + k, action, x, y, 0));
            if (k == pattern.length() - 1) {
                // The release is sent at the last dot, which makes the view store the pattern and
                // notify its listener.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + k + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    /** Drags a finger straight down the view, from one height to another, as a pull to refresh. */
    protected static void pull(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // x is fixed at 100 px. A single move covers the whole distance from fromY to toY, so all
        // of it counts toward a refresh threshold.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper without waiting for background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive on background threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 15 seconds, then asserts once more so the failure names what was awaited.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep lets background threads deliver answers between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits until no loading dialog shows, that is, until the screen's answers have arrived. */
    protected static void settle() {
        // Holds once no dialog that Robolectric recorded as shown is still showing.
        waitFor("the answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not visible, and everything under them, are skipped, so only visible text
        // is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Visits depth-first with the parent before its children, and leaves out empty texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String screen(Activity activity) {
        // Joins the texts with " | " in tree order, for contains checks and failure messages.
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    protected static void waitForText(Activity activity, String text) {
        // Matches anywhere in the joined screen text, so a substring of a longer label also
        // counts.
        waitFor("\"" + text + "\" on screen: " + "", () -> screen(activity).contains(text));
    }

    /** The visible TextView whose text equals the given one. */
    protected static TextView findText(View view, String text) {
        // Returns the first match in depth-first order and does not search invisible subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" on screen: " + screen(activity), view != null);
        // performClick runs the click listener directly, without touch events.
        view.performClick();
        idle();
    }

    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String toast() {
        // Returns only the most recent toast, not earlier ones shown in the same test.
        return ShadowToast.getTextOfLatestToast();
    }
}
