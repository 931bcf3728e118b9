/*
 * Runs the first launch under Robolectric. The launcher intent must open SplashActivity, which
 * shows StatementDialog. Accepting leads to a permission request and, after a delay, to
 * MainActivity with its three tab fragments. Declining finishes the splash with no request and no
 * next activity. TestSupport drives the main looper, so posted work and delays run in order.
 */
package com.tellator.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tellator.edu.activity.MainActivity;
import com.tellator.edu.activity.SplashActivity;
import com.tellator.edu.fragment.HomeFragment;
import com.tellator.edu.fragment.MineFragment;
import com.tellator.edu.fragment.StatementDialog;
import com.tellator.edu.fragment.SubjectFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** First start: the statement dialog, the permissions, then the three tabs; or the app closes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void setUp() {
        // The click debounce is reset before each test so its first click is not swallowed.
        TestSupport.resetButterKnifeDebounce();
    }

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent from the manifest must name SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Posted work runs, so the statement dialog is showing when this returns.
        TestSupport.idle();
        return splash;
    }

    @Test
    public void acceptingTheStatementAsksForPermissionsThenOpensTheThreeTabs() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StatementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.m_sure_tv).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(TestSupport.answerPermissionRequest(splash));
        // Nothing is started right after the grant; MainActivity comes only after the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // 1600 ms pass both in real time and on the looper clock, long enough for the splash to
        // move on.
        TestSupport.advance(1600);
        assertNull("the SDKs start without a toast (Umeng's asms library is there)", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has started MainActivity.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // settle waits until the HTTP calls the tabs start have called back.
        TestSupport.settle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        List<Class<?>> tabs = new ArrayList<Class<?>>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        // The failure message lists the fragment classes actually found.
        assertTrue(tabs.toString(),
                tabs.containsAll(Arrays.asList(HomeFragment.class, SubjectFragment.class, MineFragment.class)));
    }

    @Test
    public void decliningTheStatementClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_cancle_tv).performClick();
        TestSupport.idle();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash without asking for any permission, and even after the
        // delay nothing is started.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        TestSupport.advance(1600);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
