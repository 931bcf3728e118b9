/*
 * Part of the stand-in for the app's backend server: partners (partner/*). A paid order earns the buyer's
 * inviter (invite_uid) price x level_one % and that one's inviter price x level_two %.
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

class PartnerHandlers extends Domain {

    PartnerHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/partner/index", "api/partner/method", "api/partner/haibao", "api/partner/list",
                "api/partner/partners", "api/partner/account", "api/partner/set_account", "api/partner/set_default",
                "api/partner/get_minprice", "api/partner/tixian"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/partner/index":
                return index(r.user());
            case "api/partner/method":
                List<Rec> levels = new ArrayList<>();
                for (Rec l : st.table("partner_levels")) {
                    levels.add(l.pick("level_id", "level_name", "level_num", "level_one", "level_two"));
                }
                return Rec.of("levels", levels);
            case "api/partner/haibao":
                Rec u = r.user();
                String photo = st.abs(partner().s("haibao")) + "?invite_code=" + u.s("invite_code");
                return Rec.of("haibao", Rec.of("photo", photo), "img", photo, "invite_code", u.s("invite_code"));
            case "api/partner/list":
                return commissions(r);
            case "api/partner/partners":
                return partners(r);
            case "api/partner/account":
                return account(r.user()).pick("app_openid", "app_username", "alipay_account", "alipay_username", "is_default");
            case "api/partner/set_account":
                return setAccount(r);
            case "api/partner/set_default":
                return setDefault(r);
            case "api/partner/get_minprice":
                return Rec.of("min_price", String.valueOf(partner().n("min_price")));
            case "api/partner/tixian":
                return cash(r);
            default:
                return null;
        }
    }

    private Rec partner() {
        return (Rec) st.settings.get("partner");
    }

    static String money(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static long cents(String amount) {
        try {
            return Math.round(Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<Rec> invitees(String uid) {
        return uid.length() == 0 ? new ArrayList<Rec>() : st.where("users", "invite_uid", uid);
    }

    /** the highest level whose level_num (direct invitees) the user has reached */
    private Rec level(Rec u) {
        int count = invitees(u.s("user_id")).size();
        Rec best = null;
        for (Rec l : st.table("partner_levels")) {
            if (l.n("level_num") <= count && (best == null || l.n("level_num") >= best.n("level_num"))) {
                best = l;
            }
        }
        return best == null ? Rec.of("level_name", "普通合伙人", "level_num", "0", "level_one", "0", "level_two", "0") : best;
    }

    private long earned(String uid) {
        long sum = 0;
        for (Rec c : st.where("partner_commissions", "user_id", uid)) {
            sum += cents(c.s("amount"));
        }
        return sum;
    }

    private long balance(String uid) {
        long sum = earned(uid);
        for (Rec w : st.where("partner_withdrawals", "user_id", uid)) {
            sum -= cents(w.s("amount"));
        }
        return sum;
    }

    private Object index(Rec u) {
        String uid = u.s("user_id");
        Rec level = level(u);
        return Rec.of("bonus_amount", money(balance(uid)), "bonus_total", money(earned(uid)),
                "invite_count", String.valueOf(invitees(uid).size()), "invite_code", u.s("invite_code"),
                "invite_uid", u.s("invite_uid"), "bouns_level", level.s("level_name"),
                "level", level.pick("level_id", "level_name", "level_num", "level_one", "level_two"));
    }

    /** the commissions of a paid order: the buyer's inviter (type 1) and that one's inviter (type 2) */
    void credit(String orderId) {
        Rec order = st.find("orders", "order_id", orderId);
        long price = order == null ? 0 : cents(order.s("price"));
        Rec buyer = order == null ? null : st.user(order.s("user_id"));
        Rec first = buyer == null ? null : st.user(buyer.s("invite_uid"));
        if (price <= 0 || first == null) {
            return;
        }
        String buyTime = order.s("pay_time").length() > 0 ? order.s("pay_time") : order.s("create_time");
        Rec one = level(first);
        long base = Math.round(price * one.d("level_one") / 100);
        addRow(first, buyer, order, "1", one.s("level_one"), "", base, buyTime);
        Rec second = st.user(first.s("invite_uid"));
        if (second != null && !second.is("user_id", buyer.s("user_id"))) {
            Rec two = level(second);
            addRow(second, buyer, order, "2", one.s("level_one"), two.s("level_two"),
                    Math.round(base * two.d("level_two") / 100), buyTime);
        }
    }

    private void addRow(Rec earner, Rec buyer, Rec order, String type, String levelOne, String levelTwo, long amount,
                        String buyTime) {
        st.insert("partner_commissions", "commission_id", Rec.of("user_id", earner.s("user_id"), "from_uid", buyer.s("user_id"),
                "order_id", order.s("order_id"), "type", type, "title", order.s("title"), "price", order.s("price"),
                "level_one", levelOne, "level_two", levelTwo, "amount", money(amount), "buy_time", buyTime,
                "create_time", String.valueOf(st.now())));
    }

    /** a commission the back office grants (no order behind it: counted, not in partner/list) */
    void grant(Rec u, String amount) {
        st.insert("partner_commissions", "commission_id", Rec.of("user_id", u.s("user_id"), "from_uid", "", "order_id", "",
                "type", "0", "amount", money(cents(amount)), "create_time", String.valueOf(st.now())));
    }

    private Rec commissionItem(Rec c) {
        Rec buyer = st.user(c.s("from_uid"));
        Rec item = c.pick("order_id", "type", "title", "price", "amount", "level_one", "level_two");
        item.put("user_id", c.s("from_uid"));
        item.put("face", buyer == null ? "" : st.abs(buyer.s("face")));
        item.put("username", buyer == null ? "" : buyer.s("username"));
        item.put("create_time", Store.fmt(c.n("create_time"), "yyyy-MM-dd HH:mm"));
        item.put("buy_time_label", Store.fmt(c.n("buy_time"), "yyyy-MM-dd HH:mm"));
        return item;
    }

    /** my commissions from invitees' orders, newest first */
    private Object commissions(Req r) throws Req.Fail {
        List<Rec> rows = new ArrayList<>();
        for (Rec c : st.where("partner_commissions", "user_id", r.uid())) {
            if (c.s("order_id").length() > 0) {
                rows.add(commissionItem(c));
            }
        }
        Collections.reverse(rows);
        return Rec.of("lists", Store.page(rows, r.page()));
    }

    /** type "1" my invitees, "2" theirs; each with the orders that earned me a commission */
    private Object partners(Req r) throws Req.Fail {
        String me = r.uid();
        List<Rec> users = new ArrayList<>();
        for (Rec u : invitees(me)) {
            if ("2".equals(r.s("type"))) {
                users.addAll(invitees(u.s("user_id")));
            } else {
                users.add(u);
            }
        }
        List<Rec> rows = new ArrayList<>();
        for (Rec u : users) {
            if (u.is("user_id", me)) {
                continue;
            }
            List<Rec> orders = new ArrayList<>();
            for (Rec c : st.where("partner_commissions", "user_id", me)) {
                if (c.is("from_uid", u.s("user_id")) && c.s("order_id").length() > 0) {
                    orders.add(commissionItem(c));
                }
            }
            Collections.reverse(orders);
            rows.add(Rec.of("user_id", u.s("user_id"), "face", st.abs(u.s("face")), "username", u.s("username"),
                    "create_time", Store.fmt(u.n("create_time"), "yyyy-MM-dd HH:mm"), "orders", orders));
        }
        return Rec.of("lists", Store.page(rows, r.page()));
    }

    private Rec account(Rec u) {
        Rec a = st.find("partner_accounts", "user_id", u.s("user_id"));
        if (a == null) {
            a = Rec.of("user_id", u.s("user_id"), "app_openid", "", "app_username", "", "alipay_account", "",
                    "alipay_username", "", "is_default", "");
            st.table("partner_accounts").add(a);
        }
        return a;
    }

    /** binds (or rebinds) the WeChat ("app") or Alipay account; the first bound is the default */
    private Object setAccount(Req r) throws Req.Fail {
        Rec a = account(r.user());
        String type = r.s("type");
        if ("alipay".equals(type)) {
            a.put("alipay_account", r.need("alipay_account", "请输入支付宝账号"));
            a.put("alipay_username", r.need("alipay_username", "请输入真实姓名"));
        } else if ("app".equals(type)) {
            a.put("app_openid", r.need("app_openid", "微信授权失败"));
            a.put("app_username", r.s("app_username"));
        } else {
            throw new Req.Fail("账户类型错误");
        }
        if (a.s("is_default").length() == 0) {
            a.put("is_default", type);
        }
        r.message = "绑定成功";
        return null;
    }

    private boolean bound(Rec a, String type) {
        return "alipay".equals(type) ? a.s("alipay_account").length() > 0 : "app".equals(type) && a.s("app_openid").length() > 0;
    }

    private Object setDefault(Req r) throws Req.Fail {
        Rec a = account(r.user());
        if (!bound(a, r.s("type"))) {
            throw new Req.Fail("请先绑定该账户");
        }
        a.put("is_default", r.s("type"));
        r.message = "设置成功";
        return null;
    }

    /** a withdrawal of a whole number of yuan, from min_price up to the balance, to a bound account */
    private Object cash(Req r) throws Req.Fail {
        Rec u = r.user();
        String type = r.s("type");
        Rec a = account(u);
        if (!bound(a, type)) {
            throw new Req.Fail("alipay".equals(type) ? "请先绑定支付宝账户" : "请先绑定微信账户");
        }
        String text = r.need("amount", "请输入提现金额");
        if (!text.matches("[0-9]{1,7}")) {
            throw new Req.Fail("提现金额须为整数");
        }
        long amount = Long.parseLong(text);
        long min = partner().n("min_price");
        if (amount < min) {
            throw new Req.Fail("提现金额最低" + min + "元");
        }
        if (amount * 100 > balance(u.s("user_id"))) {
            throw new Req.Fail("可提现佣金不足");
        }
        Rec w = st.insert("partner_withdrawals", "withdrawal_id", Rec.of("user_id", u.s("user_id"), "type", type,
                "account", "alipay".equals(type) ? a.s("alipay_account") : a.s("app_openid"),
                "amount", money(amount * 100), "status", "0", "create_time", String.valueOf(st.now())));
        r.message = "提现申请已提交";
        return Rec.of("withdrawal_id", w.s("withdrawal_id"), "amount", w.s("amount"),
                "bonus_amount", money(balance(u.s("user_id"))));
    }
}
