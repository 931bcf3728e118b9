/*
 * Checks the home tab's 交友 screens against seed users on the test server: filtering partners by
 * sex and school, the follow toggle, chat through the IM SDK, and the distance filter for people
 * nearby. Most tests reach FindFriendActivity through friends with a new user. The nearby test
 * logs in as a fixed seeded account, whose location the distances depend on. Results are read on
 * screen, in the server's companion_follows rows and in the IM SDK's message store.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellator.edu.activity.home.ChatActivity;
import com.tellator.edu.activity.home.FindFriendActivity;
import com.tellator.edu.device.Device;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Home tab, 交友: study partners, follow and unfollow, chat, people nearby. */
public class FriendJobsTest extends AppTest {

    /** A new user on FindFriendActivity (home 交友), 精选好友 tab. */
    private static Device friends(String mobile) throws Exception {
        Device d = newUser(mobile);
        d.run("click m_chat_ll");
        assertTrue(d.activity() instanceof FindFriendActivity);
        return d;
    }

    /** The seed users are listed; 女 leaves the two women; 女 at 北京大学 (a man's school) finds nobody. */
    @Test
    public void findStudyPartners() throws Exception {
        Device d = friends(newMobile());
        // Each name is also the assertion message, so a failure says which seed user is missing.
        for (String name : new String[]{"小李", "王老师", "张专家", "小陈"}) {
            assertTrue(name, shown(d, "\"" + name + "\""));
        }
        assertEquals("北京大学", d.text("m_school_tv"));
        d.run("click m_sex_ll", "click \"女\"");
        assertEquals("女", d.text("m_sex_tv"));
        // With 女 chosen, rows counts two entries in the grid.
        assertEquals(2, rows(d, "m_friend_gv"));
        assertTrue(shown(d, "\"王老师\""));
        assertTrue(shown(d, "\"小陈\""));
        // m_major_ll is set to 北京大学; together with 女 nothing matches, so the grid is hidden and
        // the empty view is shown.
        d.run("click m_major_ll", "click \"北京大学\"");
        assertEquals("北京大学", d.text("m_major_tv"));
        assertFalse(shown(d, "m_friend_gv"));
        assertTrue(shown(d, "m_empty_ll"));
    }

    /** The heart follows 小陈; tapped again it unfollows (the server's toggle). */
    @Test
    public void followAndUnfollow() throws Exception {
        String mobile = newMobile();
        Device d = friends(mobile);
        // clickInRow taps the heart in 小陈's row; the server then holds one follow whose uid is
        // 1004, as asserted.
        clickInRow(d, "小陈", R.id.m_love_iv);
        List<Map<String, Object>> follows = server().records(mobile, "companion_follows");
        assertEquals(1, follows.size());
        assertEquals("1004", follows.get(0).get("uid"));
        // The list is reloaded after the toggle, and 小陈 is still listed.
        assertTrue("list reloaded", shown(d, "\"小陈\""));
        clickInRow(d, "小陈", R.id.m_love_iv);
        // The same tap toggles back, and the follow row is deleted.
        assertTrue(server().records(mobile, "companion_follows").isEmpty());
    }

    /** A text to 王老师 is shown and reaches her; her answer (from her phone) appears in the open chat. */
    @Test
    public void chatWithUser() throws Exception {
        String mobile = newMobile();
        Device d = friends(mobile);
        clickInRow(d, "王老师", R.id.m_chat_iv);
        assertTrue(d.activity() instanceof ChatActivity);
        assertTrue(shown(d, "\"王老师\""));
        d.run("type \"请输入消息\" 一起备考吗", "click \"发送\"");
        assertTrue(shown(d, "\"一起备考吗\""));
        // The IM manager is used directly: first to read what reached 1002 from this user, then to
        // send a reply as 1002.
        V2TIMManager im = V2TIMManager.getInstance();
        String me = userId(mobile);
        assertEquals("一起备考吗", im.getC2CMessages("1002", me).get(0).getTextElem().getText());
        im.sendText("1002", me, "好呀，每天打卡");
        // The short wait lets the incoming reply reach the open chat before it is looked for.
        d.run("wait 50");
        assertTrue(shown(d, "\"好呀，每天打卡\""));
    }

    /** 张专家 in Wuhan: 小陈 about 2.4 km away under 3公里, nobody under 1公里. */
    @Test
    public void findNearbyPeople() throws Exception {
        Device d = loggedIn("13800000003", "123456");
        d.run("click m_home_ll", "click m_chat_ll", "click \"附近的人\"");
        // At the first distance shown nobody is near, so only the empty view is visible.
        assertFalse(shown(d, "m_near_lv"));
        assertTrue(shown(d, "m_empty_ll"));
        d.run("click m_distance2_tv");
        assertEquals(1, rows(d, "m_near_lv"));
        assertTrue(shown(d, "\"小陈\""));
        // The pattern accepts 2.4km with or without a second decimal digit, so small changes in
        // the computed distance do not fail the test.
        assertTrue(d.text("m_distance_tv"), d.text("m_distance_tv").matches("2\\.4\\d?km"));
        d.run("click m_distance1_tv");
        assertFalse(shown(d, "m_near_lv"));
    }
}
