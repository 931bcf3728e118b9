/*
 * Application entry point. It keeps the application context in a static field for code that has no
 * Context of its own, and it initialises TUIKit once at process start with SDK_APP_ID and the
 * default configs.
 */
package com.tellator.edu;

import android.app.Application;
import android.content.Context;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class BaseApplication extends Application {

    /** the app id of the Tencent IM service (set the real one for a release) */
    private static final int SDK_APP_ID = 0;

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        TUIKit.init(this, SDK_APP_ID, TUIKitConfigs.getConfigs());
    }
}
