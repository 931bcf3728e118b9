package com.tellator.edu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.device.Device;
import com.tellator.server.ServerStandIn;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Base of the job tests: the server stand-in, then the app started from its launcher on the device
 * (stubs/device), driven by the device's commands as a user would, on the device's phone of 360 x 640 dp
 * (on Robolectric's default 320 x 470 dp a list inside a scrolling page has no room).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    /** a new mobile number for each login of a new user, across the JVM (the server keeps its users) */
    private static int mobiles;

    @BeforeClass
    public static void startServer() {
        // Its return value is also the base URL that api() puts in front of each path.
        TestSupport.startServer();
    }

    @Before
    public void resetDebounce() {
        // Runs before every test; clickInRow calls it again before a performClick, because that
        // click happens outside d.run.
        TestSupport.resetButterKnifeDebounce();
    }

    /** the devices start() launched in this test */
    private static final List<Device> devices = new ArrayList<Device>();

    /** Closes the test's devices: activities left open would still get the app's RxBus events in later tests. */
    @After
    public void closeDevices() {
        // The list is static and spans tests, so it is cleared after closing; otherwise a later
        // test would close these devices a second time.
        for (Device d : devices) {
            d.close();
        }
        devices.clear();
    }

    protected static ServerStandIn server() {
        return TestSupport.server();
    }

    /** The app launched as it opens (the statement on a first start); closed after the test. */
    protected static Device launch() throws Exception {
        Device d = Device.launch(true);
        // Recorded before returning, so closeDevices closes the device even if the test fails
        // after this point.
        devices.add(d);
        return d;
    }

    /** The app from its launcher: statement accepted, permissions allowed, on MainActivity. */
    protected static Device start() throws Exception {
        Device d = launch();
        // The click dismisses the statement, and the wait gives the app time to reach MainActivity
        // before the class check below.
        d.run("click m_sure_tv", "wait 1600");
        assertEquals(MainActivity.class, d.activity().getClass());
        return d;
    }

    /** A new mobile number that no user has yet. */
    protected static synchronized String newMobile() {
        // The counter is pre-incremented, so the first call returns "13900000001" and the second
        // "13900000002"; %08d pads the counter to eight digits so the number stays eleven digits
        // long, and synchronized guards the shared counter.
        return String.format("139%08d", ++mobiles);
    }

    /** Started and logged in with a password from the Mine tab (seed users 13800000001-3 have 123456). */
    protected static Device loggedIn(String mobile, String password) throws Exception {
        Device d = start();
        d.run("click m_mine_ll");
        passwordLogin(d, mobile, password);
        return d;
    }

    /** From the logged-out Mine tab: the password login; on MainActivity. */
    protected static void passwordLogin(Device d, String mobile, String password) {
        // The commands follow the screen's order: switch to password mode, fill both fields, tick
        // the check box, then log in.
        d.run("click m_userinfo_rl", "click m_password_ll", "type m_mobile_et " + mobile,
                "type m_password_et " + password, "click m_check_iv", "click m_login_tv");
        assertEquals(MainActivity.class, d.activity().getClass());
    }

    /**
     * A new user logged in by SMS who chose to be a student; on MainActivity, which ChooseStatusActivity
     * reopens at its Home tab.
     */
    protected static Device newUser(String mobile) throws Exception {
        Device d = start();
        smsLogin(d, mobile);
        return d;
    }

    /** Logs in by SMS on the open app from the Mine tab (a new user chooses to be a student); on MainActivity. */
    protected static void smsLogin(Device d, String mobile) {
        openSmsLogin(d, mobile);
        d.run("click m_code_tv");
        // A separate run, because the server creates the code only after the m_code_tv click
        // above; the student choice and its confirm apply when the mobile is new.
        d.run("type m_sms_et " + server().lastSmsCode(mobile), "click m_check_iv", "click m_login_tv",
                "click m_student_ll", "click m_sure_tv");
        assertEquals(MainActivity.class, d.activity().getClass());
    }

    /** Opens the SMS login from the Mine tab, types the mobile and the captcha the server drew for it. */
    protected static void openSmsLogin(Device d, String mobile) {
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_verify_ll", "type m_mobile_et " + mobile);
        // The captcha is looked up only after the mobile has been typed, since the server keeps it
        // per mobile.
        d.run("type m_pic_code_et " + captcha(d, mobile));
    }

    /** The picture code the screen loaded (Glide, off the HTTP calls the device waits for). */
    protected static String captcha(Device d, String mobile) {
        // Polls at most 100 times with 50 ms waits, which is 5 s of device time; if nothing was
        // ever drawn, the method returns null.
        for (int i = 0; i < 100 && server().lastCaptcha(mobile) == null; i++) {
            d.run("wait 50");
        }
        return server().lastCaptcha(mobile);
    }

    /** A WeChat identity no one has used: the share stand-in signs in as this device (ANDROID_ID). */
    protected static void newWeChatIdentity(String tag) {
        // The "wx" prefix plus the tag gives each test its own ANDROID_ID, and with it a WeChat
        // identity.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "wx" + tag);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String userId(String mobile) {
        // Uses the first record in the user's "users" table.
        return (String) server().records(mobile, "users").get(0).get("user_id");
    }

    /** the user's latest order */
    protected static Map<String, Object> lastOrder(String mobile) {
        List<Map<String, Object>> orders = server().orders(mobile);
        // Expects at least one order; with none, get(-1) throws.
        return orders.get(orders.size() - 1);
    }

    /** Whether a visible view matches the target (an id or a "text"). */
    protected static boolean shown(Device d, String target) {
        try {
            // Relies on d.view throwing IllegalArgumentException when nothing matches; any other
            // exception still propagates.
            d.view(target);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The text of the last toast in the device's output, or null. */
    protected static String toastOf(String out) {
        int i = out.lastIndexOf("toast \"");
        // The offset 7 is the length of `toast "`; for output ending in `toast "收藏成功"` this
        // returns 收藏成功, and a toast text that itself holds a quote comes back cut at that quote.
        return i < 0 ? null : out.substring(i + 7, out.indexOf('"', i + 7));
    }

    /** Alipay's PayTask answers from its own thread: waits (at most 5 s) for a toast that starts so; the latest toast. */
    protected static String alipayToast(Device d, String start) {
        // String.valueOf turns a missing toast into "null" rather than failing; 25 waits of 200 ms
        // give the 5 s limit, and the result may still not start as expected.
        for (int i = 0; i < 25 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start); i++) {
            d.run("wait 200");
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The number of rows in the list (an AdapterView). */
    protected static int rows(Device d, String list) {
        // Counts adapter items, not laid-out children, so rows scrolled off screen are included.
        return ((AdapterView<?>) d.view(list)).getAdapter().getCount();
    }

    /** Clicks the view with the id in the row that shows the text. */
    protected static void clickInRow(Device d, String text, int id) {
        View v = d.view("\"" + text + "\"");
        // Walks up from the text's view, and the first ancestor that contains a view with the id
        // wins, so the click lands in the nearest enclosing row.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View found = ((View) p).findViewById(id);
            if (found != null) {
                TestSupport.resetButterKnifeDebounce();
                found.performClick();
                d.run("wait 100");
                return;
            }
        }
        throw new AssertionError("no such view in the row of " + text);
    }

    /** Pulls the screen's list down to reload it. */
    protected static void pullToRefresh(Device d) {
        // A positive drag of 200 dp moves down; readSectionComments uses -200 to load the next
        // page.
        d.run("drag refreshLayout 0 200", "wait 100");
    }

    /**
     * Taps the cell-th day (from 0) of the calendar, scrolled to mid-screen: the stand-in's grid of seven
     * days a row from a Sunday, 46dp a row under a 32dp header.
     */
    protected static void tapCalendarCell(Device d, int cell) {
        View cv = d.view("calendar");
        float density = cv.getResources().getDisplayMetrics().density;
        // Converts the content width to dp and takes the middle of the column; for cell 9 the
        // column is 9 % 7 = 2, so x is the left padding plus 2.5 sevenths of the width.
        float x = (cv.getPaddingLeft() + (cv.getWidth() - cv.getPaddingLeft() - cv.getPaddingRight()) / 7f * (cell % 7 + 0.5f)) / density;
        // For cell 9 the row is 9 / 7 = 1, so y = paddingTop/density + 32 + 46 * 1.5, which is 101
        // dp below the padding.
        float y = cv.getPaddingTop() / density + 32 + 46 * (cell / 7 + 0.5f);
        int[] at = new int[2];
        cv.getLocationInWindow(at);
        // How far the cell's centre lies below the screen's middle in dp; with a 640 dp root, the
        // calendar at 300 dp and y = 101, this gives 300 + 101 - 320 = 81, so the drag below is
        // -89.
        float below = at[1] / density + y - cv.getRootView().getHeight() / density / 2;
        if (below > 0) { // the day to the middle of the screen (the page starts scrolling after an 8dp slop)
            d.run("drag calendar 0 " + -(below + 8));
        }
        // The tap uses x and y in dp relative to the calendar, computed before any drag.
        d.run("tap calendar " + x + " " + y, "wait 50");
    }

    /** Taps the rating bar at the stars (whole or half): its five stars are as tall as the bar at most, 4dp apart. */
    protected static void rate(Device d, String id, float stars) {
        View bar = d.view(id);
        float density = bar.getResources().getDisplayMetrics().density;
        // Star size in dp: the width less 16 dp, split five ways, capped by the height; a bar 216
        // dp wide and 40 tall gives min(40, 40) = 40.
        float size = Math.min((bar.getWidth() / density - 16) / 5, bar.getHeight() / density);
        // Zero-based index of the star holding the value: 3.5 gives 3 and 5 gives 4.
        int star = (int) Math.ceil(stars) - 1;
        // With size 40, stars 3.5 taps x = 3 * 44 + 40 * 0.4 = 148, and stars 5 taps 4 * 44 + 36 =
        // 212; the 0.1 keeps the tap short of a star's right edge. The tap is at half the bar's
        // height.
        d.run("tap " + id + " " + (star * (size + 4) + size * (stars - star - 0.1f)) + " " + bar.getHeight() / density / 2);
    }

    /** From any tab: Subject, 言语理解入门, its first chapter, the section 主旨概括 (free) in the player. */
    protected static void openAudioSection(Device d) {
        d.run("click m_subject_ll", "click \"言语理解入门\"", "click \"第一章：第一章 片段阅读\"", "click \"第一节 | 主旨概括\"");
    }

    /** Puts a picture (a 4x4 PNG) in the device's storage, where the picker finds it. */
    protected static void pictureOnDevice(String name) throws Exception {
        // The DCIM folder on external storage; mkdirs is harmless when it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4YWMDRwzEcQAREhQBbrqBkwAAAABJRU5ErkJggg==",
                Base64.DEFAULT));
        out.close();
    }

    /** In the picker: taps the first picture, then 完成. */
    protected static void pickFirst(Device d) {
        GridView grid = (GridView) d.view("picker_grid");
        // getChildAt(0) is null unless the grid has already laid out its first cell.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        d.run("click picker_done_tv");
    }

    /** WeChat (no part of the app) coming back to the app's WXPayEntryActivity with the pay result. */
    protected static String wechatReturns(Device d, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The pay response is written into the extras the way the WeChat SDK reads it back.
        resp.toBundle(bundle);
        // The entry activity is named as a string and started from the current activity.
        Intent intent = new Intent().setClassName(d.activity(), "com.tellator.edu.wxapi.WXPayEntryActivity").putExtras(bundle);
        int version = 638058496;
        // The checksum is computed from the same content string, version and package set in the
        // extras beside it, so changing one of those values means computing it again with the same
        // values.
        intent.putExtra("_mmessage_sdkVersion", version).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", "weixin://").putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a("weixin://", version, "com.tencent.mm"));
        d.activity().startActivity(intent);
        // Returns the device output produced while the entry activity handled the result, for
        // toastOf.
        return d.run("wait 0");
    }

    /**
     * One API call as another client of the server would make it (a second phone, the mini-program);
     * the answer's data, or an AssertionError with the server's message.
     */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String path, String token, String... keyValues) throws Exception {
        Map<String, String> body = new HashMap<String, String>();
        body.put("TOKEN", token);
        // keyValues holds alternating keys and values; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.startServer() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        OutputStream out = c.getOutputStream();
        out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        out.close();
        // HttpURLConnection throws here on an HTTP error status, before any JSON is read.
        InputStream in = c.getInputStream();
        // The \A delimiter makes Scanner read the whole body as one token.
        Map<String, Object> answer = new Gson().fromJson(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), Map.class);
        in.close();
        // Fails unless the "code" field equals the string "0", with the server's message as the
        // failure text.
        assertEquals(String.valueOf(answer.get("message")), "0", answer.get("code"));
        return (Map<String, Object>) answer.get("data");
    }

    /** A user registered on another phone (no identity chosen yet): its token. */
    protected static String otherPhone(String mobile) throws Exception {
        // Requests a code first, because the login below uses the last SMS code the server sent to
        // that mobile as its password.
        api("api/common/sendsms", "", "mobile", mobile);
        return (String) api("api/passport/login", "", "mobile", mobile, "type", "code",
                "password", server().lastSmsCode(mobile)).get("token");
    }

    /** Unix seconds of tomorrow at hh:00 */
    protected static String tomorrowAt(int hour) {
        Calendar c = Calendar.getInstance();
        // Works in the default time zone; hour 9 gives the next day at 09:00:00, and the division
        // by 1000 drops the leftover milliseconds.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return String.valueOf(c.getTimeInMillis() / 1000);
    }
}
