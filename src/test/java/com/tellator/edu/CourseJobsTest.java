/*
 * Drives the subject tab's audio and video courses through a Device by scripted commands ("click",
 * "type", "drag", "wait", "back"), then checks views, toasts, the activity in front and what the
 * server holds. Quoted targets are matched by their shown text and bare ones by view id. Most
 * tests sign up a new user on a fresh mobile number, so orders and learning progress start empty.
 * Expected category counts are computed from seed.json by storedCourses rather than written in.
 * Purchase states are set through server(), with friendsHelped and markOrderPaid, so the app only
 * has to reload to show them.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.tellator.edu.activity.CommentsActvity;
import com.tellator.edu.activity.ScoreActvity;
import com.tellator.edu.activity.subject.AudioDetailActivity;
import com.tellator.edu.activity.subject.AudioPlayActivity;
import com.tellator.edu.activity.subject.VideoDetailActivity;
import com.tellator.edu.device.Device;
import com.tellator.server.ServerStandIn;

import org.junit.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subject tab, courses: audio and video courses, their detail, play, collect, note, rate, buy.
 */
public class CourseJobsTest extends AppTest {

    @Test
    public void browseAudioCourses() throws Exception {
        Device d = start();
        d.run("click m_subject_ll");
        assertTrue(shown(d, "\"言语理解入门\"") && shown(d, "\"申论高分写作\""));
        assertTrue("one page: no more to load", shown(d, "\"没有更多数据了\""));
        d.run("click m_type_ll");
        // Each popup count must equal the seed's courses of type "1" in that category, shown in
        // brackets such as "(3)"; a top-level category's count also includes its children's
        // courses.
        assertEquals("(" + storedCourses("1", "行测") + ")", countInRow(d, "行测"));
        assertEquals("(" + storedCourses("1", "判断推理") + ")", countInRow(d, "判断推理"));
        d.run("click \"申论\"");
        assertEquals("(" + storedCourses("1", "申论写作") + ")", countInRow(d, "申论写作"));
        // Picking a category filters the list: the header shows it, and a course outside it drops
        // out.
        d.run("click \"申论写作\"");
        assertEquals("申论写作", d.text("m_type_tv"));
        assertTrue(shown(d, "\"申论高分写作\""));
        assertFalse(shown(d, "\"言语理解入门\""));
    }

