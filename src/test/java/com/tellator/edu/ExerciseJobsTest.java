/*
 * Drives the subject tab's question bank through a simulated Device and checks what each screen
 * shows after scripted taps and typing. Each test starts from bank, which creates a new user for a
 * new phone number, so answers, notes and wrong answers from one test never show up in another.
 * answerOneWrong gives several tests the same starting state: two questions in 常识判断, one answered
 * right and one wrong. Steps are plain strings passed to Device.run. toastOf reads a toast from
 * the output run returns, and the assertions read view text or the current activity.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellator.edu.activity.subject.ExerciseActivity;
import com.tellator.edu.activity.subject.NoteActivity;
import com.tellator.edu.activity.subject.WrongActivity;
import com.tellator.edu.device.Device;

import org.junit.Test;

/** Subject tab, question bank: categories, practice and score, analysis, notes, continuing, wrong answers. */
public class ExerciseJobsTest extends AppTest {

    /** A new user on the question bank tab (精炼真题). */
    private static Device bank(String mobile) throws Exception {
        // The subject tab is opened first and then its 精炼真题 tab; the category list every test
        // starts from is only reached through both.
        Device d = newUser(mobile);
        d.run("click m_subject_ll", "click \"精炼真题\"");
        return d;
    }

    /** 常识判断 (questions 1: A, 2: C) answered A and A, submitted: one wrong. */
    private static void answerOneWrong(Device d) {
        // Order matters: 宪法 is picked on question 1, m_next_ll moves to question 2, 三年 is picked
        // there, and 确定 confirms the submit dialog that picking the last answer raised.
        d.run("click \"常识判断\"", "click m_start_tv", "click \"宪法\"", "click m_next_ll", "click \"三年\"", "click \"确定\"");
    }

    /**
     * The accuracy line starts at 0% with 0 of 2 wrong and must read 50% and 1/2 after one wrong
     * answer out of two; the list is pulled to refresh before it is read again.
     */
    @Test
    public void categoriesAndAccuracy() throws Exception {
        Device d = bank(newMobile());
        assertTrue(shown(d, "\"常识判断\"") && shown(d, "\"数量关系\""));
        assertTrue(shown(d, "\"正确率：0%          已答错：0/2\""));
        // clickInRow taps the expand icon in the row holding the given text; 常识判断 opens 法律常识,
        // which in turn opens the third level.
        clickInRow(d, "常识判断", R.id.m_add_iv);
        clickInRow(d, "法律常识", R.id.m_add_iv);
        assertTrue("third level", shown(d, "\"宪法\""));
        answerOneWrong(d);
        // Two backs leave the result screen and the category detail, back to the bank list.
        d.run("back", "back");
        pullToRefresh(d);
        assertTrue(shown(d, "\"正确率：50%          已答错：1/2\""));
        // Choosing 数量关系 in the type filter narrows the list to that category alone.
        d.run("click m_type_ll", "click \"数量关系\"");
        assertTrue(shown(d, "\"数量关系\"") && !shown(d, "\"常识判断\""));
    }

    /** Answer every question, confirm, see the errors and error rate; the end-of-list toasts. */
    @Test
    public void answerAndScore() throws Exception {
        Device d = bank(newMobile());
        d.run("click \"常识判断\"");
        // The two questions here are what the 50.0% below rests on: 1 wrong out of 2.
        assertEquals("共2题", d.text("m_num_tv"));
        d.run("click m_start_tv");
        assertTrue(d.activity() instanceof ExerciseActivity);
        // Paging stops at both ends with a toast: previous on question 1 here, next on the last
        // question below.
        assertEquals("已经到第一页了，不能再往前翻了", toastOf(d.run("click m_last_ll")));
        d.run("click \"宪法\"", "click m_next_ll");
        assertEquals("2", d.text("m_order_tv"));
        assertEquals("已经到最后一页了，不能再往后翻了", toastOf(d.run("click m_next_ll")));
        // Picking an answer on the last question raises the submit dialog, before any 确定.
        d.run("click \"三年\"");
        assertEquals("是否确认提交答题?", d.text("m_msg_tv"));
        d.run("click \"确定\"");
        assertEquals("答错1题", d.text("m_error_count_tv"));
        // The error rate keeps one decimal: 1 of 2 gives 50.0.
        assertEquals("错误率50.0%", d.text("m_error_rate_tv"));
    }

