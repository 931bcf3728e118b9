/* Stand-in for the Umeng share library (com.umeng.socialize, not served by any registry): only the members the app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Sign-in answers getPlatformInfo with a stable stand-in identity of this device, so third-party login goes on. */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    /** Umeng common's UMConfigure looks for this field: it marks a share library it supports (7.1.0+). */
    public static boolean isZyb;
    private static final String PREFS = "umeng_socialize_standin";

    private final Context mContext;

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /**
     * Umeng has WeChat sign the user in and returns that account's profile; this stub asks no one
     * and ignores the activity, building openid, unionid, uid and name from this device's id, so
     * they stay the same on one device, and it leaves iconurl empty.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        final Map<String, String> data = new HashMap<>();
        String id = deviceId();
        data.put("openid", "o" + id);
        data.put("unionid", "u" + id);
        data.put("uid", "u" + id);
        data.put("name", "微信用户" + id.substring(Math.max(0, id.length() - 4)));
        data.put("iconurl", "");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
            }
        });
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** ANDROID_ID, or else a UUID kept in this stand-in's preferences. */
    private String deviceId() {
        String id = null;
        try {
            id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException ignored) {
        }
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
