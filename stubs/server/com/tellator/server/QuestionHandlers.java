/*
 * Part of the stand-in for the app's backend server: the question bank (question/*): category
 * tree with the user's figures, practice sets, grading, the wrong-answer book, reasons and notes.
 */
package com.tellator.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class QuestionHandlers extends Domain {

    QuestionHandlers(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"api/question/index", "api/question/lists", "api/question/mistakes", "api/question/answer",
                "api/question/set_reason", "api/question/gaopin", "api/question/remove", "api/question/note",
                "api/question/notes"};
    }

    @Override
    Object handle(String path, Req r) throws Req.Fail {
        switch (path) {
            case "api/question/index":
                return index(r);
            case "api/question/lists":
                return Rec.of("items", practice(r));
            case "api/question/mistakes":
                return Rec.of("lists", mistakes(r));
            case "api/question/answer":
                return answer(r);
            case "api/question/set_reason":
                Rec w = wrong(r.uid(), r.s("question_id"));
                if (w == null && st.find("questions", "question_id", r.s("question_id")) == null) {
                    throw new Req.Fail("题目不存在");
                }
                if (w != null) { // a reason for a question answered right has nothing to tag
                    w.put("reason_id", r.s("reason_id"));
                    w.put("reason", r.s("reason"));
                }
                return null;
            case "api/question/gaopin":
                return gaopin(r);
            case "api/question/remove":
                Rec x = wrong(r.uid(), r.s("question_id"));
                if (x == null) {
                    throw new Req.Fail("题目不存在");
                }
                x.put("removed", "1");
                r.message = "移除成功";
                return null;
            case "api/question/note":
                return note(r);
            case "api/question/notes":
                return notes(r);
            default:
                return null;
        }
    }

    /** the seeded category tree to a depth, each level linked by key ("child" or "childs") */
    static List<Rec> cateTree(Store st, String key, int depth) {
        return copy(st.table("question_cates"), key, depth);
    }

    private static List<Rec> copy(List<Rec> cates, String key, int depth) {
        List<Rec> list = new ArrayList<>();
        for (Rec c : cates) {
            list.add(c.pick("cate_id", "cate_name").set(key, depth > 1 ? copy(c.list("child"), key, depth - 1) : new ArrayList<Rec>()));
        }
        return list;
    }

    /** the ids of a category and of everything below it */
    private List<String> subtree(String cateId) {
        List<String> ids = new ArrayList<>();
        collect(st.table("question_cates"), cateId, false, ids);
        return ids;
    }

    private static void collect(List<Rec> cates, String cateId, boolean inside, List<String> ids) {
        for (Rec c : cates) {
            boolean in = inside || c.is("cate_id", cateId);
            if (in) {
                ids.add(c.s("cate_id"));
            }
            collect(c.list("child"), cateId, in, ids);
        }
    }

    /** [top, second, leaf] categories of a leaf id */
    private Rec[] path(String leafId) {
        for (Rec top : st.table("question_cates")) {
            for (Rec second : top.list("child")) {
                for (Rec leaf : second.list("child")) {
                    if (leaf.is("cate_id", leafId)) {
                        return new Rec[]{top, second, leaf};
                    }
                }
            }
        }
        return null;
    }

    private List<Rec> questionsIn(String cateId) {
        List<String> ids = subtree(cateId);
        List<Rec> list = new ArrayList<>();
        for (Rec q : st.table("questions")) {
            if (ids.contains(q.s("cate_id"))) {
                list.add(q);
            }
        }
        return list;
    }

    private Rec wrong(String uid, String questionId) {
        for (Rec w : st.where("wrongs", "user_id", uid)) {
            if (w.is("question_id", questionId)) {
                return w;
            }
        }
        return null;
    }

    /** a category row with the user's figures, and its sub-levels under child */
    private Rec stats(Req r, Rec cate) {
        int count = 0;
        int answered = 0;
        int right = 0;
        for (Rec q : questionsIn(cate.s("cate_id"))) {
            count++;
            Rec last = null;
            if (r.user != null) {
                for (Rec a : st.where("answers", "question_id", q.s("question_id"))) {
                    last = a.is("user_id", r.user.s("user_id")) ? a : last;
                }
            }
            answered += last == null ? 0 : 1;
            right += last != null && last.is("right", "1") ? 1 : 0;
        }
        int errors = answered - right; // questions whose last answer was wrong
        List<Rec> child = new ArrayList<>();
        for (Rec c : cate.list("child")) {
            child.add(stats(r, c));
        }
        return cate.pick("cate_id", "cate_name").set("count", String.valueOf(count)).set("yd_count", String.valueOf(answered))
                .set("error_count", String.valueOf(errors))
                .set("right_bl", (answered == 0 ? 0 : right * 100 / answered) + "%").set("child", child);
    }

    private Object index(Req r) {
        List<Rec> rows = new ArrayList<>();
        List<Rec> cates = new ArrayList<>();
        for (Rec top : st.table("question_cates")) {
            cates.add(top.pick("cate_id", "cate_name").set("count", String.valueOf(questionsIn(top.s("cate_id")).size())));
            if (r.s("cate_id").length() == 0 || top.is("cate_id", r.s("cate_id"))) {
                rows.add(stats(r, top));
            }
        }
        Rec data = Rec.of("questions", Store.page(rows, r.page()));
        if (r.page() == 1) {
            data.put("cates", cates);
        }
        return data;
    }

    private static Rec shown(Rec q) {
        return q.pick("question_id", "content", "answer_a", "answer_b", "answer_c", "answer_d", "photo", "type");
    }

    /** up to 10 questions of the category, the ones the user has not answered first */
    private List<Rec> practice(Req r) {
        List<Rec> fresh = new ArrayList<>();
        List<Rec> done = new ArrayList<>();
        for (Rec q : questionsIn(r.s("cate_id"))) {
            boolean answered = false;
            for (Rec a : st.where("answers", "question_id", q.s("question_id"))) {
                answered |= r.user != null && a.is("user_id", r.user.s("user_id"));
            }
            (answered ? done : fresh).add(shown(q));
        }
        fresh.addAll(done);
        return fresh.subList(0, Math.min(10, fresh.size()));
    }

    private List<Rec> mistakes(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> list = new ArrayList<>();
        for (Rec q : questionsIn(r.s("cate_id"))) {
            Rec w = wrong(uid, q.s("question_id"));
            if (w != null && !w.is("removed", "1")) {
                list.add(shown(q));
            }
        }
        return list;
    }

    private Object answer(Req r) throws Req.Fail {
        Rec u = r.user();
        List<Rec> results = new ArrayList<>();
        int errors = 0;
        for (String pair : r.need("answers", "请先答题").split(",")) {
            String[] kv = pair.trim().split(":");
            Rec q = kv.length == 2 ? st.find("questions", "question_id", kv[0]) : null;
            if (q == null) {
                continue;
            }
            boolean right = q.is("answer", kv[1].trim().toUpperCase());
            st.table("answers").add(Rec.of("user_id", u.s("user_id"), "question_id", q.s("question_id"),
                    "answer", kv[1].trim(), "right", right ? "1" : "0", "day", st.today()));
            q.put("n_total", String.valueOf(q.n("n_total") + 1));
            if (right) {
                st.addPoints(u, "qs", q.s("subject"), q.n("mark"));
            } else {
                errors++;
                q.put("n_wrong", String.valueOf(q.n("n_wrong") + 1));
                Rec w = wrong(u.s("user_id"), q.s("question_id"));
                if (w == null) {
                    w = Rec.of("user_id", u.s("user_id"), "question_id", q.s("question_id"), "error_count", "0");
                    st.table("wrongs").add(w);
                }
                w.put("error_count", String.valueOf(w.n("error_count") + 1));
                w.put("error_time", String.valueOf(st.now()));
                w.put("removed", "0");
            }
            results.add(q.pick("question_id", "answer", "explain").set("y_answer", kv[1].trim())
                    .set("error_bl", String.format("%.1f", q.n("n_wrong") * 100.0 / q.n("n_total"))));
        }
        if (results.isEmpty()) {
            throw new Req.Fail("请先答题");
        }
        List<Rec> reasons = new ArrayList<>();
        for (Rec x : st.table("reasons")) {
            reasons.add(x.pick("reason_id", "reason"));
        }
        return Rec.of("error_count", String.valueOf(errors),
                "error_bl", String.format("%.1f", errors * 100.0 / results.size()), "questions", results, "reasons", reasons);
    }

    private Object gaopin(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> tops = st.table("question_cates");
        String cateId = r.s("cate_id").length() == 0 ? tops.get(0).s("cate_id") : r.s("cate_id");
        List<Rec> rows = new ArrayList<>();
        int total = 0;
        for (Rec w : st.where("wrongs", "user_id", uid)) {
            Rec q = st.find("questions", "question_id", w.s("question_id"));
            if (w.is("removed", "1") || q == null) {
                continue;
            }
            total++;
            if (subtree(cateId).contains(q.s("cate_id"))) {
                rows.add(Rec.of("question_id", q.s("question_id"), "content", q.s("content"), "error_count", w.s("error_count"),
                        "error_time", Store.fmt(w.n("error_time"), "yyyy-MM-dd HH:mm")));
            }
        }
        Collections.sort(rows, new Comparator<Rec>() {
            @Override
            public int compare(Rec a, Rec b) {
                return Long.compare(b.n("error_count"), a.n("error_count"));
            }
        });
        Rec data = Rec.of("lists", Store.page(rows, r.page()));
        if (r.page() == 1) {
            List<Rec> cates = new ArrayList<>();
            for (Rec top : tops) {
                cates.add(top.pick("cate_id", "cate_name"));
            }
            data.put("cates", cates);
            data.put("error_count", String.valueOf(total));
        }
        return data;
    }

    private Object note(Req r) throws Req.Fail {
        String uid = r.uid();
        Rec q = st.find("questions", "question_id", r.s("question_id"));
        if (q == null) {
            throw new Req.Fail("题目不存在");
        }
        Rec[] cates = path(q.s("cate_id"));
        st.insert("notes", "note_id", Rec.of("user_id", uid, "kind", "3", "question_id", q.s("question_id"),
                "content", r.need("content", "请输入笔记内容"),
                "cate_ids", cates[0].s("cate_id") + "," + cates[1].s("cate_id") + "," + cates[2].s("cate_id"),
                "parent_name", cates[0].s("cate_name"), "cate_name", cates[1].s("cate_name"), "child_name", cates[2].s("cate_name"),
                "create_time", String.valueOf(st.now())));
        r.message = "保存成功";
        return null;
    }

    private Object notes(Req r) throws Req.Fail {
        String uid = r.uid();
        List<Rec> lists = new ArrayList<>();
        List<Rec> mine = st.where("notes", "user_id", uid);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Rec n = mine.get(i);
            if (n.is("kind", "3") && (r.s("cate_id").length() == 0 || ("," + n.s("cate_ids") + ",").contains("," + r.s("cate_id") + ","))) {
                lists.add(n.pick("note_id", "content", "parent_name", "cate_name", "child_name")
                        .set("time_label", Store.fmt(n.n("create_time"), "yyyy-MM-dd HH:mm")));
            }
        }
        Rec data = Rec.of("lists", Store.page(lists, r.page()));
        if (r.page() == 1) {
            List<Rec> cates = new ArrayList<>();
            for (Rec top : st.table("question_cates")) {
                cates.add(top.pick("cate_id", "cate_name"));
            }
            data.put("cates", cates);
        }
        return data;
    }
}
