// The device: shared setup of the device and the job tests (server stand-in, permissions, looper, media).
package com.tellator.edu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.tellator.edu.network.NetWorkManager;
import com.tellator.server.ServerStandIn;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class TestSupport {
    /** the action of the intent with which the framework asks the permission controller */
    public static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static ServerStandIn server;
    /** the permission request of each activity that was already answered */
    private static final Map<Activity, ShadowActivity.PermissionsRequest> answered =
            new WeakHashMap<Activity, ShadowActivity.PermissionsRequest>();

    private TestSupport() {
    }

    /** Starts the server stand-in once: call it in @BeforeClass, as Api reads api.baseUrl when it loads. */
    public static synchronized String startServer() {
        if (server == null) {
            server = ServerStandIn.start();
            System.setProperty("api.baseUrl", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** The server stand-in (startServer first): its hooks stand for the SMS gateway, the payment service, the back office. */
    public static ServerStandIn server() {
        return server;
    }

    /** Robolectric's MediaPlayer knows no media; here every link is a second of sound, as the server's media/ links are. */
    public static void playServerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    /** Grants every permission the manifest asks for, as a user who allowed them earlier. */
    public static void grantManifestPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                shadowOf(app).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the activity's latest permission request, allowing all; false when there was no new request. */
    public static boolean answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.get(activity) == request) {
            return false;
        }
        answered.put(activity, request);
        // the framework started the permission controller's activity for the request: take that start
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started != null && REQUEST_PERMISSIONS.equals(started.getAction())) {
            shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).getNextStartedActivity();
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** ButterKnife's debounce flag is reset by a posted Runnable: with an un-idled looper every later click is lost. */
    public static void resetButterKnifeDebounce() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock following real time, until no HTTP call of OkHttp is in flight
     * and the callbacks have arrived (at most 5 s).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            step(20);
            quiet = httpBusy() ? 0 : quiet + 1;
        }
    }

    /** Lets ms pass, in real time and on the main looper's clock. */
    public static void advance(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step(20);
        }
    }

    private static void step(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** OkHttp names a dispatcher thread "OkHttp " + the URL while it runs a call. */
    private static boolean httpBusy() {
        if (appDispatcher() != null && appDispatcher().runningCallsCount() + appDispatcher().queuedCallsCount() > 0) {
            return true; // enqueued and not yet called back (its thread may not have started yet)
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** The dispatcher of the app's OkHttp client (NetWorkManager's Retrofit), once it exists. */
    private static okhttp3.Dispatcher appDispatcher() {
        try {
            Field f = NetWorkManager.class.getDeclaredField("request");
            f.setAccessible(true);
            Object request = f.get(null);
            if (request == null) {
                return null;
            }
            Object handler = Proxy.getInvocationHandler(request);
            Field outer = handler.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) outer.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
