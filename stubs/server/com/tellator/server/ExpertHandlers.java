/*
 * Part of the stand-in for the app's backend server: experts and consultations (真人咨询). A booking makes an
 * unpaid order (kind "consult") that only ServerStandIn.markOrderPaid pays.
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class ExpertHandlers extends Domain {

    /** seconds an unpaid booking holds its slot */
    static final long HOLD = 30 * 60;
    static final long HALF_HOUR = 30 * 60;

    private final OrderHandlers mOrders;

    ExpertHandlers(Store st, OrderHandlers orders) {
        super(st);
        mOrders = orders;
    }

    @Override
    String[] paths() {
        return new String[]{"api/expert", "api/expert/apply", "api/expert/cancel", "api/expert/data", "api/expert/edit",
                "api/expert/info", "api/expert/order", "api/expert/rzlogs", "api/expert/schedulings", "api/expert/setting",
                "api/expert/setting_delete", "api/expert/tixian", "api/expert/txlogs", "api/expert/verify",
                "api/consult/cancel", "api/consult/comment", "api/consult/detail", "api/consult/lists", "api/consult/order",
                "api/consult/schedule", "api/consult/yuyue", "api/order/lists"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        placeSeedSlots();
        switch (path) {
            case "api/expert":
                return Rec.of("provinces", BaseHandlers.provinces(st), "levels", withAll("expert_levels"),
                        "goods", withAll("expert_goods"));
            case "api/consult/lists":
                return lists(r);
            case "api/consult/detail":
                return detail(r);
            case "api/consult/schedule":
                return Rec.of("scheduling", slotView(freeSlot(r)));
            case "api/consult/yuyue":
                return yuyue(r);
            case "api/consult/order":
                Rec mine = userBooking(r);
                return Rec.of("yuyue", bookingView(mine), "expert", expertView(st.find("experts", "expert_id", mine.s("expert_id"))));
            case "api/expert/order":
                return Rec.of("yuyue", withCustomer(bookingView(expertBooking(r))));
            case "api/consult/cancel":
                return cancel(userBooking(r), false, r);
            case "api/expert/cancel":
                return cancel(expertBooking(r), true, r);
            case "api/consult/comment":
                return comment(r);
            case "api/order/lists":
                return orderLists(r);
            case "api/expert/info":
                return info(r);
            case "api/expert/data":
                return Rec.of("levels", pickAll("expert_levels"));
            case "api/expert/apply":
                return apply(r);
            case "api/expert/edit":
                return edit(r);
            case "api/expert/verify":
                return verify(r);
            case "api/expert/setting":
                return setting(r);
            case "api/expert/setting_delete":
                return deleteSlot(r);
            case "api/expert/schedulings":
                return schedulings(r);
            case "api/expert/rzlogs":
                return rzlogs(r);
            case "api/expert/tixian":
                return tixian(r);
            case "api/expert/txlogs":
                return txlogs(r);
            default:
                return null;
        }
    }

    // shared rules

    /** seeded slots are given as a day offset from today and "HH:mm": placed once */
    private void placeSeedSlots() {
        for (Rec s : st.table("schedulings")) {
            if (s.containsKey("day_offset")) {
                s.put("start_time", String.valueOf(at(s.n("day_offset"), s.s("start"))));
                s.put("end_time", String.valueOf(at(s.n("day_offset"), s.s("end"))));
                s.remove("day_offset");
                s.remove("start");
                s.remove("end");
            }
        }
    }

    private long at(long dayOffset, String hhmm) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now() * 1000);
        c.add(Calendar.DAY_OF_MONTH, (int) dayOffset);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static boolean paid(Store st, Rec booking) {
        Rec order = st.find("orders", "order_id", booking.s("order_id"));
        return order != null && order.is("is_payed", "1");
    }

    /** 待支付, 待开始, 进行中, 已完成 or 已取消 (also an unpaid booking past its hold or its start) */
    static String status(Store st, Rec b) {
        long now = st.now();
        if (b.is("cancelled", "1")) {
            return "已取消";
        }
        if (!paid(st, b)) {
            return now - b.n("create_time") < HOLD && now < b.n("start_time") ? "待支付" : "已取消";
        }
        if (now < b.n("start_time")) {
            return "待开始";
        }
        return now < b.n("end_time") ? "进行中" : "已完成";
    }

    /** OrderHandlers asks before paying a consult order: only a booking still awaiting payment */
    static boolean payable(Store st, Rec order) {
        Rec b = st.find("yuyues", "order_id", order.s("order_id"));
        return b != null && "待支付".equals(status(st, b));
    }

    /** the back office's review: a pending application ("0" or "1") becomes approved ("2") */
    static boolean approve(Store st, String userId) {
        Rec e = st.find("experts", "user_id", userId);
        if (e == null || e.is("expert_status", "2")) {
            return false;
        }
        e.put("expert_status", "2");
        st.addLog(userId, "专家认证", "您的专家认证已通过，现在可以设置咨询时间了。");
        return true;
    }

    /** time passing for one paid booking: its range (and its slot's) moves to end a minute ago */
    static boolean held(Store st, String orderId) {
        Rec b = st.find("yuyues", "order_id", orderId);
        if (b == null || !paid(st, b) || b.is("cancelled", "1")) {
            return false;
        }
        long shift = b.n("end_time") - (st.now() - 60);
        Rec slot = st.find("schedulings", "scheduling_id", b.s("scheduling_id"));
        for (Rec r : slot == null ? new Rec[]{b} : new Rec[]{b, slot}) {
            r.put("start_time", String.valueOf(r.n("start_time") - shift));
            r.put("end_time", String.valueOf(r.n("end_time") - shift));
        }
        return true;
    }

    /** the booking holding a slot (any not cancelled), null when the slot is free */
    private Rec holder(Rec slot) {
        for (Rec b : st.where("yuyues", "scheduling_id", slot.s("scheduling_id"))) {
            if (!"已取消".equals(status(st, b))) {
                return b;
            }
        }
        return null;
    }

    private boolean bookable(Rec slot) {
        return slot.n("start_time") > st.now() && holder(slot) == null;
    }

    private List<Rec> slotsOf(Rec e) {
        List<Rec> slots = st.where("schedulings", "expert_id", e.s("expert_id"));
        Collections.sort(slots, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return Long.compare(a.n("start_time"), b.n("start_time"));
            }
        });
        return slots;
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private String day(long sec) {
        return Store.fmt(sec, "yyyyMMdd");
    }

    private List<Rec> pickAll(String table) {
        List<Rec> list = new ArrayList<>();
        for (Rec row : st.table(table)) {
            list.add(row.pick("id", "title"));
        }
        return list;
    }

    /** the table's {id, title} rows after a first "全部" (id "0") */
    private List<Rec> withAll(String table) {
        List<Rec> list = pickAll(table);
        list.add(0, Rec.of("id", "0", "title", "全部"));
        return list;
    }

    private String goodTitle(String good) {
        StringBuilder sb = new StringBuilder();
        for (String id : good.split(",")) {
            String title = st.name("expert_goods", "id", id, "title");
            if (title.length() > 0) {
                sb.append(sb.length() > 0 ? "、" : "").append(title);
            }
        }
        return sb.toString();
    }

    private String avg(Rec e) {
        long count = e.n("score_count");
        return String.format(Locale.US, "%.1f", count == 0 ? 0 : e.d("score_sum") / count);
    }

    /** the expert as the app's ExpertInfo (and CourseInfo in lists) */
    private Rec expertView(Rec e) {
        Rec u = st.user(e.s("user_id"));
        Rec v = e.pick("expert_id", "user_id", "nickname", "level", "good", "part", "intro", "province_id", "expert_status");
        v.put("face", st.abs(u == null ? "" : u.s("face")));
        v.put("photo", st.abs(e.s("photo")));
        v.put("level_title", st.name("expert_levels", "id", e.s("level"), "title"));
        v.put("good_title", goodTitle(e.s("good")));
        v.put("avg_score", avg(e));
        v.put("province_name", st.regionName(e.s("province_id")));
        v.put("is_expert", e.is("expert_status", "2") ? "1" : "0");
        return v;
    }

    private Rec slotView(Rec s) {
        Rec v = s.pick("scheduling_id", "expert_id", "start_time", "end_time", "amount", "type");
        v.put("day", day(s.n("start_time")));
        v.put("can_yuyue", bookable(s) ? "1" : "0");
        return v;
    }

    private Rec bookingView(Rec b) {
        String status = status(st, b);
        Rec v = b.pick("order_id", "yuyue_id", "expert_id", "scheduling_id", "user_id", "start_time", "end_time", "amount",
                "type", "content", "comment_status", "score", "comment", "comment_time");
        v.put("status_label", status);
        v.put("djs_time", "待开始".equals(status) ? String.valueOf(b.n("start_time") - st.now()) : "0");
        return v;
    }

    /** the customer's face and name on a booking as the expert sees it */
    private Rec withCustomer(Rec v) {
        Rec u = st.user(v.s("user_id"));
        v.put("face", st.abs(u == null ? "" : u.s("face")));
        v.put("username", u == null ? "" : u.s("username"));
        v.put("nickname", v.s("username"));
        return v;
    }

    private Rec myExpert(Req r) throws Req.Fail {
        Rec e = st.find("experts", "user_id", r.uid());
        if (e == null) {
            throw new Req.Fail("201", "您还不是专家");
        }
        return e;
    }

    private Rec approvedExpert(String expertId) throws Req.Fail {
        Rec e = st.find("experts", "expert_id", expertId);
        if (e == null || !e.is("expert_status", "2")) {
            throw new Req.Fail("专家不存在");
        }
        return e;
    }

    private Rec slotOf(Rec e, String schedulingId) throws Req.Fail {
        Rec s = st.find("schedulings", "scheduling_id", schedulingId);
        if (s == null || !s.is("expert_id", e.s("expert_id"))) {
            throw new Req.Fail("该时段不存在");
        }
        return s;
    }

    // consultation (user side)

    private Object lists(Req r) {
        String level = r.s("level");
        String good = r.s("good");
        String province = r.s("province_id");
        long from = r.body.n("start_time");
        long to = r.body.n("end_time") > from ? r.body.n("end_time") : Long.MAX_VALUE;
        List<Rec> found = new ArrayList<>();
        for (Rec e : st.table("experts")) {
            if (!e.is("expert_status", "2") || (level.length() > 0 && !"0".equals(level) && !e.is("level", level))
                    || (good.length() > 0 && !"0".equals(good) && !("," + e.s("good") + ",").contains("," + good + ","))
                    || (province.length() > 0 && !"0".equals(province) && !e.is("province_id", province))) {
                continue;
            }
            Rec next = null;
            for (Rec s : slotsOf(e)) {
                if (bookable(s) && (from <= 0 || (s.n("start_time") < to && s.n("end_time") > from))) {
                    next = s;
                    break;
                }
            }
            if (from > 0 && next == null) {
                continue;
            }
            Rec v = expertView(e);
            v.put("start_time", next == null ? "" : next.s("start_time"));
            v.put("end_time", next == null ? "" : next.s("end_time"));
            found.add(v);
        }
        return Rec.of("lists", Store.page(found, r.page()));
    }

    /** profile and slots from today on, one entry per day; an unapproved expert only for himself */
    private Object detail(Req r) throws Req.Fail {
        Rec e = st.find("experts", "expert_id", r.s("expert_id"));
        if (e == null || (!e.is("expert_status", "2") && (r.user == null || !e.is("user_id", r.user.s("user_id"))))) {
            throw new Req.Fail("专家不存在");
        }
        String today = st.today();
        List<Rec> days = new ArrayList<>();
        Rec current = null;
        for (Rec s : slotsOf(e)) {
            String day = day(s.n("start_time"));
            if (day.compareTo(today) < 0) {
                continue;
            }
            if (current == null || !current.is("day", day)) {
                current = Rec.of("day", day, "have_scheduling", "1", "schedulings", new ArrayList<Rec>());
                days.add(current);
            }
            current.list("schedulings").add(slotView(s));
        }
        if (days.isEmpty() || !days.get(0).is("day", today)) {
            days.add(0, Rec.of("day", today, "have_scheduling", "0", "schedulings", new ArrayList<Rec>()));
        }
        return Rec.of("expert", expertView(e), "schedulings", days);
    }

    /** the slot asked for, if it can be booked by this user now */
    private Rec freeSlot(Req r) throws Req.Fail {
        Rec e = approvedExpert(r.s("expert_id"));
        Rec s = slotOf(e, r.s("scheduling_id"));
        if (r.user != null && e.is("user_id", r.user.s("user_id"))) {
            throw new Req.Fail("不能预约自己的咨询");
        }
        if (s.n("start_time") <= st.now()) {
            throw new Req.Fail("该时段已过期");
        }
        if (holder(s) != null) {
            throw new Req.Fail("该时段已被预约");
        }
        return s;
    }

    /** a booking of a free slot (a range inside it in half hours) and its unpaid order */
    private Object yuyue(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec s = freeSlot(r);
        Rec e = st.find("experts", "expert_id", s.s("expert_id"));
        String content = r.need("content", "请输入咨询内容");
        long start = r.s("start_time").length() == 0 ? s.n("start_time") : r.body.n("start_time");
        long end = r.s("end_time").length() == 0 ? start + HALF_HOUR : r.body.n("end_time");
        if (start < s.n("start_time") || end > s.n("end_time") || end - start < HALF_HOUR
                || (start - s.n("start_time")) % HALF_HOUR != 0 || (end - start) % HALF_HOUR != 0) {
            throw new Req.Fail("请在该时段内按半小时选择预约时间");
        }
        long price = s.is("type", "1") ? s.n("amount") * ((end - start) / HALF_HOUR) : s.n("amount");
        String now = String.valueOf(st.now());
        Rec b = st.insert("yuyues", "yuyue_id", Rec.of("user_id", u.s("user_id"), "expert_id", e.s("expert_id"),
                "scheduling_id", s.s("scheduling_id"), "start_time", String.valueOf(start), "end_time", String.valueOf(end),
                "amount", String.valueOf(price), "type", s.s("type"), "content", content, "comment_status", "0",
                "score", "0", "comment", "", "comment_time", "", "cancelled", "0", "create_time", now));
        Rec order = st.insert("orders", "order_id", Rec.of("user_id", u.s("user_id"), "kind", "consult",
                "product", b.s("yuyue_id"), "yuyue_id", b.s("yuyue_id"), "title", "预约咨询（" + e.s("nickname") + "）",
                "price", b.s("amount"), "is_payed", "0", "need_addr", "0", "create_time", now));
        b.put("order_id", order.s("order_id"));
        return Rec.of("order_id", order.s("order_id"), "yuyue_id", b.s("yuyue_id"), "need_addr", "0", "is_payed", "0",
                "payinfo", mOrders.payinfo(order, r.s("code")));
    }

    private Rec userBooking(Req r) throws Req.Fail {
        Rec b = st.find("yuyues", "order_id", r.s("order_id"));
        if (b == null || !b.is("user_id", r.uid())) {
            throw new Req.Fail("订单不存在");
        }
        return b;
    }

    private Rec expertBooking(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        Rec b = st.find("yuyues", "order_id", r.s("order_id"));
        if (b == null || !b.is("expert_id", e.s("expert_id"))) {
            throw new Req.Fail("订单不存在");
        }
        return b;
    }

    /** before the start only; frees the slot; a paid booking is refunded (so not the expert's income) */
    private Object cancel(Rec b, boolean byExpert, Req r) throws Req.Fail {
        String status = status(st, b);
        if ("已取消".equals(status)) {
            throw new Req.Fail("订单已取消");
        }
        if (byExpert && "待支付".equals(status)) {
            throw new Req.Fail("订单未支付");
        }
        if (!"待支付".equals(status) && !"待开始".equals(status)) {
            throw new Req.Fail("咨询已开始，无法取消");
        }
        b.put("cancelled", "1");
        b.put("cancel_by", byExpert ? "expert" : "user");
        b.put("cancel_time", String.valueOf(st.now()));
        if ("待开始".equals(status)) {
            Rec e = st.find("experts", "expert_id", b.s("expert_id"));
            String when = Store.fmt(b.n("start_time"), "yyyy-MM-dd HH:mm");
            b.put("refund", b.s("amount"));
            st.addLog(b.s("user_id"), "预约已取消", (byExpert ? "专家取消了" : "您取消了") + when + "的咨询预约，支付的¥"
                    + b.s("amount") + "已原路退回。");
            st.addLog(e.s("user_id"), "预约已取消", (byExpert ? "您取消了" : "用户取消了") + when + "的咨询预约，该时段已重新开放。");
        }
        r.message = "订单已取消";
        return null;
    }

    private Object comment(Req r) throws Req.Fail {
        Rec b = userBooking(r);
        if (!"已完成".equals(status(st, b))) {
            throw new Req.Fail("咨询完成后才能评价");
        }
        if (b.is("comment_status", "1")) {
            throw new Req.Fail("您已评价过该订单");
        }
        double score = 0;
        try {
            score = Double.parseDouble(r.s("score"));
        } catch (NumberFormatException ignored) {
            // stays 0
        }
        if (score < 0.5 || score > 5) {
            throw new Req.Fail("请选择评分");
        }
        String comment = r.need("comment", "请输入评价内容");
        b.put("comment_status", "1");
        b.put("score", String.format(Locale.US, "%.1f", score));
        b.put("comment", comment);
        b.put("comment_time", String.valueOf(st.now()));
        Rec e = st.find("experts", "expert_id", b.s("expert_id"));
        e.put("score_sum", String.valueOf(e.d("score_sum") + score));
        e.put("score_count", String.valueOf(e.n("score_count") + 1));
        r.message = "评价成功";
        return null;
    }

    /** the user's bookings and, for an expert, the paid bookings of his slots; newest first */
    private Object orderLists(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec mine = st.find("experts", "user_id", uid);
        List<Rec> rows = new ArrayList<>();
        for (Rec b : st.table("yuyues")) {
            boolean asUser = b.is("user_id", uid);
            if (!asUser && (mine == null || !b.is("expert_id", mine.s("expert_id")) || !paid(st, b))) {
                continue;
            }
            Rec v = bookingView(b);
            if (asUser) {
                Rec e = st.find("experts", "expert_id", b.s("expert_id"));
                Rec u = st.user(e.s("user_id"));
                v.put("face", st.abs(u == null ? "" : u.s("face")));
                v.put("username", e.s("nickname"));
            } else {
                withCustomer(v);
            }
            v.put("is_expert", asUser ? "0" : "1");
            v.put("type_text", asUser ? "我的预约" : "用户预约");
            long halves = Math.max(1, (b.n("end_time") - b.n("start_time")) / HALF_HOUR);
            v.put("amount", money(b.d("amount") / halves));
            rows.add(0, v);
        }
        return Rec.of("lists", Store.page(rows, r.page()));
    }

    // the expert's workspace

    private List<Rec> incomes(Rec e) {
        List<Rec> list = new ArrayList<>();
        for (Rec b : st.where("yuyues", "expert_id", e.s("expert_id"))) {
            if (paid(st, b) && !b.is("cancelled", "1")) {
                list.add(b);
            }
        }
        return list;
    }

    /** income of paid bookings less all withdrawals */
    private double balance(Rec e) {
        double sum = 0;
        for (Rec b : incomes(e)) {
            sum += b.d("amount");
        }
        for (Rec w : st.where("expert_withdrawals", "expert_id", e.s("expert_id"))) {
            sum -= w.d("amount");
        }
        return sum;
    }

    private Object info(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        double pending = 0;
        for (Rec w : st.where("expert_withdrawals", "expert_id", e.s("expert_id"))) {
            pending += w.is("status", "0") ? w.d("amount") : 0;
        }
        Rec v = expertView(e);
        v.put("amount", money(balance(e)));
        v.put("tx_amount", money(pending));
        return Rec.of("expert", v);
    }

    /** the profile fields of apply and edit, checked */
    private Rec profile(Req r) throws Req.Fail {
        if (st.find("expert_levels", "id", r.s("level")) == null) {
            throw new Req.Fail("请选择级别");
        }
        StringBuilder good = new StringBuilder();
        for (String id : r.s("good").split(",")) {
            id = id.trim();
            if (st.find("expert_goods", "id", id) != null && !("," + good + ",").contains("," + id + ",")) {
                good.append(good.length() > 0 ? "," : "").append(id);
            }
        }
        if (good.length() == 0) {
            throw new Req.Fail("请选择擅长领域");
        }
        String intro = r.need("intro", "请输入个人简介");
        String photo = st.rel(r.need("photo", "请上传认证材料"));
        return Rec.of("level", r.s("level"), "good", good.toString(), "part", r.s("part"), "intro", intro, "photo", photo);
    }

    private Object apply(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec e = st.find("experts", "user_id", u.s("user_id"));
        if (e != null && e.is("expert_status", "2")) {
            throw new Req.Fail("您已是认证专家");
        }
        Rec fields = profile(r);
        String nickname = r.need("nickname", "请输入昵称");
        if (e == null) {
            e = st.insert("experts", "expert_id", Rec.of("user_id", u.s("user_id"), "score_sum", "0", "score_count", "0"));
        }
        e.putAll(fields);
        e.put("nickname", nickname);
        e.put("province_id", st.provinceOf(u.s("province_id")));
        e.put("expert_status", "0");
        e.put("apply_time", String.valueOf(st.now()));
        r.message = "资料已提交";
        return null;
    }

    private Object edit(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        if (!e.is("expert_status", "2")) {
            throw new Req.Fail("认证通过后才能修改资料");
        }
        e.putAll(profile(r));
        r.message = "修改成功";
        return null;
    }

    private Object verify(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        if (e.is("expert_status", "1")) {
            throw new Req.Fail("您的认证正在审核中");
        }
        if (e.is("expert_status", "2")) {
            throw new Req.Fail("您已通过认证");
        }
        e.put("expert_status", "1");
        r.message = "认证申请已提交";
        return null;
    }

    /** adds a slot, or changes one (scheduling_id) that nobody has booked */
    private Object setting(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        if (!e.is("expert_status", "2")) {
            throw new Req.Fail("专家认证通过后才能设置咨询时间");
        }
        long start = r.body.n("start_time");
        long end = r.body.n("end_time");
        if (start <= 0 || end <= 0) {
            throw new Req.Fail("请选择时间段");
        }
        if (end - start < HALF_HOUR || (end - start) % HALF_HOUR != 0) {
            throw new Req.Fail("时间段至少半小时，且按半小时设置");
        }
        if (start <= st.now()) {
            throw new Req.Fail("不能设置已过去的时间");
        }
        if (r.s("day").length() > 0 && !r.s("day").equals(day(start))) {
            throw new Req.Fail("时间段与日期不符");
        }
        String amount = r.s("amount");
        if (!amount.matches("\\d{1,6}") || Long.parseLong(amount) <= 0) {
            throw new Req.Fail("请输入正确的价格（整数元）");
        }
        Rec slot = null;
        if (r.s("scheduling_id").length() > 0) {
            slot = slotOf(e, r.s("scheduling_id"));
            if (holder(slot) != null) {
                throw new Req.Fail("该时段已被预约，无法修改");
            }
        }
        for (Rec other : st.where("schedulings", "expert_id", e.s("expert_id"))) {
            if (other != slot && other.n("start_time") < end && other.n("end_time") > start) {
                throw new Req.Fail("与已有时段重叠");
            }
        }
        if (slot == null) {
            slot = st.insert("schedulings", "scheduling_id", Rec.of("expert_id", e.s("expert_id")));
        }
        slot.put("start_time", String.valueOf(start));
        slot.put("end_time", String.valueOf(end));
        slot.put("amount", String.valueOf(Long.parseLong(amount)));
        slot.put("type", "2".equals(r.s("type")) ? "2" : "1");
        r.message = "保存成功";
        return Rec.of("scheduling_id", slot.s("scheduling_id"));
    }

    private Object deleteSlot(Req r) throws Req.Fail {
        Rec slot = slotOf(myExpert(r), r.s("scheduling_id"));
        if (holder(slot) != null) {
            throw new Req.Fail("该时段已有预约，无法删除");
        }
        st.table("schedulings").remove(slot);
        r.message = "删除成功";
        return null;
    }

    private Object schedulings(Req r) throws Req.Fail {
        List<Rec> list = new ArrayList<>();
        for (Rec s : slotsOf(myExpert(r))) {
            if (day(s.n("start_time")).equals(r.s("day"))) {
                list.add(slotView(s));
            }
        }
        return Rec.of("lists", list);
    }

    private Object rzlogs(Req r) throws Req.Fail {
        List<Rec> logs = new ArrayList<>();
        for (Rec b : incomes(myExpert(r))) {
            Rec order = st.find("orders", "order_id", b.s("order_id"));
            Rec u = st.user(b.s("user_id"));
            logs.add(Rec.of("amount", b.s("amount"), "title", "咨询收入（" + (u == null ? "" : u.s("username")) + "）",
                    "create_time", Store.fmt(order.n("pay_time"), "yyyy-MM-dd HH:mm")));
        }
        Collections.sort(logs, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return b.s("create_time").compareTo(a.s("create_time"));
            }
        });
        return Rec.of("logs", logs);
    }

    /** no amount is sent: the whole balance goes to the Alipay account, 审核中 until paid out */
    private Object tixian(Req r) throws Req.Fail {
        Rec e = myExpert(r);
        String account = r.need("account", "请输入支付宝账号");
        String name = r.need("username", "请输入收款人姓名");
        double amount = balance(e);
        if (amount <= 0) {
            throw new Req.Fail("暂无可提现金额");
        }
        st.insert("expert_withdrawals", "tx_id", Rec.of("expert_id", e.s("expert_id"), "amount", money(amount),
                "account", account, "username", name, "status", "0", "create_time", String.valueOf(st.now())));
        r.message = "提现申请已提交";
        return null;
    }

    private Object txlogs(Req r) throws Req.Fail {
        List<Rec> logs = new ArrayList<>();
        for (Rec w : st.where("expert_withdrawals", "expert_id", myExpert(r).s("expert_id"))) {
            logs.add(0, Rec.of("amount", w.s("amount"), "title", "提现到支付宝（" + w.s("account") + "）",
                    "create_time", Store.fmt(w.n("create_time"), "yyyy-MM-dd HH:mm"),
                    "status_text", w.is("status", "1") ? "已到账" : "审核中"));
        }
        return Rec.of("logs", logs);
    }
}
