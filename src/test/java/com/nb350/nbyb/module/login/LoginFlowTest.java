/*
 * Runs sign-in, registration, password and phone-binding flows against the ApiServer that TestApp
 * exposes, with the class's data file and IM flag set before any test. Helpers open the login
 * screen the way the launcher does, drive the pager's SMS and password pages, and read SMS codes
 * and user records straight from the server's state under its lock, so a test can type the real
 * code or one sure to be wrong. Each test checks the screen (toasts, finishing, next activity) and
 * the server side (users, logged paths, sessions). tearDown closes the IM client so the next test
 * does not start with a connection still open.
 */
package com.nb350.nbyb.module.login;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.module.info.ModifyPwdActivity;
import com.nb350.nbyb.module.info.UserInfoActivity;
import com.nb350.nbyb.module.pwd.ResetPwdActivity;
import com.nb350.nbyb.module.user.UserActivity;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.CmtyEnv;

import app.im.IMClient;
import app.socket.ConnectState;
import localserver.ApiServer;
import localserver.routes.LoginRoutes;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in, registration, password and phone binding, from the app's start (no login kept: the
 * launcher opens the login screen), against the local API and IM servers (TestApp, login.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * The shared server, taken from TestApp before each test; its state object is also the lock
     * every read below holds.
     */
    private ApiServer server;

    /**
     * Static fields on TestApp, set once before any test in the class: the data file to load and
     * whether the IM side is used.
     */
    @BeforeClass
    public static void servers() {
        TestApp.data = "login.json";
        TestApp.im = true;
    }

    @Before
    public void setUp() {
        // Read per test rather than once, so each test uses the server TestApp holds at that
        // point.
        server = TestApp.server;
    }

    /**
     * Disconnecting alone is not enough: the wait lets the client leave DISCONNECTING before the
     * next test connects again. The await result is not asserted, so a slow close only ends the
     * wait.
     */
    @After
    public void tearDown() throws Exception {
        IMClient.getInstance().disconnect();
        await(() -> IMClient.getInstance().getState() != ConnectState.DISCONNECTING);
    }

    /** The login screen as the launcher opens it when no login is kept (MainActivity -> LoginHelper). */
    private LoginActivity openLogin() throws Exception {
        // launch returns the launcher activity; settle lets its requests finish, after which it
        // has started the login screen among possibly other activities.
        Activity main = AppStart.launch();
        AppStart.settle(server);
        // Started intents are taken one by one until the login screen's; if none matches,
        // getNextStartedActivity returns null and the test fails with a NullPointerException.
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(intent.getComponent().getClassName()));
        // Built with the very intent the launcher sent, so the login screen sees the same extras
        // it would in the app.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Returns the code the server last recorded for that phone; a phone with no code sent yet
     * makes get return null and the call throw.
     */
    private String code(String phone) {
        synchronized (server.state) {
            return server.state.getAsJsonObject("smsCodes").get(phone).getAsString();
        }
    }

    /**
     * Linear search of the server's users by loginname; returns null when none matches, which the
     * binding test checks with assertNotNull.
     */
    private JsonObject user(String phone) {
        synchronized (server.state) {
            for (com.google.gson.JsonElement e : server.state.getAsJsonArray("users")) {
                if (phone.equals(e.getAsJsonObject().get("loginname").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Only the newest toast counts, so an older toast with the same text does not end an await
     * once another toast has followed it.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills page 0's phone field and presses its button; the pager moving to item 1 shows that the
     * code request went through, and the adapter's item 1 is then the code page.
     */
    private SMSLoginTwoFragment askCode(LoginActivity a, String phone) throws Exception {
        SMSLoginOneFragment one = (SMSLoginOneFragment) a.getPagerAdapter().getItem(0);
        one.phoneEditText.getEtPhone().setText(phone);
        one.btnLogin.performClick();
        assertTrue(await(() -> a.vpContent.getCurrentItem() == 1));
        return (SMSLoginTwoFragment) a.getPagerAdapter().getItem(1);
    }

    /**
     * The code widget's first child is the field that takes input; the tests await the outcome
     * right after typing, so a full code is submitted without pressing a button.
     */
    private static void type(SMSLoginTwoFragment two, String code) {
        ((EditText) two.smsCodeEditText.getChildAt(0)).setText(code);
    }

    /**
     * Taps the password-login link on page 0, then waits until page 2 has a view, since callers
     * reach into its fields at once.
     */
    private static PwdLoginFragment pwdPage(LoginActivity a) throws Exception {
        a.getPagerAdapter().getItem(0).getView().findViewById(R.id.tv_pwdLogin).performClick();
        PwdLoginFragment page = (PwdLoginFragment) a.getPagerAdapter().getItem(2);
        assertTrue(await(() -> page.getView() != null));
        return page;
    }

    /**
     * Only fills the fields and presses the button; it waits for nothing, so each caller awaits
     * the toast or the finish it expects.
     */
    private LoginActivity loginWithPassword(String phone, String pwd) throws Exception {
        LoginActivity a = openLogin();
        PwdLoginFragment page = pwdPage(a);
        page.phoneEditText.getEtPhone().setText(phone);
        page.pwdEditText.getEtPwd().setText(pwd);
        page.btnLogin.performClick();
        return a;
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenSignsInAndConnectsTheChat() throws Exception {
        LoginActivity a = openLogin();
        SMSLoginTwoFragment two = askCode(a, "13800000001");
        // back on the code page asks first: "再等等" keeps the page
        a.findViewById(R.id.titleview_iv_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_positive).performClick();
        assertFalse(ask.isShowing());
        // The pager still shows the code page after the dialog closed.
        assertEquals(1, a.vpContent.getCurrentItem());
        String code = code("13800000001");
        // Picks a code that cannot be the real one: if the real code is "000000" it types
        // "111111", otherwise "000000".
        type(two, code.equals("000000") ? "111111" : "000000");
        assertTrue(await(() -> toast("验证码错误")));
        assertFalse(a.isFinishing());
        // A refused code leaves no login cached.
        assertEquals(null, UserCache.getLoginBean());

        // Clears the digits of the wrong attempt so the real code goes into an empty field.
        two.clearSmsCode();
        type(two, code);
        assertTrue(await(a::isFinishing));
        assertEquals("10001", UserCache.getLoginBean().userinfo.id);
        // server.log holds the request paths the app sent; the device token is registered as part
        // of this successful login.
        assertTrue(server.log().contains("/user/setDeviceToken"));
        // the chat IM: address from /im/commonImserver, handshake with this login's session id
        assertTrue(await(() -> IMClient.getInstance().isHandshakeDone()));
        // The session id is read from the app's cookies; LoginRoutes maps it back to the server's
        // user, which must be the same id the cached login shows.
        String sid = CookieHelper.getSessionId(a);
        assertEquals(10001, LoginRoutes.userOfSession(server, sid).get("id").getAsInt());

        // logging out (the profile's button) ends the login and the chat IM's session
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_logout).performClick();
        // The profile screen finishes on logout, and the checks below show the cached login and
        // the IM handshake both cleared.
        assertTrue(await(info::isFinishing));
        assertEquals(null, UserCache.getLoginBean());
        assertTrue(await(() -> !IMClient.getInstance().isHandshakeDone()));
    }

    @Test
    public void smsRegistrationCreatesTheAccountAndOpensTheNewUserPage() throws Exception {
        LoginActivity a = openLogin();
        SMSLoginTwoFragment two = askCode(a, "13900000002");
        // The number has no account yet; the correct code for it creates one instead of refusing.
        type(two, code("13900000002"));
        assertTrue(await(a::isFinishing));
        JsonObject u = user("13900000002");
        // The new account's nick is checked by prefix: the fixed text plus the phone's last four
        // digits, so 13900000002 gives "0002".
        assertTrue(u.get("nick").getAsString().startsWith("手机用户0002"));
        assertEquals(u.get("id").getAsString(), UserCache.getLoginBean().userinfo.id);
        // After a fresh registration the login screen also starts the web page activity for new
        // users.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewH5Activity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void passwordLoginChecksTheFieldsAndThePassword() throws Exception {
        LoginActivity a = loginWithPassword("13800000001", "");
        // An empty password is rejected with this toast.
        assertTrue(await(() -> toast("密码不能为空")));
        PwdLoginFragment page = (PwdLoginFragment) a.getPagerAdapter().getItem(2);
        // The same page is reused: a wrong password gets the server's toast and the screen stays
        // open.
        page.pwdEditText.getEtPwd().setText("wrong1");
        page.btnLogin.performClick();
        assertTrue(await(() -> toast("账号或密码错误")));
        assertFalse(a.isFinishing());
        // The password from login.json for this account signs in and the screen finishes.
        page.pwdEditText.getEtPwd().setText("secret1");
        page.btnLogin.performClick();
        assertTrue(await(a::isFinishing));
        assertEquals("13800000001", UserCache.getLoginBean().userinfo.loginname);
        // the user centre (a web page's pageCode_user_info) reads the login's roles: none here
        UserActivity centre = Robolectric.buildActivity(UserActivity.class).setup().get();
        // CmtyEnv.shows checks that the text appears in the user centre's views.
        assertTrue(CmtyEnv.shows(centre, "主页"));
    }

    @Test
    public void theEyeShowsAndHidesThePasswordInATextField() throws Exception {
        PwdLoginFragment page = pwdPage(openLogin());
        EditText pwd = page.pwdEditText.getEtPwd();
        pwd.setText("secret1");
        // The eye is a view inside the password widget; each tap swaps the field's input type.
        page.pwdEditText.findViewById(R.id.iv_eye).performClick();
        // First tap: a text field with the visible-password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        page.pwdEditText.findViewById(R.id.iv_eye).performClick();
        // Second tap: back to the hidden password variation, with the typed text unchanged.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
        assertEquals("secret1", pwd.getText().toString());
    }

    @Test
    public void thirdPartyLoginTakesTheCancelledPath() throws Exception {
        LoginActivity a = openLogin();
        // In this environment the QQ login ends on the cancelled branch.
        a.otherLoginView.findViewById(R.id.iv_qq).performClick();
        assertTrue(await(() -> toast("已取消授权")));
        assertFalse(a.isFinishing());
        // No path starting with /tlogin was requested, so the cancel stopped before any
        // third-party login call.
        assertFalse(server.log().stream().anyMatch(p -> p.startsWith("/tlogin")));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity a = openLogin();
        pwdPage(a).getView().findViewById(R.id.tv_forgetPwd).performClick();
        // The forgotten-password link starts ResetPwdActivity, built below from that same intent.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        ResetPwdActivity r = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        ((EditText) r.findViewById(R.id.etPhone)).setText("13800000001");
        r.findViewById(R.id.tvSendSmsCode).performClick();
        // The send button asked the server for a code for this phone, so code() can read it next.
        assertTrue(await(() -> toast("验证码已发送")));
        ((EditText) r.findViewById(R.id.etSmsCode)).setText("x" + code("13800000001"));
        ((EditText) r.findViewById(R.id.et_pwd)).setText("newpass1");
        // The code typed has an "x" in front of the real one, so the server refuses it and the
        // screen stays.
        r.findViewById(R.id.tvOk).performClick();
        assertTrue(await(() -> toast("验证码错误")));
        ((EditText) r.findViewById(R.id.etSmsCode)).setText(code("13800000001"));
        // With the real code the reset goes through and the screen finishes.
        r.findViewById(R.id.tvOk).performClick();
        assertTrue(await(r::isFinishing));
        // The server's user record now holds the new password.
        assertEquals("newpass1", user("13800000001").get("pwd").getAsString());
    }

    @Test
    public void signedInUserChangesThePasswordAndBindsAPhone() throws Exception {
        // Signs in first; the flows below need a login in place.
        LoginActivity a = loginWithPassword("13800000001", "secret1");
        assertTrue(await(a::isFinishing));

        // the profile's password row
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_pwd).performClick();
        // The profile's password row opens ModifyPwdActivity, built below from that intent.
        Intent modify = shadowOf(info).getNextStartedActivity();
        assertEquals(ModifyPwdActivity.class.getName(), modify.getComponent().getClassName());
        ModifyPwdActivity m = Robolectric.buildActivity(ModifyPwdActivity.class, modify).setup().get();
        EditText phone = m.findViewById(R.id.etPhone);
        // The phone field is filled from the login after the screen's data arrives, so it is
        // awaited rather than read at once.
        assertTrue(await(() -> "13800000001".equals(phone.getText().toString())));
        m.findViewById(R.id.tvSendSmsCode).performClick();
        assertTrue(await(() -> toast("验证码已发送")));
        ((EditText) m.findViewById(R.id.etSmsCode)).setText(code("13800000001"));
        ((EditText) m.findViewById(R.id.et_pwd)).setText("changed1");
        m.findViewById(R.id.tvOk).performClick();
        assertTrue(await(m::isFinishing));
        // The changed password is written to the server's user record.
        assertEquals("changed1", user("13800000001").get("pwd").getAsString());

        // binding a phone, asked for by a web page's bridge call
        WebViewH5Activity.start(info, server.url() + "/h5/act/newuser.html");
        // start() only records an intent on the profile activity; the page is built from that
        // intent.
        WebViewH5Activity page = Robolectric.buildActivity(WebViewH5Activity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        // The page's WebView has a JavaScript interface registered under this name; the shadow
        // hands back the object the page would call.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.nbBridgeWebView)).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // The method is made accessible before invoking so a non-public bridge class can still be
        // called from here.
        Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        // The message names the handler and carries its data as an escaped JSON string asking to
        // open the bind-mobile page.
        post.invoke(bridge, "{\"handlerName\":\"android_openPage\",\"data\":\"{\\\"pageCode\\\":\\\"pageCode_bindMobile\\\"}\"}");
        // Running the main looper lets the posted handler start the bind activity before it is
        // read below.
        shadowOf(Looper.getMainLooper()).idle();
        BindMobileActivity b = Robolectric.buildActivity(BindMobileActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        b.etPhone.setText("13700000003");
        b.tvSendSmsCode.performClick();
        assertTrue(await(() -> toast("验证码已发送")));
        // Pressing OK with no code gives the empty-code toast and binds nothing.
        b.findViewById(R.id.tvOk).performClick();
        assertTrue(await(() -> toast("验证码不能为空")));
        b.etSmsCode.setText(code("13700000003"));
        b.findViewById(R.id.tvOk).performClick();
        assertTrue(await(b::isFinishing));
        // The bind screen finishes with its own result code and an extra set to true.
        assertEquals(BindMobileActivity.RESULT_BIND_MOBILE, shadowOf(b).getResultCode());
        assertTrue(shadowOf(b).getResultIntent().getBooleanExtra(BindMobileActivity.IMPROVE_ACCOUNT_INFO_TAG, false));
        assertNotNull(user("13700000003"));
        // The server now has a user with the bound number, and the cached login shows it as
        // loginname.
        assertEquals("13700000003", UserCache.getLoginBean().userinfo.loginname);
    }
}
