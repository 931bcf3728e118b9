/*
 * Part of the stand-in for the app's backend server: courses (audio and video), sections,
 * learning records, collects, notes and comments (course/*, ucenter/collects|notes|del_note).
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.List;

class CourseHandlers extends Domain {

    CourseHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/course/index", "api/course/detail", "api/course/section", "api/course/learn",
                "api/course/collect", "api/course/note", "api/course/comment", "api/course/comments",
                "api/ucenter/collects", "api/ucenter/notes", "api/ucenter/del_note"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/course/index":
                return index(r);
            case "api/course/detail":
                return detail(r, course(r.s("course_id")));
            case "api/course/section":
                return section(r);
            case "api/course/learn":
                return learn(r);
            case "api/course/collect":
                return collect(r);
            case "api/course/note":
                return note(r);
            case "api/course/comment":
                return comment(r);
            case "api/course/comments":
                return comments(r);
            case "api/ucenter/collects":
                return collects(r);
            case "api/ucenter/notes":
                return notes(r);
            case "api/ucenter/del_note":
                Rec n = st.find("notes", "note_id", r.s("note_id"));
                if (n == null || !n.is("user_id", r.uid())) {
                    throw new Req.Fail("笔记不存在");
                }
                st.table("notes").remove(n);
                r.message = "删除成功";
                return null;
            default:
                return null;
        }
    }

    private Rec course(String id) throws Req.Fail {
        Rec c = st.find("courses", "course_id", id);
        if (c == null) {
            throw new Req.Fail("课程不存在");
        }
        return c;
    }

    /** the top-level category a second-level one belongs to */
    static Rec topCate(Store st, String cateId) {
        for (Rec top : st.table("course_cates")) {
            if (top.is("cate_id", cateId)) {
                return top;
            }
            for (Rec child : top.list("childs")) {
                if (child.is("cate_id", cateId)) {
                    return top;
                }
            }
        }
        return null;
    }

    /** free, bought, in a bought package, or an audio course for a VIP */
    static boolean canSee(Store st, Rec u, Rec course) {
        if (course.d("price") == 0) {
            return true;
        }
        if (u == null) {
            return false;
        }
        if (course.is("type", "1") && st.isVip(u)) {
            return true;
        }
        for (Rec o : st.where("orders", "user_id", u.s("user_id"))) {
            if (o.is("is_payed", "1") && o.is("kind", "course") && o.is("product", course.s("course_id"))) {
                return true;
            }
        }
        Rec top = topCate(st, course.s("cate_id"));
        return top != null && top.s("package").length() > 0 && OrderHandlers.hasPackage(st, u.s("user_id"), top.s("package"));
    }

    static List<Rec> sections(Rec course) {
        List<Rec> all = new ArrayList<>();
        for (Rec chapter : course.list("chapters")) {
            all.addAll(chapter.list("sections"));
        }
        return all;
    }

    /** the course and the section of a section id, or null */
    Rec[] findSection(String sectionId) {
        for (Rec c : st.table("courses")) {
            for (Rec s : sections(c)) {
                if (s.is("section_id", sectionId)) {
                    return new Rec[]{c, s};
                }
            }
        }
        return null;
    }

    private boolean learned(String uid, String sectionId) {
        for (Rec l : st.where("learns", "section_id", sectionId)) {
            if (l.is("user_id", uid)) {
                return true;
            }
        }
        return false;
    }

    private Rec item(Req r, Rec c) {
        List<Rec> secs = sections(c);
        int done = 0;
        for (Rec s : secs) {
            done += r.user != null && learned(r.user.s("user_id"), s.s("section_id")) ? 1 : 0;
        }
        return c.pick("course_id", "title", "mark", "teacher_name", "price", "cate_id", "type")
                .set("photo", st.abs(c.s("photo"))).set("teacher_face", st.abs(c.s("teacher_face")))
                .set("laerns_count", String.valueOf(secs.isEmpty() ? 0 : done * 100 / secs.size()))
                .set("chapters", String.valueOf(c.list("chapters").size())).set("sections", String.valueOf(secs.size()));
    }

    private Object index(Req r) {
        String type = r.s("type");
        String from = r.s("from").length() == 0 ? "gwy" : r.s("from");
        String cateId = r.s("cate_id");
        List<Rec> lists = new ArrayList<>();
        for (Rec c : st.table("courses")) {
            Rec top = topCate(st, c.s("cate_id"));
            if (c.is("type", type) && c.is("from", from)
                    && (cateId.length() == 0 || c.is("cate_id", cateId) || (top != null && top.is("cate_id", cateId)))) {
                lists.add(item(r, c));
            }
        }
        Rec data = Rec.of("lists", Store.page(lists, r.page()));
        if (r.page() == 1) {
            List<Rec> cates = new ArrayList<>();
            for (Rec top : st.table("course_cates")) {
                if (top.is("type", type) && top.is("from", from)) {
                    List<Rec> childs = new ArrayList<>();
                    for (Rec child : top.list("childs")) {
                        childs.add(child.pick("cate_id", "cate_name").set("parent_id", top.s("cate_id"))
                                .set("count", String.valueOf(countIn(type, from, child.s("cate_id")))));
                    }
                    cates.add(top.pick("cate_id", "cate_name").set("childs", childs)
                            .set("count", String.valueOf(countIn(type, from, top.s("cate_id")))));
                }
            }
            data.put("cates", cates);
        }
        return data;
    }

    /** the stored courses of a type and exam in a category (a top-level one counts its children's) */
    private int countIn(String type, String from, String cateId) {
        int n = 0;
        for (Rec c : st.table("courses")) {
            Rec top = topCate(st, c.s("cate_id"));
            if (c.is("type", type) && c.is("from", from) && (c.is("cate_id", cateId) || (top != null && top.is("cate_id", cateId)))) {
                n++;
            }
        }
        return n;
    }

    private String avgScore(String sectionId) {
        List<Rec> list = st.where("comments", "section_id", sectionId);
        if (list.isEmpty()) {
            return "";
        }
        double sum = 0;
        for (Rec c : list) {
            sum += c.d("score");
        }
        return String.format("%.1f", sum / list.size());
    }

    private Object detail(Req r, Rec c) {
        boolean canSee = canSee(st, r.user, c);
        List<Rec> helpers = helpers(st, r.user, c.s("course_id"));
        List<Rec> chapters = new ArrayList<>();
        int sectionCount = 0;
        for (Rec chapter : c.list("chapters")) {
            List<Rec> childs = new ArrayList<>();
            for (Rec s : chapter.list("sections")) {
                boolean open = canSee || s.is("free", "1");
                childs.add(s.pick("section_id", "title", "cate_name", "mark", "intro").set("chapter_id", chapter.s("chapter_id"))
                        .set("numbers", String.valueOf(st.where("learns", "section_id", s.s("section_id")).size()))
                        .set("comment", avgScore(s.s("section_id"))).set("lock", open ? "0" : "1")
                        .set("link", open ? st.abs(s.s("link")) : ""));
                sectionCount++;
            }
            chapters.add(chapter.pick("chapter_id", "title").set("childs", childs));
        }
        Rec sections = Rec.of("chapter_count", String.valueOf(chapters.size()), "section_count", String.valueOf(sectionCount),
                "chapters", chapters);
        return c.pick("course_id", "title", "price", "old_price", "vip_price", "vip_bl", "help_price", "intro", "teacher_name", "type")
                .set("photo", st.abs(c.s("photo"))).set("teacher_face", st.abs(c.s("teacher_face")))
                .set("is_vip", st.isVip(r.user) ? "1" : "0").set("can_see", canSee ? "1" : "0").set("sections", sections)
                .set("help_num", String.valueOf(HELPERS - helpers.size())).set("help_list", helpers);
    }

    /** friends whose help (in the WeChat mini-program) lowers a course's price to help_price */
    static final int HELPERS = 10;

    /** the faces of the friends who helped a user to a course, at most HELPERS */
    static List<Rec> helpers(Store st, Rec u, String courseId) {
        List<Rec> list = new ArrayList<>();
        for (Rec h : st.where("helps", "course_id", courseId)) {
            if (u != null && h.is("user_id", u.s("user_id")) && list.size() < HELPERS) {
                list.add(Rec.of("face", st.abs(h.s("face"))));
            }
        }
        return list;
    }

    private Object section(Req r) throws Req.Fail {
        Rec[] cs = findSection(r.s("section_id"));
        if (cs == null) {
            throw new Req.Fail("课程不存在");
        }
        return cs[1].pick("section_id", "title", "intro").set("photo", st.abs(cs[0].s("photo")))
                .set("is_vip", st.isVip(r.user) ? "1" : "0")
                .set("collects", String.valueOf(st.where("collects", "course_id", cs[0].s("course_id")).size()))
                .set("comments", String.valueOf(st.where("comments", "section_id", cs[1].s("section_id")).size()));
    }

    /** one completion per user and section: points by subject, kept for the reports */
    private Object learn(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec[] cs = findSection(r.s("section_id"));
        if (cs == null) {
            throw new Req.Fail("课程不存在");
        }
        if (!canSee(st, u, cs[0]) && !cs[1].is("free", "1")) {
            throw new Req.Fail("请先购买课程");
        }
        if (!learned(u.s("user_id"), cs[1].s("section_id"))) {
            st.table("learns").add(Rec.of("user_id", u.s("user_id"), "section_id", cs[1].s("section_id"),
                    "course_id", cs[0].s("course_id"), "day", st.today()));
            st.addPoints(u, cs[0].is("type", "1") ? "syt" : "bwkt", cs[1].s("subject"), cs[1].n("mark"));
        }
        return null;
    }

    private Object collect(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec c = course(r.s("course_id"));
        for (Rec row : st.where("collects", "course_id", c.s("course_id"))) {
            if (row.is("user_id", uid)) {
                st.table("collects").remove(row);
                r.message = "取消收藏成功";
                return null;
            }
        }
        st.table("collects").add(Rec.of("user_id", uid, "course_id", c.s("course_id"), "create_time", String.valueOf(st.now())));
        r.message = "收藏成功";
        return null;
    }

    private Object note(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec[] cs = findSection(r.s("section_id"));
        if (cs == null) {
            throw new Req.Fail("课程不存在");
        }
        String content = r.need("content", "请输入笔记内容");
        Rec top = topCate(st, cs[0].s("cate_id"));
        Rec second = null;
        for (Rec child : top.list("childs")) {
            second = child.is("cate_id", cs[0].s("cate_id")) ? child : second;
        }
        st.insert("notes", "note_id", Rec.of("user_id", uid, "kind", cs[0].s("type"), "content", content,
                "cate_ids", top.s("cate_id") + "," + cs[0].s("cate_id"), "parent_name", top.s("cate_name"),
                "cate_name", second == null ? "--" : second.s("cate_name"), "child_name", cs[1].s("title"),
                "create_time", String.valueOf(st.now())));
        r.message = "保存成功";
        return null;
    }

    private Object comment(Req r) throws Req.Fail {
        Rec u = r.user();
        Rec[] cs = findSection(r.s("section_id"));
        if (cs == null) {
            throw new Req.Fail("课程不存在");
        }
        double score = Double.parseDouble(r.s("score").matches("\\d+(\\.\\d+)?") ? r.s("score") : "0");
        if (score <= 0 || score > 5) {
            throw new Req.Fail("请评分");
        }
        Rec c = st.insert("comments", "comment_id", Rec.of("user_id", u.s("user_id"), "section_id", cs[1].s("section_id"),
                "course_id", cs[0].s("course_id"), "score", String.valueOf(score), "content", r.s("content"),
                "create_time", String.valueOf(st.now())));
        r.message = "评价成功";
        return Rec.of("comment_id", c.s("comment_id"));
    }

    private Object comments(Req r) {
        List<Rec> all = st.where("comments", "section_id", r.s("section_id"));
        List<Rec> lists = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Rec c = all.get(i);
            Rec u = st.user(c.s("user_id"));
            lists.add(c.pick("comment_id", "score", "content", "create_time", "section_id", "course_id")
                    .set("face", u == null ? "" : st.abs(u.s("face"))).set("username", u == null ? "已注销" : u.s("username"))
                    .set("myself", r.user != null && r.user.is("user_id", c.s("user_id")) ? "1" : "0"));
        }
        return Rec.of("comments", Store.page(lists, r.page()));
    }

    private Object collects(Req r) throws Req.Fail {
        List<Rec> lists = new ArrayList<>();
        for (Rec row : st.where("collects", "user_id", r.uid())) {
            Rec c = st.find("courses", "course_id", row.s("course_id"));
            if (c != null && (r.s("type").length() == 0 || c.is("type", r.s("type")))) {
                lists.add(item(r, c));
            }
        }
        return Rec.of("collects", Store.page(lists, r.page()));
    }

    /** type 1/2: notes of audio/video sections, 3: question notes; cates as a 3-level tree by child */
    private Object notes(Req r) throws Req.Fail {
        String uid = r.uid();
        String kind = r.s("type");
        String cateId = r.s("cate_id");
        List<Rec> lists = new ArrayList<>();
        List<Rec> mine = st.where("notes", "user_id", uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Rec n = mine.get(i);
            if (n.is("kind", kind) && (cateId.length() == 0 || ("," + n.s("cate_ids") + ",").contains("," + cateId + ","))) {
                lists.add(n.pick("note_id", "content", "parent_name", "cate_name", "child_name")
                        .set("time_label", Store.fmt(n.n("create_time"), "yyyy-MM-dd HH:mm")));
            }
        }
        Rec data = Rec.of("lists", Store.page(lists, r.page()));
        if (r.page() == 1) {
            data.put("cates", "3".equals(kind) ? QuestionHandlers.cateTree(st, "child", 3) : courseCates(kind));
        }
        return data;
    }

    private List<Rec> courseCates(String type) {
        List<Rec> cates = new ArrayList<>();
        for (Rec top : st.table("course_cates")) {
            if (top.is("type", type)) {
                List<Rec> child = new ArrayList<>();
                for (Rec second : top.list("childs")) {
                    child.add(second.pick("cate_id", "cate_name").set("child", new ArrayList<Rec>()));
                }
                cates.add(top.pick("cate_id", "cate_name").set("child", child));
            }
        }
        return cates;
    }
}
