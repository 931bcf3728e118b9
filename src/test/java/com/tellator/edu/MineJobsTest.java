/*
 * Drives the app's Mine tab end to end on a Device, pairing screen steps with backend calls.
 * expertWithSlot builds an expert with a slot on a second phone through the API and server hooks.
 * book then places an order for the device's signed-in user with Api.token. Each test walks the
 * screens and checks texts, toasts, activities and server records. Hooks such as markOrderPaid and
 * consultationHeld move an order forward between screen steps, so each check depends on the state
 * the previous call left. Every test starts from a fresh mobile number, so records from other
 * tests do not mix in.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellator.edu.activity.ScoreActvity;
import com.tellator.edu.activity.home.AskOrderDetailActivity;
import com.tellator.edu.activity.mine.AIActivity;
import com.tellator.edu.activity.mine.AIScoreDetailActivity;
import com.tellator.edu.activity.mine.ChartShareActivity;
import com.tellator.edu.activity.mine.OrderActivity;
import com.tellator.edu.activity.mine.TaskActivity;
import com.tellator.edu.device.Device;

import org.junit.Test;

import java.util.Map;

/** Mine tab: consultation orders and rating, friends, notes, collections, reports, AI analysis and planner, CEO. */
public class MineJobsTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** An approved expert 刘老师 on another phone with a slot tomorrow 10:00-12:00 at ¥50 a half hour: {expert_id, scheduling_id}. */
    @SuppressWarnings("unchecked")
    static String[] expertWithSlot() throws Exception {
        // A fresh number gives a new user; otherPhone signs it in elsewhere and returns its token,
        // leaving the device's own session untouched.
        String mobile = newMobile();
        String token = otherPhone(mobile);
        api("api/expert/apply", token, "level", "2", "good", "1", "intro", "十年面试辅导", "nickname", "刘老师",
                "photo", "static/liu.png");
        // Approval goes through the server hook, not the app; if it fails the test stops here,
        // before any slot is set.
        assertTrue(server().approveExpert(userId(mobile)));
        // A two-hour slot at amount 50, which the tests read as ¥50 per half hour. The one-hour
        // booking in book therefore costs 2 × 50, shown later as ¥100.0.
        Map<String, Object> slot = api("api/expert/setting", token, "start_time", tomorrowAt(10), "end_time", tomorrowAt(12),
                "amount", "50", "type", "1");
        // The expert id comes from the info call made after approval, not from the apply response.
        Map<String, Object> info = (Map<String, Object>) api("api/expert/info", token).get("expert");
        return new String[]{(String) info.get("expert_id"), (String) slot.get("scheduling_id")};
    }

    /** The app's user books an hour of the slot (as a booking from the expert's page does): the order id. */
    static String book(String[] slot) throws Exception {
        // Books only 10:00-11:00 of the 10:00-12:00 slot, as the app's user; slot[0] is the expert
        // id and slot[1] the scheduling id.
        return (String) api("api/consult/yuyue", Api.token, "expert_id", slot[0], "scheduling_id", slot[1],
                "content", "结构化面试怎么答", "start_time", tomorrowAt(10), "end_time", tomorrowAt(11)).get("order_id");
    }

    // ---------------------------------------------------------------- consultation orders

    /** Unpaid: 待支付, paying ends unpaid here; paid by the service: countdown, cancel, then 已取消 in the list. */
    @Test
    public void manageConsultationOrders() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // Mine is opened before the order exists, so 我的订单 is tapped from this page afterwards and
        // loads the fresh order.
        d.run("click m_mine_ll");
        String orderId = book(expertWithSlot());
        d.run("click \"我的订单\"");
        assertEquals(orderId, d.text("m_order_id_tv"));
        assertEquals("待支付", d.text("m_status_tv"));
        assertEquals("¥100.0", d.text("m_fee_tv"));
        d.run("click m_order_id_tv");
        assertTrue(d.activity() instanceof AskOrderDetailActivity);
        assertEquals("刘老师", d.text("m_name_tv"));
        assertEquals("支付订单", d.text("m_again_tv"));
        // An unpaid order has no countdown; the countdown appears only after payment is marked
        // below.
        assertFalse("unpaid: no countdown", shown(d, "m_downtime_ll"));
        // The pay attempt is confirmed, yet the server still records is_payed "0". get(0) relies
        // on this new user having just this one order.
        d.run("click m_again_tv", "click m_sure_tv");
        assertEquals("0", server().orders(mobile).get(0).get("is_payed"));

        // Payment is set on the server directly. Two backs and reopening the list make the app
        // fetch the new status.
        assertTrue(server().markOrderPaid(orderId));
        d.run("back", "back", "click \"我的订单\"");
        assertEquals("开始倒计时：", d.text("m_status_tv"));
        d.run("click m_order_id_tv");
        assertTrue(shown(d, "m_downtime_tv"));
        // m_left_tv starts the cancel and m_sure_tv confirms it.
        d.run("click m_left_tv");
        d.run("click m_sure_tv");
        assertFalse("cancelled: no actions", shown(d, "m_bottom_ll"));
        // Back lands on the list, which must already show the cancelled status without reopening.
        d.run("back");
        assertTrue(d.activity() instanceof OrderActivity);
        assertEquals("已取消", d.text("m_status_tv"));
    }

    /** A finished consultation: text then stars are required, the rating shows on the order and counts for the expert. */
    @Test
    public void rateConsultation() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_mine_ll");
        // The slot is kept so the expert's average score can be read at the end.
        String[] slot = expertWithSlot();
        String orderId = book(slot);
        assertTrue(server().markOrderPaid(orderId));
        d.run("click \"我的订单\"", "click m_order_id_tv");
        // Paid but not yet held, so the right button enters the consultation instead of rating.
        assertEquals("进入咨询", d.text("m_right_tv"));
        assertFalse("not rated: no rating", shown(d, "m_eva_ll"));
        d.run("back");

        // The hook marks the consultation as held. The detail was left first, so reopening it
        // reloads and offers 我要评价.
        assertTrue(server().consultationHeld(orderId));
        d.run("click m_order_id_tv");
        assertEquals("我要评价", d.text("m_right_tv"));
        d.run("click m_right_tv");
        assertTrue(d.activity() instanceof ScoreActvity);
        // Validation order: the text is checked before the stars, so an empty form reports the
        // missing text first.
        assertEquals("请输入您的听后感!", toastOf(d.run("click m_eva_tv")));
        d.run("type m_input_et 讲解细致");
        assertEquals("请给课程打分!", toastOf(d.run("click m_eva_tv")));
        rate(d, "m_eva_star", 4f);
        d.run("click m_eva_tv", "click m_sure_tv");
        assertTrue(d.activity() instanceof AskOrderDetailActivity);
        assertEquals("讲解细致", d.text("m_comment_tv"));
        // Once rated, the right button is hidden, so an order can be rated only once.
        assertFalse("rated once only", shown(d, "m_right_tv"));
        Map<String, Object> detail = api("api/consult/detail", Api.token, "expert_id", slot[0]);
        @SuppressWarnings("unchecked")
        Map<String, Object> expert = (Map<String, Object>) detail.get("expert");
        // This fresh expert has just this one 4-star rating, so the average is exactly 4, shown as
        // "4.0".
        assertEquals("4.0", expert.get("avg_score"));
    }

    // ---------------------------------------------------------------- follows, notes, collections

    /** Follow 小李 from 找学友; he is in my follows; I am in his fans, where he follows back. */
    @Test
    public void followsAndFans() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // 找学友 is reached from the Home tab through m_chat_ll.
        d.run("click m_home_ll", "click m_chat_ll");
        // Taps the follow heart inside 小李's row rather than the row itself.
        clickInRow(d, "小李", R.id.m_love_iv);
        d.run("back", "click m_mine_ll", "click \"学友\"");
        assertTrue(shown(d, "\"小李\""));
        d.run("click \"我的粉丝\"");
        assertEquals("no fans yet", 0, rows(d, "m_friend_lv"));

        // A new user's display name masks the middle of the number: for 13912345678 it is
        // 学员139****5678, from characters 0-2 and 7 onward.
        String me = "学员" + mobile.substring(0, 3) + "****" + mobile.substring(7);
        // Logs out through the profile page so the other account can log in on the same device.
        d.run("back", "click m_userinfo_rl", "click m_out_login_ll");
        passwordLogin(d, "13800000001", "123456");
        d.run("click \"学友\"", "click \"我的粉丝\"");
        clickInRow(d, me, R.id.m_love_iv);
        String myId = userId(mobile);
        boolean followsBack = false;
        // The flag is OR-ed over every follow record, so a match anywhere in the list counts and
        // record order does not matter.
        for (Map<String, Object> f : server().records("13800000001", "companion_follows")) {
            followsBack |= myId.equals(f.get("uid"));
        }
        assertTrue(followsBack);
    }

    /** A note on an audio section is listed under 音频 and can be deleted. */
    @Test
    public void myNotes() throws Exception {
        Device d = newUser(newMobile());
        openAudioSection(d);
        // The note is typed and saved on the section page; two backs return to the tabs before
        // Mine is opened.
        d.run("click m_edit_ll", "type m_input_et 主旨题先找转折词", "click m_sure_tv", "back", "back", "click m_mine_ll");
        d.run("click \"笔记\"");
        assertEquals("主旨题先找转折词", d.text("m_note_tv"));
        d.run("click m_delete_iv", "click m_sure_tv");
        // After the deletion is confirmed the list is empty and shows its placeholder.
        assertTrue(shown(d, "\"暂无数据\""));
    }

    /** A collected audio section shows under 随听音频; 部委课堂 stays empty. */
    @Test
    public void myCollections() throws Exception {
        Device d = newUser(newMobile());
        openAudioSection(d);
        d.run("click m_collect_iv", "back", "back", "click m_mine_ll", "click \"收藏\"");
        // The chapter and section count of the single collected course.
        assertEquals("共1章2节", d.text("m_nums_tv"));
        assertTrue(shown(d, "\"言语理解入门\""));
        d.run("click \"部委课堂\"");
        assertTrue(shown(d, "\"暂无数据\""));
    }

    // ---------------------------------------------------------------- reports

    /** No data yet: the sample rings (code 203); after a check-in the day's real figures. */
    @Test
    public void studyReports() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_mine_ll", "click \"数据\"");
        // With no study data the rings show sample values: 25 for audio and 75 for exams.
        assertEquals(25, progress(d, "m_audio_progress"));
        assertEquals(75, progress(d, "m_exam_progress"));
        // Checks in through the sign page's sun icon, which makes the report use the day's real
        // data.
        d.run("back", "click m_home_ll", "click m_sign_ll", "click m_sun_iv", "back", "click m_mine_ll", "click \"数据\"");
        // No exam has been done, so the real exam ring reads 0.
        assertEquals(0, progress(d, "m_exam_progress"));
        d.run("click \"周报告\"");
        // The week report shows only the rate chart; the pie chart appears only for the month.
        assertTrue(shown(d, "rate_chart") && !shown(d, "pie_chart"));
        d.run("click \"月报告\"");
        assertTrue("month: question shares", shown(d, "pie_chart"));
    }

    /**
     * Reads a ring's content description such as "75%" and drops its last character, giving 75. A
     * null description becomes "null" through String.valueOf, and parseInt then throws.
     */
    private static int progress(Device d, String id) {
        String shown = String.valueOf(d.view(id).getContentDescription());
        return Integer.parseInt(shown.substring(0, shown.length() - 1));
    }

    /** The day report as a poster: saved to the gallery, shared to WeChat (the share service answers). */
    @Test
    public void shareReportPoster() throws Exception {
        Device d = newUser(newMobile());
        // The wait gives the poster time to render before its save and share buttons are tapped.
        d.run("click m_mine_ll", "click \"数据\"", "click m_right_iv", "wait 1600");
        assertTrue(d.activity() instanceof ChartShareActivity);
        assertEquals("保存图片成功,请到图库查看", toastOf(d.run("click m_circle_ll")));
        assertEquals("成功", toastOf(d.run("click m_wechat_ll")));
    }

    // ---------------------------------------------------------------- AI analysis and planner, CEO

    /** Not VIP: 数据 shows the server's refusal; after a paid VIP order: setup (area, department, position) then the analysis. */
    @Test
    public void aiScoreAnalysis() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_mine_ll", "click \"人工智能\"");
        // Without VIP, the data entry only toasts the refusal and the screen stays on AIActivity.
        assertEquals("您还不是VIP会员", toastOf(d.run("click m_data_fl")));
        assertTrue(d.activity() instanceof AIActivity);

        // Buys VIP from the Home tab's core page; confirming creates an unpaid order of kind vip.
        d.run("back", "click m_home_ll", "click m_core_ll", "click m_open_tv", "click m_sure_tv");
        // Every vip order of this user is marked paid; orders of other kinds are skipped.
        for (Map<String, Object> o : server().orders(mobile)) {
            if ("vip".equals(o.get("kind"))) {
                assertTrue(server().markOrderPaid((String) o.get("order_id")));
            }
        }
        // Department and area are confirmed at their pickers' first positions, and the position
        // field is given 12.
        d.run("back", "click m_mine_ll", "click \"人工智能\"", "click m_data_fl", "click m_part_ll", "click m_sure_tv",
                "click m_area_ll", "click m_sure_tv", "type m_place_et 12");
        assertEquals("税务系统", d.text("m_part_tv"));
        // The wait lets the app move on to the analysis page after the position is entered.
        d.run("wait 2100");
        assertTrue(d.activity() instanceof AIScoreDetailActivity);
        // The tip joins the chosen area, the department and the typed position, with no
        // separators.
        assertEquals("您的所选职位是北京市北京市税务系统12", d.text("m_tip_tv"));
        // A fresh user has no check-in days.
        assertEquals("0天", d.text("m_sign_score_tv"));
    }

    /** The plan's months, a month's weeks, a week's days, and a day's tasks. */
    @Test
    public void aiTaskPlanner() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_mine_ll", "click \"人工智能\"", "click m_task_fl");
        // Drills down month, week, day, then a day's tasks; each click uses the text the previous
        // level displayed.
        assertEquals("第1月", d.text("m_month_tv"));
        d.run("click \"夯实基础\"");
        assertEquals("夯实基础·第1周", d.text("m_task_tv"));
        d.run("click \"夯实基础·第1周\"");
        assertEquals("第1天", d.text("m_month_tv"));
        d.run("click \"第1天\"");
        assertTrue(d.activity() instanceof TaskActivity);
    }

    /** The CEO's WeChat id, copied; the poster saved by itself, then shared. */
    @Test
    public void ceoPage() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_mine_ll", "click \"CEO交谈\"");
        // The first share tap only starts building the poster and asks the user to wait.
        assertEquals("请稍等，正在生成海报", toastOf(d.run("click m_share_iv")));
        assertEquals("微信号已复制", toastOf(d.run("click m_copy_tv")));
        android.content.ClipboardManager cm = (android.content.ClipboardManager) d.activity()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the tail of the shown WeChat text; endsWith allows a label in
        // front of the id.
        assertTrue(d.text("m_wechat_tv").endsWith(String.valueOf(cm.getPrimaryClip().getItemAt(0).getText())));
        // Once the poster is ready, the same share button shares instead of waiting.
        d.run("wait 1600");
        assertEquals("成功", toastOf(d.run("click m_share_iv")));
    }
}
