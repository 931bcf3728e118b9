/*
 * Signs up a new user for each test, edits one profile field through a Device, and checks the
 * result on screen, on the server, in the cached user info or in the IM SDK. reopen leaves the
 * profile for Mine and enters it again, so values are read from a fresh load rather than from the
 * edited screen. Some tests prepare the device first: pictureOnDevice supplies an image for
 * pickFirst to choose, and newWeChatIdentity with a cleared Api.unionid sets up WeChat sign-in.
 * Back-office steps such as approving verification go through server().
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.mine.ChooseMajorActivity;
import com.tellator.edu.activity.mine.ForgetActivity;
import com.tellator.edu.activity.mine.NickNameActivity;
import com.tellator.edu.activity.mine.UserInfoActivity;
import com.tellator.edu.activity.mine.VerifyStatusActivity;
import com.tellator.edu.device.Device;
import com.tellator.edu.network.bean.UserInfo;
import com.tellator.edu.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

/** The profile of a new user: password, avatar, nickname, sex, region, school, invite code, WeChat, verification. */
public class ProfileJobsTest extends AppTest {

    /** A new student on the profile screen. */
    private static Device profileOf(String mobile) throws Exception {
        Device d = newUser(mobile);
        d.run("click m_mine_ll", "click m_userinfo_rl");
        // The exact class is asserted so a wrong navigation fails here rather than in a later
        // step.
        assertEquals(UserInfoActivity.class, d.activity().getClass());
        return d;
    }

    /** Back to Mine and into the profile again: what the server now has. */
    private static void reopen(Device d) {
        d.run("click m_back_iv", "click m_userinfo_rl");
        assertEquals(UserInfoActivity.class, d.activity().getClass());
    }

    /** Set a password (the new user has none) by changing it; then it logs in. */
    @Test
    public void changePassword() throws Exception {
        String mobile = newMobile();
        Device d = profileOf(mobile);
        // A new user has no password, so the label is empty until a change sets it to 修改.
        assertEquals("", d.text("m_password_tv"));
        d.run("click m_password_ll", "type m_mobile_et " + mobile);
        assertEquals(ForgetActivity.class, d.activity().getClass());
        assertEquals("修改登录密码", d.text("m_title_tv"));
        // The picture captcha for this mobile must be typed before requesting the SMS code, whose
        // value is then read back from the server.
        d.run("type m_pic_code_et " + captcha(d, mobile), "click m_code_tv");
        d.run("type m_sms_et " + server().lastSmsCode(mobile), "type m_password_et pw2024");
        // run returns a log of what happened, and toasts appear in it as toast "text" lines.
        assertTrue(d.run("click m_commit_tv").contains("toast \"修改密码成功!\""));
        assertEquals(UserInfoActivity.class, d.activity().getClass());
        assertEquals("修改", d.text("m_password_tv"));
        d.run("click m_out_login_ll");
        passwordLogin(d, mobile, "pw2024");
        // The default name masks the middle of the mobile number: "13912345678" shows as
        // "学员139****5678", with substring(7) taking the last four digits.
        assertEquals("学员139****" + mobile.substring(7), d.text("m_name_tv"));
    }

    /** A picture from the picker is uploaded (common/base64img) and becomes the profile's face. */
    @Test
    public void changeAvatar() throws Exception {
        pictureOnDevice("avatar.png");
        Device d = profileOf(newMobile());
        d.run("click m_camera_rl", "click m_take_photo_tv");
        pickFirst(d);
        assertEquals(UserInfoActivity.class, d.activity().getClass());
        reopen(d);
        // The face is read from the user info cached under "userinfo" after reopening; it must
        // point under the server's uploads/, and the message prints the actual value if it
        // doesn't.
        String face = ((UserInfo) SPUtils.get(app(), "userinfo", null)).face;
        assertTrue(face, face.startsWith(server().baseUrl() + "uploads/"));
    }

