// Stand-in for Tencent TUIKit (a source module no registry serves): only the members the app calls.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * init does nothing here, unlike TUIKit, whose init sets up the IM SDK with the given app id and
 * configs.
 */
public class TUIKit {
    /** Nothing to set up: the IM store is in memory (no IM service, so the app id is not used). */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
    }

    /** Logs in to the in-memory IM store of {@link V2TIMManager}; the callback runs on the main thread. */
    public static void login(String userId, String userSig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }
}
