/*
 * Exercises the home tab on a simulated Device: dashboard, exam-province popup, check-in with its
 * ranking and map, study status, the study timer and its service, today's tasks and the course
 * core. Helpers read views where text alone is not enough. ranking turns the ranking list into an
 * ordered map, tapToday turns today's date into a grid cell, and services drains Robolectric's
 * record of started or stopped services. The timer tests shift the JVM's default time zone through
 * middayZone, and restoreZone runs after every test to put it back. Results are checked on screen
 * and against the server's dakas, studys, timings and tasks rows.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.haibin.calendarview.CalendarView;
import com.personal.baseutils.widget.wheelview.WheelView;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.home.CoreActivity;
import com.tellator.edu.activity.home.CountDownActivity;
import com.tellator.edu.activity.home.SignActivity;
import com.tellator.edu.activity.home.StudyStatusActivity;
import com.tellator.edu.activity.mine.TaskActivity;
import com.tellator.edu.device.Device;
import com.tellator.edu.network.bean.TaskInfo;
import com.tellator.edu.rxbus.MyService;
import com.tellator.edu.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Map;

/** Home tab: dashboard, exam province, check-in and its ranking, study status, timer, tasks, course core. */
public class HomeJobsTest extends AppTest {

    /** The ranking rows in order: province name → count. */
    private static Map<String, Integer> ranking(Device d) {
        // Rows are read in child order into a LinkedHashMap, so the map keeps the list's ranking;
        // a repeated province keeps its first position but takes the later count.
        ViewGroup list = (ViewGroup) d.view("m_rank_lv");
        Map<String, Integer> rows = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Integer.valueOf throws on a count that is not a plain number, which fails the test
            // at the malformed row.
            rows.put(((TextView) row.findViewById(R.id.m_addr_tv)).getText().toString(),
                    Integer.valueOf(((TextView) row.findViewById(R.id.m_num_tv)).getText().toString()));
        }
        return rows;
    }

    /** Taps today's day in the month grid. */
    private static void tapToday(Device d) {
        // The grid starts on Sunday, so the cell is the weekday offset of the 1st plus the day
        // minus 1: a month starting on a Tuesday (DAY_OF_WEEK 3) with today the 10th gives 3 - 1 +
        // 10 - 1 = 11.
        java.util.Calendar c = java.util.Calendar.getInstance();
        int day = c.get(java.util.Calendar.DAY_OF_MONTH);
        // day is read before c is moved to the 1st, since the offset needs the first day's
        // weekday.
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        tapCalendarCell(d, c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1);
    }

    /** The services started (or stopped) since the last call, by class name. */
    private static List<String> services(boolean started) {
        // ShadowApplication keeps queues of the service intents started and stopped; each getNext
        // call removes and returns one, or null once the queue is empty.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<String>();
        // Drains the queue until null, so each call returns and clears everything since the
        // previous call; a call made before an action discards older entries.
        for (Intent i = next(app, started); i != null; i = next(app, started)) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private static Intent next(ShadowApplication app, boolean started) {
        return started ? app.getNextStartedService() : app.getNextStoppedService();
    }

    @Test
    public void homeDashboard() throws Exception {
        // start opens the app without logging in, the same state homeWhileLoggedOut uses.
        Device d = start();
        assertEquals("全国", d.text("m_addr_tv"));
        // Only the format of the national count is checked, since its value is not fixed.
        assertTrue(d.text("m_sign_num_tv"), d.text("m_sign_num_tv").matches("全国打卡：\\d+"));
        ViewGroup banner = (ViewGroup) d.view("banner");
        // The banner's second child holds one dot per banner, so two children mean two banners.
        assertEquals("a dot a banner", 2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        // With no timer running, the home timer row is hidden.
        assertFalse("no timer runs", shown(d, "m_time_ll"));
    }

    /** Logged out: the check-in fails silently; tasks and the study status show the server's 请先登录. */
    @Test
    public void homeWhileLoggedOut() throws Exception {
        Device d = start();
        // The run output lists every toast, so no toast in it means the failed check-in shows
        // nothing, and the dialog with m_sun_iv stays open.
        String out = d.run("click m_sign_ll", "click m_sun_iv");
        assertFalse(out, out.contains("toast"));
        assertTrue("the dialog stays open", shown(d, "m_sun_iv"));
        d.run("back");
        // The output is matched on the exact toast line, including the server's message.
        assertTrue(d.run("click m_task_ll").contains("toast \"请先登录\""));
        d.run("back");
        assertTrue(d.run("click m_status_ll", "click m_commit_tv").contains("toast \"请先登录\""));
    }

    @Test
    public void chooseExamProvince() throws Exception {
        Device d = start();
        d.run("click m_addr_ll");
        assertTrue(shown(d, "\"北京市\"") && shown(d, "\"四川省\""));
        // A shadow view covers the page while the province popup is open.
        assertEquals(View.VISIBLE, d.view("shadow").getVisibility());
        d.run("click \"湖北省\"");
        assertEquals("湖北省", d.text("m_addr_tv"));
        // The choice is kept both in the static Api.province_id and in SPUtils under province_id;
        // 湖北省 must give 420000 in both.
        assertEquals("420000", Api.province_id);
        assertEquals("420000", SPUtils.get(d.activity(), "province_id", "0"));
        assertTrue(shown(d, "\"考试地区已切换\""));
        // The wait runs past the tip's timeout, so the tip and the popup close on their own.
        d.run("wait 4200");
        assertFalse("the tip and the popup close by themselves", shown(d, "m_go_tv") || shown(d, "m_label_gv"));
        assertFalse(shown(d, "shadow"));
        // This time m_go_tv closes them at once, with no wait.
        d.run("click m_addr_ll", "click \"四川省\"", "click m_go_tv");
        assertFalse("the tip's button closes it and the popup", shown(d, "m_go_tv") || shown(d, "m_label_gv"));
        assertEquals("四川省", d.text("m_addr_tv"));
    }

    /** A check-in shows the points; checking in again today answers 202, which the app shows as 打卡成功. */
    @Test
    public void dailyCheckIn() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        // m_sleep_iv picks the sleep check-in, which the server stores with type sleep.
        d.run("click m_sign_ll", "click m_sleep_iv");
        assertEquals("打卡成功", d.text("m_title_tv"));
        assertEquals("积分+1", d.text("m_mark_tv"));
        d.run("click m_sure_tv");
        assertEquals(1, server().records(mobile, "dakas").size());
        assertEquals("sleep", server().records(mobile, "dakas").get(0).get("type"));

        // A second check-in the same day gets 202 from the server, which the app shows as a 打卡成功
        // toast without the points dialog; no second dakas row is added.
        String out = d.run("click m_sign_ll", "click m_sleep_iv");
        assertTrue(out, out.contains("toast \"打卡成功\""));
        assertFalse("no points dialog", shown(d, "m_mark_tv"));
        assertEquals(1, server().records(mobile, "dakas").size());
    }

    /** The user's check-in counts for the exam province chosen: ranking, national total and map marker. */
    @Test
    public void checkInRankingAndMap() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_look_tv");
        assertEquals(SignActivity.class, d.activity().getClass());
        // The total and the 四川省 count are read before checking in, so the test holds whatever
        // counts already exist.
        int total = Integer.parseInt(d.text("m_total_tv"));
        int sichuan = ranking(d).get("四川省");
        // The exam province is switched to 四川省 first, because the check-in counts for the chosen
        // province.
        d.run("back", "click m_addr_ll", "click \"四川省\"", "click m_go_tv", "click m_sign_ll",
                "click m_sun_iv", "click m_sure_tv", "click m_look_tv");
        assertEquals(String.valueOf(total + 1), d.text("m_total_tv"));
        Map<String, Integer> rows = ranking(d);
        assertEquals(Integer.valueOf(sichuan + 1), rows.get("四川省"));
        // Counts must not rise down the list; starting from Integer.MAX_VALUE lets the first row
        // always pass.
        int last = Integer.MAX_VALUE;
        for (int n : rows.values()) {
            assertTrue("ranked by count " + rows, n <= last);
            last = n;
        }

        d.run("click \"打卡地图\"");
        assertEquals("全国：" + (total + 1), d.text("m_total_tv"));
        List<String> labels = new ArrayList<String>();
        // Each marker's label is read from m_num_tv in its icon view; 四川省's marker must also lie
        // within 0.5 of the asserted latitude.
        for (Marker m : ((MapView) d.view("map")).getMap().getMapScreenMarkers()) {
            labels.add(((TextView) m.getOptions().getIcon().getView().findViewById(R.id.m_num_tv)).getText().toString());
            if (labels.get(labels.size() - 1).startsWith("四川省")) {
                assertEquals(30.65, m.getPosition().latitude, 0.5);
            }
        }
        // There is one marker per ranked province, and 四川省's label is its name followed by the new
        // count, sichuan + 1.
        assertEquals(rows.size(), labels.size());
        assertTrue(labels.toString(), labels.contains("四川省" + (sichuan + 1)));
    }

    /** Choices lock once tapped; after the commit the pie and the calendar mark show it; a reopen shows it saved. */
    @Test
    public void studyStatus() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_status_ll");
        assertEquals(StudyStatusActivity.class, d.activity().getClass());
        assertFalse("no pie before the commit", shown(d, "m_bottom_ll"));
        // Tapping m_failed_tv locks the whole target row, so m_success_tv is no longer clickable.
        d.run("click m_failed_tv");
        assertFalse("the target row locks", d.view("m_success_tv").isClickable());
        d.run("click m_commit_tv");
        assertTrue(shown(d, "chart"));
        assertFalse("committed once a day", d.view("m_commit_tv").isClickable());
        // m_failed_tv is stored as target 0; the pie has three slices, and only index 1, 尚可, holds
        // the one commit.
        Map<String, Object> row = server().records(mobile, "studys").get(0);
        assertEquals("0", row.get("target"));
        assertEquals("2", row.get("total"));
        List<PieEntry> pie = ((PieData) ((PieChart) d.view("chart")).getData()).getDataSet().getValues();
        assertEquals("尚可", pie.get(1).getLabel());
        assertEquals(1f, pie.get(1).getValue(), 0f);
        assertEquals(0f, pie.get(0).getValue() + pie.get(2).getValue(), 0f);

        d.run("back", "click m_status_ll");
        // Reopening shows the current month, formatted yyyy年M月 without a leading zero on the
        // month.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), d.text("m_date_tv"));
        tapToday(d);
        // The scheme colour of today's cell is compared as a packed ARGB int.
        assertEquals("today marked 尚可", 0xFFFFD146, ((CalendarView) d.view("calendar")).getSelectedCalendar().getSchemeColor());
        // After reopening, the commit and the target row stay locked because today's entry is
        // already saved.
        assertFalse(d.view("m_commit_tv").isClickable());
        assertFalse(d.view("m_task_failed_tv").isClickable());
    }

    /** The device's time zone as it was before middayZone. */
    private TimeZone zone;

    /**
     * Sets the device to a time zone where it is now about noon: the app offers only timers that end
     * today, so the 15 minutes it offers first are there at any hour.
     */
    private void middayZone() {
        // The current zone is saved first so that restoreZone can put it back after the test.
        zone = TimeZone.getDefault();
        // The offset is 12 minus the UTC hour: at 03:xx UTC the zone becomes GMT+09:00 and at
        // 20:xx UTC it becomes GMT-08:00, so both read 12:xx locally. %+03d keeps the sign and two
        // digits, and offsets range from +12 down to -11.
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hour)));
    }

    @After
    public void restoreZone() {
        // JUnit makes a new instance for each test, so zone is null when the test never called
        // middayZone, and the default zone is then left alone.
        if (zone != null) {
            TimeZone.setDefault(zone);
        }
    }

    /** The timer starts from the wheel, opens the countdown and keeps the app alive; the home row counts up. */
    @Test
    public void startStudyTimer() throws Exception {
        middayZone();
        String mobile = newMobile();
        Device d = newUser(mobile);
        // This drains services started before the tap, so only the timer's start is seen later.
        services(true);
        d.run("click m_study_ll");
        // The wheel's first entry is 15分钟, which the midday zone keeps within today.
        assertEquals("15分钟", ((TextView) ((ViewGroup) d.view("wheel")).getChildAt(0)).getText().toString());
        // The end time is taken both before and after the tap and either is accepted, since the
        // minute may turn between them.
        String before = end15();
        d.run("click m_sure_tv");
        assertEquals(CountDownActivity.class, d.activity().getClass());
        String shown = d.text("m_notice_tv");
        assertTrue(shown, shown.equals(" " + before) || shown.equals(" " + end15()));
        assertTrue(services(true).contains(MyService.class.getName()));
        // status is 1 once the timer starts; countdownAndEnd shows it becomes 2 when the timer
        // ends.
        assertEquals("1", server().records(mobile, "timings").get(0).get("status"));
        d.run("back");
        assertEquals(MainActivity.class, d.activity().getClass());
        // Back on home, the timer row shows the elapsed time, ending in 秒.
        assertTrue(d.text("m_time_tv"), d.text("m_time_tv").endsWith("秒"));
    }

    /** "HH:mm" 15 minutes from now. */
    private static String end15() {
        // 15 * 60000L is computed as a long; the time is formatted in the default zone, which
        // middayZone has set.
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + 15 * 60000L));
    }

    /** From the home row: cancel keeps the timer; ending it closes the screen, hides the row and stops the service. */
    @Test
    public void countdownAndEnd() throws Exception {
        middayZone();
        String mobile = newMobile();
        Device d = newUser(mobile);
        // A timer is started and left, so the home timer row exists to tap.
        d.run("click m_study_ll", "click m_sure_tv", "back");
        // Both service queues are drained so the checks below see only what opening and ending the
        // countdown do.
        services(true);
        services(false);
        d.run("click m_time_ll");
        assertEquals(CountDownActivity.class, d.activity().getClass());
        assertTrue(services(true).contains(MyService.class.getName()));
        d.run("click m_over_iv");
        assertEquals("确定结束本次计时吗?", d.text("m_msg_tv"));
        // Cancel leaves the timing running, still with status 1.
        d.run("click m_cancel_tv");
        assertEquals("1", server().records(mobile, "timings").get(0).get("status"));

        d.run("click m_over_iv", "click m_sure_tv");
        Map<String, Object> timing = server().records(mobile, "timings").get(0);
        assertEquals("2", timing.get("status"));
        // Ended straight away, the timing records 0 minutes.
        assertEquals("0", timing.get("minutes"));
        assertTrue(services(false).contains(MyService.class.getName()));
        // The screen stays for a moment after ending, then returns to MainActivity on its own once
        // the wait has passed, with the timer row gone.
        assertEquals(CountDownActivity.class, d.activity().getClass());
        d.run("wait 3200");
        assertEquals(MainActivity.class, d.activity().getClass());
        assertFalse(shown(d, "m_time_ll"));
    }

    /** Today's plan tasks; one marked done counts in the progress and can't be marked again. */
    @Test
    public void todayTasksMarkDone() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_task_ll");
        assertEquals(TaskActivity.class, d.activity().getClass());
        assertEquals("今日任务", d.text("m_title_tv"));
        assertEquals("今日任务完成度:0%", d.text("m_progress_tv"));
        // A new user starts with three planned tasks for today.
        assertEquals("/3", d.text("m_total_tv"));
        String first = d.text("m_task_tv");
        d.run("click m_status_tv");
        assertEquals("确定已完成该任务吗?", d.text("m_msg_tv"));
        d.run("click m_sure_tv");
        // One of 3 done shows as 33%, and the done count becomes 1 while the first task stays
        // first.
        assertEquals("今日任务完成度:33%", d.text("m_progress_tv"));
        assertEquals("1", d.text("m_num_tv"));
        assertEquals(first, d.text("m_task_tv"));
        assertEquals("已完成", d.text("m_status_tv"));
        assertFalse(d.view("m_status_tv").hasOnClickListeners());
        // Counts server tasks whose finished is 1; only the task tapped may be.
        int done = 0;
        for (Map<String, Object> t : server().records(mobile, "tasks")) {
            done += "1".equals(t.get("finished")) ? 1 : 0;
        }
        assertEquals(1, done);
    }

    /** Empty content is refused; a task with module, course, chapter and category joins today's list. */
    @Test
    public void addStudyTask() throws Exception {
        String mobile = newMobile();
        Device d = newUser(mobile);
        d.run("click m_task_ll", "click m_add_iv");
        assertEquals("创建今日任务", d.text("m_title_tv"));
        assertFalse("no time for today's task", shown(d, "m_time_ll"));
        // Empty content is refused with a toast, and the form stays open.
        assertTrue(d.run("click m_sure_tv").contains("toast \"请输入任务内容\""));
        assertTrue(shown(d, "m_input_et"));

        // Module and course keep their defaults; the chapter wheel and the category wheel are each
        // moved to index 1 before confirming.
        d.run("click m_model_ll", "click m_sure_tv", "click m_section_ll");
        assertEquals("选择课程", d.text("m_title_tv"));
        d.run("click m_sure_tv", "click m_chapter_ll");
        ((WheelView) d.view("first_wv")).setCurrentItem(1);
        d.run("click m_sure_tv", "click m_type_ll");
        // The category wheel starts with 全部, so index 1 is the first real category, 常识判断-法律常识.
        assertEquals("全部", ((TextView) ((ViewGroup) d.view("first_wv")).getChildAt(0)).getText().toString());
        ((WheelView) d.view("first_wv")).setCurrentItem(1);
        d.run("click m_sure_tv");
        assertEquals("随听音频", d.text("m_model_tv"));
        assertEquals("言语理解入门", d.text("m_section_tv"));
        assertTrue(d.text("m_chapter_tv"), d.text("m_chapter_tv").startsWith("第一章 片段阅读\n"));
        assertEquals("常识判断-法律常识", d.text("m_type_tv"));
        d.run("type m_input_et 背熟法律常识考点", "click m_sure_tv");

        assertFalse(shown(d, "m_input_et"));
        assertEquals("/4", d.text("m_total_tv"));
        ListView list = (ListView) d.view("m_task_lv");
        // The new task is the fourth adapter item, after the three planned ones, and keeps the
        // module, category and chapter chosen.
        TaskInfo added = (TaskInfo) list.getAdapter().getItem(3);
        assertEquals("背熟法律常识考点", added.title);
        assertEquals("随听音频", added.module_text);
        assertEquals("法律常识", added.cate_name);
        assertEquals("第一章 片段阅读", added.chapter_name);
        // The server's last tasks row is the new task, with level user.
        Map<String, Object> task = server().records(mobile, "tasks").get(server().records(mobile, "tasks").size() - 1);
        assertEquals("user", task.get("level"));
        assertEquals("背熟法律常识考点", task.get("title"));
    }

    /**
     * Without a purchase, the core screen shows 暂未开通 and an open button, and each course tab shows
     * its package with 立即购买.
     */
    @Test
    public void courseCoreAndVipCentre() throws Exception {
        Device d = newUser(newMobile());
        d.run("click m_core_ll");
        assertEquals(CoreActivity.class, d.activity().getClass());
        assertEquals("课程核心", d.text("m_title_tv"));
        assertEquals("暂未开通", d.text("m_status_tv"));
        assertTrue(shown(d, "\"AI智能分析\"") && shown(d, "m_open_tv"));
        d.run("click \"国考笔试\"");
        assertTrue(shown(d, "\"国考笔试课程包\""));
        assertEquals("立即购买", d.text("m_buy_tv"));
        d.run("click \"国考面试\"");
        assertTrue(shown(d, "\"国考面试课程包\""));
        assertEquals("立即购买", d.text("m_buy_tv"));
    }
}
