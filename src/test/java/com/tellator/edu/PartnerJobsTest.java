/*
 * Drives the Home tab's expert consultation and partner screens on a Device. expert creates an
 * expert with a slot on a second phone via the API and server hooks. expertPage filters the expert
 * list and opens that expert, and tapTomorrow finds tomorrow's cell in the month calendar.
 * bookedByAnother takes a slot from a third phone. Tests mix these with screen steps, then read
 * texts, toasts, activities and server records. Hooks like markOrderPaid and addCommission set
 * state between screen steps, so each check depends on the order of calls.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.personal.baseutils.widget.wheelview.WheelView;
import com.tellator.edu.activity.home.AskOrderActivity;
import com.tellator.edu.activity.home.AskOrderDetailActivity;
import com.tellator.edu.activity.home.CashAccountActivity;
import com.tellator.edu.activity.home.ChatTeacherActivity;
import com.tellator.edu.activity.home.Invite2Activity;
import com.tellator.edu.activity.home.InviteActivity;
import com.tellator.edu.activity.home.JoinActivity;
import com.tellator.edu.activity.home.TeacherActivity;
import com.tellator.edu.device.Device;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Home tab: experts and consultations, the partner programme. */
public class PartnerJobsTest extends AppTest {

    /** An approved 高级专家 (面试) on another phone, a slot tomorrow 10:00-12:00 at ¥50 a half hour: {expert_id, scheduling_id}. */
    private static String[] expert(String nickname) throws Exception {
        // A fresh number gives a new user, whose token comes from otherPhone without touching the
        // device's session.
        String mobile = newMobile();
        String token = otherPhone(mobile);
        api("api/expert/apply", token, "level", "3", "good", "3", "intro", "申论批改", "nickname", nickname,
                "photo", "static/sun.png");
        assertTrue(server().approveExpert(userId(mobile)));
        Map<String, Object> slot = api("api/expert/setting", token, "start_time", tomorrowAt(10),
                "end_time", tomorrowAt(12), "amount", "50", "type", "1");
        // The id is read from the server's experts records; a new user has exactly one, so get(0)
        // is that expert.
        return new String[]{(String) server().records(mobile, "experts").get(0).get("expert_id"),
                (String) slot.get("scheduling_id")};
    }

    /** From the Home tab: 真人咨询, 高级专家 in 面试 (taking effect on a pull-down; no seeded one), the expert's page, tomorrow. */
    private static void expertPage(Device d, String nickname) {
        // Sets level and specialty; the list changes only after the pull-down that follows.
        d.run("click m_tellator_ll", "click m_level_ll", "click \"高级专家\"", "click m_hobby_ll", "click \"面试\"");
        pullToRefresh(d);
        // Callers pass a nickname with a number suffix, so this tap hits the expert just created
        // and no seeded one.
        d.run("click \"" + nickname + "\"");
        assertTrue(d.activity() instanceof TeacherActivity);
        // The slot is tomorrow, so the calendar must be moved off today.
        tapTomorrow(d);
    }

    /** Taps tomorrow in the month calendar (a day of the next month not shown: the next month, its 1st selected). */
    private static void tapTomorrow(Device d) {
        // The first of the current month fixes where the grid starts.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar t = Calendar.getInstance();
        t.add(Calendar.DAY_OF_MONTH, 1);
        // Grid cells before the 1st, with weeks starting Sunday; a month starting on Wednesday
        // gives lead 3.
        int lead = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the same month the cell is lead + day − 1. Otherwise tomorrow is next month's 1st,
        // the first cell after the month's last day (lead + days).
        int index = lead + (t.get(Calendar.MONTH) == first.get(Calendar.MONTH) ? t.get(Calendar.DAY_OF_MONTH) - 1 : days);
        // The grid holds whole weeks, (lead + days + 6) / 7 × 7 cells. Example: lead 3 and 30 days
        // give 35 cells, so a next-month 1st at index 33 is tapped in place. With lead 5 and 30
        // days the index is 35 and off the grid, so the next-month arrow is used instead.
        if (index >= (lead + days + 6) / 7 * 7) {
            d.run("click m_next_iv");
            return;
        }
        tapCalendarCell(d, index);
    }

    /** Another user books the slot (on another phone): it is held. */
    private static void bookedByAnother(String[] slot) throws Exception {
        // A third user's token takes the slot; no times are passed, unlike book.
        api("api/consult/yuyue", otherPhone(newMobile()), "expert_id", slot[0], "scheduling_id", slot[1],
                "content", "申论大作文");
    }

    // ---------------------------------------------------------------- experts

