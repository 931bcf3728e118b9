package com.tellator.edu;

import static org.junit.Assert.assertEquals;

import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.device.Device;
import com.tellator.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the job tests: the server stand-in, then the app started from its launcher on the device
 * (stubs/device), driven by the device's commands as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** a new mobile number for each login of a new user, across the JVM (the server keeps its users) */
    private static int mobiles;

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Before
    public void resetDebounce() {
        TestSupport.resetButterKnifeDebounce();
    }

    /** the devices start() launched in this test */
    private static final List<Device> devices = new ArrayList<Device>();

    /** Closes the test's devices: activities left open would still get the app's RxBus events in later tests. */
    @After
    public void closeDevices() {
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
        devices.add(d);
        return d;
    }

    /** The app from its launcher: statement accepted, permissions allowed, on MainActivity. */
    protected static Device start() throws Exception {
        Device d = launch();
        d.run("click m_sure_tv", "wait 1600");
        assertEquals(MainActivity.class, d.activity().getClass());
        return d;
    }

    /** A new mobile number that no user has yet. */
    protected static synchronized String newMobile() {
        return String.format("139%08d", ++mobiles);
    }

    /** Started and logged in with a password from the Mine tab (seed users 13800000001-3 have 123456). */
    protected static Device loggedIn(String mobile, String password) throws Exception {
        Device d = start();
        d.run("click m_mine_ll", "click m_userinfo_rl", "click m_password_ll", "type m_mobile_et " + mobile,
                "type m_password_et " + password, "click m_check_iv", "click m_login_tv");
        assertEquals(MainActivity.class, d.activity().getClass());
        return d;
    }
}
