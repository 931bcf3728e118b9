/*
 * Tests the expert path of the Mine tab from end to end: the application form, approval, the
 * workspace and its consultation slots, profile edits and withdrawals. The fixtures build on each
 * other: applied fills and submits the form, and expert adds server approval and opens
 * ExpertActivity, so each test starts from a new user at the stage it needs. Outcomes are checked
 * on screen and in the server's experts row through expertRecord. The money tests need a real paid
 * order, which bookedAndPaid makes through the API as a second user; the balance and records the
 * workspace shows come from that order.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.personal.baseutils.widget.wheelview.WheelView;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.mine.AddWorkActivity;
import com.tellator.edu.activity.mine.BalanceActivity;
import com.tellator.edu.activity.mine.ExpertActivity;
import com.tellator.edu.activity.mine.VerifyTeacherActivity;
import com.tellator.edu.device.Device;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Mine tab, 我是专家: apply, the workspace, profile, consultation slots, withdrawals and records. */
public class ExpertJobsTest extends AppTest {

    /** A new user who applied through 我是专家 (初级专家, 行测, intro, nickname, a picture), back on the Mine tab. */
    private static Device applied(String mobile) throws Exception {
        // The steps follow the form's own check order (level, field, intro, nickname), and
        // pictureAndSubmit adds the material last.
        Device d = newUser(mobile);
        d.run("click m_mine_ll", "click \"我是专家\"", "click m_level_tv", "click m_sure_tv", "click m_xc_ll",
                "type m_intro_et 十年行测教学", "type m_nickname_et 周老师");
        pictureAndSubmit(d);
        return d;
    }

    /** On the application form: a picture from the picker (written to the device first), then 提交. */
    private static void pictureAndSubmit(Device d) throws Exception {
        // The picture is written to the device before the picker opens, so that pickFirst has a
        // file to choose.
        pictureOnDevice("card.png");
        d.run("click m_pic_fl", "click m_take_photo_tv");
        pickFirst(d);
        d.run("click m_sure_tv");
    }

    /** Applied and approved by the back office, on ExpertActivity. */
    private static Device expert(String mobile) throws Exception {
        Device d = applied(mobile);
        // Approval is made on the server by user id and asserted, so a failed approval stops the
        // test here and not at a later screen.
        assertTrue(server().approveExpert(userId(mobile)));
        // After approval the same 我是专家 entry opens ExpertActivity instead of the form.
        d.run("click \"我是专家\"");
        return d;
    }

    private static Map<String, Object> expertRecord(String mobile) {
        // This is the first experts row for this phone number; List.get throws if the server
        // returned none.
        return server().records(mobile, "experts").get(0);
    }