    /** The analysis: right answer against mine, options locked, an error reason tapped. */
    @Test
    public void analysisAndErrorReasons() throws Exception {
        Device d = bank(newMobile());
        answerOneWrong(d);
        // The analysis reopens the questions from number 1, showing the correct answer beside the
        // one chosen.
        d.run("click m_analysis_tv");
        assertEquals("1", d.text("m_order_tv"));
        assertEquals("A", d.text("m_correct_answer_tv"));
        assertEquals("A", d.text("m_my_answer_tv"));
        d.run("click m_next_ll");
        assertEquals("C", d.text("m_correct_answer_tv"));
        assertEquals("A", d.text("m_my_answer_tv"));
        // An error reason and then an option are tapped; with options locked, neither may produce
        // a toast or a new submission, and the screen stays on ExerciseActivity.
        String out = d.run("click \"粗心大意\"", "click \"五年\"");
        assertFalse("no error toast, no new submit", out.contains("toast"));
        assertTrue(d.activity() instanceof ExerciseActivity);
    }

    /**
     * A note is refused with a toast while empty and accepted once text is typed.
     */
    @Test
    public void noteOnQuestion() throws Exception {
        Device d = bank(newMobile());
        d.run("click \"常识判断\"", "click m_start_tv", "click m_note_ll");
        assertEquals("请填写您想记录的内容!", toastOf(d.run("click m_sure_tv")));
        d.run("type m_input_et 宪法是根本大法");
        assertEquals("笔记提交成功!", toastOf(d.run("click m_sure_tv")));
    }

    /** Left unfinished, the exercise can be continued at the next start (ExerciseActivity cleared that at once). */
    @Test
    public void continueLastExercise() throws Exception {
        Device d = bank(newMobile());
        // A new user has no unfinished exercise, so the continue entry is absent.
        assertFalse(shown(d, "m_exercise_tv"));
        // Starting 数量关系 and backing out leaves that exercise unfinished.
        d.run("click \"数量关系\"", "click m_start_tv", "back");

        // relaunch starts the app from the beginning, so the tabs are opened again; the wait lets
        // the launch finish before the taps.
        d.run("relaunch", "wait 1600", "click m_subject_ll", "click \"精炼真题\"", "click m_exercise_tv");
        assertTrue(d.activity() instanceof ExerciseActivity);
        // The title shows it is the unfinished 数量关系 that resumes, not 常识判断.
        assertEquals("数量关系", d.text("m_title_tv"));
    }

    /** Frequent wrong answers ranked by category; redo them; remove one, the list empties. */
    @Test
    public void frequentWrongAnswers() throws Exception {
        Device d = bank(newMobile());
        answerOneWrong(d);
        // From the bank list, m_wrong_ll opens the wrong-answer book, which lists the one question
        // missed.
        d.run("back", "back", "click m_wrong_ll");
        assertTrue(d.activity() instanceof WrongActivity);
        assertTrue(shown(d, "\"全国人民代表大会每届任期：\""));
        assertTrue(shown(d, "\"做错1次\""));
        // Redoing opens an exercise made only of the wrong questions, hence a total of /1.
        d.run("click m_wrong_tv");
        assertTrue(d.activity() instanceof ExerciseActivity);
        assertEquals("/1", d.text("m_total_tv"));
        // The delete icon asks for confirmation first; only m_sure_tv removes the question.
        d.run("back", "click m_delete_iv");
        assertEquals("确定将这道题移出错题本吗?", d.text("m_msg_tv"));
        d.run("click m_sure_tv");
        assertFalse(shown(d, "\"全国人民代表大会每届任期：\""));
    }

    @Test
    public void questionNotebook() throws Exception {
        Device d = bank(newMobile());
        d.run("click \"常识判断\"", "click m_start_tv", "click m_note_ll", "type m_input_et 宪法是根本大法", "click m_sure_tv", "back");
        d.run("click m_notebook_ll");
        assertTrue(d.activity() instanceof NoteActivity);
        assertTrue(shown(d, "\"宪法是根本大法\""));
        assertEquals("共1题，1条笔记", d.text("m_tip_tv"));
        // m_selete_ll opens the category filter; confirming without a choice keeps the first
        // category, 常识判断, so the note stays listed.
        d.run("click m_selete_ll", "click m_sure_tv");
        assertTrue("常识判断, the first category", shown(d, "\"宪法是根本大法\""));
        d.run("click m_delete_iv");
        assertEquals("确定删除这条笔记吗?", d.text("m_msg_tv"));
        assertEquals("笔记已删除!", toastOf(d.run("click m_sure_tv")));
        assertEquals("共0题，0条笔记", d.text("m_tip_tv"));
    }
}
