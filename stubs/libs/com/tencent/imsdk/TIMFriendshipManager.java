// Stand-in for the Tencent IM SDK (the served imsdk needs its native library): only the members the app calls.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

/** Profile changes of the logged-in user, kept in the in-memory store of {@link V2TIMManager}. */
public class TIMFriendshipManager {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Takes the nick and face keys of the map; the callback runs on the main thread. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack callBack) {
        final V2TIMManager im = V2TIMManager.getInstance();
        // Only these two keys are read, whereas the SDK also applies other profile keys of the
        // map, such as gender or signature, and saves them on its server.
        final boolean done = im.setSelfProfile(stringOf(profileMap.get(TIM_PROFILE_TYPE_KEY_NICK)),
                stringOf(profileMap.get(TIM_PROFILE_TYPE_KEY_FACEURL)));
        im.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) {
                    return;
                }
                if (done) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    private static String stringOf(Object value) {
        return value == null ? null : value.toString();
    }
}