    /** The approved experts with level and specialties; 面试 (on a pull-down) leaves 王老师, 湖北省 张老师. */
    @Test
    public void browseExperts() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_tellator_ll");
        // Without filters the list opens with 张老师 as the row whose fields are read.
        assertTrue(d.activity() instanceof ChatTeacherActivity);
        assertEquals("张老师", d.text("m_name_tv"));
        assertEquals("行测", d.text("m_hobby1_tv"));
        assertEquals("申论", d.text("m_hobby2_tv"));
        assertTrue(shown(d, "\"王老师\""));
        assertTrue(shown(d, "\"中级专家\""));
        d.run("click m_hobby_ll", "click \"面试\"");
        // The header shows the chosen specialty at once; the rows change only after the pull-down.
        assertEquals("面试", d.text("m_hobby_tv"));
        pullToRefresh(d);
        assertFalse(shown(d, "\"张老师\""));
        assertEquals("王老师", d.text("m_name_tv"));
        // Specialty goes back to 全部 before the area is picked, so only the area filters the next
        // list.
        d.run("wait 3000", "click m_hobby_ll", "click \"全部\"", "click m_area_ll", "click \"湖北省\"");   // the header closes after 3 s
        assertEquals("湖北省", d.text("m_area_tv"));
        pullToRefresh(d);
        assertFalse("the area filters", shown(d, "\"王老师\""));
        assertEquals("张老师", d.text("m_name_tv"));
    }

    /** 张老师's profile; no slot today; tomorrow's two slots open, priced per half hour and per session (an hour of it: its price). */
    @Test
    public void expertProfileAndSlots() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_tellator_ll", "click \"张老师\"");
        assertTrue(d.activity() instanceof TeacherActivity);
        assertEquals("张老师", d.text("m_name_tv"));
        assertEquals("已认证", d.text("m_verify_tv"));
        assertEquals("省人事考试院", d.text("m_department_tv"));
        // No slot today; slots appear only once tomorrow is tapped.
        assertEquals(0, rows(d, "m_order_lv"));
        tapTomorrow(d);
        assertEquals(2, rows(d, "m_order_lv"));
        // First slot: 09:00-11:00, priced per half hour.
        assertEquals("09:00-11:00", d.text("m_time_tv"));
        assertEquals("50元", d.text("m_price_tv"));
        assertEquals("/半小时", d.text("m_util_tv"));
        assertEquals("预约", d.text("m_status_tv"));
        assertTrue(shown(d, "\"14:00-15:00\""));
        assertTrue(shown(d, "\"/单次\""));
        // Books the second row, the per-session slot, and opens its time picker.
        d.run("click m_status_tv#2", "click m_time_ll");
        ((WheelView) d.view("m_second_wv")).setCurrentItem(2);
        d.run("click m_sure_tv");
        // The end wheel at index 2 makes a one-hour span.
        assertEquals("1.0小时", d.text("m_time_tv"));
        // A per-session slot charges its price whatever the span; a per-half-hour rate would give
        // a different figure.
        assertEquals("a session costs its price", "¥120.0", d.text("m_price_tv"));
    }

    /** A slot someone books while the page is open is refused; opened again it shows 已约. */
    @Test
    public void takenSlot() throws Exception {
        // Characters from index 8 of a fresh number make the nickname unique to this test.
        String nickname = "赵老师" + newMobile().substring(8);
        String[] slot = expert(nickname);
        Device d = newUser(newMobile());
        expertPage(d, nickname);
        assertEquals("预约", d.text("m_status_tv"));
        // The slot is taken while the page still shows 预约.
        bookedByAnother(slot);
        // The server refuses the booking and the page stays open.
        assertEquals("该时段已被预约", toastOf(d.run("click m_status_tv")));
        assertTrue(d.activity() instanceof TeacherActivity);
        // Reopening the expert reloads the slots, and tapTomorrow reaches the same day again.
        d.run("back", "click \"" + nickname + "\"");
        tapTomorrow(d);
        assertEquals("已约", d.text("m_status_tv"));
    }

    /** 预约 opens the order (the page closes); time range and question checks; unpaid: the order's detail, paid from there. */
    @Test
    public void bookAndPayConsultation() throws Exception {
        String nickname = "孙老师" + newMobile().substring(8);
        expert(nickname);
        String mobile = newMobile();
        Device d = newUser(mobile);
        expertPage(d, nickname);
        d.run("click m_status_tv");
        assertTrue(d.activity() instanceof AskOrderActivity);
        // The order starts from the whole slot range, with the shortest half-hour span at ¥50.
        assertEquals("10:00-12:00", d.text("m_ask_time_tv"));
        assertEquals("0.5小时", d.text("m_time_tv"));
        assertEquals("¥50", d.text("m_price_tv"));
        d.run("click m_time_ll");
        ((WheelView) d.view("m_first_wv")).setCurrentItem(2);
        ((WheelView) d.view("m_second_wv")).setCurrentItem(1);
        // Start index 2 with end index 1 puts the end before the start, so the picker refuses it.
        assertEquals("结束时间需晚于开始时间", toastOf(d.run("click m_sure_tv")));
        ((WheelView) d.view("m_first_wv")).setCurrentItem(0);
        ((WheelView) d.view("m_second_wv")).setCurrentItem(2);
        // Start index 0 and end index 2 give 10:00-11:00: two half hours at 50, so ¥100.0.
        d.run("click m_sure_tv");
        assertEquals("11:00", d.text("m_end_time_tv"));
        assertEquals("1.0小时", d.text("m_time_tv"));
        assertEquals("¥100.0", d.text("m_price_tv"));
        // Payment needs a question first.
        assertEquals("请输入咨询内容", toastOf(d.run("click m_pay_tv")));

        // Pay and confirm create the order on the server, unpaid, for 100.
        d.run("type m_input_et 申论大作文怎么立意", "click m_pay_tv", "click m_sure_tv");
        Map<String, Object> order = lastOrder(mobile);
        assertEquals("consult", order.get("kind"));
        assertEquals("100", order.get("price"));
        assertEquals("0", order.get("is_payed"));
        assertTrue(d.activity() instanceof AskOrderActivity);
        // −2 is the WeChat SDK's user-cancel code; the booking page then gives way to the order
        // detail.
        wechatReturns(d, -2);
        assertTrue(d.activity() instanceof AskOrderDetailActivity);
        // Paying again from the detail must reuse this order; a second booking would find the slot
        // taken and add an order.
        String out = d.run("click m_again_tv", "click m_sure_tv");
        assertFalse("no second booking", out.contains("该时段已被预约"));
        assertEquals(1, server().orders(mobile).size());
        assertTrue(server().markOrderPaid((String) order.get("order_id")));
        // 0 is the SDK's success code; the order was marked paid first, so the app reports 支付成功.
        assertEquals("支付成功", toastOf(wechatReturns(d, 0)));
        assertTrue(d.activity() instanceof AskOrderDetailActivity);
        assertEquals(nickname, d.text("m_name_tv"));
        d.run("back");
        // Back from the detail skips the closed booking and expert pages and returns to the list.
        assertTrue("one detail; the booking closed", d.activity() instanceof ChatTeacherActivity);
    }

    // ---------------------------------------------------------------- partners

    /** A new user's partner page: nothing earned, nobody invited, the lowest level, the level table. */
    @Test
    public void joinPartnerProgramme() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_join_ll");
        assertTrue(d.activity() instanceof JoinActivity);
        assertEquals("¥0.00", d.text("m_money_tv"));
        assertEquals("0人", d.text("m_invite_num_tv"));
        assertEquals("普通合伙人", d.text("m_level_tv"));
        // The level table has three rows.
        assertEquals(3, rows(d, "m_level_lv"));
        assertTrue(shown(d, "\"金牌合伙人\""));
        assertTrue(shown(d, "\"暂无佣金明细\""));
    }

    /** Minimum, the account, the balance; a withdrawal lowers the balance. */
    @Test
    public void withdrawEarnings() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // The hook adds 30 of commission before the page opens, so the balance reads ¥30.00.
        assertTrue(server().addCommission(userId(mobile), "30"));
        d.run("click m_join_ll");
        assertEquals("¥30.00", d.text("m_money_tv"));
        d.run("click m_cash_tv", "type m_input_et 5");
        // The minimum amount is checked before any account.
        assertEquals("提现金额最低10元", toastOf(d.run("click m_cash_tv")));
        // 20 passes the minimum, but Alipay has no account yet.
        d.run("type m_input_et 20", "click m_alipay_ll");
        assertEquals("请先绑定支付宝账户", toastOf(d.run("click m_cash_tv")));
        // Binds Alipay on the account page, then returns to the withdrawal page.
        d.run("back", "click m_account_tv", "click m_bind_alipay_ll", "type m_account_et pay@example.com",
                "type m_name_et 李雷", "click m_sure_tv", "back");
        d.run("click m_cash_tv", "click m_alipay_ll", "type m_input_et 50");
        // 50 is above the 30 available.
        assertEquals("可提现佣金不足", toastOf(d.run("click m_cash_tv")));
        // An out-of-range amount is refused as malformed, not as too large.
        d.run("type m_input_et 99999999999");
        assertEquals("请输入正确的提现金额", toastOf(d.run("click m_cash_tv")));
        d.run("type m_input_et 20");
        assertEquals("提现提交成功", toastOf(d.run("click m_cash_tv")));
        List<Map<String, Object>> cash = server().records(mobile, "partner_withdrawals");
        assertEquals(1, cash.size());
        // The server stores the amount with two decimals.
        assertEquals("20.00", cash.get(0).get("amount"));
        d.run("back");
        // The balance drops by the 20 withdrawn to 10, while the total earned stays 30.
        assertEquals("¥10.00", d.text("m_money_tv"));
        assertEquals("¥30.00", d.text("m_total_tv"));
    }

    /** No default before an account; Alipay (checked) becomes the default, WeChat then set as the default. */
    @Test
    public void bindWithdrawalAccounts() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_join_ll", "click m_account_tv");
        assertTrue(d.activity() instanceof CashAccountActivity);
        // With no account bound, neither default label is shown.
        assertFalse(shown(d, "m_default_alipay_tv"));
        d.run("click m_bind_alipay_ll");
        // The account is checked before the name.
        assertEquals("请输入支付宝账户", toastOf(d.run("click m_sure_tv")));
        d.run("type m_account_et pay@example.com");
        assertEquals("请输入支付宝姓名", toastOf(d.run("click m_sure_tv")));
        // The first bound account becomes the default without being chosen.
        d.run("type m_name_et 李雷", "click m_sure_tv");
        assertEquals("pay@example.com", d.text("m_alipay_account_tv"));
        assertEquals("默认账户", d.text("m_default_alipay_tv"));
        assertFalse(shown(d, "m_bind_alipay_ll"));

        // Sets the identity the WeChat bind picks up, keyed to this user so runs do not clash.
        newWeChatIdentity("cash" + mobile);
        d.run("click m_bind_wechat_ll");
        assertTrue(d.text("m_wechat_account_tv").startsWith("微信用户"));
        // Making WeChat the default switches Alipay's label back to 设为默认.
        assertEquals("设置默认提现账号成功", toastOf(d.run("click m_default_wechat_tv")));
        assertEquals("默认账户", d.text("m_default_wechat_tv"));
        assertEquals("设为默认", d.text("m_default_alipay_tv"));
        assertEquals("app", server().records(mobile, "partner_accounts").get(0).get("is_default"));
    }

    /** B enters A's invite code, C enters B's (the profile's invite code): A sees B as direct, C as second-level invitee. */
    @Test
    public void invitees() throws Exception {
        String a = newMobile();
        // otherPhone registers A, so A has a user id and an invite code.
        otherPhone(a);
        String b = newMobile();
        String c = newMobile();
        Device d = start();
        // Each pair is {invitee, inviter}: B enters A's code, then C enters B's.
        String[][] chain = {{b, a}, {c, b}};
        for (String[] link : chain) {
            smsLogin(d, link[0]);
            // An invite code is "T" followed by the user id, the same form the poster URL carries.
            String code = "T" + userId(link[1]);
            d.run("click m_mine_ll", "click m_userinfo_rl", "click m_invite_ll", "type m_input_et " + code, "click m_sure_tv");
            assertEquals(code, d.text("m_invite_code_tv"));
            // Logs out so the next pair can log in on the same device.
            d.run("click m_out_login_ll");
        }
        smsLogin(d, a);
        d.run("click m_home_ll", "click m_join_ll");
        // Only direct invitees count here: B, not C.
        assertEquals("1人", d.text("m_invite_num_tv"));
        d.run("click m_invite_tv");
        assertTrue(d.activity() instanceof InviteActivity);
        assertEquals(1, rows(d, "m_invite_lv"));
        // The expected name hard-codes the 139 prefix, so it holds only when newMobile's numbers
        // start with 139.
        assertEquals("学员139****" + b.substring(7), d.text("m_name_tv"));
        d.run("back", "click m_invite2_tv");
        assertTrue(d.activity() instanceof Invite2Activity);
        assertEquals(1, rows(d, "m_invite_lv"));
        // C reaches A only through B, so C is listed under second-level invitees.
        assertEquals("学员139****" + c.substring(7), d.text("m_name_tv"));
    }

    /** The invite poster: the server's picture for the user's own invite code, loaded. */
    @Test
    public void partnerPoster() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_join_ll");
        FragmentActivity join = (FragmentActivity) d.activity();
        // The poster fragment receives its image URL as the "url" argument.
        String url = join.getSupportFragmentManager().findFragmentById(R.id.m_poster_fl).getArguments().getString("url");
        assertTrue(url, url.endsWith("invite_code=T" + userId(mobile)));
        // Polls up to 40 times, waiting 50 between checks, until the image has a drawable.
        for (int i = 0; i < 40 && ((ImageView) d.view("m_pic_iv")).getDrawable() == null; i++) {
            d.run("wait 50");
        }
        assertTrue(((ImageView) d.view("m_pic_iv")).getDrawable() != null);
    }
}
