/*
 * Buys VIP and a course package from the core screen on the home tab, checking through the
 * server's order records what each step creates. No payment app runs: alipayToast and
 * wechatReturns stand for the app's answer, while markOrderPaid stands for the payment service
 * confirming. Screens are checked against both sides. A fresh mobile per test means lastOrder and
 * orders see only that test's orders.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.activity.subject.AddressActivity;
import com.tellator.edu.device.Device;

import org.junit.Test;

import java.util.Map;

/** Home tab, course core: buy VIP or a course package, the address after a paid order. */
public class PurchaseJobsTest extends AppTest {

    /** Alipay answers unpaid: one order of the chosen plan, VIP stays off; WeChat paid: VIP on. */
    @Test
    public void buyVip() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_core_ll");
        assertEquals("暂未开通", d.text("m_status_tv"));
        // m_right_price_ll picks the plan recorded as vipyear at 168, paid through Alipay.
        d.run("click m_open_tv", "click m_right_price_ll", "click m_alipay_ll");
        d.run("click m_sure_tv");
        assertEquals("支付失败，请重试!", alipayToast(d, "支付失败"));
        Map<String, Object> order = lastOrder(mobile);
        assertEquals("vipyear", order.get("product"));
        assertEquals("168", order.get("price"));
        // is_payed "0": the order exists but is not paid.
        assertEquals("0", order.get("is_payed"));
        assertEquals("one confirm, one order", 1, server().orders(mobile).size());
        // Reopening the core screen reloads the VIP status, which is still off.
        d.run("back", "click m_core_ll");
        assertEquals("暂未开通", d.text("m_status_tv"));

        // With no plan or method picked this time, the order is viphalf and its answer comes
        // through WeChat.
        d.run("click m_open_tv", "click m_sure_tv");
        order = lastOrder(mobile);
        assertEquals("viphalf", order.get("product"));
        // The server marks the order paid before WeChat answers 0, so the app's check after that
        // answer finds it paid.
        assertTrue(server().markOrderPaid((String) order.get("order_id")));
        assertEquals("支付成功", toastOf(wechatReturns(d, 0)));
        assertTrue(d.activity() instanceof CoreActivity);
        // The button now offers renewal and the status shows an expiry, so VIP is on.
        assertEquals("立即续费", d.text("m_open_tv"));
        assertTrue(d.text("m_status_tv").startsWith("有效期:"));
    }

    /** The written-exam package, one unpaid order; paid (it needs an address): the address form. */
    @Test
    public void buyCoursePackage() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // Picks the 国考笔试 package on the core screen, then buys and confirms.
        d.run("click m_core_ll", "click \"国考笔试\"", "click m_buy_tv", "click m_sure_tv");
        Map<String, Object> order = lastOrder(mobile);
        assertEquals("bwktgwybs", order.get("product"));
        assertEquals("0", order.get("is_payed"));
        assertTrue(server().markOrderPaid((String) order.get("order_id")));
        wechatReturns(d, 0);
        // This package needs a delivery address, so payment leads to the address form.
        assertTrue(d.activity() instanceof AddressActivity);
    }

    /** Checks in order; an order WeChat reported but the payment service didn't confirm is refused; then saved: bought. */
    @Test
    public void addressAfterPurchase() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_core_ll", "click \"国考笔试\"", "click m_buy_tv", "click m_sure_tv");
        // WeChat answers -2, the SDK's cancel code, and the app asks the user to retry.
        assertEquals("支付失败，请重试!", toastOf(wechatReturns(d, -2)));
        d.run("click m_buy_tv", "click m_sure_tv");
        // WeChat now reports success, but the server still has the order unpaid.
        wechatReturns(d, 0);
        assertTrue("WeChat said paid", d.activity() instanceof AddressActivity);
        // Empty fields are reported one at a time, in form order: name, phone, area, then detailed
        // address.
        assertEquals("请填写收货人姓名", toastOf(d.run("click m_commit_tv")));
        d.run("type m_name_et 李雷");
        assertEquals("请填写收货人手机号码", toastOf(d.run("click m_commit_tv")));
        d.run("type m_phone_et 13912345678");
        assertEquals("请选择地区", toastOf(d.run("click m_commit_tv")));
        // The area picker is confirmed with its default choice.
        d.run("click m_area_tv", "click m_sure_tv");
        assertEquals("请填写详细地址", toastOf(d.run("click m_commit_tv")));
        d.run("type m_addr_et 长安街1号");
        // With the form complete, the server still refuses, because WeChat's report alone does not
        // make the order paid.
        assertEquals("订单未支付", toastOf(d.run("click m_commit_tv")));
        assertTrue(server().markOrderPaid((String) lastOrder(mobile).get("order_id")));
        // Once the payment service has confirmed, the same commit saves the address and closes the
        // form.
        d.run("click m_commit_tv");
        assertTrue("saved: closed", d.activity() instanceof CoreActivity);
        assertEquals("the package shows as bought", "您已购买本课程，前往部委课堂学习吧", d.text("m_buy_tv"));
        d.run("click m_buy_tv");
        assertTrue("bought: it leads to the courses", d.activity() instanceof MainActivity);
    }
}
