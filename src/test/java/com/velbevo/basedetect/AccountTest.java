/*
 * Drives the login screens end to end through AppCase's command phone and the test server. It
 * covers password, SMS-code and WeChat login, registering, resetting a forgotten password, the
 * agreement page, and being sent back to login when the same account signs in elsewhere. Most
 * tests begin with toLogin, which starts the app and taps through to the login screen. SMS codes
 * are read from what the phone prints for "log SMS", not typed as fixed values. Checks cover the
 * latest toast, the top activity's class, App.userBean, the local database and values saved
 * through SPUtil.
 */
package com.velbevo.basedetect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.softgarden.baselibrary.utils.SPUtil;
import com.velbevo.basedetect.app.App;
import com.velbevo.basedetect.bean.MyUser;
import com.velbevo.basedetect.ui.main.MainActivity;
import com.velbevo.basedetect.ui.start.CodeLoginActivity;
import com.velbevo.basedetect.ui.start.LoginActivity;
import com.velbevo.basedetect.ui.start.ModifyPasswordActivity;
import com.velbevo.basedetect.ui.webView.WebViewActivity;
import com.velbevo.basedetect.wxapi.WXEntryActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 3-9: password, SMS-code and WeChat login, register, forgotten password, the agreement, forced offline. */
public class AccountTest extends AppCase {

    /**
     * Takes the digits after the first "SMS code for <number>: " that the SMS log prints. If none
     * appears, the test fails with a message.
     */
    private String smsCode() {
        Matcher m = Pattern.compile("SMS code for \\d+: (\\d+)").matcher(say("log SMS"));
        assertTrue("no SMS code in the log", m.find());
        return m.group(1);
    }

    private void toLogin() throws Exception {
        phone.start();
        // The 1500 ms wait comes between the app start and the tap on tvStart. The tests then
        // expect to be on the login screen.
        say("wait 1500", "tap tvStart");
    }

