/*
 * End-to-end account tests driven through Device, which runs scripted steps such as click, type,
 * wait, back and relaunch against the app and a test server. Assertions check the current
 * activity, view texts, toast text in what run returns, and stored values read back through
 * SPUtils. Tests that need a fresh account take a new mobile from newMobile and read the SMS code
 * the server last sent to it, so they do not depend on each other's data.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellator.edu.activity.H5Activity;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.mine.AboutUsActivity;
import com.tellator.edu.activity.mine.BindMobileActivity;
import com.tellator.edu.activity.mine.ChooseStatusActivity;
import com.tellator.edu.activity.mine.ForgetActivity;
import com.tellator.edu.activity.mine.LoginActivity;
import com.tellator.edu.activity.mine.MessageActivity;
import com.tellator.edu.activity.mine.PasswordLoginActivity;
import com.tellator.edu.activity.mine.VerifyLoginActivity;
import com.tellator.edu.activity.mine.WebActivity;
import com.tellator.edu.device.Device;
import com.tellator.edu.utils.SPUtils;

import org.junit.Test;

/** Signing in and the session: login by SMS, password, WeChat, Alipay; bind, reset, log out, delete. */
public class AccountJobsTest extends AppTest {

    @Test
    public void doubleBackExits() throws Exception {
        Device d = start();
        assertTrue(d.run("back").contains("toast \"再按一次退出程序\""));
        // Waiting past the exit window makes the next back a first press again; the back right
        // after it falls within the window and closes the app.
        d.run("wait 2100");
        assertTrue("a press after 2 s only warns again", d.run("back").contains("toast \"再按一次退出程序\""));
        assertTrue(d.isOpen());
        d.run("back");
        assertFalse(d.isOpen());
    }

    /** The stored token brings the profile back on the next start; a token the server no longer knows is dropped. */
    @Test
    public void restoreSession() throws Exception {
        Device d = loggedIn("13800000001", "123456");
        Api.token = null; // a new process
        // Only the stored token is left, so the profile shown must come from the server accepting
        // it on start.
        d.run("relaunch", "wait 1600", "click m_mine_ll");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("小李", d.text("m_name_tv"));
        assertEquals("北京大学 法学", d.text("m_intro_tv"));
        assertEquals("未认证", d.text("m_verify_tv"));

        // A token the server does not know must be cleared locally, which get with an empty
        // default reports as the empty text.
        SPUtils.put(app(), "token", "expired");
        d.run("relaunch", "wait 1600", "click m_mine_ll");
        assertEquals("请登录", d.text("m_name_tv"));
        assertEquals("", SPUtils.get(app(), "token", ""));
        d.run("click m_userinfo_rl");
        assertEquals(LoginActivity.class, d.activity().getClass());
    }

    /** Logged out, the token is dropped here and refused by the server. */
    @Test
    public void logOut() throws Exception {
        Device d = loggedIn("13800000002", "123456");
        // Kept so the same token can be tried again after logging out.
        String token = (String) SPUtils.get(app(), "token", "");
        d.run("click m_userinfo_rl", "click m_out_login_ll");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("请登录", d.text("m_name_tv"));
        assertEquals("", SPUtils.get(app(), "token", ""));
        d.run("click m_userinfo_rl");
        assertEquals(LoginActivity.class, d.activity().getClass());

        // Putting the old token back shows that the server invalidated it, not just that the app
        // forgot it.
        SPUtils.put(app(), "token", token);
        Api.token = null;
        d.run("relaunch", "wait 1600", "click m_mine_ll");
        assertEquals("请登录", d.text("m_name_tv"));
    }

