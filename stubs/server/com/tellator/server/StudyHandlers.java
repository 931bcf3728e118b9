/* Part of the stand-in for the app's backend server: check-ins (daka/*), study (study/*), timers (timing/*), analyse/*. */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class StudyHandlers extends Domain {

    StudyHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/daka/create", "api/daka/lists", "api/study/create", "api/study/today", "api/study/lists",
                "api/timing/create", "api/timing/detail", "api/timing/finish", "api/analyse/index",
                "api/analyse/partLists", "api/analyse/create"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/daka/create":
                return dakaCreate(r);
            case "api/daka/lists":
                return dakaLists();
            case "api/study/create":
                return studyCreate(r);
            case "api/study/today":
                return studyToday(r);
            case "api/study/lists":
                return studyLists(r);
            case "api/timing/create":
                return timingCreate(r);
            case "api/timing/detail":
                return Rec.of("timing", r.user == null ? new Rec() : timingDetail(r.user.s("user_id")));
            case "api/timing/finish":
                return timingFinish(r);
            case "api/analyse/index":
                return analyseIndex(r);
            case "api/analyse/partLists":
                List<Rec> parts = new ArrayList<>();
                for (Rec p : st.table("analyse_parts")) {
                    parts.add(p.pick("part_id", "part_name"));
                }
                return Rec.of("parts", parts);
            case "api/analyse/create":
                return analyseCreate(r);
            default:
                return null;
        }
    }

    // check-ins

    private Rec daka(String uid, String day) {
        for (Rec d : st.where("dakas", "day", day)) {
            if (d.is("user_id", uid)) {
                return d;
            }
        }
        return null;
    }

    /** one check-in a day (早起 getup or 早睡 sleep); a second one answers 202 */
    private Object dakaCreate(Req r) throws Req.Fail {
        Rec u = r.user();
        String type = r.s("type");
        if (!"getup".equals(type) && !"sleep".equals(type)) {
            throw new Req.Fail("打卡类型错误");
        }
        if (daka(u.s("user_id"), st.today()) != null) {
            throw new Req.Fail("202", "今天已经打过卡了");
        }
        String province = st.provinceOf(u.s("province_id"));
        if (province.length() == 0) {
            province = st.provinceOf(r.s("PROVINCE_ID"));
        }
        long mark = st.settings.n("daka_mark");
        Rec d = st.insert("dakas", "daka_id", Rec.of("user_id", u.s("user_id"), "type", type, "day", st.today(),
                "province_id", province, "mark", String.valueOf(mark), "create_time", String.valueOf(st.now())));
        st.addPoints(u, "daka", "xc", mark);
        r.message = "打卡成功";
        return Rec.of("mark", String.valueOf(mark), "daka_id", d.s("daka_id"));
    }

    /** today's check-ins: the provinces ranked by count (with map coordinates), the national total */
    private Object dakaLists() {
        List<Rec> today = st.where("dakas", "day", st.today());
        List<Rec> lists = new ArrayList<>();
        for (Rec p : st.table("provinces")) {
            int n = 0;
            for (Rec d : today) {
                n += d.is("province_id", p.s("province_id")) ? 1 : 0;
            }
            lists.add(p.pick("province_id", "province_name", "lat", "lng").set("total", String.valueOf(n)));
        }
        Collections.sort(lists, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return Long.compare(b.n("total"), a.n("total"));
            }
        });
        int gwy = 0;
        for (Rec d : today) {
            Rec u = st.user(d.s("user_id"));
            gwy += u != null && u.is("type", "1") ? 1 : 0;
        }
        return Rec.of("lists", lists, "total_count", String.valueOf(today.size()), "gwy_count", String.valueOf(gwy));
    }

    // study self-assessment

    private Rec study(String uid, String day) {
        for (Rec s : st.where("studys", "day", day)) {
            if (s.is("user_id", uid)) {
                return s;
            }
        }
        return null;
    }

    private static String flag(Req r, String key) throws Req.Fail {
        String v = r.s(key);
        if (!"0".equals(v) && !"1".equals(v)) {
            throw new Req.Fail("请选择学习状态");
        }
        return v;
    }

    private Object studyCreate(Req r) throws Req.Fail {
        String uid = r.uid();
        String task = flag(r, "task");
        String rate = flag(r, "rate");
        String target = flag(r, "target");
        if (study(uid, st.today()) != null) {
            throw new Req.Fail("今天已经提交过学习状态了");
        }
        int total = Integer.parseInt(task) + Integer.parseInt(rate) + Integer.parseInt(target);
        st.table("studys").add(Rec.of("user_id", uid, "day", st.today(), "task", task, "rate", rate, "target", target,
                "total", String.valueOf(total)));
        r.message = "提交成功";
        return null;
    }

    /** today's record and, for the pie, this month's days that scored 1, 2 and 3 */
    private Object studyToday(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec today = study(uid, st.today());
        Rec data = Rec.of("today_count", today == null ? "0" : "1");
        if (today != null) {
            int[] days = new int[4];
            String month = st.today().substring(0, 6);
            for (Rec s : st.where("studys", "user_id", uid)) {
                if (s.s("day").startsWith(month)) {
                    days[(int) s.n("total")]++;
                }
            }
            data.put("self", today.pick("task", "rate", "target"));
            data.put("one", String.valueOf(days[1]));
            data.put("two", String.valueOf(days[2]));
            data.put("three", String.valueOf(days[3]));
        }
        return data;
    }

    private Object studyLists(Req r) throws Req.Fail {
        String uid = r.uid();
        String month = r.s("month").length() == 6 ? r.s("month") : st.today().substring(0, 6);
        List<Rec> list = new ArrayList<>();
        for (Rec s : st.where("studys", "user_id", uid)) {
            if (s.s("day").startsWith(month)) {
                list.add(s.pick("day", "total"));
            }
        }
        return list;
    }

    // timers

    /** closes a running timer at now (or at its end if that has passed): the minutes studied */
    private void close(Rec t) {
        if (t.is("status", "1")) {
            long end = Math.min(st.now(), t.n("expire"));
            t.put("status", "2");
            t.put("finish_time", String.valueOf(end));
            t.put("minutes", String.valueOf(Math.max(0, end - t.n("create_time")) / 60));
        }
    }

    private Rec running(String uid) {
        for (Rec t : st.where("timings", "user_id", uid)) {
            if (t.is("status", "1")) {
                if (t.n("expire") > st.now()) {
                    return t;
                }
                close(t);
            }
        }
        return null;
    }

    private Rec timingInfo(Rec t) {
        return Rec.of("timing_id", t.s("timing_id"), "create_time", Store.fmt(t.n("create_time"), "yyyy-MM-dd HH:mm:ss"),
                "expire_time", Store.fmt(t.n("expire"), "HH:mm"));
    }

    /** a timer from now to today's expire_time "HH:mm"; a running one is closed first */
    private Object timingCreate(Req r) throws Req.Fail {
        String uid = r.uid();
        String hm = r.need("expire_time", "请选择学习时长");
        if (!hm.matches("\\d{1,2}:\\d{2}")) {
            throw new Req.Fail("时间格式不正确");
        }
        String[] parts = hm.split(":");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now() * 1000);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long expire = c.getTimeInMillis() / 1000;
        if (Integer.parseInt(parts[0]) > 23 || Integer.parseInt(parts[1]) > 59 || expire <= st.now()) {
            throw new Req.Fail("结束时间必须晚于现在");
        }
        Rec old = running(uid);
        if (old != null) {
            close(old);
        }
        Rec t = st.insert("timings", "timing_id", Rec.of("user_id", uid, "create_time", String.valueOf(st.now()),
                "expire", String.valueOf(expire), "status", "1", "minutes", "0"));
        r.message = "开始计时";
        return Rec.of("timing", timingInfo(t));
    }

    private Rec timingDetail(String uid) {
        Rec t = running(uid);
        return t == null ? new Rec() : timingInfo(t);
    }

    /** closes the user's timer; finishing it again answers the same */
    private Object timingFinish(Req r) throws Req.Fail {
        Rec t = st.find("timings", "timing_id", r.s("timing_id"));
        if (t == null || !t.is("user_id", r.uid())) {
            throw new Req.Fail("计时不存在");
        }
        close(t);
        r.message = "学习" + t.s("minutes") + "分钟";
        return Rec.of("timing_id", t.s("timing_id"), "count", t.s("minutes"));
    }

    // AI analysis (VIP)

    private Rec vip(Req r) throws Req.Fail {
        Rec u = r.user();
        if (!st.isVip(u)) {
            throw new Req.Fail("201", "您还不是VIP会员");
        }
        return u;
    }

    private Object analyseCreate(Req r) throws Req.Fail {
        Rec u = vip(r);
        Rec part = st.find("analyse_parts", "part_id", r.s("part_id"));
        if (st.region(r.s("province_id")) == null) {
            throw new Req.Fail("请选择地区");
        }
        if (part == null) {
            throw new Req.Fail("请选择部门");
        }
        String position = r.need("position", "请填写职位");
        Rec a = st.find("analyses", "user_id", u.s("user_id"));
        if (a == null) {
            a = st.insert("analyses", "analyse_id", Rec.of("user_id", u.s("user_id")));
        }
        a.putAll(Rec.of("province_id", r.s("province_id"), "city_id", r.s("city_id"), "area_id", r.s("area_id"),
                "province_name", st.regionName(r.s("province_id")), "city_name", st.regionName(r.s("city_id")),
                "area_name", st.regionName(r.s("area_id")), "part_id", part.s("part_id"), "part", part.s("part_name"),
                "position", position));
        r.message = "设置成功";
        return null;
    }

    private Object analyseIndex(Req r) throws Req.Fail {
        Rec u = vip(r);
        Rec a = st.find("analyses", "user_id", u.s("user_id"));
        if (a == null) {
            return new Rec();
        }
        Rec analyse = a.pick("analyse_id", "part_id", "part", "position", "province_id", "province_name", "city_name", "area_name");
        return Rec.of("analyse", analyse, "marks", marks(u.s("user_id")));
    }

    /** scores over the last 30 days: check-in days, audio and video sections learned, answers right, time */
    private Rec marks(String uid) {
        String from = TaskHandlers.addDays(st.today(), -29);
        int dakaDays = 0;
        for (Rec d : st.table("dakas")) {
            dakaDays += d.is("user_id", uid) && d.s("day").compareTo(from) >= 0 ? 1 : 0;
        }
        int right = 0;
        int answered = 0;
        for (Rec x : st.where("answers", "user_id", uid)) {
            answered++;
            right += x.is("right", "1") ? 1 : 0;
        }
        Rec marks = new Rec();
        marks.put("daka_data", part(dakaDays * 100 / 30, dakaDays + "天", "近30天打卡", "坚持早起早睡打卡，养成规律作息"));
        marks.put("syt_data", learned(uid, "1", "随听音频"));
        marks.put("bwkt_data", learned(uid, "2", "部委课堂"));
        marks.put("question_data", part(answered == 0 ? 0 : right * 100 / answered, answered + "题", "真题正确率",
                "多做真题，错题及时回顾"));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now() * 1000);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, days);
        marks.put("month_data", Rec.of("day", Store.fmt(c.getTimeInMillis() / 1000, "yyyy年MM月dd日"),
                "rate", String.format("%.1f", day * 100.0 / days), "text", "本月还剩" + (days - day) + "天"));
        return marks;
    }

    private Rec learned(String uid, String courseType, String name) {
        int all = 0;
        int done = 0;
        for (Rec c : st.table("courses")) {
            if (c.is("type", courseType)) {
                for (Rec s : CourseHandlers.sections(c)) {
                    all++;
                    for (Rec l : st.where("learns", "section_id", s.s("section_id"))) {
                        done += l.is("user_id", uid) ? 1 : 0;
                    }
                }
            }
        }
        return part(all == 0 ? 0 : done * 100 / all, done + "/" + all + "节", name + "完成度", "每天坚持学习" + name + "，稳步提升");
    }

    private static Rec part(int rate, String marks, String what, String tip) {
        String text = rate >= 80 ? what + "很棒，继续保持" : rate >= 40 ? what + "尚可，" + tip : what + "偏低，" + tip;
        return Rec.of("marks", marks, "rate", String.valueOf(rate), "text", text);
    }
}
