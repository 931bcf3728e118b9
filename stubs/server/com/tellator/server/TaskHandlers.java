/*
 * Part of the stand-in for the app's backend server: study tasks, the AI planner and reports (task/*). Each user's
 * plan is a tree month → week → day → task made from the seeded task modules.
 */
package com.tellator.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TaskHandlers extends Domain {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    TaskHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/task/index", "api/task/lists", "api/task/day", "api/task/finish", "api/task/get_data",
                "api/task/courses", "api/task/chapters", "api/task/create", "api/task/report"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/task/index":
                return index(r);
            case "api/task/lists":
                return lists(r);
            case "api/task/day":
                return day(r);
            case "api/task/finish":
                return finish(r);
            case "api/task/get_data":
                return getData(r);
            case "api/task/courses":
                return courses(r);
            case "api/task/chapters":
                return chapters(r);
            case "api/task/create":
                return create(r);
            case "api/task/report":
                return report(r);
            default:
                return null;
        }
    }

    // dates ("yyyyMMdd")

    static long sec(String day) {
        try {
            return new SimpleDateFormat("yyyyMMdd").parse(day).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    static String addDays(String day, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec(day) * 1000);
        c.add(Calendar.DAY_OF_MONTH, n);
        return Store.fmt(c.getTimeInMillis() / 1000, "yyyyMMdd");
    }

    private static String label(String from, int days) {
        String first = Store.fmt(sec(from), "MM月dd日");
        return days <= 1 ? Store.fmt(sec(from), "yyyy-MM-dd") : first + "-" + Store.fmt(sec(addDays(from, days - 1)), "MM月dd日");
    }

    // the plan tree

    private Rec plan() {
        return (Rec) st.settings.get("task_plan");
    }

    private List<Rec> children(String parentId) {
        return st.where("tasks", "parent_id", parentId);
    }

    /** the tasks (type "task") under a node, or the node itself when it is one */
    private List<Rec> leaves(Rec node) {
        List<Rec> list = new ArrayList<>();
        if (node.is("type", "task")) {
            list.add(node);
            return list;
        }
        for (Rec c : children(node.s("task_id"))) {
            list.addAll(leaves(c));
        }
        return list;
    }

    private Rec module(String number) {
        return st.find("task_modules", "number", number);
    }

    private Rec newNode(String uid, String level, String type, String parentId, int number, String start, int days, String title) {
        return st.insert("tasks", "task_id", Rec.of("user_id", uid, "level", level, "type", type, "parent_id", parentId,
                "number", String.valueOf(number), "day", start, "days", String.valueOf(days), "title", title,
                "finished", "0", "create_time", String.valueOf(st.now())));
    }

    /** the months of the user's current plan; a new plan from today when none covers today */
    private List<Rec> months(String uid) {
        List<Rec> current = new ArrayList<>();
        String start = "";
        for (Rec m : st.where("tasks", "user_id", uid)) {
            if (m.is("level", "system") && m.is("type", "month") && m.s("plan").compareTo(start) >= 0) {
                start = m.s("plan");
            }
        }
        int months = (int) plan().n("months");
        int weeks = (int) plan().n("weeks");
        int days = (int) plan().n("days");
        String today = st.today();
        if (start.length() > 0 && today.compareTo(addDays(start, months * weeks * days)) < 0) {
            for (Rec m : st.where("tasks", "user_id", uid)) {
                if (m.is("level", "system") && m.is("type", "month") && m.is("plan", start)) {
                    current.add(m);
                }
            }
            return current;
        }
        List<?> titles = (List<?>) plan().get("month_titles");
        int ordinal = 0;
        for (int i = 1; i <= months; i++) {
            String mStart = addDays(today, (i - 1) * weeks * days);
            String title = i <= titles.size() ? titles.get(i - 1).toString() : "第" + i + "月计划";
            Rec month = newNode(uid, "system", "month", "0", i, mStart, weeks * days, title).set("plan", today);
            current.add(month);
            for (int w = 1; w <= weeks; w++) {
                String wStart = addDays(mStart, (w - 1) * days);
                Rec week = newNode(uid, "system", "week", month.s("task_id"), w, wStart, days, title + "·第" + w + "周");
                for (int d = 1; d <= days; d++) {
                    Rec day = newNode(uid, "system", "day", week.s("task_id"), d, addDays(wStart, d - 1), 1, "");
                    StringBuilder names = new StringBuilder();
                    for (Rec mod : st.table("task_modules")) {
                        Rec t = systemTask(uid, day, mod, ordinal);
                        names.append(names.length() > 0 ? "、" : "").append(t.s("module_text"));
                    }
                    day.put("title", names.length() > 0 ? names.toString() : "自主学习");
                    ordinal++;
                }
            }
        }
        return current;
    }

    /** one module's task of a plan day: the next section of the module's courses, or a question category */
    private Rec systemTask(String uid, Rec day, Rec mod, int ordinal) {
        Rec t = Rec.of("module", mod.s("number"), "xc_mark", mod.s("xc_mark"), "sl_mark", mod.s("sl_mark"));
        String title = mod.s("task_title");
        if (mod.s("course_type").length() > 0) {
            List<Rec[]> sections = new ArrayList<>();
            for (Rec c : st.table("courses")) {
                if (c.is("type", mod.s("course_type"))) {
                    for (Rec ch : c.list("chapters")) {
                        for (Rec s : ch.list("sections")) {
                            sections.add(new Rec[]{c, ch, s});
                        }
                    }
                }
            }
            if (!sections.isEmpty()) {
                Rec[] pick = sections.get(ordinal % sections.size());
                linkSection(t, pick[0], pick[1], pick[2]);
                title = title + "：" + pick[2].s("title");
            }
        } else {
            List<Rec[]> cates = new ArrayList<>();
            for (Rec top : st.table("question_cates")) {
                for (Rec second : top.list("child")) {
                    cates.add(new Rec[]{top, second});
                }
            }
            if (!cates.isEmpty()) {
                Rec[] pick = cates.get(ordinal % cates.size());
                t.put("parent_cate_id", pick[0].s("cate_id"));
                t.put("cate_id", pick[1].s("cate_id"));
                t.put("parent_name", pick[0].s("cate_name"));
                t.put("cate_name", pick[1].s("cate_name"));
                title = title + "：" + pick[1].s("cate_name");
            }
        }
        t.putAll(Rec.of("user_id", uid, "level", "system", "type", "task", "parent_id", day.s("task_id"), "number", "0",
                "day", day.s("day"), "days", "1", "title", title, "module_text", mod.s("title"), "finished", "0",
                "create_time", String.valueOf(st.now())));
        return st.insert("tasks", "task_id", t);
    }

    private static void linkSection(Rec t, Rec course, Rec chapter, Rec section) {
        t.put("course_id", course.s("course_id"));
        t.put("chapter_id", chapter.s("chapter_id"));
        t.put("section_id", section.s("section_id"));
        t.put("chapter_name", chapter.s("title"));
        t.put("section_name", section.s("title"));
        boolean sl = "sl".equals(section.s("subject"));
        t.put("xc_mark", sl ? "0" : section.s("mark"));
        t.put("sl_mark", sl ? section.s("mark") : "0");
    }

    /** the user's node of a type that covers a day, searched under a parent ("0" for months) */
    private Rec covering(String uid, String parentId, String type, String day) {
        for (Rec n : children(parentId)) {
            if (n.is("user_id", uid) && n.is("type", type) && day.compareTo(n.s("day")) >= 0
                    && day.compareTo(addDays(n.s("day"), (int) n.n("days"))) < 0) {
                return n;
            }
        }
        return null;
    }

    /** today's day node of the user's plan */
    private Rec todayNode(String uid) {
        String today = st.today();
        for (Rec m : months(uid)) {
            if (today.compareTo(m.s("day")) >= 0 && today.compareTo(addDays(m.s("day"), (int) m.n("days"))) < 0) {
                Rec week = covering(uid, m.s("task_id"), "week", today);
                Rec day = week == null ? null : covering(uid, week.s("task_id"), "day", today);
                if (day != null) {
                    return day;
                }
            }
        }
        throw new IllegalStateException("no plan day for today");
    }

    private Rec own(Req r, String taskId) throws Req.Fail {
        Rec t = st.find("tasks", "task_id", taskId);
        if (t == null || !t.is("user_id", r.uid())) {
            throw new Req.Fail("任务不存在");
        }
        return t;
    }

    /** a node or task as the client's TaskInfo: points and finished from its tasks */
    private Rec info(Rec node) {
        long xc = 0;
        long sl = 0;
        int done = 0;
        List<Rec> tasks = leaves(node);
        for (Rec t : tasks) {
            xc += t.n("xc_mark");
            sl += t.n("sl_mark");
            done += t.is("finished", "1") ? 1 : 0;
        }
        return node.pick("task_id", "title", "type", "number", "level", "module_text", "parent_name", "cate_name",
                "chapter_name", "section_name")
                .set("time_label", label(node.s("day"), (int) node.n("days")))
                .set("xc_mark", String.valueOf(xc)).set("sl_mark", String.valueOf(sl))
                .set("finished", !tasks.isEmpty() && done == tasks.size() ? "1" : "0");
    }

    private List<Rec> infos(List<Rec> nodes) {
        List<Rec> list = new ArrayList<>();
        for (Rec n : nodes) {
            list.add(info(n));
        }
        return list;
    }

    // endpoints

    private Object index(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> mine = new ArrayList<>();
        for (Rec n : st.where("tasks", "user_id", uid)) {
            if (n.is("level", "user") && n.is("type", "month")) {
                mine.add(n);
            }
        }
        return Rec.of("system_tasks", infos(months(uid)), "user_tasks", infos(mine));
    }

    /** the children of task_id of the page's type (the weeks of a month, the days of a week) */
    private Object lists(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> nodes = new ArrayList<>();
        if (r.s("task_id").length() == 0) {
            String type = r.s("type").length() == 0 ? "month" : r.s("type");
            if ("month".equals(type)) {
                nodes.addAll(months(uid));
            }
            for (Rec n : st.where("tasks", "user_id", uid)) {
                if (n.is("type", type) && n.is("level", "user")) {
                    nodes.add(n);
                }
            }
        } else {
            for (Rec n : children(own(r, r.s("task_id")).s("task_id"))) {
                if (r.s("type").length() == 0 || n.is("type", r.s("type"))) {
                    nodes.add(n);
                }
            }
        }
        return Rec.of("tasks", infos(nodes));
    }

    /** a day's tasks and how many are done ("today" = today's day of the plan) */
    private Object day(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec day = "today".equals(r.s("type")) || r.s("task_id").length() == 0 ? todayNode(uid) : own(r, r.s("task_id"));
        if (!day.is("type", "day")) {
            throw new Req.Fail("任务不存在");
        }
        List<Rec> tasks = new ArrayList<>();
        int done = 0;
        for (Rec t : children(day.s("task_id"))) {
            if (t.is("type", "task")) {
                tasks.add(info(t));
                done += t.is("finished", "1") ? 1 : 0;
            }
        }
        return Rec.of("task_id", day.s("task_id"), "title", day.s("title"), "task_count", String.valueOf(tasks.size()),
                "finish_count", String.valueOf(done), "finish_rate", String.valueOf(tasks.isEmpty() ? 0 : done * 100 / tasks.size()),
                "level", day.s("day").compareTo(st.today()) >= 0 ? "user" : "system", "tasks", tasks);
    }

    private Object finish(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec t = own(r, r.s("task_id"));
        if (!t.is("type", "task")) {
            throw new Req.Fail("任务不存在");
        }
        if (t.is("finished", "1")) {
            throw new Req.Fail("任务已完成");
        }
        if (t.s("day").compareTo(st.today()) > 0) {
            throw new Req.Fail("还未到任务日期");
        }
        t.put("finished", "1");
        t.put("finish_time", String.valueOf(st.now()));
        t.put("finish_day", st.today());
        Rec mod = module(t.s("module"));
        String source = mod == null ? "task" : mod.s("source");
        if (t.n("xc_mark") > 0) {
            st.addPoints(u, source, "xc", t.n("xc_mark"));
        }
        if (t.n("sl_mark") > 0) {
            st.addPoints(u, source, "sl", t.n("sl_mark"));
        }
        r.message = "任务已完成";
        return Rec.of("task_id", t.s("task_id"));
    }

    /** the pickers of AddTaskDialog: period numbers of the type, modules and question categories */
    private Object getData(Req r) {
        String type = r.s("type");
        int count = "month".equals(type) ? (int) plan().n("months") : "week".equals(type) ? (int) plan().n("weeks")
                : "day".equals(type) ? (int) plan().n("days") : 0;
        String unit = "month".equals(type) ? "月" : "week".equals(type) ? "周" : "天";
        List<Rec> numbers = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            numbers.add(Rec.of("title", "第" + i + unit, "number", String.valueOf(i), "type", type));
        }
        List<Rec> modules = new ArrayList<>();
        for (Rec m : st.table("task_modules")) {
            modules.add(m.pick("number", "title"));
        }
        // "全部" first, as the category picker starts on it with ids "0" (no category)
        List<Rec> cates = new ArrayList<>();
        cates.add(Rec.of("cate_id", "0", "cate_name", "全部", "child", pseudoCates()));
        for (Rec top : st.table("question_cates")) {
            List<Rec> child = new ArrayList<>();
            for (Rec second : top.list("child")) {
                child.add(second.pick("cate_id", "cate_name").set("child", new ArrayList<Rec>()));
            }
            cates.add(top.pick("cate_id", "cate_name").set("child", child));
        }
        return Rec.of("number_list", numbers, "module_list", modules, "cates", cates);
    }

    /** the courses of a module (all courses when no module is chosen) */
    private Object courses(Req r) {
        Rec mod = module(r.s("type"));
        List<Rec> list = new ArrayList<>();
        for (Rec c : st.table("courses")) {
            if (mod == null || c.is("type", mod.s("course_type"))) {
                list.add(c.pick("course_id", "title", "type"));
            }
        }
        return Rec.of("courses", list);
    }

    /** a "全部" pseudo-chapter first, then the course's chapters with their sections */
    private Object chapters(Req r) {
        List<Rec> all = new ArrayList<>();
        all.add(Rec.of("title", "全部", "chapter_id", "0", "child", pseudo(), "childs", pseudo()));
        Rec c = st.find("courses", "course_id", r.s("course_id"));
        if (c != null) {
            for (Rec ch : c.list("chapters")) {
                List<Rec> sections = new ArrayList<>();
                for (Rec s : ch.list("sections")) {
                    sections.add(s.pick("section_id", "title").set("chapter_id", ch.s("chapter_id")));
                }
                if (!sections.isEmpty()) {
                    all.add(ch.pick("chapter_id", "title").set("course_id", c.s("course_id")).set("childs", sections));
                }
            }
        }
        return all;
    }

    private static List<Rec> pseudoCates() {
        List<Rec> list = new ArrayList<>();
        list.add(Rec.of("cate_id", "0", "cate_name", "全部", "child", new ArrayList<Rec>()));
        return list;
    }

    private static List<Rec> pseudo() {
        List<Rec> list = new ArrayList<>();
        list.add(Rec.of("title", "全部", "section_id", "0"));
        return list;
    }

    private static boolean set(String id) {
        return id.length() > 0 && !"0".equals(id);
    }

    /** a user task under a day (type "task"), or a user month / week / day with its number */
    private Object create(Req r) throws Req.Fail {
        String uid = r.uid();
        String title = r.need("title", "请输入任务内容");
        String type = r.s("type").length() == 0 ? "task" : r.s("type");
        Rec parent = r.s("task_id").length() > 0 ? own(r, r.s("task_id")) : null;
        Rec t;
        if ("task".equals(type)) {
            if (parent == null) {
                parent = todayNode(uid);
            }
            if (!parent.is("type", "day")) {
                throw new Req.Fail("请选择任务日期");
            }
            if (parent.s("day").compareTo(st.today()) < 0) {
                throw new Req.Fail("不能给过去的日期添加任务");
            }
            t = Rec.of("parent_id", parent.s("task_id"), "number", "0", "day", parent.s("day"), "days", "1");
        } else if ("month".equals(type) || "week".equals(type) || "day".equals(type)) {
            int number = (int) r.body.n("number");
            if (number < 1) {
                throw new Req.Fail("请选择时间");
            }
            String start;
            int days;
            if ("month".equals(type)) {
                days = (int) (plan().n("weeks") * plan().n("days"));
                start = addDays(months(uid).get(0).s("plan"), (number - 1) * days);
            } else {
                if (parent == null || !parent.is("type", "week".equals(type) ? "month" : "week")) {
                    throw new Req.Fail("请选择上级任务");
                }
                days = "week".equals(type) ? (int) plan().n("days") : 1;
                start = addDays(parent.s("day"), (number - 1) * days);
            }
            t = Rec.of("parent_id", "month".equals(type) ? "0" : parent.s("task_id"), "number", String.valueOf(number),
                    "day", start, "days", String.valueOf(days));
        } else {
            throw new Req.Fail("任务类型错误");
        }
        t.putAll(Rec.of("user_id", uid, "level", "user", "type", type, "title", title, "finished", "0",
                "xc_mark", "0", "sl_mark", "0", "create_time", String.valueOf(st.now())));
        Rec mod = module(r.s("module"));
        if (mod != null) {
            t.put("module", mod.s("number"));
            t.put("module_text", mod.s("title"));
            t.put("xc_mark", mod.s("xc_mark"));
            t.put("sl_mark", mod.s("sl_mark"));
        }
        if (set(r.s("cate_id")) || set(r.s("parent_id"))) {
            for (Rec top : st.table("question_cates")) {
                for (Rec second : top.list("child")) {
                    if (second.is("cate_id", r.s("cate_id")) || (!set(r.s("cate_id")) && top.is("cate_id", r.s("parent_id")))) {
                        t.put("parent_cate_id", top.s("cate_id"));
                        t.put("parent_name", top.s("cate_name"));
                        if (set(r.s("cate_id"))) {
                            t.put("cate_id", second.s("cate_id"));
                            t.put("cate_name", second.s("cate_name"));
                        }
                    }
                }
            }
        }
        Rec course = st.find("courses", "course_id", r.s("course_id"));
        if (course != null) {
            t.put("course_id", course.s("course_id"));
            for (Rec ch : course.list("chapters")) {
                for (Rec s : ch.list("sections")) {
                    if (s.is("section_id", r.s("section_id"))) {
                        linkSection(t, course, ch, s);
                    } else if (ch.is("chapter_id", r.s("chapter_id")) && !set(r.s("section_id"))) {
                        t.put("chapter_id", ch.s("chapter_id"));
                        t.put("chapter_name", ch.s("title"));
                    }
                }
            }
        }
        st.insert("tasks", "task_id", t);
        r.message = "添加成功";
        return Rec.of("task_id", t.s("task_id"));
    }

    // reports

    /** figures of days [from, to): points by source and subject, tasks due by today, timed minutes */
    private static final class Period {
        final Map<String, Double> points = new LinkedHashMap<>();
        int tasks;
        int done;
        long minutes;
        int answers;

        double pointsOf(String key) {
            Double v = points.get(key);
            return v == null ? 0 : v;
        }

        boolean empty() {
            return points.isEmpty() && tasks == 0 && minutes == 0 && answers == 0;
        }
    }

    private Period period(String uid, String from, String to, String module) {
        Period p = new Period();
        for (Rec x : st.where("points", "user_id", uid)) {
            if (x.s("day").compareTo(from) >= 0 && x.s("day").compareTo(to) < 0) {
                String key = x.s("source") + "_" + x.s("subject");
                p.points.put(key, p.pointsOf(key) + x.d("mark"));
                p.points.put(x.s("subject"), p.pointsOf(x.s("subject")) + x.d("mark"));
            }
        }
        for (Rec t : st.where("tasks", "user_id", uid)) {
            if (t.is("type", "task") && t.s("day").compareTo(from) >= 0 && t.s("day").compareTo(to) < 0
                    && t.s("day").compareTo(st.today()) <= 0 && (module == null || t.is("module", module))) {
                p.tasks++;
                p.done += t.is("finished", "1") ? 1 : 0;
            }
        }
        for (Rec t : st.where("timings", "user_id", uid)) {
            String day = Store.fmt(t.n("create_time"), "yyyyMMdd");
            if (day.compareTo(from) >= 0 && day.compareTo(to) < 0) {
                p.minutes += t.n("minutes");
            }
        }
        for (Rec a : st.where("answers", "user_id", uid)) {
            p.answers += a.s("day").compareTo(from) >= 0 && a.s("day").compareTo(to) < 0 ? 1 : 0;
        }
        return p;
    }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    private static String pct(int part, int whole) {
        return String.valueOf(whole == 0 ? 0 : part * 100 / whole);
    }

    private Object report(Req r) throws Req.Fail {
        String uid = r.uid();
        String today = st.today();
        String type = r.s("type");
        if ("day".equals(type)) {
            Period p = period(uid, today, addDays(today, 1), null);
            if (p.empty()) {
                throw new Req.Fail("203", "今日暂无学习数据");
            }
            Rec mark = Rec.of("total", String.valueOf(p.minutes));
            Rec rate = Rec.of("unfinsh_rate", pct(p.tasks - p.done, p.tasks));
            for (Rec mod : st.table("task_modules")) {
                String src = mod.s("source");
                mark.put(src + "_xc", num(p.pointsOf(src + "_xc")));
                mark.put(src + "_sl", num(p.pointsOf(src + "_sl")));
                Period m = period(uid, today, addDays(today, 1), mod.s("number"));
                rate.put(src + "_rate", pct(m.done, m.tasks));
            }
            return Rec.of("mark", mark, "rate", rate);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec(today) * 1000);
        List<Rec> items = new ArrayList<>();
        String from;
        String to;
        if ("week".equals(type)) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            from = Store.fmt(c.getTimeInMillis() / 1000, "yyyyMMdd");
            to = addDays(from, 7);
            for (int i = 0; i < 7; i++) {
                items.add(item(uid, addDays(from, i), addDays(from, i + 1)).set("week", WEEK[i]));
            }
        } else if ("month".equals(type)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            from = Store.fmt(c.getTimeInMillis() / 1000, "yyyyMMdd");
            c.add(Calendar.MONTH, 1);
            to = Store.fmt(c.getTimeInMillis() / 1000, "yyyyMMdd");
            for (String s = from; s.compareTo(to) < 0; s = addDays(s, 7)) {
                String e = addDays(s, 7).compareTo(to) < 0 ? addDays(s, 7) : to;
                items.add(item(uid, s, e).set("week", "第" + (items.size() + 1) + "周"));
            }
        } else {
            throw new Req.Fail("报表类型错误");
        }
        Period p = period(uid, from, to, null);
        if (p.empty()) {
            throw new Req.Fail("203", "暂无学习数据");
        }
        Rec data = Rec.of("mark", items, "unfinsh_rate", pct(p.tasks - p.done, p.tasks));
        if ("month".equals(type)) {
            data.put("questions", questionShares(uid, from, to));
        }
        return data;
    }

    private Rec item(String uid, String from, String to) {
        Period p = period(uid, from, to, null);
        return Rec.of("rate", pct(p.done, p.tasks), "xc", num(p.pointsOf("xc")), "sl", num(p.pointsOf("sl")),
                "total", String.valueOf(p.minutes));
    }

    /** the share (%) of the period's answers in each top question category */
    private List<Rec> questionShares(String uid, String from, String to) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (Rec a : st.where("answers", "user_id", uid)) {
            Rec q = st.find("questions", "question_id", a.s("question_id"));
            if (q != null && a.s("day").compareTo(from) >= 0 && a.s("day").compareTo(to) < 0) {
                for (Rec top : st.table("question_cates")) {
                    if (contains(top, q.s("cate_id"))) {
                        Integer n = counts.get(top.s("cate_id"));
                        counts.put(top.s("cate_id"), n == null ? 1 : n + 1);
                        total++;
                    }
                }
            }
        }
        List<Rec> list = new ArrayList<>();
        for (Rec top : st.table("question_cates")) {
            Integer n = counts.get(top.s("cate_id"));
            if (n != null) {
                list.add(top.pick("cate_id", "cate_name").set("total", String.valueOf(n))
                        .set("rate", String.format("%.1f", n * 100.0 / total)));
            }
        }
        return list;
    }

    private static boolean contains(Rec cate, String cateId) {
        if (cate.is("cate_id", cateId)) {
            return true;
        }
        for (Rec c : cate.list("child")) {
            if (contains(c, cateId)) {
                return true;
            }
        }
        return false;
    }
}