    @Test
    public void passwordLoginIsKeptForTheNextStart() throws Exception {
        toLogin();
        // With only a phone number, a toast asks for the password. A wrong password shows the
        // account-or-password error and leaves the login screen up.
        say("type login_username 13800000001", "tap login_btn_login");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        say("type login_password wrong1", "tap login_btn_login");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, screen());
        say("type login_password abc123", "tap login_btn_login");
        // Seed number 13800000001 with abc123 logs in as user 10001, and six gift rows are then in
        // the local database.
        assertEquals(MainActivity.class, screen());
        assertEquals("10001", App.userBean.getUserId());
        assertEquals(6, App.getInstances().getDaoSession().getGiftBeanDao().loadAll().size());
        // the name is kept for the login screen, the password is not
        MyUser kept = (MyUser) SPUtil.getSerializableObject("User");
        assertEquals("13800000001", kept.getName());
        assertEquals(null, kept.getKey());
        // the next start logs in by itself from the saved session
        phone.start();
        say("wait 1500");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void smsCodeLoginOnTheLoginScreen() throws Exception {
        toLogin();
        say("tap phone_code_login", "type login_username 13800000002", "tap al_code");
        String code = smsCode();
        // The 0000 prefix makes a code that is wrong and gets the wrong-code toast. The real code
        // then logs in as 10002.
        say("type al_code_edit 0000" + code, "tap login_btn_login");
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());
        say("type al_code_edit " + code, "tap login_btn_login");
        assertEquals(MainActivity.class, screen());
        assertEquals("10002", App.userBean.getUserId());
    }

    @Test
    public void smsCodeLoginScreen() throws Exception {
        toLogin();
        // The code-login screen is opened from an intent, not by a tap, on top of the login
        // screen.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class));
        say("type afp_phone 13800000001", "tap afp_code");
        say("type afp_code_edit " + smsCode(), "tap login_btn_next");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        toLogin();
        say("tap regist_account", "type edit_phone 13700000009", "tap regist_sms");
        String code = smsCode();
        // new123 and new124 differ, so registration is refused with the mismatch toast. After
        // success the app returns to login, where the new account signs in.
        say("type edit_code " + code, "type edit_pwd1 new123", "type edit_pwd2 new124", "tap btn_register");
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        say("type edit_pwd2 new123", "tap btn_register");
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, screen());
        say("type login_username 13700000009", "type login_password new123", "tap login_btn_login");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void forgottenPasswordIsChanged() throws Exception {
        toLogin();
        say("tap retrieve_password", "type afp_phone 13800000002", "tap afp_code");
        say("type afp_code_edit " + smsCode(), "tap login_btn_next");
        assertEquals(ModifyPasswordActivity.class, screen());
        // the system restores the screen in a new process: the phone number comes from its intent
        ReflectionHelpers.setStaticField(ModifyPasswordActivity.class, "mphone", null);
        phone.open(phone.top().getIntent());
        // A letters-only password breaks the letters-and-digits rule. pass789 is accepted and then
        // works at login.
        say("type amp_pass onlyletters", "type amp_sure_pass onlyletters", "tap amp_sure_btn");
        assertEquals("输入的密码必须由数字和字母组成！", ShadowToast.getTextOfLatestToast());
        say("type amp_pass pass789", "type amp_sure_pass pass789", "tap amp_sure_btn");
        assertEquals(LoginActivity.class, screen());
        say("type login_username 13800000002", "type login_password pass789", "tap login_btn_login");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void weChatLogin() throws Exception {
        toLogin();
        // The test device has no WeChat, so the tap only shows a toast. WeChat's answer is then
        // handed straight to WXEntryActivity.onResp.
        say("tap wechat_img");
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());
        // what WeChat hands back after the user agrees
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode keeps its default 0, which is ERR_OK, so the code is posted and the app must
        // reach MainActivity.
        resp.code = "wx-code-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        say("wait 500");
        assertEquals(MainActivity.class, screen());
    }

    @Test
    public void agreementPage() throws Exception {
        toLogin();
        say("tap al_xy_text");
        assertEquals(WebViewActivity.class, screen());
        assertTrue(say("show").contains("用户协议、隐私政策"));
        // The WebView is the first child of mFrameLayout, and its shadow reports the last URL
        // given to loadUrl.
        WebView page = (WebView) ((android.widget.FrameLayout) phone.top().findViewById(R.id.mFrameLayout)).getChildAt(0);
        assertEquals("http://docs.example/agreement_az1.html", shadowOf(page).getLastLoadedUrl());
        // the login screen, closed, receives no more events
        say("back");
        Activity login = phone.top();
        assertEquals(LoginActivity.class, login.getClass());
        say("back");
        // After the second back, the login screen has closed and must no longer be registered on
        // the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(login));
    }

    @Test
    public void loggedInElsewhere() throws Exception {
        // logIn marks the guide as shown, so the app goes straight on to the login screen.
        logIn("13800000001");
        assertEquals(MainActivity.class, screen());
        // the same account logs in on another phone
        HttpURLConnection other = (HttpURLConnection) new URL(server.baseUrl() + "api/member/memberUser/login?originCode=android").openConnection();
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = other.getOutputStream()) {
            // The body has the same mobile and the password field in the form the server accepts.
            // The 200 checks that the second login went through.
            out.write("{\"mobile\":\"13800000001\",\"password\":\"e9a5b934db6905019371cfe0d9a9ede8\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());
        // Within 2000 ms the app learns of the other login and shows a dialog saying the account
        // is logged in on another device.
        String shown = say("wait 2000", "show");
        assertTrue(shown, shown.contains("当前账号在其它设备登录"));
        // Tapping button2 in that dialog leads back to login, and nothing is stored under UseBean
        // any more.
        String t = say("tap button2", "show");
        assertEquals(t, LoginActivity.class, screen());
        assertEquals(null, com.softgarden.baselibrary.utils.SPUtil.getSerializableObject("UseBean"));
    }
}