    @Test
    public void nickname() throws Exception {
        Device d = profileOf(newMobile());
        d.run("click m_nickname_ll", "click m_clear_iv");
        assertEquals(NickNameActivity.class, d.activity().getClass());
        assertTrue(d.run("click m_sure_tv").contains("toast \"请输入您的昵称\""));
        // The name has 21 characters, one over the server's limit.
        assertTrue("the server's limit", d.run("type m_nickname_et 一二三四五六七八九十一二三四五六七八九十一", "click m_sure_tv")
                .contains("toast \"昵称不能超过20个字\""));
        assertTrue(d.run("type m_nickname_et 上岸的小王", "click m_sure_tv").contains("toast \"修改昵称成功！\""));
        assertEquals("上岸的小王", d.text("m_nickname_tv"));
        // The IM profile of the logged-in user must carry the new nickname as well.
        assertEquals("the IM nick too", "上岸的小王", V2TIMManager.getInstance().getNickName(V2TIMManager.getInstance().getLoginUser()));
        d.run("click m_back_iv");
        assertEquals("上岸的小王", d.text("m_name_tv"));
    }

    @Test
    public void sex() throws Exception {
        Device d = profileOf(newMobile());
        d.run("click m_girl_tv");
        // The chosen option shows white text; after reopening it still does, while the hidden-sex
        // option does not.
        assertEquals(Color.WHITE, ((TextView) d.view("m_girl_tv")).getCurrentTextColor());
        reopen(d);
        assertEquals(Color.WHITE, ((TextView) d.view("m_girl_tv")).getCurrentTextColor());
        assertFalse(Color.WHITE == ((TextView) d.view("m_hide_sex_tv")).getCurrentTextColor());
    }

    @Test
    public void region() throws Exception {
        Device d = profileOf(newMobile());
        assertEquals("", d.text("m_area_tv"));
        d.run("click m_area_ll");
        View wheel = d.view("m_province_wv");
        // One wheel row's height in pixels divided by density gives the drag distance; for example
        // 96 px at density 2 is 48, and dragging up by that moves to the second province.
        float row = ((ViewGroup) wheel).getChildAt(0).getHeight() / wheel.getResources().getDisplayMetrics().density;
        d.run("drag m_province_wv 0 " + -row, "click m_sure_tv");
        String chosen = d.text("m_area_tv");
        // Three non-empty parts separated by commas; the profile shows the same text without the
        // commas.
        assertTrue("the second province, its first city and area: " + chosen, chosen.matches("上海市,[^,]+,[^,]+"));
        reopen(d);
        assertEquals(chosen.replace(",", ""), d.text("m_area_tv"));
    }

    /** Both are needed; the lists search as one types; the choice is saved and shown. */
    @Test
    public void schoolAndMajor() throws Exception {
        Device d = profileOf(newMobile());
        d.run("click m_major_ll");
        assertEquals(ChooseMajorActivity.class, d.activity().getClass());
        assertTrue(d.run("click m_save_tv").contains("toast \"请选择大学\""));
        // Two drags after the first page bring the list to 12 rows; the wait lets the last page
        // arrive.
        d.run("click m_school_ll", "drag refreshLayout 0 -200", "drag refreshLayout 0 -200", "wait 100");
        assertEquals(12, rows(d, "m_choose_lv"));
        d.run("type m_input_et 大", "drag refreshLayout 0 -200", "drag refreshLayout 0 -200", "wait 100");
        // A new search term restarts paging, so the same two drags again reach 12.
        assertEquals("a new search pages again", 12, rows(d, "m_choose_lv"));
        d.run("type m_input_et 清华");
        assertFalse(shown(d, "\"北京大学\""));
        d.run("click \"清华大学\"");
        assertEquals("清华大学", d.text("m_school_tv"));
        // A school alone is refused; a major is needed too.
        assertTrue(d.run("click m_save_tv").contains("toast \"请选择专业\""));
        d.run("click m_major_ll", "click \"经济学\"", "click m_save_tv");
        assertEquals(UserInfoActivity.class, d.activity().getClass());
        assertEquals("清华大学-经济学", d.text("m_major_tv"));
        reopen(d);
        assertEquals("清华大学-经济学", d.text("m_major_tv"));
    }