    /** Chapters, teacher, intro; a locked section stays shut for a user who hasn't paid, also after a free course. */
    @Test
    public void audioDetailAndChapters() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_subject_ll", "click \"言语理解入门\"");
        assertFalse("free: no buy bar", shown(d, "m_bottom_ll"));
        d.run("back", "click \"申论高分写作\"");
        assertTrue(d.activity() instanceof AudioDetailActivity);
        // The header counts come from the seed's chapters and sections: 2 chapters holding 3
        // sections give "共2章3节".
        assertEquals("共2章3节", d.text("m_chapter_tv"));
        assertEquals("陈老师", d.text("m_teacher_tv"));
        d.run("click m_detail_rl");
        assertEquals("申论高分写作", d.text("m_classname_tv"));
        d.run("back", "click \"第一章：第一章 审题\"");
        assertTrue(shown(d, "\"第一节 | 材料阅读\""));
        d.run("click \"第二节 | 提炼要点\"");
        // A locked section is refused in place, so the detail screen stays in front instead of the
        // player opening.
        assertTrue("locked: not opened", d.activity() instanceof AudioDetailActivity);
        d.run("click \"第一节 | 材料阅读\"");
        assertTrue("free section opens", d.activity() instanceof AudioPlayActivity);
    }

    /** Unlock: an order at the price that stays unpaid; friends' help: the tip, then with 10 helpers (each face shown) an unpaid order at the help price. */
    @Test
    public void unlockOrFriendsHelp() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_subject_ll", "click \"申论高分写作\"");
        assertEquals("全部解锁¥99", d.text("m_buy_tv"));
        d.run("click m_buy_tv");
        assertEquals("99", d.text("m_price_tv"));
        // There is no Alipay app, so payment fails, yet the order is already stored at the course
        // price of 99.
        d.run("click m_pay_ll", "click m_alipay_ll", "click m_sure_tv");
        assertEquals("支付失败，请重试!", alipayToast(d, "支付失败"));
        assertEquals("99", lastOrder(mobile).get("price"));
        d.run("click m_help_tv");
        assertEquals("邀请10人助力即可", d.text("m_tip_tv"));
        d.run("back", "back");

        // The server records 10 helpers for this mobile with the argument "2"; reopening the
        // course is what makes the app show them.
        assertTrue(server().friendsHelped(mobile, "2", 10));
        d.run("click \"申论高分写作\"");
        assertEquals("已有10人为您助力", d.text("m_helped_tv"));
        assertNotNull(((ImageView) d.view("head1")).getDrawable());
        assertFalse(shown(d, "m_buy_tv"));
        d.run("click m_help_tv");
        List<Map<String, Object>> orders = server().orders(mobile);
        assertEquals(2, orders.size());
        // The help order is read at index 1, after the 99 order, so this relies on the server
        // listing orders oldest first.
        Map<String, Object> order = orders.get(1);
        assertEquals("49", order.get("price"));
        assertEquals("0", order.get("is_payed"));
        d.run("back", "click \"申论高分写作\"", "click \"第一章：第一章 审题\"", "click \"第二节 | 提炼要点\"");
        // An unpaid help order unlocks nothing.
        assertTrue("unpaid: still locked", d.activity() instanceof AudioDetailActivity);
    }

    /** Plays a section to its end (recorded as learnt), steps through the list (intros, end toasts); a locked next is refused. */
    @Test
    public void playAudioSection() throws Exception {
        Device d = newUser(newMobile());
        openAudioSection(d);
        assertTrue(d.activity() instanceof AudioPlayActivity);
        assertEquals("主旨概括", d.text("m_name_tv"));
        // The seed media lasts 00:01, so the "wait 1300" below plays past the end, and that is
        // what records the section as learnt.
        assertEquals("00:01", d.text("m_totaldur_tv"));
        // The toasts at both ends show this chapter has exactly two sections: previous fails on
        // the first and next fails on the second.
        assertEquals("没有前一节了", toastOf(d.run("click m_last_iv")));
        d.run("click m_next_iv");
        assertEquals("意图判断", d.text("m_name_tv"));
        assertEquals("<p>意图判断</p>", intro(d));
        assertEquals("已经是最后一节了", toastOf(d.run("click m_next_iv")));
        d.run("click m_last_iv");
        assertEquals("<p>主旨概括</p>", intro(d));
        d.run("wait 1300", "back", "back");
        pullToRefresh(d);
        // One of the two sections was played to its end, hence 50%.
        assertTrue("learnt 1 of 2", shown(d, "\"已学：50%\""));
        d.run("click \"申论高分写作\"", "click \"第一章：第一章 审题\"", "click \"第一节 | 材料阅读\"", "click m_next_iv");
        // In the paid course the free first section's next is locked, so the player stays on 材料阅读.
        assertEquals("the next one is locked", "材料阅读", d.text("m_name_tv"));
        assertEquals("<p>材料阅读</p>", intro(d));
    }

    /** The section intro the player shows. */
    private static String intro(Device d) {
        // Takes the last HTML loaded into the WebView and keeps what follows the style block, 8
        // being the length of "</style>"; for example "<style>p{}</style><p>x</p>" gives
        // "<p>x</p>".
        String data = shadowOf((WebView) d.view("webview")).getLastLoadDataWithBaseURL().data;
        return data.substring(data.indexOf("</style>") + 8);
    }

    @Test
    public void collectAndUncollect() throws Exception {
        Device d = newUser(newMobile());
        openAudioSection(d);
        // The same button toggles, so the second click uncollects.
        assertEquals("收藏成功", toastOf(d.run("click m_collect_iv")));
        assertEquals("取消收藏成功", toastOf(d.run("click m_collect_iv")));
    }

    @Test
    public void noteOnSection() throws Exception {
        Device d = newUser(newMobile());
        openAudioSection(d);
        d.run("click m_edit_ll");
        // An empty note is refused by a toast before anything is sent.
        assertEquals("请填写您想记录的内容!", toastOf(d.run("click m_sure_tv")));
        d.run("type m_input_et 主旨题先找转折词");
        assertEquals("笔记提交成功!", toastOf(d.run("click m_sure_tv")));
        assertFalse(shown(d, "m_limit_tv"));
    }

    /** Text first, then stars; the rating is stored, the dialog leads back to the player, the comment is listed. */
    @Test
    public void rateSection() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        openAudioSection(d);
        d.run("click m_comment_tv");
        assertTrue(d.activity() instanceof ScoreActvity);
        // Validation runs text first, then stars, so the empty text is reported even though no
        // star is set either.
        assertEquals("请输入您的听后感!", toastOf(d.run("click m_eva_tv")));
        d.run("type m_input_et 条理清楚");
        assertEquals("请给课程打分!", toastOf(d.run("click m_eva_tv")));
        rate(d, "m_eva_star", 3.5f);
        assertEquals("评价成功!", toastOf(d.run("click m_eva_tv")));
        // The new user has no other comment, so the first record is this one, with the score
        // stored as the string "3.5".
        assertEquals("3.5", server().records(mobile, "comments").get(0).get("score"));
        d.run("click m_sure_tv");
        assertTrue(d.activity() instanceof AudioPlayActivity);
        d.run("click m_msg_iv");
        assertTrue(shown(d, "\"条理清楚\""));
    }

    /** Comments page by page: ten, then the last two and no more. */
    @Test
    public void readSectionComments() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_subject_ll", "click \"言语理解入门\"", "click \"第一章：第一章 片段阅读\"", "click \"第二节 | 意图判断\"",
                "click m_msg_iv");
        assertTrue(d.activity() instanceof CommentsActvity);
        // The first page holds 10 rows without the end marker; one upward drag loads the next page
        // of 2, and the marker then shows.
        assertEquals(10, rows(d, "m_comments_lv"));
        assertFalse(shown(d, "\"没有更多数据了\""));
        // The wait lets the load-more response arrive before the rows are counted.
        d.run("drag refreshLayout 0 -200", "wait 100");
        assertEquals(12, rows(d, "m_comments_lv"));
        assertTrue(shown(d, "\"没有更多数据了\""));
    }

    @Test
    public void browseVideoCourses() throws Exception {
        Device d = start();
        d.run("click m_subject_ll", "click \"部委课堂\"");
        assertTrue(shown(d, "\"国考行测精讲\"") && shown(d, "\"结构化面试实战\""));
        assertFalse(shown(d, "\"言语理解入门\""));
        d.run("click m_type_ll");
        // Type "2" selects the video courses of the seed.
        assertEquals("(" + storedCourses("2", "国考面试") + ")", countInRow(d, "国考面试"));
        assertEquals("(" + storedCourses("2", "行测精讲") + ")", countInRow(d, "行测精讲"));
    }

    /** The count a category popup shows beside the category. */
    private static String countInRow(Device d, String category) {
        // Finds the category's text view by its shown text and reads m_num_tv from the same
        // parent, so the count must sit beside the title in one row.
        View title = d.view("\"" + category + "\"");
        return String.valueOf(((TextView) ((View) title.getParent()).findViewById(R.id.m_num_tv)).getText());
    }

    /** The courses of a type the server stores (its seed) in a category, a top-level one with its children's. */
    @SuppressWarnings("unchecked")
    private static int storedCourses(String type, String category) {
        // The seed is parsed afresh on each call into untyped maps; Gson reads every number as a
        // Double in both lists, so the contains below compares like with like.
        Map<String, Object> seed = new Gson().fromJson(new InputStreamReader(
                ServerStandIn.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Map.class);
        List<Object> ids = new ArrayList<Object>();
        for (Map<String, Object> top : (List<Map<String, Object>>) seed.get("course_cates")) {
            // A top-level match adds its own id and, in the inner loop, every child's id; a child
            // match adds only that child. For 申论 with child 申论写作, courses in either id are
            // counted.
            if (category.equals(top.get("cate_name"))) {
                ids.add(top.get("cate_id"));
            }
            // Every top-level entry needs a "childs" list; a missing one makes this loop throw
            // NullPointerException.
            for (Map<String, Object> child : (List<Map<String, Object>>) top.get("childs")) {
                if (category.equals(top.get("cate_name")) || category.equals(child.get("cate_name"))) {
                    ids.add(child.get("cate_id"));
                }
            }
        }
        int n = 0;
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("courses")) {
            n += type.equals(c.get("type")) && ids.contains(c.get("cate_id")) ? 1 : 0;
        }
        return n;
    }

    /** Watch the free section, a locked one doesn't play; buy: one unpaid order, still locked; paid: open. */
    @Test
    public void watchAndBuyVideoCourse() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_subject_ll", "click \"部委课堂\"", "click \"国考行测精讲\"");
        assertTrue(d.activity() instanceof VideoDetailActivity);
        assertEquals("¥199", d.text("m_price_tv"));
        assertEquals("原价¥299", d.text("m_origin_price_tv"));
        d.run("click \"目录\"", "click \"第一章：第一章 数量关系\"", "click \"第一节 | 工程问题\"");
        VideoView video = (VideoView) d.view("m_video_vv");
        // Only the path suffix is compared, since the media URL starts with the server's base
        // address.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("media/section6.mp4"));
        d.run("click \"第二节 | 行程问题\"");
        // A locked section leaves the player on section 6's media.
        assertTrue("locked", shadowOf(video).getVideoURIString().endsWith("media/section6.mp4"));

        d.run("click m_buy_tv", "click m_alipay_ll", "click m_sure_tv");
        assertEquals("no Alipay app: not paid", "支付失败，请重试!", alipayToast(d, "支付失败"));
        List<Map<String, Object>> orders = server().orders(mobile);
        // One confirm must create exactly one order, unpaid and at the sale price of 199, not the
        // original 299.
        assertEquals("one confirm, one order", 1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals("199", order.get("price"));
        assertEquals("0", order.get("is_payed"));

        // The view is looked up again after reopening the course, since the old VideoView belongs
        // to the closed screen.
        assertTrue(server().markOrderPaid((String) order.get("order_id")));
        d.run("back", "click \"国考行测精讲\"", "click \"目录\"", "click \"第一章：第一章 数量关系\"", "click \"第二节 | 行程问题\"");
        video = (VideoView) d.view("m_video_vv");
        assertTrue("paid: plays", shadowOf(video).getVideoURIString().endsWith("media/section7.mp4"));
        assertFalse(shown(d, "m_buy_tv"));
    }

    /** The review tab: needs a section first; then note, rating (listed) and collect. */
    @Test
    public void reviewNoteCollectInVideo() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_subject_ll", "click \"部委课堂\"", "click \"结构化面试实战\"", "click \"评价\"");
        // The review tab refuses both the comment and the note until a section has been chosen in
        // the catalogue.
        assertEquals("请先选择课程!", toastOf(d.run("click m_comment_tv")));
        assertEquals("请先选择课程!", toastOf(d.run("click m_edit_iv")));
        d.run("click \"目录\"", "click \"第一章：第一章 综合分析\"", "click \"第一节 | 社会现象题\"", "click \"评价\"", "click m_edit_iv",
                "type m_input_et 先表态再分析");
        assertEquals("笔记提交成功!", toastOf(d.run("click m_sure_tv")));
        d.run("click m_comment_tv", "type m_input_et 案例丰富");
        rate(d, "m_eva_star", 5f);
        // Submitting the rating and confirming the dialog returns to the video detail screen,
        // where the new comment is listed.
        d.run("click m_eva_tv", "click m_sure_tv");
        assertTrue(d.activity() instanceof VideoDetailActivity);
        assertTrue(shown(d, "\"案例丰富\""));
        // The collected course must appear under Mine, 收藏, 部委课堂.
        d.run("click m_collect_ll", "back", "click m_mine_ll", "click \"收藏\"", "click \"部委课堂\"");
        assertTrue("listed in my collects", shown(d, "\"结构化面试实战\""));
    }
}
