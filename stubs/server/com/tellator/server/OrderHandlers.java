/*
 * Part of the stand-in for the app's backend server: VIP and packages (vip/*) and orders (order/*).
 * Orders stay unpaid: only ServerStandIn.markOrderPaid (the payment service's part) pays one.
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class OrderHandlers extends Domain {

    OrderHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/vip/index", "api/vip/course", "api/vip/order", "api/order/order", "api/order/check_pay",
                "api/order/goPay", "api/order/addr"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/vip/index":
                return vipIndex(r);
            case "api/vip/course":
                Rec pack = pack(r.s("type"));
                return Rec.of("price", pack.s("price"), "content", pack.s("content"), "link", pack.s("link"),
                        "have_buy", r.user != null && hasPackage(st, r.user.s("user_id"), pack.s("type")) ? "1" : "0");
            case "api/vip/order":
                return vipOrder(r);
            case "api/order/order":
                return courseOrder(r);
            case "api/order/check_pay":
                return Rec.of("is_payed", own(r).s("is_payed"));
            case "api/order/goPay":
                Rec order = own(r);
                if (!order.is("is_payed", "0")) {
                    throw new Req.Fail("订单已支付");
                }
                if (order.is("kind", "consult") && !ExpertHandlers.payable(st, order)) {
                    throw new Req.Fail("预约已失效，请重新预约");
                }
                return Rec.of("order_id", order.s("order_id"), "yuyue_id", order.s("yuyue_id"),
                        "payinfo", payinfo(order, r.s("code")));
            case "api/order/addr":
                return addr(r);
            default:
                return null;
        }
    }

    private Rec pack(String type) throws Req.Fail {
        Rec pack = st.find("packages", "type", type);
        if (pack == null) {
            throw new Req.Fail("商品不存在");
        }
        return pack;
    }

    static boolean hasPackage(Store st, String uid, String type) {
        for (Rec o : st.where("orders", "user_id", uid)) {
            if (o.is("kind", "package") && o.is("product", type) && o.is("is_payed", "1")) {
                return true;
            }
        }
        return false;
    }

    private Object vipIndex(Req r) {
        Rec vip = (Rec) st.settings.get("vip");
        Rec plans = (Rec) vip.get("plans");
        int count = 0;
        for (Rec u : st.table("users")) {
            count += st.isVip(u) ? 1 : 0;
        }
        List<Rec> qy = new ArrayList<>();
        for (Rec q : st.table("vipqy")) {
            qy.add(q.pick("vip_id", "vip_name").set("photo", st.abs(q.s("photo"))));
        }
        Rec data = Rec.of("is_vip", st.isVip(r.user) ? "1" : "0", "vipqy", qy, "vip_count", String.valueOf(count),
                "content", vip.s("content"), "link", vip.s("link"), "viphalf", ((Rec) plans.get("viphalf")).s("price"),
                "vipyear", ((Rec) plans.get("vipyear")).s("price"), "face", "", "username", "");
        if (r.user != null) {
            data.put("face", st.abs(r.user.s("face")));
            data.put("username", r.user.s("username"));
            data.put("start_time_label", Store.fmt(r.user.n("vip_start"), "yyyy-MM-dd"));
            data.put("expire_time_label", Store.fmt(r.user.n("vip_expire"), "yyyy-MM-dd"));
        }
        return data;
    }

    private Rec newOrder(Rec u, String kind, String product, String title, String price, String needAddr) {
        return st.insert("orders", "order_id", Rec.of("user_id", u.s("user_id"), "kind", kind, "product", product,
                "title", title, "price", price, "is_payed", "0", "need_addr", needAddr, "create_time", String.valueOf(st.now())));
    }

    private Object vipOrder(Req r) throws Req.Fail {
        Rec u = r.user();
        String type = r.s("type");
        Rec vip = (Rec) st.settings.get("vip");
        Rec plan = (Rec) ((Rec) vip.get("plans")).get(type);
        Rec order;
        if (plan != null) {
            order = newOrder(u, "vip", type, "viphalf".equals(type) ? "半年会员" : "年度会员", plan.s("price"), vip.s("need_addr"));
        } else {
            Rec pack = pack(type);
            if (hasPackage(st, u.s("user_id"), type)) {
                throw new Req.Fail("您已购买该课程包");
            }
            order = newOrder(u, "package", type, pack.s("title"), pack.s("price"), pack.s("need_addr"));
        }
        return Rec.of("order_id", order.s("order_id"), "need_addr", order.s("need_addr"), "is_payed", "0",
                "payinfo", payinfo(order, r.s("code")));
    }

    private Object courseOrder(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec course = st.find("courses", "course_id", r.s("course_id"));
        if (course == null) {
            throw new Req.Fail("课程不存在");
        }
        if (CourseHandlers.canSee(st, u, course)) {
            throw new Req.Fail("您已拥有该课程");
        }
        String price = CourseHandlers.helpers(st, u, course.s("course_id")).size() == CourseHandlers.HELPERS
                ? course.s("help_price") : st.isVip(u) ? course.s("vip_price") : course.s("price");
        Rec order = newOrder(u, "course", course.s("course_id"), course.s("title"), price, "0");
        return Rec.of("order_id", order.s("order_id"), "need_addr", "0", "is_payed", "0", "payinfo", payinfo(order, r.s("code")));
    }

    /** what the pay SDK gets: an Alipay order string, or WeChat's PayInfo as a JSON string */
    String payinfo(Rec order, String code) {
        if ("alipay".equals(code)) {
            // Unlike a real Alipay app order string, whose biz_content is a JSON object and which
            // also carries method, charset, version, timestamp and a sign made with the merchant's
            // key, this one holds only a fixed app id, the bare order id and the price.
            return "app_id=standin&biz_content=" + order.s("order_id") + "&total_amount=" + order.s("price");
        }
        // The sign here is random hex, not a signature computed over the other fields as WeChat
        // Pay requires. The package field that a real WeChat app payment request carries is also
        // absent.
        return Store.GSON.toJson(Rec.of("appid", "wxstandin", "partnerid", "standin", "prepayid", "prepay" + order.s("order_id"),
                "noncestr", st.randomHex(8), "timestamp", String.valueOf(st.now()), "sign", st.randomHex(16)));
    }

    private Rec own(Req r) throws Req.Fail {
        Rec order = st.find("orders", "order_id", r.s("order_id"));
        if (order == null || !order.is("user_id", r.uid())) {
            throw new Req.Fail("订单不存在");
        }
        return order;
    }

    private Object addr(Req r) throws Req.Fail {
        Rec order = own(r);
        if (!order.is("is_payed", "1")) {
            throw new Req.Fail("订单未支付");
        }
        order.put("addr", r.need("contact", "请填写联系人") + " " + r.need("mobile", "请填写手机号") + " "
                + r.s("province_name") + r.s("city_name") + r.s("area_name") + r.need("addr", "请填写详细地址"));
        r.message = "地址已保存";
        return null;
    }

    /** the payment service's confirmation: VIP time, packages and consultations follow from it */
    boolean pay(String orderId) {
        Rec order = st.find("orders", "order_id", orderId);
        if (order == null || !order.is("is_payed", "0")
                || (order.is("kind", "consult") && !ExpertHandlers.payable(st, order))) {
            return false;
        }
        order.put("is_payed", "1");
        order.put("pay_time", String.valueOf(st.now()));
        Rec u = st.user(order.s("user_id"));
        if (u != null && order.is("kind", "vip")) {
            Rec plan = (Rec) ((Rec) ((Rec) st.settings.get("vip")).get("plans")).get(order.s("product"));
            long from = Math.max(st.now(), u.n("vip_expire"));
            if (!st.isVip(u)) {
                u.put("vip_start", String.valueOf(st.now()));
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(from * 1000);
            c.add(Calendar.MONTH, (int) plan.n("months"));
            u.put("vip_expire", String.valueOf(c.getTimeInMillis() / 1000));
        }
        if (u != null) {
            st.addLog(u.s("user_id"), "支付成功", "您的订单（" + order.s("title") + "）已支付成功。");
        }
        return true;
    }
}