    /** Empty, unknown, accepted; a second code is refused. */
    @Test
    public void inviteCode() throws Exception {
        Device d = profileOf(newMobile());
        d.run("click m_invite_ll");
        assertTrue(d.run("click m_sure_tv").contains("toast \"请输入好友的邀请码!\""));
        // An unknown code is refused by the server; after T1001 is accepted, any further code is
        // refused.
        assertTrue(d.run("type m_input_et NOPE", "click m_sure_tv").contains("toast \"邀请码不存在\""));
        d.run("click m_invite_ll", "type m_input_et T1001", "click m_sure_tv");
        assertEquals("T1001", d.text("m_invite_code_tv"));
        assertTrue(d.run("click m_invite_ll", "type m_input_et T1002", "click m_sure_tv")
                .contains("toast \"您已填写过邀请码\""));
    }

    /** WeChat bound to the profile (shown at once); that WeChat then signs this user in; another user is refused it. */
    @Test
    public void bindWeChat() throws Exception {
        String mobile = newMobile();
        newWeChatIdentity("bind" + mobile);
        Api.unionid = null; // a new process: no earlier user's WeChat
        Device d = profileOf(mobile);
        assertEquals("", d.text("m_bind_tv"));
        d.run("click m_bind_ll");
        assertEquals("at once", "已绑定", d.text("m_bind_tv"));
        reopen(d);
        assertEquals("已绑定", d.text("m_bind_tv"));
        // After logging out, WeChat sign-in with the bound identity returns this same user, with
        // the same masked name.
        d.run("click m_out_login_ll", "click m_userinfo_rl", "click m_check_iv", "click m_wechat_ll");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertEquals("学员139****" + mobile.substring(7), d.text("m_name_tv"));

        d.run("click m_userinfo_rl", "click m_out_login_ll");
        smsLogin(d, newMobile());
        d.run("click m_mine_ll", "click m_userinfo_rl");
        Api.unionid = null;
        // Another user's bind attempt with the same WeChat is refused, and the label stays empty.
        assertEquals("该微信已绑定其他账号", toastOf(d.run("click m_bind_ll")));
        assertEquals("", d.text("m_bind_tv"));
    }

    /** Student verification: three pictures, submitted, read-only while in review, approved by the back office. */
    @Test
    public void identityVerification() throws Exception {
        pictureOnDevice("card.png");
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_mine_ll");
        assertEquals("去认证", d.text("m_status_tv"));
        d.run("click m_verify_ll");
        assertEquals(VerifyStatusActivity.class, d.activity().getClass());
        assertEquals("学生证", d.text("m_card_tv"));
        // Each of the three slots takes the same card.png through the picker.
        for (String slot : new String[]{"m_front_fl", "m_back_fl", "m_card_fl"}) {
            d.run("click " + slot, "click m_take_photo_tv");
            pickFirst(d);
        }
        assertTrue(d.run("click m_save_tv").contains("toast \"认证资料提交成功!\""));
        d.run("click m_userinfo_rl");
        // The status reads 已提交 both on the profile and on Mine.
        assertEquals("已提交", d.text("m_status_tv"));
        d.run("click m_back_iv");
        assertEquals("已提交", d.text("m_status_tv"));
        d.run("click m_verify_ll");
        // While in review the form has no save button.
        assertFalse("in review: read only", shown(d, "m_save_tv"));
        d.run("back");
        assertTrue(server().setVerify(mobile, "1"));
        // The server marks the user verified; passing through the profile and back reloads Mine,
        // which then shows 已认证.
        d.run("click m_userinfo_rl", "click m_back_iv");
        assertEquals("已认证", d.text("m_verify_tv"));
    }

    /** From the profile's identity row: nothing uploaded, the server refuses it. */
    @Test
    public void verificationNeedsThePictures() throws Exception {
        Device d = profileOf(newMobile());
        d.run("click m_identy_ll");
        assertEquals(VerifyStatusActivity.class, d.activity().getClass());
        // With no pictures, the front of the ID card is the first one reported missing, and the
        // screen stays open.
        assertTrue(d.run("click m_save_tv").contains("toast \"请上传身份证正面照\""));
        assertEquals(VerifyStatusActivity.class, d.activity().getClass());
    }
}