    /** From About us: confirmed, the account is gone; the same mobile then registers anew. */
    @Test
    public void deleteAccount() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // Cancelling the confirmation must leave the user on About us with the account intact.
        d.run("click m_mine_ll", "click \"关于我们\"", "click m_delete_tv", "click \"取消\"");
        assertEquals(AboutUsActivity.class, d.activity().getClass());
        assertTrue(d.run("click m_delete_tv", "click \"确定注销\"").contains("toast \"账号已注销\""));
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("请登录", d.text("m_name_tv"));
        // Signing in again with the same mobile lands on the identity choice, so the account was
        // really removed.
        openSmsLogin(d, mobile);
        d.run("click m_code_tv");
        d.run("type m_sms_et " + server().lastSmsCode(mobile), "click m_check_iv", "click m_login_tv");
        assertEquals(ChooseStatusActivity.class, d.activity().getClass());
    }

    /** The statement's links (each on its title) and the login screens' links show the server's pages. */
    @Test
    public void agreementPages() throws Exception {
        Device d = launch();
        TextView content = (TextView) d.view("m_content_tv");
        Spanned text = (Spanned) content.getText();
        String[][] pages = {{"隐私政策", "api/page/privacy"}, {"用户协议", "api/page/user"}};
        for (String[] page : pages) {
            // Each title with its book-title marks is six characters long, so the span must start
            // at the opening mark and end just after the closing one.
            int at = text.toString().indexOf("《" + page[0] + "》");
            // getSpans over those six characters must find exactly one link, so overlapping spans
            // would fail.
            ClickableSpan[] links = text.getSpans(at, at + 6, ClickableSpan.class);
            assertEquals("one link on 《" + page[0] + "》", 1, links.length);
            assertEquals(at, text.getSpanStart(links[0]));
            assertEquals(at + 6, text.getSpanEnd(links[0]));
            // The link is fired directly on the span rather than by tapping the screen.
            links[0].onClick(content);
            d.run("wait 10");
            assertEquals(H5Activity.class, d.activity().getClass());
            assertEquals(page[0], d.text("m_title_tv"));
            // These pages load the server's URL, while the login screens' pages below are checked
            // through the HTML passed to loadData.
            assertEquals(server().baseUrl() + page[1], shadowOf((WebView) d.view("webview")).getLastLoadedUrl());
            d.run("back");
        }
        // m_sure_tv accepts the statement, after which the Mine tab leads to the login screen and
        // its service agreement link.
        d.run("click m_sure_tv", "wait 1600", "click m_mine_ll", "click m_userinfo_rl", "click m_server_tv");
        assertEquals(WebActivity.class, d.activity().getClass());
        assertEquals("用户服务协议", d.text("m_title_tv"));
        assertTrue(shadowOf((WebView) d.view("webview")).getLastLoadData().data.contains("<h3>用户服务协议</h3>"));
        d.run("click m_back_iv", "click m_password_ll", "click m_private_tv");
        assertEquals("用户隐私协议", d.text("m_title_tv"));
        assertTrue(shadowOf((WebView) d.view("webview")).getLastLoadData().data.contains("<h3>隐私政策</h3>"));
    }

    /** A new user's welcome message: the unread count, the system list, reading it clears the counts. */
    @Test
    public void messageCentre() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_mine_ll");
        assertEquals("1", d.text("m_msg_tv"));
        d.run("click \"信息\"");
        assertEquals(MessageActivity.class, d.activity().getClass());
        assertEquals("the 系统 tab's count", "1", d.text("m_msg_tv"));
        assertTrue("no private chats yet", shown(d, "\"暂无数据\""));
        d.run("click \"系统\"");
        // The welcome message appears with its unread marker, which reading it removes.
        assertTrue(shown(d, "\"欢迎加入\"") && shown(d, "m_read_iv"));
        d.run("click \"欢迎加入\"");
        assertFalse(shown(d, "m_read_iv"));
        // Once the message is read, the first m_msg_tv found is the message's own text instead of
        // the tab's count.
        assertTrue("the tab's count is gone", d.text("m_msg_tv").startsWith("欢迎来到"));
        d.run("click m_back_iv");
        assertFalse("the Mine count is gone", shown(d, "m_msg_tv"));
    }

    @Test
    public void smsLoginRegistersANewMobileWhoChoosesAnIdentity() throws Exception {
        String mobile = newMobile();
        Device d = start();
        openSmsLogin(d, mobile);
        assertTrue(d.run("click m_code_tv").contains("toast \"验证码已发送!\""));
        assertEquals("获取验证码(60s)", d.text("m_code_tv"));
        // m_check_iv ticks the agreement; without it login is refused, as smsLoginChecks shows.
        d.run("type m_sms_et " + server().lastSmsCode(mobile), "click m_check_iv", "click m_login_tv");
        assertEquals(ChooseStatusActivity.class, d.activity().getClass());
        // m_official_ll picks the 在编 identity that the Mine tab then shows.
        d.run("click m_official_ll", "click m_sure_tv", "click m_mine_ll");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("在编", d.text("m_intro_tv"));
        // The default name is 学员 plus the mobile masked as 139****, with the last four digits kept
        // by substring(7) of the 11-digit number.
        assertEquals("学员139****" + mobile.substring(7), d.text("m_name_tv"));
    }

    /** The checks in order, a wrong captcha, a wrong SMS code; a known mobile logs straight in; a code serves once. */
    @Test
    public void smsLoginChecks() throws Exception {
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_verify_ll");
        // With nothing typed, both sending a code and logging in ask for the mobile first.
        assertTrue(d.run("click m_code_tv").contains("toast \"请输入手机号\""));
        assertTrue(d.run("click m_login_tv").contains("toast \"请输入手机号\""));
        d.run("type m_mobile_et 13800000004");
        captcha(d, "13800000004");
        assertTrue(d.run("click m_code_tv").contains("toast \"请输入图片验证码\""));
        assertTrue(d.run("click m_login_tv").contains("toast \"请输入图片验证码\""));
        // A wrong picture code stops the SMS from being sent; tapping the picture then gives a new
        // code to type.
        assertTrue(d.run("type m_pic_code_et zzzz", "click m_code_tv").contains("toast \"图形验证码错误\""));
        d.run("click m_pic_iv");
        // This time the picture code is right, so the SMS is sent and login next asks for the SMS
        // code.
        d.run("type m_pic_code_et " + captcha(d, "13800000004"), "click m_code_tv");
        assertTrue(d.run("click m_login_tv").contains("toast \"请输入短信验证码\""));
        String code = server().lastSmsCode("13800000004");
        assertTrue(d.run("type m_sms_et " + code, "click m_login_tv").contains("toast \"请先阅读并同意相关协议!\""));
        // The wrong code is chosen so that it always differs from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertTrue(d.run("click m_check_iv", "type m_sms_et " + wrong, "click m_login_tv").contains("toast \"短信验证码错误\""));
        // After a wrong code the user stays on the SMS login screen.
        assertEquals(VerifyLoginActivity.class, d.activity().getClass());
        d.run("type m_sms_et " + code, "click m_login_tv");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("小陈", d.text("m_name_tv"));
        d.run("click m_userinfo_rl", "click m_out_login_ll", "click m_userinfo_rl", "click m_verify_ll",
                "type m_mobile_et 13800000004", "type m_pic_code_et zzzz", "type m_sms_et " + code, "click m_check_iv");
        assertTrue("a code logs in once", d.run("click m_login_tv").contains("toast \"短信验证码错误\""));
    }

    @Test
    public void loginByPassword() throws Exception {
        Device d = loggedIn("13800000003", "123456");
        // 13800000003 is an existing expert account, shown by its name and its 在编 identity.
        assertEquals("张专家", d.text("m_name_tv"));
        assertEquals("在编", d.text("m_intro_tv"));
    }

    @Test
    public void passwordLoginChecks() throws Exception {
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_password_ll");
        // The password form checks the mobile, then the password, then the agreement, then the
        // credentials on the server.
        assertTrue(d.run("click m_login_tv").contains("toast \"请输入手机号\""));
        assertTrue(d.run("type m_mobile_et 13800000001", "click m_login_tv").contains("toast \"请输入密码\""));
        assertTrue(d.run("type m_password_et 654321", "click m_login_tv").contains("toast \"请先阅读并同意相关协议!\""));
        assertTrue(d.run("click m_check_iv", "click m_login_tv").contains("toast \"手机号或密码错误\""));
        // A mobile the server has never seen is reported as unregistered rather than as a wrong
        // password.
        assertTrue(d.run("type m_mobile_et " + newMobile(), "click m_login_tv").contains("toast \"该手机号未注册\""));
        assertEquals(PasswordLoginActivity.class, d.activity().getClass());
        // Unticking the agreement also blocks WeChat sign-in on the same screen.
        assertTrue("untick: refused again",
                d.run("click m_check_iv", "click m_wechat_ll").contains("toast \"请先阅读并同意相关协议!\""));
    }

    /** A new WeChat identity must bind a phone; signed in with it again, it goes straight in. */
    @Test
    public void weChatLoginBindsAPhone() throws Exception {
        String mobile = newMobile();
        // The WeChat identity is prepared for this mobile before the app starts.
        newWeChatIdentity(mobile);
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl");
        assertTrue(d.run("click m_wechat_ll").contains("toast \"请先阅读并同意相关协议!\""));
        d.run("click m_check_iv", "click m_wechat_ll");
        // An unknown WeChat identity goes to the binding screen instead of logging in.
        assertEquals(BindMobileActivity.class, d.activity().getClass());
        assertTrue(d.run("click m_bind_tv").contains("toast \"请输入手机号\""));
        d.run("type m_mobile_et " + mobile);
        assertTrue(d.run("click m_bind_tv").contains("toast \"请输入图片验证码\""));
        d.run("type m_pic_code_et " + captcha(d, mobile), "click m_code_tv");
        assertTrue(d.run("click m_bind_tv").contains("toast \"请输入短信验证码\""));
        String code = server().lastSmsCode(mobile);
        assertTrue(d.run("type m_sms_et " + (code.equals("000000") ? "111111" : "000000"), "click m_bind_tv")
                .contains("toast \"短信验证码错误\""));
        d.run("type m_sms_et " + code, "click m_bind_tv");
        assertEquals(ChooseStatusActivity.class, d.activity().getClass());
        // Confirms the identity screen and logs out, so the second WeChat sign-in starts from a
        // logged-out state.
        d.run("click m_sure_tv", "click m_mine_ll", "click m_userinfo_rl", "click m_out_login_ll");
        assertEquals("请登录", d.text("m_name_tv"));

        d.run("click m_userinfo_rl", "click m_password_ll", "click m_check_iv", "click m_wechat_ll");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("学员139****" + mobile.substring(7), d.text("m_name_tv"));
    }

    /** The Alipay app isn't here: the sign-in gets no authorisation and the app says so. */
    @Test
    public void alipayLoginUnauthorised() throws Exception {
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_verify_ll");
        assertTrue(d.run("click m_alipay_ll").contains("toast \"请先阅读并同意相关协议!\""));
        d.run("click m_check_iv", "click m_alipay_ll");
        // The toast is also the assertion message, so any other text appears in the failure.
        String toast = alipayToast(d, "授权失败");
        assertTrue(toast, toast.startsWith("授权失败"));
        // A failed Alipay sign-in keeps the user on the SMS login screen.
        assertEquals(VerifyLoginActivity.class, d.activity().getClass());
    }

    /** A new user (no password) sets one through "forgot", then logs in with it; the checks first. */
    @Test
    public void resetForgottenPassword() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // The new user logs out first, because the reset is reached from the password login
        // screen.
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_out_login_ll", "click m_userinfo_rl", "click m_password_ll",
                "click m_forget_tv");
        assertEquals(ForgetActivity.class, d.activity().getClass());
        assertEquals("忘记密码", d.text("m_title_tv"));
        // The reset form checks in this order: the mobile, the picture code for sending, the SMS
        // code, then the password.
        assertTrue(d.run("click m_commit_tv").contains("toast \"请输入手机号\""));
        d.run("type m_mobile_et " + mobile);
        assertTrue(d.run("click m_code_tv").contains("toast \"请输入图片验证码\""));
        assertTrue(d.run("click m_commit_tv").contains("toast \"请输入短信验证码\""));
        d.run("type m_pic_code_et " + captcha(d, mobile), "click m_code_tv");
        d.run("type m_sms_et " + server().lastSmsCode(mobile));
        assertTrue(d.run("click m_commit_tv").contains("toast \"请输入密码\""));
        assertTrue(d.run("type m_password_et abc123", "click m_commit_tv").contains("toast \"密码设置成功!\""));
        // A successful reset returns to password login, where the new password is then used.
        assertEquals(PasswordLoginActivity.class, d.activity().getClass());
        d.run("type m_mobile_et " + mobile, "type m_password_et abc123", "click m_check_iv", "click m_login_tv");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("学员139****" + mobile.substring(7), d.text("m_name_tv"));
    }

    @Test
    public void resetChecksTheMobileIsRegistered() throws Exception {
        String mobile = newMobile();
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_password_ll", "click m_forget_tv",
                "type m_mobile_et " + mobile);
        // The SMS code can still be sent to an unregistered mobile; the refusal only comes on
        // commit.
        d.run("type m_pic_code_et " + captcha(d, mobile), "click m_code_tv");
        d.run("type m_sms_et " + server().lastSmsCode(mobile), "type m_password_et abc123");
        assertTrue(d.run("click m_commit_tv").contains("toast \"该手机号未注册\""));
        assertEquals(ForgetActivity.class, d.activity().getClass());
    }

    /** About us while logged out: name and version, no account deletion. */
    @Test
    public void aboutUs() throws Exception {
        Device d = start();
        d.run("click m_mine_ll", "click \"关于我们\"");
        assertEquals(AboutUsActivity.class, d.activity().getClass());
        assertEquals("关于我们", d.text("m_title_tv"));
        assertEquals(app().getString(R.string.app_name), d.text("m_name_tv"));
        // Account deletion is offered only when logged in.
        assertFalse(shown(d, "m_delete_tv"));
    }
}