    /** Taps tomorrow on the workspace calendar (shown as one week; the next week's if tomorrow is Sunday). */
    private static void tapTomorrow(Device d) {
        Calendar t = Calendar.getInstance();
        t.add(Calendar.DAY_OF_MONTH, 1);
        // A week starts on Sunday, so a Sunday tomorrow means today is Saturday and tomorrow is in
        // the next week; m_next_iv pages there before the tap.
        if (t.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            d.run("click m_next_iv");
        }
        // The cell index counts from Sunday: a Wednesday tomorrow gives DAY_OF_WEEK 4 minus SUNDAY
        // 1, which is cell 3, and a Sunday after paging gives cell 0.
        tapCalendarCell(d, t.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
    }

    /** On AddWorkActivity: the time range from..to (half-hour marks of the wheels), the price, save. */
    private static String saveSlot(Device d, int fromHalf, int toHalf, String price) {
        // The wheels count half hours from midnight, as the tests show: 18 and 20 give
        // 09:00-10:00, and 28 and 32 give 14:00-16:00.
        d.run("click m_time_ll");
        ((WheelView) d.view("m_first_wv")).setCurrentItem(fromHalf);
        ((WheelView) d.view("m_second_wv")).setCurrentItem(toHalf);
        // The first m_sure_tv closes the time picker; the price is then typed into the form
        // itself.
        d.run("click m_sure_tv", "type m_price_et " + price);
        // The second m_sure_tv saves the slot; its toast is returned, so callers can expect either
        // 保存成功 or a refusal.
        return toastOf(d.run("click m_sure_tv"));
    }

    /** Another user books the expert's first slot (on their phone) and the payment service pays it: the order id. */
    @SuppressWarnings("unchecked")
    private static String bookedAndPaid(String expertId) throws Exception {
        // The token belongs to a second, new user, so the booking is made by someone other than
        // the expert.
        String token = otherPhone(newMobile());
        List<Map<String, Object>> days = (List<Map<String, Object>>) api("api/consult/detail", token,
                "expert_id", expertId).get("schedulings");
        // Walks the days and keeps the first slot of the first day that has one; once set, later
        // days leave it unchanged. If no day has a slot, slot stays null and slot.get below
        // throws.
        Map<String, Object> slot = null;
        for (Map<String, Object> day : days) {
            List<Map<String, Object>> slots = (List<Map<String, Object>>) day.get("schedulings");
            slot = slot == null && !slots.isEmpty() ? slots.get(0) : slot;
        }
        // Booking returns the order id, and the server then marks that order paid; this paid order
        // is what later shows as the expert's balance and income.
        String orderId = (String) api("api/consult/yuyue", token, "expert_id", expertId,
                "scheduling_id", (String) slot.get("scheduling_id"), "content", "申论怎么练").get("order_id");
        assertTrue(server().markOrderPaid(orderId));
        return orderId;
    }

    /** The form's checks in order; submitted, the application waits; 去认证 sends it for review. */
    @Test
    public void applyToBecomeExpert() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_mine_ll", "click \"我是专家\"");
        assertTrue(d.activity() instanceof VerifyTeacherActivity);
        // Each submit with a field missing gives the toast for the first missing one, so filling
        // the fields one at a time walks through every check in order.
        assertEquals("请选择级别", toastOf(d.run("click m_sure_tv")));
        d.run("click m_level_tv", "click m_sure_tv");
        assertEquals("请选择擅长领域", toastOf(d.run("click m_sure_tv")));
        d.run("click m_sl_ll");
        assertEquals("请输入个人简介", toastOf(d.run("click m_sure_tv")));
        d.run("type m_intro_et 申论批改");
        assertEquals("请输入昵称", toastOf(d.run("click m_sure_tv")));
        d.run("type m_nickname_et 吴老师");
        assertEquals("请上传认证材料", toastOf(d.run("click m_sure_tv")));
        pictureAndSubmit(d);
        assertTrue(d.activity() instanceof MainActivity);
        // expert_status is 0 just after submitting and becomes 1 once 去认证 sends the application
        // for review.
        assertEquals("0", expertRecord(mobile).get("expert_status"));
        assertEquals("吴老师", expertRecord(mobile).get("nickname"));
        // good stores the chosen field as a code; choosing m_sl_ll stores 2.
        assertEquals("2", expertRecord(mobile).get("good"));
        d.run("click \"我是专家\"");
        assertTrue(d.activity() instanceof ExpertActivity);
        // Before approval the workspace, with its withdraw button, is absent.
        assertFalse("not approved: no workspace", shown(d, "m_cash_out_tv"));
        // Two steps in one run, opening verification and then confirming; the toast comes from the
        // confirm.
        assertEquals("认证申请已提交", toastOf(d.run("click m_verify_ll", "click m_sure_tv")));
        assertTrue(shown(d, "\"资料已提交，请等待审核\""));
        assertEquals("1", expertRecord(mobile).get("expert_status"));
    }

    /** Approved: the workspace with balance, rating and the day's slots; a slot with no booking is deleted at once. */
    @Test
    public void expertWorkspace() throws Exception {
        String mobile = newMobile();
        Device d = expert(mobile);
        // A new expert starts with no balance and nothing pending.
        assertEquals("¥0", d.text("m_money_tv"));
        assertEquals("即将到账：¥0", d.text("m_cash_tv"));
        tapTomorrow(d);
        d.run("click m_add_ll");
        assertEquals("保存成功", saveSlot(d, 18, 20, "40"));
        assertTrue(d.activity() instanceof ExpertActivity);
        assertEquals("09:00-10:00", d.text("m_time_tv"));
        // A slot with no booking is deleted without a dialog, so the list is empty right after the
        // tap.
        d.run("click m_delete_tv");
        assertEquals(0, rows(d, "m_order_lv"));
    }

    /** 修改 opens the form filled in; level and nickname must be given again; the change is saved. */
    @Test
    public void editExpertProfile() throws Exception {
        String mobile = newMobile();
        Device d = expert(mobile);
        d.run("click m_change_ll");
        assertTrue(d.activity() instanceof VerifyTeacherActivity);
        // The form is filled in from the saved profile, level and intro included.
        assertEquals("初级专家", d.text("m_level_tv"));
        assertEquals("十年行测教学", d.text("m_intro_et"));
        // m_ms_ll is added to the m_xc_ll chosen when applying; the stored good then lists both
        // codes, 1,3.
        d.run("type m_intro_et 十年行测与申论教学", "click m_ms_ll");
        // The level shown is not kept: submitting asks for it again, and after it the nickname.
        assertEquals("请选择级别", toastOf(d.run("click m_sure_tv")));
        d.run("click m_level_tv", "click m_sure_tv");
        assertEquals("the nickname is asked again", "请输入昵称", toastOf(d.run("click m_sure_tv")));
        d.run("type m_nickname_et 周老师", "click m_sure_tv");
        assertTrue(d.activity() instanceof ExpertActivity);
        assertEquals("十年行测与申论教学", expertRecord(mobile).get("intro"));
        assertEquals("1,3", expertRecord(mobile).get("good"));
    }

    /** The form's checks, an overlap refused by the server, a slot added then changed to 按次. */
    @Test
    public void addOrEditSlot() throws Exception {
        Device d = expert(newMobile());
        tapTomorrow(d);
        d.run("click m_add_ll");
        assertTrue(d.activity() instanceof AddWorkActivity);
        assertEquals("请选择时间段", toastOf(d.run("click m_sure_tv")));
        // Confirming the time picker unchanged fills a time range, so the next check reached is
        // the price.
        d.run("click m_time_ll", "click m_sure_tv");
        assertEquals("请输入价格", toastOf(d.run("click m_sure_tv")));
        assertEquals("保存成功", saveSlot(d, 28, 32, "60"));
        assertEquals("14:00-16:00", d.text("m_time_tv"));
        // A new slot is priced per half hour unless changed.
        assertEquals("/半小时", d.text("m_util_tv"));
        d.run("click m_add_ll");
        // 30 to 34 is 15:00-17:00 and overlaps the saved 14:00-16:00; the server refuses it and
        // the toast carries that message.
        assertEquals("与已有时段重叠", saveSlot(d, 30, 34, "60"));
        // back leaves the refused form; 修改 then opens the saved slot under its own title.
        d.run("back", "click m_change_tv");
        assertEquals("修改咨询时间", d.text("m_title_tv"));
        // m_once_tv switches to a price per session; the price shown and the unit follow that
        // choice.
        d.run("click m_once_tv", "type m_price_et 150", "click m_sure_tv");
        assertEquals("150元", d.text("m_price_tv"));
        assertEquals("/次", d.text("m_util_tv"));
    }

    /** No balance: confirm is disabled; with a paid booking: account and name checked, two stages, then the records. */
    @Test
    public void withdrawToAlipay() throws Exception {
        String mobile = newMobile();
        Device d = expert(mobile);
        d.run("click m_cash_out_tv");
        // With a zero balance the confirm button cannot be clicked at all, so no toast check is
        // possible.
        assertFalse("no balance", d.view("m_sure_tv").isClickable());
        d.run("back");
        tapTomorrow(d);
        d.run("click m_add_ll");
        // 40 to 41 is a single half hour, 20:00-20:30, priced 80.
        saveSlot(d, 40, 41, "80");
        // The booking is made against this expert's server id, and the paid order puts ¥80 in the
        // balance.
        bookedAndPaid((String) expertRecord(mobile).get("expert_id"));
        // ExpertActivity is left and reopened so that the screen is built after the payment.
        d.run("back");
        d.run("click \"我是专家\"", "click m_cash_out_tv");
        assertEquals("¥80", d.text("m_price_tv"));
        // The withdrawal form checks the account first and the payee name second.
        assertEquals("请输入支付宝账号", toastOf(d.run("click m_sure_tv")));
        d.run("type m_account_et zhou@example.com");
        assertEquals("请输入收款人姓名", toastOf(d.run("click m_sure_tv")));
        // With both filled, the first confirm leads to a confirmation stage that shows the account
        // again.
        d.run("type m_name_et 周明", "click m_sure_tv");
        assertEquals("提现申请确认", d.text("m_title_tv"));
        assertEquals("zhou@example.com", d.text("m_account_et"));
        // The second confirm sends the request and lands on BalanceActivity, where the withdrawal
        // is listed as a minus amount.
        d.run("click m_sure_tv");
        assertTrue(d.activity() instanceof BalanceActivity);
        d.run("click \"提现记录\"");
        assertEquals("- ¥80", d.text("m_price_tv"));
    }

    /** Income from a paid booking under 收入明细; no withdrawal yet under 提现记录. */
    @Test
    public void incomeAndWithdrawalRecords() throws Exception {
        String mobile = newMobile();
        Device d = expert(mobile);
        tapTomorrow(d);
        d.run("click m_add_ll");
        // 40 to 42 is 20:00-21:00 priced 30; the paid booking of the first slot credits ¥30.
        saveSlot(d, 40, 42, "30");
        bookedAndPaid((String) expertRecord(mobile).get("expert_id"));
        d.run("back", "click \"我是专家\"");
        // Reopening 我是专家 shows the credited amount in the balance.
        assertEquals("¥30", d.text("m_money_tv"));
        d.run("click m_record_ll");
        assertEquals("+ ¥30", d.text("m_price_tv"));
        d.run("click \"提现记录\"");
        // 暂无数据 is what the withdrawal tab shows when it has no entries.
        assertTrue(shown(d, "\"暂无数据\""));
    }
}
