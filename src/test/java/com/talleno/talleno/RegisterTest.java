/*
 * Robolectric tests for the two-step registration reached from the home tab's left title button.
 * Step one takes a phone number and the captcha answer, which `stepTwo` reads from the test
 * server, and only step two has the SMS button `bt_gain`. Step two reuses the step-one input ids
 * for the SMS code and the password, as the tests type into them. `advance` moves the main
 * looper's clock to drive the resend countdown, and the checks read users and SMS codes back from
 * the server.
 */
package com.talleno.talleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.SharedpreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AppTestBase {
    /**
     * The toast shown whenever the server accepts an SMS request; tests reset toasts before
     * waiting for it a second time.
     */
    private static final String SENT = "验证码已发送，请注意查收";

    /** Opens registration from the home tab's "登录" button and waits for the captcha picture. */
    private CMMMainActivity openRegister() {
        CMMMainActivity a = startApp();
        tap(a, R.id.title_bar_left_button);
        ImageView code = a.findViewById(R.id.iv_code);
        assertNotNull("registration opened: " + screen(a), code);
        waitFor("the captcha picture", () -> code.getDrawable() != null);
        return a;
    }

    /** Step one with the right captcha, up to step two's SMS code. */
    private CMMMainActivity stepTwo(String mobile) {
        CMMMainActivity a = openRegister();
        type(a, R.id.input_phone, mobile);
        // `server.captcha()` gives the answer for the picture currently shown, so this step always
        // passes the captcha check.
        type(a, R.id.input_verification, server.captcha());
        tap(a, R.id.bt_verification);
        // `bt_gain` exists only on step two, so its presence shows that the step changed.
        waitFor("step two", () -> a.findViewById(R.id.bt_gain) != null);
        waitFor("the SMS code sent", () -> SENT.equals(toast()));
        return a;
    }

    private void assertHome(CMMMainActivity a) {
        assertNull(a.findViewById(R.id.input_phone));
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_title_bar).getVisibility());
        assertEquals("登录", ((TextView) a.findViewById(R.id.title_bar_left_button)).getText().toString());
    }

    /**
     * `idleFor` runs the main-looper tasks that fall due within the given span, which is what
     * advances the countdown label.
     */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void captchaLoadsAndRefreshes() {
        CMMMainActivity a = openRegister();
        ImageView code = a.findViewById(R.id.iv_code);
        Drawable first = code.getDrawable();
        assertEquals(100, first.getIntrinsicWidth());
        tap(a, R.id.iv_flush);
        // The refresh must put in a new drawable object, so the check compares references, not
        // picture contents.
        waitFor("a new captcha picture", () -> code.getDrawable() != first);
    }

    @Test
    public void stepOneChecksPhoneAndCode() {
        CMMMainActivity a = openRegister();
        tap(a, R.id.bt_verification);
        // Step one checks in this order: empty phone, empty captcha, then captcha length; "123"
        // has three characters and fails the four-digit rule.
        assertEquals("请输入手机号码！", toast());
        type(a, R.id.input_phone, "13700000001");
        tap(a, R.id.bt_verification);
        assertEquals("请输入验证码！", toast());
        type(a, R.id.input_verification, "123");
        tap(a, R.id.bt_verification);
        assertEquals("请输入4位数的图片验证码", toast());
        assertNull(a.findViewById(R.id.bt_gain));
    }

    @Test
    public void wrongCaptchaIsRefused() {
        CMMMainActivity a = openRegister();
        type(a, R.id.input_phone, "13700000001");
        String right = server.captcha();
        // Picks a four-digit code that cannot equal the right answer, so the server must refuse it
        // and store no SMS code for the number.
        type(a, R.id.input_verification, right.equals("0000") ? "1111" : "0000");
        tap(a, R.id.bt_verification);
        waitFor("the refusal", () -> "图片验证码错误".equals(toast()));
        assertNull(a.findViewById(R.id.bt_gain));
        assertNull(server.smsCode("13700000001"));
    }

    @Test
    public void registeredPhoneIsRefused() {
        CMMMainActivity a = openRegister();
        // The user that the server already has is refused at step one, before any SMS code is
        // sent.
        type(a, R.id.input_phone, "13800000000");
        type(a, R.id.input_verification, server.captcha());
        tap(a, R.id.bt_verification);
        waitFor("the refusal", () -> "该手机号已注册".equals(toast()));
        assertNull(a.findViewById(R.id.bt_gain));
    }

    @Test
    public void goToLoginAndCloseGoBack() {
        CMMMainActivity a = openRegister();
        // Both the go-to-login link and the close icon return to the home tab in its logged-out
        // state.
        tap(a, "去登录");
        assertHome(a);
        tap(a, R.id.title_bar_left_button);
        tap(a, R.id.iv_cancel);
        assertHome(a);
    }

    @Test
    public void stepTwoCountsDownAndResends() {
        CMMMainActivity a = stepTwo("13700000002");
        Button gain = a.findViewById(R.id.bt_gain);
        // One second after sending, the label reads 59, so the count starts at 60; after 60 more
        // seconds the button is enabled again.
        advance(1);
        assertEquals("59秒后重新获取", gain.getText().toString());
        assertFalse(gain.isEnabled());
        advance(60);
        assertEquals("点击重新获取", gain.getText().toString());
        assertTrue(gain.isEnabled());
        // Clearing the recorded toasts makes sure the wait below sees the resend's toast and not
        // the earlier one with the same text.
        ShadowToast.reset();
        tap(a, R.id.bt_gain);
        waitFor("the SMS code sent again", () -> SENT.equals(toast()));
        advance(1);
        assertEquals("59秒后重新获取", gain.getText().toString());
        // Going back from step two shows step one again, with its captcha picture.
        tap(a, R.id.iv_back);
        assertNotNull(a.findViewById(R.id.iv_code));
    }

    @Test
    public void stepTwoChecksCodePasswordAndInviter() {
        CMMMainActivity a = stepTwo("13700000003");
        tap(a, R.id.bt_verification);
        assertEquals("请输入短信验证码", toast());
        // The SMS code goes into the field that held the phone number on step one.
        type(a, R.id.input_phone, server.smsCode("13700000003"));
        tap(a, R.id.bt_verification);
        assertEquals("请输入密码", toast());
        // Five characters are refused; the six-character "abc123" passes this check here and in
        // the registration test below.
        type(a, R.id.input_verification, "abc12");
        tap(a, R.id.bt_verification);
        assertEquals("密码长度应大于6位！", toast());
        type(a, R.id.input_verification, "abc123");
        tap(a, "有邀请人？点此填写");
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_inviter).getVisibility());
        // An inviter equal to the new number is refused, and no user is created on the server.
        type(a, R.id.et_inviter, "13700000003");
        tap(a, R.id.bt_verification);
        assertEquals("注册人号码不能和邀请人号码相同", toast());
        assertNull(server.user("13700000003"));
    }

    @Test
    public void registersAndLogsIn() {
        String m = "13700000004";
        CMMMainActivity a = stepTwo(m);
        type(a, R.id.input_phone, server.smsCode(m));
        type(a, R.id.input_verification, "abc123");
        tap(a, "有邀请人？点此填写");
        // The inviter is an existing user, and the server stores that number as the new user's
        // recommender.
        type(a, R.id.et_inviter, "13800000000");
        tap(a, R.id.bt_verification);
        waitFor("the registration", () -> "注册成功！".equals(toast()));
        assertNull(a.findViewById(R.id.input_phone));
        assertEquals(View.GONE, a.findViewById(R.id.title_bar_left_button).getVisibility());
        assertEquals("abc123", server.user(m).getString("password"));
        assertEquals("13800000000", server.user(m).getString("recommend"));
        // A successful registration also logs in: the static login flag is set and the number is
        // stored in the preferences.
        assertTrue(Constants.isLogin);
        assertEquals(m, SharedpreferencesUtil.getMobile(a));
        tap(a, "我的资产");
        // A brand-new user's available balance shows 0.00 on the assets tab.
        waitFor("the new user's figures", () -> "0.00".equals(((TextView) a.findViewById(R.id.all_available_count)).getText().toString()));
    }
}
