// Stand-in for the Tencent IM SDK (the served imsdk needs its native library): only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.List;

/** Told (on the main thread) about the logged-in user's new and changed conversations. */
public abstract class V2TIMConversationListener {
    public void onSyncServerStart() {
    }

    public void onSyncServerFinish() {
    }

    public void onSyncServerFailed() {
    }

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
